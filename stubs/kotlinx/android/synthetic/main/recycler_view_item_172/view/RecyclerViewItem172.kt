// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_172 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem172Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: ServicesListItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_172.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageServicesList: android.widget.ImageView get() = findViewById(R.id.image_services_list)
val View.textServicesListDate: android.widget.TextView get() = findViewById(R.id.text_services_list_date)
val View.textServicesListJob: android.widget.TextView get() = findViewById(R.id.text_services_list_job)
val View.textServicesListName: android.widget.TextView get() = findViewById(R.id.text_services_list_name)
