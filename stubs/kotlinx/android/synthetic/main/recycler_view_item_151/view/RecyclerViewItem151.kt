// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_151 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem151Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: ConstructionsMaterialsTypeItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_151.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageConstructionsMaterialsType: android.widget.ImageView get() = findViewById(R.id.imageConstructionsMaterialsType)
val View.textConstructionsMaterialsType: android.widget.TextView get() = findViewById(R.id.textConstructionsMaterialsType)
val View.textConstructionsMaterialsTypeIcon: android.widget.TextView get() = findViewById(R.id.textConstructionsMaterialsTypeIcon)
val View.textConstructionsMaterialsTypeSecond: android.widget.TextView get() = findViewById(R.id.textConstructionsMaterialsTypeSecond)
