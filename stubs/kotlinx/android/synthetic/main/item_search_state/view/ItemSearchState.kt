// Stand-in for the kotlin-android-extensions synthetic accessors of layout item_search_state (the
// Kotlin plugin that generated them is gone). Generated from databinding/ItemSearchStateBinding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: StateSearchItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.item_search_state.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageViewImageSearchState: de.hdodenhof.circleimageview.CircleImageView get() = findViewById(R.id.imageViewImageSearchState)
val View.textViewTextSearchState: android.widget.TextView get() = findViewById(R.id.textViewTextSearchState)
