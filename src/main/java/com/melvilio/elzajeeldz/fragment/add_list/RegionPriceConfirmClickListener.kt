/*
 * Forwards a confirm click to the fragment's onPriceConfirmed with every captured value and the
 * clicked view.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.xwray.groupie.Item
import java.util.HashMap
import kotlin.jvm.internal.Ref

class RegionPriceConfirmClickListener(
    val text: EditText,
    val fragment: AddListNewRegionFragment,
    val dialog: AlertDialog,
    val item: Item<*>,
    val map: HashMap<*, *>,
    val ref: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The casts only restore the type arguments, and erased generics leave them unchecked
        // here.
        @Suppress("UNCHECKED_CAST") fragment.onPriceConfirmed(text, fragment, dialog, item, map as HashMap<String, Any?>, ref as Ref.ObjectRef<String>, view)
    }
}
