/*
 * Passes a click straight to AddListNewExtensionSecondFragment.editItemClick. It hands over the
 * edit text, dialog, item, map and reference captured at construction, plus the clicked view, so
 * the fragment's static method does all the work.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.view.View
import android.widget.EditText

import com.xwray.groupie.Item

import kotlin.jvm.internal.Ref

internal class EditItemClickListener(
    private val text: EditText,
    private val fragment: AddListNewExtensionSecondFragment,
    private val dialog: AlertDialog,
    private val item: Item<*>,
    private val map: HashMap<*, *>,
    private val ref: Ref.ObjectRef<*>
) : View.OnClickListener {

    override fun onClick(view: View) {
        AddListNewExtensionSecondFragment.editItemClick(text, fragment, dialog, item, map, ref, view)
    }
}
