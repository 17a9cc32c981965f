/*
 * Works like the add-dialog listener but holds a second EditText. Each click passes both fields,
 * the fragment, dialog, item, map, string holder and view to the fragment class's
 * forwardItemClick80.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.view.View
import android.widget.EditText

import com.xwray.groupie.Item

import kotlin.jvm.internal.Ref

class AddListNewExtensionFragmentEditDialogClick(
    private val text: EditText,
    private val fragment: AddListNewExtensionFragment,
    private val text1: EditText,
    private val dialog: AlertDialog,
    private val item: Item<*>,
    private val map: HashMap<String, Any>,
    private val ref: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        AddListNewExtensionFragment.forwardItemClick80(text, fragment, text1, dialog, item, map, ref, view)
    }
}
