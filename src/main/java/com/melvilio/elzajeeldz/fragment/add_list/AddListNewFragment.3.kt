package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.xwray.groupie.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewItem

class AddListNewFragment : Fragment() {

    /**
     * Chooses the dialog: "1" the status and unit form, "2" the merchant form, "3" the producer
     * form. It is compared as a string, so any other value shows no dialog at all.
     */
    var userJob = "1"

    /**
     * These four arrays feed the spinners in the dialogs. They must be set before the first item
     * click, or building an adapter throws UninitializedPropertyAccessException.
     */
    private lateinit var productsUnitList: Array<String>
    private lateinit var productsStatusVar: Array<String>
    private lateinit var productsUnitMeasurement: Array<String>
    private lateinit var productsUnitMeasurement2: Array<String>

    // Picks the item's title for the current language, then either opens the extension
    // screen or shows the add dialog for the user's job; without a connection it shows an alert.
    private fun handleItemClick(fragment: AddListNewFragment, item: Item<*>, view: View) {
        // Clicks on any other item type are ignored.
        if (item is AddListNewItem) {
            // Stays as this placeholder when the current language matches none of the codes below,
            // and is then used as the dialog title and in the toast.
            var productItem = "§"
            // Each code reads the field of the same name, except "id", which reads the field named
            // ind.
            if (language == "ar"){ productItem = item.addListNew.ar }
            else if (language == "en"){ productItem = item.addListNew.en }
            else if (language == "es") { productItem = item.addListNew.es }
            else if (language == "fr") { productItem = item.addListNew.fr }
            else if (language == "pt") { productItem = item.addListNew.pt }
            else if (language == "zh"){ productItem = item.addListNew.zh }
            else if (language == "hi"){ productItem = item.addListNew.hi }
            else if (language == "fa"){ productItem = item.addListNew.fa }
            else if (language == "de") { productItem = item.addListNew.de }
            else if (language == "ps"){ productItem = item.addListNew.ps }
            else if (language == "tr"){ productItem = item.addListNew.tr }
            else if (language == "bn"){ productItem = item.addListNew.bn }
            else if (language == "ru") { productItem = item.addListNew.ru }
            else if (language == "ja"){ productItem = item.addListNew.ja }
            else if (language == "jv"){ productItem = item.addListNew.jv }
            else if (language == "ms"){ productItem = item.addListNew.ms }
            else if (language == "pa") { productItem = item.addListNew.pa }
            else if (language == "vi"){ productItem = item.addListNew.vi }
            else if (language == "it") { productItem = item.addListNew.it }
            else if (language == "ur"){ productItem = item.addListNew.ur }
            else if (language == "id") { productItem = item.addListNew.ind }
            else if (language == "am"){ productItem = item.addListNew.am }
            else if (language == "sw"){ productItem = item.addListNew.sw }
            else if (language == "ko") { productItem = item.addListNew.ko }
            else if (language == "uk"){ productItem = item.addListNew.uk }
            else if (language == "sq"){ productItem = item.addListNew.sq }
            else if (language == "pl") { productItem = item.addListNew.pl }
            else if (language == "el"){ productItem = item.addListNew.el }
            else if (language == "th") { productItem = item.addListNew.th }
            else if (language == "ta"){ productItem = item.addListNew.ta }
            else if (language == "te"){ productItem = item.addListNew.te }
            else if (language == "mr"){ productItem = item.addListNew.mr }
            // The title is resolved before the connection check, but it is only used when a
            // connection is available.
            if (fragment.isNetworkAvailable()){
                // This is an exact string match, so "True", an empty value or anything else opens
                // a dialog instead of navigating.
                if (item.addListNew.exten == "true") {
                    // Every language title is passed under the key code + "Products", so the
                    // extension screen gets all of them, not just the current one.
                    val bundle = Bundle()
                    bundle.putString("arProducts", item.addListNew.ar)
                    bundle.putString("enProducts", item.addListNew.en)
                    bundle.putString("esProducts", item.addListNew.es)
                    bundle.putString("frProducts", item.addListNew.fr)
                    bundle.putString("ptProducts", item.addListNew.pt)
                    bundle.putString("zhProducts", item.addListNew.zh)
                    bundle.putString("hiProducts", item.addListNew.hi)
                    bundle.putString("faProducts", item.addListNew.fa)
                    bundle.putString("deProducts", item.addListNew.de)
                    bundle.putString("psProducts", item.addListNew.ps)
                    bundle.putString("trProducts", item.addListNew.tr)
                    bundle.putString("bnProducts", item.addListNew.bn)
                    bundle.putString("ruProducts", item.addListNew.ru)
                    bundle.putString("jaProducts", item.addListNew.ja)
                    bundle.putString("msProducts", item.addListNew.ms)
                    bundle.putString("jvProducts", item.addListNew.jv)
                    bundle.putString("viProducts", item.addListNew.vi)
                    bundle.putString("itProducts", item.addListNew.it)
                    bundle.putString("urProducts", item.addListNew.ur)
                    bundle.putString("paProducts", item.addListNew.pa)
                    // The "id" key carries the ind field, matching the title lookup above.
                    bundle.putString("idProducts", item.addListNew.ind)
                    bundle.putString("amProducts", item.addListNew.am)
                    bundle.putString("sqProducts", item.addListNew.sq)
                    bundle.putString("elProducts", item.addListNew.el)
                    bundle.putString("koProducts", item.addListNew.ko)
                    bundle.putString("swProducts", item.addListNew.sw)
                    bundle.putString("ukProducts", item.addListNew.uk)
                    bundle.putString("plProducts", item.addListNew.pl)
                    bundle.putString("thProducts", item.addListNew.th)
                    bundle.putString("taProducts", item.addListNew.ta)
                    bundle.putString("teProducts", item.addListNew.te)
                    bundle.putString("mrProducts", item.addListNew.mr)
                    bundle.putString("imageProducts", item.addListNew.image)
                    bundle.putString("userJob", fragment.userJob)
                    // If there are no arguments or no "products" entry, toString() on the null
                    // result stores the four-letter text "null", not a null value.
                    bundle.putString("products", fragment.arguments?.getString("products").toString())
                    // The clicked item's uid is sent on as the extension key.
                    bundle.putString("mExtension", item.uid)
                    view.findNavController().navigate(
                        R.id.action_addListNewFragment_to_addListNewExtensionFragment, bundle
                    )
                    // The toast is raised after navigate() returns, using the title resolved for
                    // the current language.
                    Toast.makeText(fragment.context, "$productItem Click go", Toast.LENGTH_SHORT).show()
                }  else {
                    // These three checks are separate ifs rather than else-ifs, but the values are
                    // distinct, so at most one dialog opens.
                    if (fragment.userJob == "1") {
                        val product = LayoutInflater.from(fragment.context).inflate(R.layout.extension_alert_dailog, null)
                        val btnAddListExt = product.findViewById<Button>(R.id.btnAddListExt)
                        val priceListExt = product.findViewById<EditText>(R.id.priceListExt)
                        val btnCancelListExt = product.findViewById<Button>(R.id.btnCancelListExt)
                        val imagePriceListExt = product.findViewById<ImageView>(R.id.imagePriceListExt)
                        val spinnerListExt = product.findViewById<Spinner>(R.id.spinnerListExt)
                        val spinnerStatusListExt = product.findViewById<Spinner>(R.id.spinnerStatusListExt)
                        // show() returns the dialog that is already on screen. That same instance
                        // is handed to the confirm and cancel handlers below.
                        val alertDialog = AlertDialog.Builder(fragment.context).setView(product).setTitle(productItem).show()
                        // An empty image URL skips Glide and sets the placeholder directly. A
                        // non-empty URL shows the same placeholder until the load finishes.
                        if (item.addListNew.image.isNotEmpty()) {
                            GlideApp.with(fragment.requireContext()).load(item.addListNew.image)
                                .placeholder(R.drawable.image_ss).into(imagePriceListExt)
                        } else {
                            imagePriceListExt.setImageResource(R.drawable.image_ss)
                        }
                        // The status spinner appears only in the job "1" dialog.
                        val arrayAdapterStatus = ArrayAdapter(fragment.requireContext(), android.R.layout.simple_spinner_item, fragment.productsStatusVar)
                        arrayAdapterStatus.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        spinnerStatusListExt.adapter = arrayAdapterStatus
                        // The selection listeners get the fragment, not the dialog, so whatever
                        // they record is held on the fragment beyond this dialog.
                        spinnerStatusListExt.onItemSelectedListener = StatusSelectionListener(fragment)
                        val arrayAdapterUnit = ArrayAdapter(fragment.requireContext(), android.R.layout.simple_spinner_item, fragment.productsUnitList)
                        arrayAdapterUnit.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        spinnerListExt.adapter = arrayAdapterUnit
                        spinnerListExt.onItemSelectedListener = UnitSelectionListener(fragment)
                        btnAddListExt.setOnClickListener {
                            // The EditText is passed as a view, so its text is read when the
                            // button is pressed, not when the dialog is built.
                            confirmAddListExt(priceListExt, fragment, alertDialog, item, productItem, it)
                        }
                        btnCancelListExt.setOnClickListener {
                            cancelAddListExt(alertDialog, it)
                        }
                    }
                    if (fragment.userJob == "2") {
                        val productNewProductsMerchant = LayoutInflater.from(fragment.context).inflate(R.layout.dialog_box_new_products_merchant, null)
                        val btnAddNewProductsMerchant = productNewProductsMerchant.findViewById<Button>(R.id.btnAddNewProductsMerchant)
                        val priceNewProductsMerchant = productNewProductsMerchant.findViewById<EditText>(R.id.priceNewProductsMerchant)
                        val quantityNewProductsMerchant = productNewProductsMerchant.findViewById<EditText>(R.id.quantityNewProductsMerchant)
                        val btnCancelNewProductsMerchant = productNewProductsMerchant.findViewById<Button>(R.id.btnCancelNewProductsMerchant)
                        val imageNewProductsMerchant = productNewProductsMerchant.findViewById<ImageView>(R.id.imageNewProductsMerchant)
                        val spinnerNewProductsMerchant = productNewProductsMerchant.findViewById<Spinner>(R.id.spinnerNewProductsMerchant)
                        val alertDialog = AlertDialog.Builder(fragment.context).setView(productNewProductsMerchant).setTitle(productItem).show()
                        if (item.addListNew.image.isNotEmpty()) {
                            GlideApp.with(fragment.requireContext()).load(item.addListNew.image)
                                .placeholder(R.drawable.image_ss).into(imageNewProductsMerchant)
                        } else {
                            imageNewProductsMerchant.setImageResource(R.drawable.image_ss)
                        }
                        // Merchants use productsUnitMeasurement. Producers below use
                        // productsUnitMeasurement2, and job "1" uses productsUnitList. Each list
                        // must line up with its own listener.
                        val arrayAdapterMeasurement = ArrayAdapter(fragment.requireContext(), android.R.layout.simple_spinner_item, fragment.productsUnitMeasurement)
                        arrayAdapterMeasurement.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        spinnerNewProductsMerchant.adapter = arrayAdapterMeasurement
                        spinnerNewProductsMerchant.onItemSelectedListener = MeasurementSelectionListener(fragment)
                        btnAddNewProductsMerchant.setOnClickListener {
                            // Unlike job "1", merchant and producer confirmations also take a
                            // quantity field.
                            confirmNewProductsMerchant(priceNewProductsMerchant, fragment, quantityNewProductsMerchant, alertDialog, item, productItem, it)
                        }
                        btnCancelNewProductsMerchant.setOnClickListener {
                            cancelNewProductsMerchant(alertDialog, it)
                        }
                    }
                    if (fragment.userJob == "3") {
                        val productNewProductsProducers = LayoutInflater.from(fragment.context).inflate(R.layout.dialog_box_new_products_productor, null)
                        val btnAddNewProductsProducers = productNewProductsProducers.findViewById<Button>(R.id.btnAddNewProductsProducers)
                        val priceNewProductsProducers = productNewProductsProducers.findViewById<EditText>(R.id.priceNewProductsProducers)
                        val quantityNewProductsProducers = productNewProductsProducers.findViewById<EditText>(R.id.quantityNewProductsProducers)
                        val btnCancelNewProductsProducers = productNewProductsProducers.findViewById<Button>(R.id.btnCancelNewProductsProducers)
                        val imageNewProductsProducers = productNewProductsProducers.findViewById<ImageView>(R.id.imageNewProductsProducers)
                        val spinnerNewProductsProducers = productNewProductsProducers.findViewById<Spinner>(R.id.spinnerNewProductsProducers)
                        // Only the producer dialog has a date field. It is filled through
                        // pickDateNewProductsProducers when tapped.
                        val dateNewProductsProducers = productNewProductsProducers.findViewById<TextView>(R.id.dateNewProductsProducers)
                        val alertDialog = AlertDialog.Builder(fragment.context).setView(productNewProductsProducers).setTitle(productItem).show()
                        if (item.addListNew.image.isNotEmpty()) {
                            GlideApp.with(fragment.requireContext()).load(item.addListNew.image)
                                .placeholder(R.drawable.image_ss).into(imageNewProductsProducers)
                        } else {
                            imageNewProductsProducers.setImageResource(R.drawable.image_ss)
                        }
                        val arrayAdapterMeasurement2 = ArrayAdapter(fragment.requireContext(), android.R.layout.simple_spinner_item, fragment.productsUnitMeasurement2)
                        arrayAdapterMeasurement2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        spinnerNewProductsProducers.adapter = arrayAdapterMeasurement2
                        // This uses a separate listener type from the merchant spinner, because it
                        // works on the second measurement list.
                        spinnerNewProductsProducers.onItemSelectedListener = SecondMeasurementSelectionListener(fragment)
                        dateNewProductsProducers.setOnClickListener {
                            pickDateNewProductsProducers(fragment, dateNewProductsProducers, it)
                        }
                        btnAddNewProductsProducers.setOnClickListener {
                            confirmNewProductsProducers(priceNewProductsProducers, fragment, quantityNewProductsProducers, alertDialog, item, productItem, it)
                        }
                        btnCancelNewProductsProducers.setOnClickListener {
                            cancelNewProductsProducers(alertDialog, it)
                        }
                    }
                }
            } else {
                // Without a connection, the user gets both the alert and a short toast. The close
                // button text is a literal and is not localized.
                AlertDialog.Builder(fragment.context).setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(fragment.getString(R.string.internet_connection_alert))
                    .setMessage(fragment.getString(R.string.please_check_your_int))
                    .setPositiveButton("Close", fragment::closeConnectionAlert).show()
                Toast.makeText(fragment.context, fragment.getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
            }
        }
    }

}
