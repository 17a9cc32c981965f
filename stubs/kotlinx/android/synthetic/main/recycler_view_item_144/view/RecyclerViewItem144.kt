// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_144 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem144Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: MosqueItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_144.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageMosque: android.widget.ImageView get() = findViewById(R.id.imageMosque)
val View.textMosque: android.widget.TextView get() = findViewById(R.id.textMosque)
val View.textMosqueSecond: android.widget.TextView get() = findViewById(R.id.textMosqueSecond)
