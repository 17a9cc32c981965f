package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.DialogInterface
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
import com.xwray.groupie.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionTherdItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddListNewExtensionThirdFragment : Fragment() {



    /**
     * All four arrays are lateinit and are read only when a dialog is built, so each must be
     * assigned before the first item click. Otherwise opening a dialog throws
     * UninitializedPropertyAccessException. Each job type uses its own array: "1" uses
     * productsUnitList and productsStatusVar, "2" uses productsUnitMeasurement, and "3" uses
     * productsUnitMeasurement2.
     */
    private lateinit var productsUnitList: Array<String>
    private lateinit var productsUnitMeasurement: Array<String>
    private lateinit var productsUnitMeasurement2: Array<String>
    private lateinit var productsStatusVar: Array<String>
    /**
     * Compared against "1", "2" and "3" to choose which dialog opens. Any other value opens no
     * dialog and shows only the toast.
     */
    lateinit var userJob : String





    /**
     * Handlers live here as static functions, so the fragment is passed in explicitly rather than
     * captured as this.
     */
    companion object{




        // Picks the title for the current language, builds the product data map and opens the
        // dialog that matches the user's job type, or an internet warning when offline.
        private fun onItemClickLambda118(fragment: AddListNewExtensionThirdFragment, item: Item<*>, view: View) {
            if (item is AddListNewExtensionTherdItem) {
                // Stays "" when the language matches none of the codes below, so the toast and the
                // dialog title are then empty. The checks are independent ifs, but the codes are
                // distinct, so at most one assignment runs. Code "id" reads the field named ind.
                var s = ""
                if (language.equals("ar")) {
                    s = item.addListNewExtensionTherd.ar
                }
                if (language.equals("en")) {
                    s = item.addListNewExtensionTherd.en
                }
                if (language.equals("es")) {
                    s = item.addListNewExtensionTherd.es
                }
                if (language.equals("fr")) {
                    s = item.addListNewExtensionTherd.fr
                }
                if (language.equals("pt")) {
                    s = item.addListNewExtensionTherd.pt
                }
                if (language.equals("zh")) {
                    s = item.addListNewExtensionTherd.zh
                }
                if (language.equals("hi")) {
                    s = item.addListNewExtensionTherd.hi
                }
                if (language.equals("fa")) {
                    s = item.addListNewExtensionTherd.fa
                }
                if (language.equals("de")) {
                    s = item.addListNewExtensionTherd.de
                }
                if (language.equals("ps")) {
                    s = item.addListNewExtensionTherd.ps
                }
                if (language.equals("tr")) {
                    s = item.addListNewExtensionTherd.tr
                }
                if (language.equals("bn")) {
                    s = item.addListNewExtensionTherd.bn
                }
                if (language.equals("ru")) {
                    s = item.addListNewExtensionTherd.ru
                }
                if (language.equals("ja")) {
                    s = item.addListNewExtensionTherd.ja
                }
                if (language.equals("jv")) {
                    s = item.addListNewExtensionTherd.jv
                }
                if (language.equals("ms")) {
                    s = item.addListNewExtensionTherd.ms
                }
                if (language.equals("pa")) {
                    s = item.addListNewExtensionTherd.pa
                }
                if (language.equals("vi")) {
                    s = item.addListNewExtensionTherd.vi
                }
                if (language.equals("it")) {
                    s = item.addListNewExtensionTherd.it
                }
                if (language.equals("ur")) {
                    s = item.addListNewExtensionTherd.ur
                }
                if (language.equals("id")) {
                    s = item.addListNewExtensionTherd.ind
                }
                if (language.equals("am")) {
                    s = item.addListNewExtensionTherd.am
                }
                if (language.equals("sw")) {
                    s = item.addListNewExtensionTherd.sw
                }
                if (language.equals("ko")) {
                    s = item.addListNewExtensionTherd.ko
                }
                if (language.equals("uk")) {
                    s = item.addListNewExtensionTherd.uk
                }
                if (language.equals("sq")) {
                    s = item.addListNewExtensionTherd.sq
                }
                if (language.equals("pl")) {
                    s = item.addListNewExtensionTherd.pl
                }
                if (language.equals("el")) {
                    s = item.addListNewExtensionTherd.el
                }
                if (language.equals("th")) {
                    s = item.addListNewExtensionTherd.th
                }
                if (language.equals("ta")) {
                    s = item.addListNewExtensionTherd.ta
                }
                if (language.equals("te")) {
                    s = item.addListNewExtensionTherd.te
                }
                if (language.equals("mr")) {
                    s = item.addListNewExtensionTherd.mr
                }
                // Kotlin's toString() on a null String? yields the text "null", so a missing
                // argument is stored as "null" and never as a null value. The keys are this map's
                // own and are not all the same as the language codes checked above, so lookups
                // must use these exact keys.
                val listProducts: HashMap<String, String?> = hashMapOf(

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
                    "pn" to fragment.arguments?.getString("paProducts").toString(),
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
                // Runs before the connectivity check, so the title toast appears both online and
                // offline.
                Toast.makeText(fragment.context, s, Toast.LENGTH_SHORT).show()
                // Dialogs open only when isNetworkAvailable() returns true. Otherwise the user
                // gets a warning dialog plus a toast.
                if (fragment.isNetworkAvailable()) {
                    // Reading userJob here throws if it was never assigned.
                    if (fragment.userJob.equals("1")){
                        // Inflated with a null root because AlertDialog.setView attaches the view
                        // itself. Any root layout params in the XML are therefore not applied.
                        val extensionView = LayoutInflater.from(fragment.context).inflate(
                            R.layout.extension_alert_dailog,
                            null
                        )
                        val ExtensionEnterBtn = extensionView.findViewById<Button>(R.id.btnAddListExt)
                        val ExtensionEnterPrice : EditText = extensionView.findViewById(R.id.priceListExt)
                        val ExtensionCancelBtn = extensionView.findViewById<Button>(R.id.btnCancelListExt)
                        val ExtensionProductsImages = extensionView.findViewById<ImageView>(R.id.imagePriceListExt)
                        val ExtensionEnterUnit : Spinner = extensionView.findViewById(R.id.spinnerListExt)
                        val ExtensionEnterStatus : Spinner = extensionView.findViewById(R.id.spinnerStatusListExt)
                        // show() returns the built AlertDialog. It is kept so the add and cancel
                        // buttons can dismiss it.
                        val extensionAlertBox = AlertDialog.Builder(fragment.context)
                            .setView(extensionView)
                            .setTitle(s)
                            .show()
                        // An empty image string skips Glide and sets the placeholder directly.
                        // When a URL is present, the same placeholder shows while it loads.
                        if (item.addListNewExtensionTherd.image.isNotEmpty()){
                            GlideApp.with(fragment.requireContext()).load(item.addListNewExtensionTherd.image)
                                .placeholder(R.drawable.image_ss).into(ExtensionProductsImages)
                        } else {
                            ExtensionProductsImages.setImageResource(R.drawable.image_ss)
                        }
                        val statusAdapter = ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_item,
                            fragment.productsStatusVar
                        )
                        statusAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        ExtensionEnterStatus.adapter = statusAdapter
                        // The listener is attached after the adapter. Spinner usually reports the
                        // initial selection (position 0) once it is laid out, so the fragment
                        // receives a value even if the user never touches it.
                        ExtensionEnterStatus.onItemSelectedListener =  StatusSpinnerListener(fragment)


                        val adapter = ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_item,
                            fragment.productsUnitList
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        ExtensionEnterUnit.adapter = adapter
                        ExtensionEnterUnit.onItemSelectedListener = UnitListSpinnerListener(fragment)


                        // The click listener receives the price field, the dialog, the item, the
                        // product map and the localized title. It can therefore submit the entry
                        // and close the dialog itself.
                        ExtensionEnterBtn.setOnClickListener(ExtensionClickListener(ExtensionEnterPrice, fragment , extensionAlertBox, item , listProducts, s))
                        ExtensionCancelBtn.setOnClickListener {
                            extensionAlertBox.dismiss()
                        }
                    }
                    // Job "2" adds a quantity field and uses the productsUnitMeasurement units,
                    // with no status spinner.
                    if (fragment.userJob.equals("2")){
                        val quantityView = LayoutInflater.from(fragment.context).inflate(
                            R.layout.dialog_box_new_products_merchant,
                            null
                        )
                        val quantityEnterBtn = quantityView.findViewById<Button>(R.id.btnAddNewProductsMerchant)
                        val quantityEnterPrice : EditText = quantityView.findViewById(R.id.priceNewProductsMerchant)
                        val quantityEnterQuantity : EditText = quantityView.findViewById(R.id.quantityNewProductsMerchant)
                        val quantityCancelBtn = quantityView.findViewById<Button>(R.id.btnCancelNewProductsMerchant)
                        val quantityProductsImages = quantityView.findViewById<ImageView>(R.id.imageNewProductsMerchant)
                        val quantityEnterUnit : Spinner = quantityView.findViewById(R.id.spinnerNewProductsMerchant)
                        // Same title and image handling as the job "1" dialog, using this layout's
                        // own view ids.
                        val quantityAlertBox = AlertDialog.Builder(fragment.context)
                            .setView(quantityView)
                            .setTitle(s)
                            .show()
                        if (item.addListNewExtensionTherd.image.isNotEmpty()){
                            GlideApp.with(fragment.requireContext()).load(item.addListNewExtensionTherd.image)
                                .placeholder(R.drawable.image_ss).into(quantityProductsImages)
                        } else {
                            quantityProductsImages.setImageResource(R.drawable.image_ss)
                        }


                        val adapter = ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_item,
                            fragment.productsUnitMeasurement
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        quantityEnterUnit.adapter = adapter
                        quantityEnterUnit.onItemSelectedListener = UnitMeasurementSpinnerListener(fragment)


                        // Like job "1", but the quantity field is also passed so it can be read on
                        // submit.
                        quantityEnterBtn.setOnClickListener(NewProductClickListener(quantityEnterPrice, fragment , quantityEnterQuantity ,quantityAlertBox , item , listProducts, s))
                        quantityCancelBtn.setOnClickListener {
                            quantityAlertBox.dismiss()
                        }

                    }
                    // Job "3" uses the productsUnitMeasurement2 units and adds a date TextView
                    // that the user taps to pick a date.
                    if (fragment.userJob.equals("3")) {

                        val quantityView = LayoutInflater.from(fragment.context).inflate(
                            R.layout.dialog_box_new_products_productor,
                            null
                        )
                        val quantityEnterBtn = quantityView.findViewById<Button>(R.id.btnAddNewProductsProducers)
                        val quantityEnterPrice : EditText = quantityView.findViewById(R.id.priceNewProductsProducers)
                        val quantityEnterQuantity : EditText = quantityView.findViewById(R.id.quantityNewProductsProducers)
                        val quantityCancelBtn = quantityView.findViewById<Button>(R.id.btnCancelNewProductsProducers)
                        val quantityProductsImages = quantityView.findViewById<ImageView>(R.id.imageNewProductsProducers)
                        val quantityEnterUnit : Spinner = quantityView.findViewById(R.id.spinnerNewProductsProducers)
                        val quantityDate : TextView = quantityView.findViewById(R.id.dateNewProductsProducers)

                        val quantityAlertBox = AlertDialog.Builder(fragment.context)
                            .setView(quantityView)
                            .setTitle(s)
                            .show()
                        if (item.addListNewExtensionTherd.image.isNotEmpty()){
                            GlideApp.with(fragment.requireContext()).load(item.addListNewExtensionTherd.image)
                                .placeholder(R.drawable.image_ss).into(quantityProductsImages)
                        } else {
                            quantityProductsImages.setImageResource(R.drawable.image_ss)
                        }



                        val adapter = ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_item,
                            fragment.productsUnitMeasurement2
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
                        quantityEnterUnit.adapter = adapter
                        quantityEnterUnit.onItemSelectedListener = UnitMeasurement2SpinnerListener(fragment)


                        // The TextView is passed so the date handler can write the chosen date
                        // back into it.
                        quantityDate.setOnClickListener {
                            onItemClickLambda118Lambda82(fragment, quantityDate, it)
                        }



                        // The lambda passes the clicked view through with the same fields as job
                        // "2". Submission logic lives in onItemClickLambda118Lambda115.
                        quantityEnterBtn.setOnClickListener {
                            onItemClickLambda118Lambda115(quantityEnterPrice, fragment, quantityEnterQuantity, quantityAlertBox, item, listProducts, s, it)
                        }
                        quantityCancelBtn.setOnClickListener {
                            quantityAlertBox.dismiss()
                        }
                    }

                } else {
                    // Offline branch: shows an alert whose "Close" label is a literal, not a
                    // string resource, with its click handled by onItemClickLambda118Lambda117. A
                    // toast is then stacked on top.
                    AlertDialog.Builder(fragment.context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(fragment.getString(R.string.internet_connection_alert))
                        .setMessage(fragment.getString(R.string.please_check_your_int))
                        .setPositiveButton("Close", DialogInterface.OnClickListener(function = ::onItemClickLambda118Lambda117))
                        .show()
                    Toast.makeText(
                        fragment.context,
                        fragment.getString(R.string.check_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }
    }
}
