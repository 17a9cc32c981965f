// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_163 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem163Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: ConstructionsMaterialsCharacteristicsItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_163.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageConstructionsMaterialsCharacteristics: android.widget.ImageView get() = findViewById(R.id.imageConstructionsMaterialsCharacteristics)
val View.textConstructionsMaterialsCharacteristics: android.widget.TextView get() = findViewById(R.id.textConstructionsMaterialsCharacteristics)
val View.textConstructionsMaterialsCharacteristicsSecond: android.widget.TextView get() = findViewById(R.id.textConstructionsMaterialsCharacteristicsSecond)
val View.textConstructionsMaterialsCharacteristicsType: android.widget.TextView get() = findViewById(R.id.textConstructionsMaterialsCharacteristicsType)
