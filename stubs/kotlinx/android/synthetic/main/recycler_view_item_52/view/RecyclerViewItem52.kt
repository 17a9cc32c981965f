// Stand-in for the kotlin-android-extensions synthetic accessors of layout recycler_view_item_52 (the
// Kotlin plugin that generated them is gone). Generated from databinding/RecyclerViewItem52Binding.java
// by a script kept outside the repo: one View extension per binding field, found by id.
// Imported by: AnimalsProductsSellerItem.kt
// findViewById is @Nullable in android-all: a view missing from the layout fails where it is used.
@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")

package kotlinx.android.synthetic.main.recycler_view_item_52.view

import android.view.View
import com.melvilio.elzajeeldz.R

val View.imageAnimalsProductsSeller: android.widget.ImageView get() = findViewById(R.id.image_animals_products_seller)
val View.textAnimalsProductsCountrySellerJob: android.widget.TextView get() = findViewById(R.id.text_animals_products_country_seller_job)
val View.textAnimalsProductsCountrySellerOccupation: android.widget.TextView get() = findViewById(R.id.text_animals_products_country_seller_occupation)
val View.textAnimalsProductsSeller: android.widget.TextView get() = findViewById(R.id.text_animals_products_seller)
val View.textAnimalsProductsSellerDate: android.widget.TextView get() = findViewById(R.id.text_animals_products_seller_date)
