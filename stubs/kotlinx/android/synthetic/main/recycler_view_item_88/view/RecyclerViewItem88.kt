// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_88 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem88Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: MarketplaceListItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_88.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageMarketplaceList: android.widget.ImageView get() = findViewById(R.id.image_marketplace_list)
val View.textMarketplaceListDate: android.widget.TextView get() = findViewById(R.id.text_marketplace_list_date)
val View.textMarketplaceListJob: android.widget.TextView get() = findViewById(R.id.text_marketplace_list_job)
val View.textMarketplaceListName: android.widget.TextView get() = findViewById(R.id.text_marketplace_list_name)
