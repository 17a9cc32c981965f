// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_102 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem102Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: AddAnimalsCategoryItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_102.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageAddAnimalsCategory: android.widget.ImageView get() = findViewById(R.id.imageAddAnimalsCategory)
val View.imageAddAnimalsCategoryFlag: de.hdodenhof.circleimageview.CircleImageView get() = findViewById(R.id.imageAddAnimalsCategoryFlag)
val View.textAddAnimalsCategory: android.widget.TextView get() = findViewById(R.id.textAddAnimalsCategory)
val View.textAddAnimalsCategorySecond: android.widget.TextView get() = findViewById(R.id.textAddAnimalsCategorySecond)
val View.textView3: android.widget.TextView get() = findViewById(R.id.textView3)
