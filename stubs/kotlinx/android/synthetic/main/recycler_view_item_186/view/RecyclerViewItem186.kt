// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_186 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem186Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: AddInformationComputerProgramsItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_186.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageAddInformationComputerPrograms: android.widget.ImageView get() = findViewById(R.id.imageAddInformationComputerPrograms)
val View.textAddInformationComputerPrograms: android.widget.TextView get() = findViewById(R.id.textAddInformationComputerPrograms)
val View.textAddInformationComputerProgramsLevel: android.widget.TextView get() = findViewById(R.id.textAddInformationComputerProgramsLevel)
val View.textView3: android.widget.TextView get() = findViewById(R.id.textView3)
