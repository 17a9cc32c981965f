package com.melvilio.elzajeeldz.fragment.health.appointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.databinding.FragmentHealthAppointmentListhBinding

/**
 * Argument key "param1", visible only within this file.
 */
private const val ARG_PARAM1 = "param1"

/**
 * Argument key "param2", visible only within this file.
 */
private const val ARG_PARAM2 = "param2"

/**
 * The appointments of the day picked in HealthAppointmentDayFragment. The first commit holds no more
 * of this screen than its binding, whose layout has no views; that empty layout is what it shows.
 */
class HealthAppointmentListhFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHealthAppointmentListhBinding.inflate(inflater, container, false).root
}
