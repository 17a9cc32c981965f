// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_25 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem25Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: CraftItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_25.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageCraft: android.widget.ImageView get() = findViewById(R.id.image_craft)
val View.textCraft: android.widget.TextView get() = findViewById(R.id.text_craft)
val View.textCraftSecond: android.widget.TextView get() = findViewById(R.id.text_craftSecond)
