// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_29 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem29Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: MapsJobTypeItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_29.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageJobType: de.hdodenhof.circleimageview.CircleImageView get() = findViewById(R.id.imageJobType)
val View.textJobType: android.widget.TextView get() = findViewById(R.id.textJobType)
val View.textJobTypeSecond: android.widget.TextView get() = findViewById(R.id.textJobTypeSecond)
