// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_61 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem61Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: HealthListItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_61.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageHealthList: android.widget.ImageView get() = findViewById(R.id.imageHealthList)
val View.ratingBar2: android.widget.RatingBar get() = findViewById(R.id.ratingBar2)
val View.textHealthList: android.widget.TextView get() = findViewById(R.id.textHealthList)
val View.textHealthListMerchant: android.widget.TextView get() = findViewById(R.id.textHealthListMerchant)
val View.textHealthListSecond: android.widget.TextView get() = findViewById(R.id.textHealthListSecond)
