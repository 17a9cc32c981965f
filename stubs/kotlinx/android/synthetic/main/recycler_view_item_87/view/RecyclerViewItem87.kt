// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_87 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem87Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: MarketplaceCompanyItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_87.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageMarketplaceCompany: android.widget.ImageView get() = findViewById(R.id.image_marketplace_company)
val View.textMarketplaceCompanyCountry: android.widget.TextView get() = findViewById(R.id.textMarketplaceCompanyCountry)
val View.textMarketplaceCompanySecond: android.widget.TextView get() = findViewById(R.id.text_marketplace_companySecond)
val View.textViewMarketplaceCompany: android.widget.TextView get() = findViewById(R.id.text_view_marketplace_company)
