// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_38 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem38Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: MapsProductTypeCountryItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_38.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageMapsProductTypeCountry: android.widget.ImageView get() = findViewById(R.id.imageMapsProductTypeCountry)
val View.imageMapsProductTypeCountry2: de.hdodenhof.circleimageview.CircleImageView get() = findViewById(R.id.imageMapsProductTypeCountry2)
val View.textMapsProductTypeCountry: android.widget.TextView get() = findViewById(R.id.textMapsProductTypeCountry)
val View.textMapsProductTypeCountryDate: android.widget.TextView get() = findViewById(R.id.textMapsProductTypeCountryDate)
val View.textMapsProductTypeCountrySecond: android.widget.TextView get() = findViewById(R.id.textMapsProductTypeCountrySecond)
