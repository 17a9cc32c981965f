/*
 * Serves a fixed list to a spinner by position: count, item and id all come from the list index,
 * and each getView call fills one row from the entry at that index.
 */
package com.melvilio.elzajeeldz.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.melvilio.elzajeeldz.databinding.CustomSpinnerItemBinding
import com.melvilio.elzajeeldz.model.CountryList

/**
 * Spinner adapter of the phone screens: each row shows a country's flag, its name and its phone
 * code (custom_spinner_item).
 */
class CountryCodeItem(private val context: Context, private val countryList: List<CountryList>) : BaseAdapter() {

    override fun getCount() = countryList.size

    override fun getItem(position: Int) = countryList[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is bound again instead of being inflated, and its fields are overwritten
        // below either way.
        val binding = if (convertView == null) {
            CustomSpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            CustomSpinnerItemBinding.bind(convertView)
        }
        val country = countryList[position]
        binding.spinnerIcon.setImageResource(country.image)
        // For country "Algeria" and phoneCode "213" the row reads "Algeria 213".
        binding.spinnerText.text = "${country.country} ${country.phoneCode}"
        return binding.root
    }
}
