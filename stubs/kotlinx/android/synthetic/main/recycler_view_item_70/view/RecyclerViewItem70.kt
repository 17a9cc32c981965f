// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_70 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem70Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: IndustryTypeItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_70.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageIndustryType: android.widget.ImageView get() = findViewById(R.id.image_industry_type)
val View.textIndustryType: android.widget.TextView get() = findViewById(R.id.text_industry_type)
val View.textIndustryTypeSecond: android.widget.TextView get() = findViewById(R.id.text_industry_type_second)
