// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_171 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem171Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: ListHandmadeTypeItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_171.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageHandmadeTypeList: android.widget.ImageView get() = findViewById(R.id.image_handmade_type_list)
val View.textHandmadeTypeList: android.widget.TextView get() = findViewById(R.id.text_handmade_type_list)
val View.textHandmadeTypeListDate: android.widget.TextView get() = findViewById(R.id.textHandmadeTypeListDate)
val View.textHandmadeTypeListPrice: android.widget.TextView get() = findViewById(R.id.text_handmade_type_list_price)
