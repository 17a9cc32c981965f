package com.melvilio.elzajeeldz.fragment.favorite.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R

/**
 * Bundle argument keys; top-level private, so each file keeps its own copy.
 */
private const val ARG_PARAM1 = "param1"
/**
 * File-private as well, so the same names in other files never clash.
 */
private const val ARG_PARAM2 = "param2"

/**
 * The appointment entry of a followed health provider (HealthFavoriteListFragment's appointment
 * button, with "currentSellerId" and "health"). The first commit holds only its layout name and
 * no binding, view or data for it, so the screen shows that layout and no more.
 */
class AppointmentHealthFavoriteFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_appointment_health_favorite, container, false)
}
