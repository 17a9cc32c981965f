package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.xwray.groupie.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fragment for adding products to a list. Clicking an extension item opens one of three dialogs,
 * chosen by userJob, and each dialog ends in a confirmation that hands the shared product map to
 * addProductToList.
 */
class AddListNewRegionFragment : Fragment() {

    /**
     * Chooses the dialog: "1", "2" or "3". Any other value opens nothing. Reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    public lateinit var userJob: String

    /**
     * Spinner entries for job "1". The selection listener reads this with !!, so it must be set
     * before the spinner reports a selection.
     */
    private var productsUnitList: Array<String>? = null
    /**
     * Spinner entries for job "2". It is read with !! in the selection listener, like the other
     * arrays.
     */
    private var productsUnitMeasurement: Array<String>? = null
    /**
     * Spinner entries for job "3". It is read with !! in the selection listener.
     */
    private var productsUnitMeasurement2: Array<String>? = null
    /**
     * Status spinner entries for job "1". It is read with !! in the selection listener.
     */
    private var productsStatusVar: Array<String>? = null

    // Handles clicks on an add-list extension item: picks the title for the current
    // language, builds the product dialog for the user's job, and wires its fields and buttons.
    private fun onExtensionItemClick(
        fragment: AddListNewRegionFragment,
        item: Item,
        view: View
    ) {
        if (item is AddListNewExtensionItem) {
            // Stays "" when the language has no case below. Jobs "2" and "3" then refuse to
            // submit, because their checks reject an empty extName.
            var extName: String = ""
            if (language == "ar") {
                extName = item.addListNewExtension.ar
            }
            if (language == "en") {
                extName = item.addListNewExtension.en
            }
            if (language == "es") {
                extName = item.addListNewExtension.es
            }
            if (language == "fr") {
                extName = item.addListNewExtension.fr
            }
            if (language == "pt") {
                extName = item.addListNewExtension.pt
            }
            if (language == "zh") {
                extName = item.addListNewExtension.zh
            }
            if (language == "hi") {
                extName = item.addListNewExtension.hi
            }
            if (language == "fa") {
                extName = item.addListNewExtension.fa
            }
            if (language == "de") {
                extName = item.addListNewExtension.de
            }
            if (language == "ps") {
                extName = item.addListNewExtension.ps
            }
            if (language == "tr") {
                extName = item.addListNewExtension.tr
            }
            if (language == "bn") {
                extName = item.addListNewExtension.bn
            }
            if (language == "ru") {
                extName = item.addListNewExtension.ru
            }
            if (language == "ja") {
                extName = item.addListNewExtension.ja
            }
            if (language == "jv") {
                extName = item.addListNewExtension.jv
            }
            if (language == "ms") {
                extName = item.addListNewExtension.ms
            }
            if (language == "pa") {
                extName = item.addListNewExtension.pa
            }
            if (language == "vi") {
                extName = item.addListNewExtension.vi
            }
            if (language == "it") {
                extName = item.addListNewExtension.it
            }
            if (language == "ur") {
                extName = item.addListNewExtension.ur
            }
            // Indonesian is matched as "id" and read from the field ind. The product map below
            // keys it as "in".
            if (language == "id") {
                extName = item.addListNewExtension.ind
            }
            if (language == "am") {
                extName = item.addListNewExtension.am
            }
            if (language == "sw") {
                extName = item.addListNewExtension.sw
            }
            if (language == "ko") {
                extName = item.addListNewExtension.ko
            }
            if (language == "uk") {
                extName = item.addListNewExtension.uk
            }
            if (language == "sq") {
                extName = item.addListNewExtension.sq
            }
            if (language == "pl") {
                extName = item.addListNewExtension.pl
            }
            if (language == "el") {
                extName = item.addListNewExtension.el
            }
            if (language == "th") {
                extName = item.addListNewExtension.th
            }
            if (language == "ta") {
                extName = item.addListNewExtension.ta
            }
            if (language == "te") {
                extName = item.addListNewExtension.te
            }
            if (language == "mr") {
                extName = item.addListNewExtension.mr
            }
            // Product names per language from the arguments, plus image and today's date
            val hashMap = hashMapOf(
                "en" to fragment.arguments?.getString("enProducts").toString(),
                "ar" to fragment.arguments?.getString("arProducts").toString(),
                "fr" to fragment.arguments?.getString("frProducts").toString(),
                "pt" to fragment.arguments?.getString("ptProducts").toString(),
                "es" to fragment.arguments?.getString("esProducts").toString(),
                "zh" to fragment.arguments?.getString("zhProducts").toString(),
                "fa" to fragment.arguments?.getString("faProducts").toString(),
                "hi" to fragment.arguments?.getString("hiProducts").toString(),
                "de" to fragment.arguments?.getString("deProducts").toString(),
                "it" to fragment.arguments?.getString("itProducts").toString(),
                "ja" to fragment.arguments?.getString("jaProducts").toString(),
                "jv" to fragment.arguments?.getString("jvProducts").toString(),
                "ps" to fragment.arguments?.getString("psProducts").toString(),
                "ru" to fragment.arguments?.getString("ruProducts").toString(),
                "tr" to fragment.arguments?.getString("trProducts").toString(),
                "vi" to fragment.arguments?.getString("viProducts").toString(),
                "ur" to fragment.arguments?.getString("urProducts").toString(),
                "pa" to fragment.arguments?.getString("paProducts").toString(),
                "bn" to fragment.arguments?.getString("bnProducts").toString(),
                "ms" to fragment.arguments?.getString("msProducts").toString(),
                "in" to fragment.arguments?.getString("inProducts").toString(),
                "uk" to fragment.arguments?.getString("ukProducts").toString(),
                "ko" to fragment.arguments?.getString("koProducts").toString(),
                "am" to fragment.arguments?.getString("amProducts").toString(),
                "sw" to fragment.arguments?.getString("swProducts").toString(),
                "el" to fragment.arguments?.getString("elProducts").toString(),
                "sq" to fragment.arguments?.getString("sqProducts").toString(),
                "pl" to fragment.arguments?.getString("plProducts").toString(),
                "th" to fragment.arguments?.getString("thProducts").toString(),
                "ta" to fragment.arguments?.getString("taProducts").toString(),
                "te" to fragment.arguments?.getString("teProducts").toString(),
                "mr" to fragment.arguments?.getString("mrProducts").toString(),
                "image" to fragment.arguments?.getString("imageProducts").toString(),
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
            )

            // Only the online branch builds a dialog. Each positive button checks the network
            // again, since the connection can drop while a dialog is open.
            if (fragment.isNetworkAvailable()) {
                // These are separate ifs on one String, so at most one of them matches.
                if (fragment.userJob == "1") {
                    val adapterExt: ArrayAdapter<String>

                    val view251 =
                        LayoutInflater.from(fragment.context).inflate(
                            (R.layout.extension_alert_dailog),
                            null
                        )
                    val btnAddExt = view251.findViewById<Button>(R.id.btnAddListExt)
                    val priceListExt = view251.findViewById<EditText>(R.id.priceListExt)
                    val btnCancelListExt = view251.findViewById<Button>(R.id.btnCancelListExt)
                    val imagePriceListExt =
                        view251.findViewById<ImageView>(R.id.imagePriceListExt)
                    val spinnerListExt = view251.findViewById<Spinner>(R.id.spinnerListExt)
                    val spinnerStatusListExt =
                        view251.findViewById<Spinner>(R.id.spinnerStatusListExt)
                    // show() returns the dialog, so the button listeners below can dismiss it.
                    val alert = AlertDialog.Builder(fragment.context)
                        .setView(view251).setTitle(extName).show()
                    // An empty image URL skips Glide and shows the placeholder drawable directly.
                    // Otherwise the placeholder shows until the load finishes.
                    if ((item.addListNewExtension.image.isNotEmpty())) {
                        GlideApp.with(fragment.requireContext())
                            .load(item.addListNewExtension.image)
                            .placeholder(R.drawable.image_ss)
                            .into(imagePriceListExt)
                    } else {
                        imagePriceListExt.setImageResource(R.drawable.image_ss)
                    }


                    val adapterStatusExt = ArrayAdapter(
                        fragment.requireContext(),
                        android.R.layout.simple_spinner_item,
                        fragment.productsStatusVar
                    )


                    adapterStatusExt.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                    // Setting ArrayAdapter data on Spinner which binds data to spinner
                    spinnerStatusListExt.adapter = adapterStatusExt
                    // The listener rewrites the selected view's text from the array at the same
                    // position. The cast holds because simple_spinner_item inflates a TextView.
                    spinnerStatusListExt.onItemSelectedListener = object :
                        OnItemSelectedListener {
                        override fun onItemSelected(
                            parentView: AdapterView<*>?,
                            selectedItemView: View,
                            position: Int,
                            id: Long
                        ) {
                            val s: String = fragment.productsStatusVar!![position]
                            val view = selectedItemView as TextView
                            view.text = s
                        }

                        override fun onNothingSelected(parentView: AdapterView<*>?) {
                        }
                    }
                    adapterExt = ArrayAdapter(
                        fragment.requireContext(),
                        android.R.layout.simple_spinner_item,
                        fragment.productsUnitList
                    )

                    adapterExt.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                    // attaching data adapter to spinner
                    spinnerListExt.adapter = adapterExt
                    spinnerListExt.onItemSelectedListener = object :
                        OnItemSelectedListener {
                        override fun onItemSelected(
                            parentView: AdapterView<*>?,
                            selectedItemView: View,
                            position: Int,
                            id: Long
                        ) {
                            val s: String = fragment.productsUnitList!![position]
                            val view = selectedItemView as TextView
                            view.text = s
                        }

                        override fun onNothingSelected(parentView: AdapterView<*>?) {
                        }
                    }
                    val btnExtListener =
                        View.OnClickListener { _: View ->
                            fragment.hideSoftKeyboard()

                            // An empty price or a lone "," leaves the dialog open and submits
                            // nothing.
                            if (priceListExt.text.toString() == "" || priceListExt.text.toString() == ",") {
                                return@OnClickListener
                            }
                            // The entry dialog closes before confirmation, so choosing Cancel on
                            // the confirmation does not bring it back.
                            alert.dismiss()
                            // The loading indicator starts here, before the user confirms. In jobs
                            // "2" and "3" it starts only inside the positive button.
                            fragment.showLoadingShared()
                            var lat = ""
                            var long = ""
                            // When getLatLong() returns null, lat and long stay "" and gettAddress
                            // is still called with them.
                            if (fragment.requireContext().getLatLong() != null) {
                                lat = fragment.requireContext().getLatLong()[0]
                                long = fragment.requireContext().getLatLong()[1]
                            }
                            val locationComplete =
                                fragment.requireContext().gettAddress(lat, long)

                            // hashMap is captured by every listener in this click. Writes here and
                            // below add to the same map that addProductToList later receives.
                            hashMap["location_complete"] = locationComplete.toString()
                            hashMap["price"] = priceListExt.text.toString()
                            val view2512 = View.inflate(fragment.context, R.layout.dialog_product_sell_confirm2, null)
                            // Unlike the entry dialog, this title comes from the item's name, not
                            // from the localized extName.
                            AlertDialog.Builder(fragment.context).setIcon(android.R.drawable.ic_dialog_alert)
                                .setTitle(item.addListNewExtension.name.toString().firstCap())
                                .setView(view2512)
                                .setPositiveButton("post",
                                    DialogInterface.OnClickListener { _, _ ->
                                        if (fragment.isNetworkAvailable()) {
                                            // Runs only if the network is still available when
                                            // "post" is pressed. If it is not, nothing is sent.
                                            fragment
                                                .addProductToList(hashMap, extName)
                                        }
                                    })
                                .setNeutralButton("Cancel", null)
                                .show()
                        }

                    val btnCancelListExtListener =
                        View.OnClickListener { _: View -> alert.dismiss() }
                    btnAddExt.setOnClickListener(btnExtListener)
                    btnCancelListExt.setOnClickListener(btnCancelListExtListener)
                }
                // The merchant dialog has a quantity field in addition to the price.
                if (fragment.userJob =="2"){
                    val view25 = LayoutInflater.from(fragment.context)
                        .inflate(
                            (R.layout.dialog_box_new_products_merchant)
                            ,
                            null,
                        )
                    val adapter: ArrayAdapter<String>
                    val addProductMerchant = view25.findViewById(R.id.btnAddNewProductsMerchant) as Button
                    val productPrice = view25.findViewById(R.id.priceNewProductsMerchant) as EditText
                    val productQuantity =
                        view25.findViewById(R.id.quantityNewProductsMerchant) as EditText
                    val btnCancelNewProductsMerchant =
                        view25.findViewById(R.id.btnCancelNewProductsMerchant) as Button
                    val extPrice = view25.findViewById(R.id.imageNewProductsMerchant) as ImageView
                    val priceSpinner =
                        view25.findViewById(R.id.spinnerNewProductsMerchant) as Spinner


                    val alert = AlertDialog.Builder(fragment.context)
                        .setView(view25)
                        .setTitle(extName)
                        .show()
                    if ((item.addListNewExtension.image.isNotEmpty())) {
                        GlideApp.with(fragment.requireContext())
                            .load(item.addListNewExtension.image)
                            .placeholder(R.drawable.image_ss)
                            .into(extPrice)
                    } else {
                        extPrice.setImageResource(R.drawable.image_ss)
                    }
                    adapter = ArrayAdapter(
                        fragment.requireContext(),
                        android.R.layout.simple_spinner_item,
                        fragment.productsUnitMeasurement
                    )
                    adapter.setDropDownViewResource(
                        android.R.layout.simple_dropdown_item_1line
                    )
                    // attaching data adapter to spinner
                    priceSpinner.adapter = adapter
                    priceSpinner.onItemSelectedListener = object :
                        OnItemSelectedListener {
                        override fun onItemSelected(
                            parentView: AdapterView<*>?,
                            selectedItemView: View,
                            position: Int,
                            id: Long
                        ) {
                            val s: String = fragment.productsUnitMeasurement!![position]
                            val view = selectedItemView as TextView
                            view.text = s
                        }

                        override fun onNothingSelected(parentView: AdapterView<*>?) {
                        }
                    }

                    addProductMerchant.setOnClickListener {
                        fragment.hideSoftKeyboard()

                        // Submission needs a non-empty extName, and a price and quantity that are
                        // neither "" nor ",".
                        if (extName == "" || extName == ","
                            || productPrice.text.toString() == ""
                            || productQuantity.text.toString() == "" || productPrice.text.toString() == ","
                            || productQuantity.text.toString() == ","
                        ) {
                            return@setOnClickListener
                        }
                        alert.dismiss()

                        val view2512 = View.inflate(fragment.context, R.layout.dialog_product_sell_confirm2, null)
                        // The title appends the quantity. For a quantity of "3" it reads
                        // extName.firstCap() followed by " x3".
                        AlertDialog.Builder(fragment.context).setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle(extName.firstCap() + " x" + productQuantity.text.toString())
                            .setView(view2512)
                            .setPositiveButton("order",
                                DialogInterface.OnClickListener { _, _ ->
                                    fragment.showLoadingShared()
                                    // Location is looked up only after "order" is pressed. Here
                                    // getLatLong() is indexed without the null check that jobs "1"
                                    // and "3" do.
                                    val locationComplete = fragment.requireContext()
                                        .gettAddress(
                                            fragment.requireContext().getLatLong()[0],
                                            fragment.requireContext().getLatLong()[1]
                                        )

                                    // Only location_complete is added at this point. The price and
                                    // quantity fields gate submission but are not written to
                                    // hashMap here.
                                    hashMap["location_complete"] = locationComplete.toString()
                                    if (fragment.isNetworkAvailable()) {
                                        fragment
                                            .addProductToList(hashMap, extName)
                                    }
                                })
                            .setNeutralButton("Cancel", null)
                            .show()
                    }

                    btnCancelNewProductsMerchant.setOnClickListener { alert.dismiss() }
                }

                // The producer dialog adds a date field chosen through a picker.
                if (fragment.userJob == "3") {
                    val view25 = LayoutInflater.from(fragment.context)
                        .inflate(
                            (R.layout.dialog_box_new_products_productor)
                            ,
                            null,
                        )
                    val addProductMerchant =
                        view25.findViewById(R.id.btnAddNewProductsProducers) as Button
                    val productPrice = view25.findViewById(R.id.priceNewProductsProducers) as EditText
                    val productQuantity =
                        view25.findViewById(R.id.quantityNewProductsProducers) as EditText
                    val btnCancelNewProductsProducers =
                        view25.findViewById(R.id.btnCancelNewProductsProducers) as Button
                    val extPrice = view25.findViewById(R.id.imageNewProductsProducers) as ImageView
                    val expiryEdit = view25.findViewById(R.id.dateNewProductsProducers) as TextView
                    val priceSpinner =
                        view25.findViewById(R.id.spinnerNewProductsProducers) as Spinner

                    val alert = AlertDialog.Builder(fragment.context)
                        .setView(view25)
                        .setTitle(extName)
                        .show()
                    if ((item.addListNewExtension.image.isNotEmpty())) {
                        GlideApp.with(fragment.requireContext())
                            .load(item.addListNewExtension.image)
                            .placeholder(R.drawable.image_ss)
                            .into(extPrice)
                    } else {
                        extPrice.setImageResource(R.drawable.image_ss)
                    }

                    // attaching data adapter to spinner
                    val adapter: ArrayAdapter<String>? = ArrayAdapter(
                        fragment.requireContext(),
                        android.R.layout.simple_spinner_item,
                        fragment.productsUnitMeasurement2
                    )
                    // The safe call changes nothing, because the ArrayAdapter constructor always
                    // returns an instance.
                    adapter?.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                    priceSpinner.adapter = adapter
                    priceSpinner.onItemSelectedListener = object : OnItemSelectedListener {
                        override fun onItemSelected(
                            parentView: AdapterView<*>?,
                            selectedItemView: View,
                            position: Int,
                            id: Long
                        ) {
                            val s: String = fragment.productsUnitMeasurement2!![position]
                            val view = selectedItemView as TextView
                            view.text = s
                        }

                        override fun onNothingSelected(parentView: AdapterView<*>?) {
                        }
                    }

                    // Picks the extension date and shows it in the date field
                    expiryEdit.setOnClickListener {
                        // minDateRange(Date()) keeps the picker from offering days before now.
                        SingleDateAndTimePickerDialog.Builder(it.context)
                            .bottomSheet()
                            .curved()
                            .mainColor(it.context.resources.getColor(R.color.blue))
                            .minDateRange(Date())
                            .title("choose extension date")
                            .listener { date ->
                                expiryEdit.text =
                                    SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(date)
                                // The picked date is kept on the fragment as extQuantity. It is
                                // not put into hashMap here.
                                fragment.extQuantity = expiryEdit.text.toString()
                            }
                            .display()
                    }

                    addProductMerchant.setOnClickListener {
                        fragment.hideSoftKeyboard()
                        // These are the same checks as the merchant dialog: extName, price and
                        // quantity must each be non-empty and not a lone ",".
                        if (extName == "" || extName == "," || productPrice.text.toString() == ""
                            || productQuantity.text.toString() == "" || productPrice.text.toString() == "," || productQuantity.text.toString() == ","
                        ) {
                            return@setOnClickListener
                        }
                        alert.dismiss()

                        val view2512 = View.inflate(fragment.context, R.layout.dialog_product_sell_confirm2, null)
                        AlertDialog.Builder(fragment.context).setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle(extName.firstCap() + " x" + productQuantity.text.toString())
                            .setView(view2512)
                            .setPositiveButton("post",
                                DialogInterface.OnClickListener { _, _ ->
                                    fragment.showLoadingShared()
                                    var lat = ""
                                    var long = ""
                                    // This null check leaves lat and long as "" when no position
                                    // is available.
                                    if (fragment.requireContext().getLatLong() != null) {
                                        lat = fragment.requireContext().getLatLong()[0]
                                        long = fragment.requireContext().getLatLong()[1]
                                    }
                                    val locationComplete = fragment.requireContext()
                                        .gettAddress(
                                            lat,
                                            long
                                        )

                                    hashMap["location_complete"] = locationComplete.toString()
                                    if (fragment.isNetworkAvailable()) {
                                        fragment
                                            .addProductToList(hashMap, extName)
                                    }
                                })
                            .setNeutralButton("Cancel", null)
                            .show()
                    }
                    btnCancelNewProductsProducers.setOnClickListener {
                        alert.dismiss()
                    }
                }
            }else{
                // When offline, both an alert and a short toast are shown. No product dialog
                // opens.
                AlertDialog.Builder(fragment.context).setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(fragment.getString(R.string.internet_connection_alert))
                    .setMessage(fragment.getString(R.string.please_check_your_int))
                    .setPositiveButton("Close",
                        DialogInterface.OnClickListener { _, _ -> })
                    .show()
                // The toast is shown alongside the alert, because show() on the dialog does not
                // block.
                Toast.makeText(fragment.context, fragment.getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
            }
        }
    }

}
