package com.melvilio.elzajeeldz.fragment.visit_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R

/**
 * Keys for this fragment's argument Bundle.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * VisitCardHomeFragment's "job" row. The first commit holds no binding, layout or data for this
 * screen, so it shows a plain layout (fragment_visit_card_job) and no more, as the "phone" row's
 * VisitCardPhoneFragment shows only its own.
 */
class VisitCardJobFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_visit_card_job, container, false)
}
