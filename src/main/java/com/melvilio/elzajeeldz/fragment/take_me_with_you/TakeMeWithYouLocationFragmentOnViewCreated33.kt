/*
 * Stores the English and the display name of the selected start city into two shared references,
 * taking both at the same index from the fragment's parallel city lists filled by the state
 * listeners.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

class TakeMeWithYouLocationFragmentOnViewCreated33(
    private val cityStartVar: Ref.ObjectRef<String>,
    private val fragment: TakeMeWithYouLocationFragment,
    private val cityVarLanguage: Ref.ObjectRef<String>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Both city lists must be at least position + 1 long.
        cityStartVar.element =
            fragment.subjectsCityStartEn[position].toString()
        cityVarLanguage.element =
            fragment.subjectsCityStart[position].toString()

    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }
}
