// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_37 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem37Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: MapsProductTypeStateItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_37.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageMapsProductTypeState: android.widget.ImageView get() = findViewById(R.id.imageMapsProductTypeState)
val View.imageMapsProductTypeState2: de.hdodenhof.circleimageview.CircleImageView get() = findViewById(R.id.imageMapsProductTypeState2)
val View.textMapsProductTypeState: android.widget.TextView get() = findViewById(R.id.textMapsProductTypeState)
val View.textMapsProductTypeStateDate: android.widget.TextView get() = findViewById(R.id.textMapsProductTypeStateDate)
val View.textMapsProductTypeStateSecond: android.widget.TextView get() = findViewById(R.id.textMapsProductTypeStateSecond)
