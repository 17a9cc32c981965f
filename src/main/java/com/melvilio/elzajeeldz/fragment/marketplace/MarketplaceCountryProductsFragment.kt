package com.melvilio.elzajeeldz.fragment.marketplace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.databinding.FragmentMarketplaceCountryProductsBinding

/**
 * Argument keys; renaming one breaks bundles written under the old key.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A store's products, opened from the store rows of MarketplaceCountry/State/CityListFragment. The first
 * commit holds no more of this screen than its binding, whose layout has no views; that empty layout is
 * what it shows.
 */
class MarketplaceCountryProductsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMarketplaceCountryProductsBinding.inflate(inflater, container, false).root
}
