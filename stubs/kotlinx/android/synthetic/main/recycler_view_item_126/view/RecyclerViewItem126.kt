// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_126 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem126Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: ListAssociationsItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_126.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageAddAssociations: android.widget.ImageView get() = findViewById(R.id.imageAddAssociations)
val View.textAddAssociations: android.widget.TextView get() = findViewById(R.id.textAddAssociations)
val View.textAddAssociationsDate: android.widget.TextView get() = findViewById(R.id.textAddAssociationsDate)
val View.textAddAssociationsName: android.widget.TextView get() = findViewById(R.id.textAddAssociationsName)
val View.textAddAssociationsPrice: android.widget.TextView get() = findViewById(R.id.textAddAssociationsPrice)
val View.textAddAssociationsType: android.widget.TextView get() = findViewById(R.id.textAddAssociationsType)
