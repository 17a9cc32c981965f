// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_185 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem185Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: AddInformationUniversityStudyVisitCardItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_185.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageAddInformationUniversityStudy: android.widget.ImageView get() = findViewById(R.id.imageAddInformationUniversityStudy)
val View.textAddInformationUniversity: android.widget.TextView get() = findViewById(R.id.textAddInformationUniversity)
val View.textAddInformationUniversityAcademicYear: android.widget.TextView get() = findViewById(R.id.textAddInformationUniversityAcademicYear)
val View.textAddInformationUniversityFaculty: android.widget.TextView get() = findViewById(R.id.textAddInformationUniversityFaculty)
val View.textAddInformationUniversityOption: android.widget.TextView get() = findViewById(R.id.textAddInformationUniversityOption)
val View.textAddInformationUniversityPhase: android.widget.TextView get() = findViewById(R.id.textAddInformationUniversityPhase)
val View.textAddInformationUniversitySpecialization: android.widget.TextView get() = findViewById(R.id.textAddInformationUniversitySpecialization)
