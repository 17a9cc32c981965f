// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_10 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem10Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: CommodityItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_10.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.itemImageViewCo: android.widget.ImageView get() = findViewById(R.id.itemImageViewCo)
val View.itemTextViewCo: android.widget.TextView get() = findViewById(R.id.itemTextViewCo)
val View.itemTextViewCoSecond: android.widget.TextView get() = findViewById(R.id.itemTextViewCoSecond)
val View.itemTextViewDateCo: android.widget.TextView get() = findViewById(R.id.itemTextViewDateCo)
val View.itemTextViewPriceCo: android.widget.TextView get() = findViewById(R.id.itemTextViewPriceCo)
