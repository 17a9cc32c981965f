/*
 * Click listener holding two spinners, the fragment, a string adapter and a text view, passed to
 * TakeMeWithYouMyListInfoFragment.lambda52 in constructor order together with the clicked view.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

class TakeMeWithYouMyListInfoFragmentExternalSyntheticLambda52(private val spinner: Spinner, private val fragment: TakeMeWithYouMyListInfoFragment, private val adapter: ArrayAdapter<String>, private val spinner1: Spinner, private val textView: TextView) : View.OnClickListener {
    /**
     * view is non-null here, so a null view throws before lambda52 runs.
     */
    override fun onClick(view: View) {
        TakeMeWithYouMyListInfoFragment.lambda52(this.spinner, this.fragment, this.adapter, this.spinner1, this.textView,view)
    }
}
