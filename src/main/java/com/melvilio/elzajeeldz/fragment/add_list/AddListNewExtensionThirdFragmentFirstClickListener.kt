package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.xwray.groupie.Item
import kotlin.jvm.internal.Ref

/**
 * Holds the values captured when the dialog was built, so that a click can hand them back to the
 * fragment's price handler.
 */
class AddListNewExtensionThirdFragmentFirstClickListener(
    text: EditText,
    fragment: AddListNewExtensionThirdFragment,
    dialog: AlertDialog,
    item: Item<*>,
    map: HashMap<*, *>,
    objectRef: Ref.ObjectRef<*>
) : View.OnClickListener {
    val text: EditText = text
    val fragment: AddListNewExtensionThirdFragment = fragment
    val dialog: AlertDialog = dialog
    val item: Item<*> = item
    val map: HashMap<*, *> = map
    val objectRef: Ref.ObjectRef<*> = objectRef

    // Forwards the click to the fragment's dialog handler
    override fun onClick(view: View?) {
        // The clicked view is passed through as given and may be null.
        @Suppress("UNCHECKED_CAST") fragment.onPriceConfirmed(text, fragment, dialog, item, map as HashMap<String, Any>, objectRef as Ref.ObjectRef<String?>, view)
    }
}
