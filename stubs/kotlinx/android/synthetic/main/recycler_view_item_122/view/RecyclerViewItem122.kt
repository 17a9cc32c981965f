// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_122 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem122Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: HandmadeClassificationItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_122.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageHandmadeClassification: android.widget.ImageView get() = findViewById(R.id.imageHandmadeClassification)
val View.textHandmadeClassification: android.widget.TextView get() = findViewById(R.id.textHandmadeClassification)
val View.textHandmadeClassificationSecond: android.widget.TextView get() = findViewById(R.id.textHandmadeClassificationSecond)
