/*
 * Holds everything a dialog's click handling needs. On each click it passes the field, fragment,
 * dialog, Groupie item, map, shared string holder and clicked view to the fragment class's
 * forwardItemClick46, so all logic lives there.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.view.View
import android.widget.EditText

import com.xwray.groupie.Item

import kotlin.jvm.internal.Ref

class AddListNewExtensionFragmentAddDialogClick(
    private val text: EditText,
    private val fragment: AddListNewExtensionFragment,
    private val dialog: AlertDialog,
    private val item: Item<*>,
    private val map: HashMap<String, Any>,
    private val ref: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        AddListNewExtensionFragment.forwardItemClick46(text, fragment, dialog, item, map, ref, view)
    }
}
