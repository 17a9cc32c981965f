/*
 * Click listener holding three spinners, the fragment, a string adapter and two text views, passed
 * to TakeMeWithYouMyListInfoFragment.lambda53 in constructor order together with the clicked view.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

class TakeMeWithYouMyListInfoFragmentExternalSyntheticLambda53(private val spinner: Spinner, private val spinner1: Spinner, private val fragment: TakeMeWithYouMyListInfoFragment, private val adapter: ArrayAdapter<String>, private val spinner2: Spinner, private val textView: TextView, private val textView1: TextView) : View.OnClickListener {
    /**
     * view is declared nullable, so a null view reaches lambda53 unchanged.
     */
    override fun onClick(view: View?) {
        TakeMeWithYouMyListInfoFragment.lambda53(this.spinner, this.spinner1, this.fragment, this.adapter, this.spinner2, this.textView, this.textView1,view)
    }
}
