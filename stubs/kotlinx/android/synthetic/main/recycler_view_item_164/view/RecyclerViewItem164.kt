// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_164 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem164Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: AddNurseriesCategoryLocationItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_164.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageAddNurseriesCategoryLocation: android.widget.ImageView get() = findViewById(R.id.imageAddNurseriesCategoryLocation)
val View.imageAddNurseriesCategoryLocationOrigin: android.widget.ImageView get() = findViewById(R.id.imageAddNurseriesCategoryLocationOrigin)
val View.textAddNurseriesCategoryLocal: android.widget.TextView get() = findViewById(R.id.textAddNurseriesCategoryLocal)
val View.textAddNurseriesCategoryLocation: android.widget.TextView get() = findViewById(R.id.textAddNurseriesCategoryLocation)
val View.textAddNurseriesCategoryLocationScientific: android.widget.TextView get() = findViewById(R.id.textAddNurseriesCategoryLocationScientific)
val View.textAddNurseriesCategoryLocationSecond: android.widget.TextView get() = findViewById(R.id.textAddNurseriesCategoryLocationSecond)
val View.textView3: android.widget.TextView get() = findViewById(R.id.textView3)
