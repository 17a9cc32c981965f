// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_174 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem174Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: TouristInformationServiceListItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_174.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageProfileTouristInformationServiceList: android.widget.ImageView get() = findViewById(R.id.image_profile_tourist_information_service_list)
val View.imageTouristInformationServiceList: android.widget.ImageView get() = findViewById(R.id.image_tourist_information_service_list)
val View.textTouristInformationServiceList: android.widget.TextView get() = findViewById(R.id.text_tourist_information_service_list)
val View.textTouristInformationServiceListDate: android.widget.TextView get() = findViewById(R.id.textTouristInformationServiceListDate)
val View.textTouristInformationServiceListName: android.widget.TextView get() = findViewById(R.id.text_tourist_information_service_list_name)
val View.textTouristInformationServiceListSecond: android.widget.TextView get() = findViewById(R.id.text_tourist_information_service_list_second)
