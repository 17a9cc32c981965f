// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_47 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem47Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: ListTransporterItem.kt, TransportCityListItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_47.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageListTransporter: de.hdodenhof.circleimageview.CircleImageView get() = findViewById(R.id.imageListTransporter)
val View.imageListTransporterIndex: de.hdodenhof.circleimageview.CircleImageView get() = findViewById(R.id.imageListTransporterIndex)
val View.imageListTransporterPhone: android.widget.ImageView get() = findViewById(R.id.imageListTransporterPhone)
val View.imageListTransporterType: android.widget.ImageView get() = findViewById(R.id.imageListTransporterType)
val View.ratingBar: android.widget.RatingBar get() = findViewById(R.id.ratingBar)
val View.textListTransporterCarName: android.widget.TextView get() = findViewById(R.id.textListTransporterCarName)
val View.textListTransporterDate: android.widget.TextView get() = findViewById(R.id.textListTransporterDate)
val View.textListTransporterName: android.widget.TextView get() = findViewById(R.id.textListTransporterName)
val View.textListTransporterType: android.widget.TextView get() = findViewById(R.id.textListTransporterType)
