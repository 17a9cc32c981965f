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
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Screen that lists extensions for a product and, on click, either moves on to the second
 * extension screen or opens a dialog whose layout depends on the user's job.
 */
class AddListNewExtensionFragment : Fragment() {

    /**
     * Backs the status spinner in the job "1" dialog. It must be assigned before that dialog
     * opens, or reading this lateinit property throws.
     */
    private lateinit var productsStatusVar: Array<String>
    /**
     * Backs the unit spinner in the job "1" dialog. Like the other arrays, it must be assigned
     * before use.
     */
    private lateinit var productsUnitList: Array<String>
    /**
     * Backs the unit spinner in the job "2" dialog.
     */
    private lateinit var productsUnitMeasurement: Array<String>
    /**
     * Backs the unit spinner in the job "3" dialog.
     */
    private lateinit var productsUnitMeasurement2: Array<String>
    /**
     * Compared against "1", "2" and "3" to pick the dialog, and forwarded to the next screen.
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var userJob: String

    // Picks the title for the current language, then either opens the next screen
    // with the collected arguments or shows the dialog for the user's job.
    private fun handleItemClick(fragment: AddListNewExtensionFragment, item: Item<*>, view: View) {
        // Clicks on any other item type do nothing at all: no navigation, dialog or toast.
        if (item is AddListNewExtensionItem) {
            // Stays empty when the language code matches none of the branches below. The dialog
            // title and the toast prefix are then blank.
            var title = ""
            if (language == "ar") {
                title = item.addListNewExtension.ar
            }
            if (language == "en") {
                title = item.addListNewExtension.en
            }
            if (language == "es") {
                title = item.addListNewExtension.es
            }
            if (language == "fr") {
                title = item.addListNewExtension.fr
            }
            if (language == "pt") {
                title = item.addListNewExtension.pt
            }
            if (language == "zh") {
                title = item.addListNewExtension.zh
            }
            if (language == "hi") {
                title = item.addListNewExtension.hi
            }
            if (language == "fa") {
                title = item.addListNewExtension.fa
            }
            if (language == "de") {
                title = item.addListNewExtension.de
            }
            if (language == "ps") {
                title = item.addListNewExtension.ps
            }
            if (language == "tr") {
                title = item.addListNewExtension.tr
            }
            if (language == "bn") {
                title = item.addListNewExtension.bn
            }
            if (language == "ru") {
                title = item.addListNewExtension.ru
            }
            if (language == "ja") {
                title = item.addListNewExtension.ja
            }
            if (language == "jv") {
                title = item.addListNewExtension.jv
            }
            if (language == "ms") {
                title = item.addListNewExtension.ms
            }
            if (language == "pa") {
                title = item.addListNewExtension.pa
            }
            if (language == "vi") {
                title = item.addListNewExtension.vi
            }
            if (language == "it") {
                title = item.addListNewExtension.it
            }
            if (language == "ur") {
                title = item.addListNewExtension.ur
            }
            // The language code "id" reads the field `ind`. The products map and bundle below use
            // the key "in" and "inProducts" instead.
            if (language == "id") {
                title = item.addListNewExtension.ind
            }
            if (language == "am") {
                title = item.addListNewExtension.am
            }
            if (language == "sw") {
                title = item.addListNewExtension.sw
            }
            if (language == "ko") {
                title = item.addListNewExtension.ko
            }
            if (language == "uk") {
                title = item.addListNewExtension.uk
            }
            if (language == "sq") {
                title = item.addListNewExtension.sq
            }
            if (language == "pl") {
                title = item.addListNewExtension.pl
            }
            if (language == "el") {
                title = item.addListNewExtension.el
            }
            if (language == "th") {
                title = item.addListNewExtension.th
            }
            if (language == "ta") {
                title = item.addListNewExtension.ta
            }
            if (language == "te") {
                title = item.addListNewExtension.te
            }
            if (language == "mr") {
                title = item.addListNewExtension.mr
            }

            // Built before the network check and handed to the save handlers. Each value passes
            // through a string template, so a missing argument, or a null arguments bundle,
            // becomes the four-character text "null" rather than a null. "date" is today's date as
            // day/month/four-digit year, formatted with the device's default locale.
            val map = hashMapOf(
                "en" to "${fragment.arguments?.getString("enProducts")}",
                "ar" to "${fragment.arguments?.getString("arProducts")}",
                "fr" to "${fragment.arguments?.getString("frProducts")}",
                "pt" to "${fragment.arguments?.getString("ptProducts")}",
                "es" to "${fragment.arguments?.getString("esProducts")}",
                "zh" to "${fragment.arguments?.getString("zhProducts")}",
                "fa" to "${fragment.arguments?.getString("faProducts")}",
                "hi" to "${fragment.arguments?.getString("hiProducts")}",
                "de" to "${fragment.arguments?.getString("deProducts")}",
                "it" to "${fragment.arguments?.getString("itProducts")}",
                "ja" to "${fragment.arguments?.getString("jaProducts")}",
                "jv" to "${fragment.arguments?.getString("jvProducts")}",
                "ps" to "${fragment.arguments?.getString("psProducts")}",
                "ru" to "${fragment.arguments?.getString("ruProducts")}",
                "tr" to "${fragment.arguments?.getString("trProducts")}",
                "vi" to "${fragment.arguments?.getString("viProducts")}",
                "ur" to "${fragment.arguments?.getString("urProducts")}",
                "pa" to "${fragment.arguments?.getString("paProducts")}",
                "bn" to "${fragment.arguments?.getString("bnProducts")}",
                "ms" to "${fragment.arguments?.getString("msProducts")}",
                "in" to "${fragment.arguments?.getString("inProducts")}",
                "uk" to "${fragment.arguments?.getString("ukProducts")}",
                "ko" to "${fragment.arguments?.getString("koProducts")}",
                "am" to "${fragment.arguments?.getString("amProducts")}",
                "sw" to "${fragment.arguments?.getString("swProducts")}",
                "el" to "${fragment.arguments?.getString("elProducts")}",
                "sq" to "${fragment.arguments?.getString("sqProducts")}",
                "pl" to "${fragment.arguments?.getString("plProducts")}",
                "th" to "${fragment.arguments?.getString("thProducts")}",
                "ta" to "${fragment.arguments?.getString("taProducts")}",
                "te" to "${fragment.arguments?.getString("teProducts")}",
                "mr" to "${fragment.arguments?.getString("mrProducts")}",
                "image" to "${fragment.arguments?.getString("imageProducts")}",
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date())
            )
            // Only when this returns true does the code navigate or open an input dialog.
            // Otherwise the user sees only the alert and the toast below.
            if (fragment.isNetworkAvailable()) {
                // This is an exact, case-sensitive string match. Any other value, such as "True"
                // or an empty string, takes the dialog branch.
                if (item.addListNewExtension.exten == "true") {
                    // Copies every per-language products string forward unchanged. As with the
                    // map, an absent argument arrives at the next screen as the text "null".
                    val bundle = Bundle().apply {


                        putString(
                            "arProducts",
                            "${fragment.arguments?.getString("arProducts")}"
                        )
                        putString(
                            "enProducts",
                            "${fragment.arguments?.getString("enProducts")}"
                        )
                        putString(
                            "esProducts",
                            "${fragment.arguments?.getString("esProducts")}"
                        )
                        putString(
                            "frProducts",
                            "${fragment.arguments?.getString("frProducts")}"
                        )
                        putString(
                            "ptProducts",
                            "${fragment.arguments?.getString("ptProducts")}"
                        )
                        putString(
                            "zhProducts",
                            "${fragment.arguments?.getString("zhProducts")}"
                        )
                        putString(
                            "hiProducts",
                            "${fragment.arguments?.getString("hiProducts")}"
                        )
                        putString(
                            "faProducts",
                            "${fragment.arguments?.getString("faProducts")}"
                        )
                        putString(
                            "deProducts",
                            "${fragment.arguments?.getString("deProducts")}"
                        )
                        putString(
                            "psProducts",
                            "${fragment.arguments?.getString("psProducts")}"
                        )
                        putString(
                            "trProducts",
                            "${fragment.arguments?.getString("trProducts")}"
                        )
                        putString(
                            "bnProducts",
                            "${fragment.arguments?.getString("bnProducts")}"
                        )
                        putString(
                            "ruProducts",
                            "${fragment.arguments?.getString("ruProducts")}"
                        )
                        putString(
                            "jaProducts",
                            "${fragment.arguments?.getString("jaProducts")}"
                        )
                        putString(
                            "msProducts",
                            "${fragment.arguments?.getString("msProducts")}"
                        )
                        putString(
                            "jvProducts",
                            "${fragment.arguments?.getString("jvProducts")}"
                        )
                        putString(
                            "viProducts",
                            "${fragment.arguments?.getString("viProducts")}"
                        )
                        putString(
                            "itProducts",
                            "${fragment.arguments?.getString("itProducts")}"
                        )
                        putString(
                            "urProducts",
                            "${fragment.arguments?.getString("urProducts")}"
                        )
                        putString(
                            "paProducts",
                            "${fragment.arguments?.getString("paProducts")}"
                        )
                        // The Indonesian entry is carried under "inProducts", which matches the
                        // "in" key in the map, not the "id" language code.
                        putString(
                            "inProducts",
                            "${fragment.arguments?.getString("inProducts")}"
                        )
                        putString(
                            "ukProducts",
                            "${fragment.arguments?.getString("ukProducts")}"
                        )
                        putString(
                            "sqProducts",
                            "${fragment.arguments?.getString("sqProducts")}"
                        )
                        putString(
                            "amProducts",
                            "${fragment.arguments?.getString("amProducts")}"
                        )
                        putString(
                            "swProducts",
                            "${fragment.arguments?.getString("swProducts")}"
                        )
                        putString(
                            "elProducts",
                            "${fragment.arguments?.getString("elProducts")}"
                        )
                        putString(
                            "plProducts",
                            "${fragment.arguments?.getString("plProducts")}"
                        )
                        putString(
                            "koProducts",
                            "${fragment.arguments?.getString("koProducts")}"
                        )
                        putString(
                            "thProducts",
                            "${fragment.arguments?.getString("thProducts")}"
                        )
                        putString(
                            "taProducts",
                            "${fragment.arguments?.getString("taProducts")}"
                        )
                        putString(
                            "teProducts",
                            "${fragment.arguments?.getString("teProducts")}"
                        )
                        putString(
                            "mrProducts",
                            "${fragment.arguments?.getString("mrProducts")}"
                        )
                        putString(
                            "imageProducts",
                            "${fragment.arguments?.getString("imageProducts")}"
                        )
                        // This uses this fragment's own userJob, while every other value here
                        // comes from the fragment parameter's arguments.
                        putString("userJob", userJob)
                        putString(
                            "products",
                            "${fragment.arguments?.getString("products")}"
                        )
                        putString(
                            "mExtension",
                            "${fragment.arguments?.getString("mExtension")}"
                        )
                        // The clicked item's uid becomes the second-level extension key, while
                        // "mExtension" passes through the level received from the previous screen.
                        putString(
                            "mExtensionSecond",
                            item.uid
                        )
                    }
                    // Uses the clicked view passed in, which is still in the fragment's hierarchy
                    // and can therefore find the NavController.
                    view.findNavController().navigate(
                        R.id.action_addListNewExtensionFragment_to_addListNewExtensionSecondFragment,
                        bundle
                    )
                    // For example, a title of "Milk" shows "Milk " followed by the clicked string.
                    // With an empty title, the text starts with a space.
                    Toast.makeText(
                        fragment.context,
                        "$title ${fragment.getString(R.string.clicked)}",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The job checks are separate ifs on one value, so at most one dialog opens. A
                    // userJob outside "1" to "3" opens nothing.
                    if (userJob == "1") {
                        // This local shadows the view parameter, so the lookups below search the
                        // inflated dialog layout. Inflating with a null parent drops the root's
                        // layout_* attributes; the dialog supplies the container.
                        val view =
                            LayoutInflater.from(fragment.context)
                                .inflate(R.layout.extension_alert_dailog, null)
                        val addProvider = view.findViewById<Button>(R.id.btnAddListExt)
                        val price = view.findViewById<EditText>(R.id.priceListExt)
                        val cancel = view.findViewById<Button>(R.id.btnCancelListExt)
                        val image = view.findViewById<ImageView>(R.id.imagePriceListExt)
                        val spinner = view.findViewById<Spinner>(R.id.spinnerListExt)
                        val statusSpinner = view.findViewById<Spinner>(R.id.spinnerStatusListExt)
                        //building alert dialog
                        val mBuilder =
                            AlertDialog.Builder(fragment.context)
                                .setView(view)
                                .setTitle(title)
                        //show alert dialog
                        val mAlertDialog = mBuilder.show()
                        // An empty image URL sets the placeholder directly instead of starting a
                        // Glide request. Otherwise the placeholder shows until the load completes.
                        if (item.addListNewExtension.image.isNotEmpty()) {
                            image.let {
                                GlideApp.with(fragment.requireContext()).load(
                                    item.addListNewExtension.image
                                ).placeholder(R.drawable.image_ss)
                                    .into(image)
                            }
                        } else {
                            image.setImageResource(
                                R.drawable.image_ss
                            )
                        }

                        // The closed spinner uses simple_spinner_item and the open list uses
                        // simple_dropdown_item_1line. The adapter reads productsStatusVar at this
                        // point, so that array must already be set.
                        val statusListAdapter =
                            ArrayAdapter(
                                fragment.requireContext(),
                                android.R.layout.simple_spinner_item,
                                productsStatusVar
                            )
                        statusListAdapter.setDropDownViewResource(
                            android.R.layout.simple_dropdown_item_1line
                        )
                        statusSpinner.adapter = statusListAdapter
                        // The listeners get the fragment, not the dialog, so whatever they record
                        // is kept on the fragment side.
                        statusSpinner.onItemSelectedListener = StatusSpinnerListener(fragment)
                        val unitListAdapter =
                            ArrayAdapter(
                                fragment.requireContext(),
                                android.R.layout.simple_spinner_item,
                                productsUnitList
                            )
                        unitListAdapter.setDropDownViewResource(
                            android.R.layout.simple_dropdown_item_1line
                        )
                        spinner.adapter = unitListAdapter
                        spinner.onItemSelectedListener = UnitSpinnerListener(fragment)
                        // The save handler receives the already-shown dialog, plus the shared map
                        // and title, so it can act on this dialog instance.
                        addProvider.setOnClickListener(
                            ExtensionSaveClickListener(
                                price,
                                fragment,
                                mAlertDialog,
                                item,
                                map,
                                title
                            )
                        )
                        //cancel button click of custom layout
                        cancel.setOnClickListener { view -> onCancelDialog(mAlertDialog, view) }
                    }
                    // The merchant dialog adds a quantity field and has no status spinner.
                    if (userJob == "2") {
                        val view =
                            LayoutInflater.from(fragment.context)
                                .inflate(R.layout.dialog_box_new_products_merchant, null)
                        val addProvider = view.findViewById<Button>(R.id.btnAddNewProductsMerchant)
                        val price = view.findViewById<EditText>(R.id.priceNewProductsMerchant)
                        val amount = view.findViewById<EditText>(R.id.quantityNewProductsMerchant)
                        val cancel = view.findViewById<Button>(R.id.btnCancelNewProductsMerchant)
                        val image = view.findViewById<ImageView>(R.id.imageNewProductsMerchant)
                        val spinner = view.findViewById<Spinner>(R.id.spinnerNewProductsMerchant)
                        //building alert dialog
                        val mBuilder =
                            AlertDialog.Builder(fragment.context)
                                .setView(view)
                                .setTitle(title)
                        //show alert dialog
                        val mAlertDialog = mBuilder.show()
                        if (item.addListNewExtension.image.isNotEmpty()) {
                            image.let {
                                GlideApp.with(fragment.requireContext()).load(
                                    item.addListNewExtension.image
                                ).placeholder(R.drawable.image_ss)
                                    .into(image)
                            }
                        } else {
                            image.setImageResource(
                                R.drawable.image_ss
                            )
                        }

                        // It uses productsUnitMeasurement, not the job "1" unit list.
                        val unitListAdapter =
                            ArrayAdapter(
                                fragment.requireContext(),
                                android.R.layout.simple_spinner_item,
                                productsUnitMeasurement
                            )
                        unitListAdapter.setDropDownViewResource(
                            android.R.layout.simple_dropdown_item_1line
                        )
                        spinner.adapter = unitListAdapter
                        spinner.onItemSelectedListener = MerchantMeasurementSpinnerListener(
                            fragment
                        )
                        addProvider.setOnClickListener(
                            MerchantSaveClickListener(
                                price,
                                fragment, amount,
                                mAlertDialog,
                                item,
                                map,
                                title
                            )
                        )
                        //cancel button click of custom layout
                        cancel.setOnClickListener { view ->
                            onCancelDialogMerchant(
                                mAlertDialog,
                                view
                            )
                        }
                    }
                    // The producer dialog adds quantity and a date field on top of the merchant
                    // fields.
                    if (userJob == "3") {
                        val view =
                            LayoutInflater.from(fragment.context)
                                .inflate(R.layout.dialog_box_new_products_productor, null)
                        val addProducer = view.findViewById<Button>(R.id.btnAddNewProductsProducers)
                        val price = view.findViewById<EditText>(R.id.priceNewProductsProducers)
                        val amount = view.findViewById<EditText>(R.id.quantityNewProductsProducers)
                        val cancel = view.findViewById<Button>(R.id.btnCancelNewProductsProducers)
                        val image = view.findViewById<ImageView>(R.id.imageNewProductsProducers)
                        val spinner = view.findViewById<Spinner>(R.id.spinnerNewProductsProducers)
                        // The date is a clickable TextView rather than an input field; onDateClick
                        // receives it so it can write the chosen value back.
                        val datePicker = view.findViewById<TextView>(R.id.dateNewProductsProducers)
                        //building alert dialog
                        val mBuilder =
                            AlertDialog.Builder(fragment.context)
                                .setView(view)
                                .setTitle(title)
                        //show alert dialog
                        val mAlertDialog = mBuilder.show()
                        if (item.addListNewExtension.image.isNotEmpty()) {
                            image.let {
                                GlideApp.with(fragment.requireContext()).load(
                                    item.addListNewExtension.image
                                ).placeholder(R.drawable.image_ss)
                                    .into(image)
                            }
                        } else {
                            image.setImageResource(
                                R.drawable.image_ss
                            )
                        }

                        val unitListAdapter =
                            ArrayAdapter(
                                fragment.requireContext(),
                                android.R.layout.simple_spinner_item,
                                productsUnitMeasurement2
                            )
                        unitListAdapter.setDropDownViewResource(
                            android.R.layout.simple_dropdown_item_1line
                        )
                        spinner.adapter = unitListAdapter
                        spinner.onItemSelectedListener = ProducerMeasurementSpinnerListener(
                            fragment
                        )
                        //date picker
                        datePicker.setOnClickListener { clickedView ->
                            onDateClick(
                                fragment,
                                datePicker,
                                clickedView
                            )
                        }
                        // The lambda parameter shadows the button's name and is the clicked view,
                        // which is passed on as the last argument.
                        addProducer.setOnClickListener { addProducer ->
                            onSaveProducer(
                                price,
                                fragment,
                                amount,
                                mAlertDialog,
                                item,
                                map,
                                title,
                                addProducer
                            )
                        }
                        //cancel button click of custom layout
                        cancel.setOnClickListener { view ->
                            onCancelDialogProducer(
                                mAlertDialog,
                                view
                            )
                        }
                    }
                }
            } else {
                // Offline clicks stop here. The item's exten flag and userJob are not consulted.
                AlertDialog.Builder(fragment.context).apply {
                    setIcon(android.R.drawable.ic_dialog_alert)
                    setTitle(fragment.getString(R.string.internet_connection_alert))
                    setMessage(fragment.getString(R.string.please_check_your_int))
                    setPositiveButton(
                        "Close"
                    ) { dialog, which ->
                        onCloseAlert(dialog, which)
                    }
                    show()
                }

                // Shown together with the alert, so the user sees both the dialog and a short
                // toast.
                Toast.makeText(
                    fragment.context,
                    fragment.getString(R.string.check_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }
}
