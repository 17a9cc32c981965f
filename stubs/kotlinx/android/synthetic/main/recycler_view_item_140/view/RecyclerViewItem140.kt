// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_140 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem140Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: MyListKitchenItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_140.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageMyListKitchen: android.widget.ImageView get() = findViewById(R.id.image_myList_kitchen)
val View.imageMyListKitchenFlag: de.hdodenhof.circleimageview.CircleImageView get() = findViewById(R.id.image_myList_kitchen_flag)
val View.textMyListKitchenName: android.widget.TextView get() = findViewById(R.id.text_myList_kitchen_name)
val View.textMyListKitchenType: android.widget.TextView get() = findViewById(R.id.text_myList_kitchen_type)
