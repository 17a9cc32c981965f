package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.xwray.groupie.Item
import kotlin.jvm.internal.Ref

/**
 * Works like the first click listener but also carries a second text field, which is handed to
 * onConfirmAddProduct.
 */
class AddListNewExtensionThirdFragmentSecondClickListener(
    text: EditText,
    fragment: AddListNewExtensionThirdFragment,
    other: EditText,
    dialog: AlertDialog,
    item: Item<*>,
    map: HashMap<*, *>,
    objectRef: Ref.ObjectRef<*>
) : View.OnClickListener {
    val text : EditText = text
    val fragment : AddListNewExtensionThirdFragment = fragment
    val other : EditText = other
    val dialog : AlertDialog = dialog
    val item : Item<*> = item
    val map : HashMap<*, *> = map
    val objectRef : Ref.ObjectRef<*> = objectRef

    // Forwards the click to the fragment's dialog handler
    override fun onClick(view: View?) {
        // The argument order must match onConfirmAddProduct, where other comes after fragment and
        // before dialog.
        @Suppress("UNCHECKED_CAST") AddListNewExtensionThirdFragment.onConfirmAddProduct(text, fragment, other, dialog, item, map as HashMap<String, Any>, objectRef as Ref.ObjectRef<String>, view)
    }
}
