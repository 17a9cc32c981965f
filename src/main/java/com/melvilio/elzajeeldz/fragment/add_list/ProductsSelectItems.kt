/*
 * Groupie rows that render one string: bind writes states into the TextView root of the platform's
 * simple_list_item_1 layout. The subclasses change only their type and defaults, so an empty
 * states gives a blank row.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.widget.TextView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/** The rows AddListNewFragment puts in its section beside the products: each shows its label. */
open class ProductsSelectItem(val states: String = "") : Item() {
    /**
     * The cast holds only while getLayout's root view is a TextView.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) { (viewHolder.root as TextView).text = states }
    override fun getLayout() = android.R.layout.simple_list_item_1
}
class ProductsUnitPriceItem(states: String) : ProductsSelectItem(states)
/**
 * title and info are kept on the item; bind shows only states.
 */
class ProductsStatusSelectItem(states: String = "", val title: String = "", val info: String = "") : ProductsSelectItem(states)
class ProductsUnitSelectItem : ProductsSelectItem()
class ProductsUnitMeasurementSelectItem : ProductsSelectItem()
class AddNewListPriceEItem : ProductsSelectItem()
class AddNewMapItem : ProductsSelectItem()
class AddNewItem : ProductsSelectItem()
