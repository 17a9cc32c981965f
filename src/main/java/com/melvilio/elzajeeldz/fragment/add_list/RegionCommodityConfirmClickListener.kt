package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.xwray.groupie.Item
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * Same as the single-field listener, but it also carries a second EditText. All captured values go
 * unchanged to onConfirmCommodityClick.
 */
class RegionCommodityConfirmClickListener(
    val text: EditText,
    val fragment: AddListNewRegionFragment,
    val secondText: EditText,
    val dialog: AlertDialog,
    val item: Item<*>,
    val map: HashMap<*, *>,
    val ref: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        @Suppress("UNCHECKED_CAST") fragment.onConfirmCommodityClick(text, secondText, dialog, item, map as HashMap<String, Any>, ref as Ref.ObjectRef<String>, view)
    }
}
