// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_9 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem9Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: MerchantItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_9.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.itemImageViewMr: de.hdodenhof.circleimageview.CircleImageView get() = findViewById(R.id.itemImageViewMr)
val View.itemTextViewDateMr: android.widget.TextView get() = findViewById(R.id.itemTextViewDateMr)
val View.itemTextViewEnMr: android.widget.TextView get() = findViewById(R.id.itemTextViewEnMr)
val View.ratingBarMr: android.widget.RatingBar get() = findViewById(R.id.ratingBarMr)
