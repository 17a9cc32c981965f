// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_95 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem95Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: AddInformationLanguagesItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_95.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageLanguage: android.widget.ImageView get() = findViewById(R.id.imageLanguage)
val View.textViewLanguage: android.widget.TextView get() = findViewById(R.id.textViewLanguage)
val View.textViewLanguageClass: android.widget.TextView get() = findViewById(R.id.textViewLanguageClass)
val View.textViewLanguageSecond: android.widget.TextView get() = findViewById(R.id.textViewLanguageSecond)
