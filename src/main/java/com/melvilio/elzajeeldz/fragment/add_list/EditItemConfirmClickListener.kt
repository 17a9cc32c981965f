/*
 * Passes a confirm click to AddListNewExtensionSecondFragment.editItemConfirmClick. It hands over
 * both captured edit texts, the dialog, the item, the map and the reference.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.view.View
import android.widget.EditText

import com.xwray.groupie.Item

import kotlin.jvm.internal.Ref

internal class EditItemConfirmClickListener(
    private val text: EditText,
    private val fragment: AddListNewExtensionSecondFragment,
    private val textSecond: EditText,
    private val dialog: AlertDialog,
    private val item: Item<*>,
    private val map: HashMap<*, *>,
    private val ref: Ref.ObjectRef<*>
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The clicked view goes last, after the captured values, matching the order of the
        // fragment's parameter list.
        AddListNewExtensionSecondFragment.editItemConfirmClick(text, fragment, textSecond, dialog, item, map, ref, view)
    }
}
