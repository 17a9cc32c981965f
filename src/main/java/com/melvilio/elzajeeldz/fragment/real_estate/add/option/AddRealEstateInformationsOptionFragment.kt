/*
 * Shows the real_estate_option Firestore collection as a tappable list and sends the user to the
 * next step of adding a real estate listing. onCreateView registers a live snapshot listener, and
 * onDestroyView removes it. The listener maps each document to an
 * AddRealEstateInformationsOptionItem and passes the list to initRecyclerView, which rebuilds the
 * adapter. The list is only filled while the shared aFragmentView value equals this fragment's
 * name, which onStart sets, and while the activity package name equals productNext. A tap shows
 * the option's label in the current language and, depending on optionVar, opens the
 * characteristics screen or the dimensions screen, passing on the ids this fragment received.
 */
package com.melvilio.elzajeeldz.fragment.real_estate.add.option

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddRealEstateInformationsOptionBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.real_estate.AddRealEstateInformationsOption
import com.melvilio.elzajeeldz.recyclerview.real_estate.AddRealEstateInformationsOptionItem

/**
 * Reads the string arguments newProductAddId, realEstateCategory, realEstateType and realEstate.
 * It passes them unchanged to whichever screen a tap opens.
 */
class AddRealEstateInformationsOptionFragment : Fragment() {

    /**
     * Created on first access, which happens when countryListener builds the collection query.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Holds the first three joined pieces. It is only used as the prefix of productNext.
     */
    private lateinit var animalsControl: String

    /**
     * First of seven pieces. countryListener joins animalsJob, animalsUsers and animalsProduct,
     * then phoneUsers, passwordUsers, nextProducts and control, in that order. Changing any piece
     * or the order changes the package name the listener requires before it shows results.
     */
    private val animalsJob = "com"

    private val animalsUsers = ".zaj"

    private val animalsProduct = "eel"

    private val phoneUsers = "soo"

    private val passwordUsers = "ks.el"

    private val nextProducts = "zajee"

    private val control = "ldz"

    /**
     * Assigned in countryListener before the snapshot listener is registered. The callback reads
     * it, so the lateinit value is set by the time any snapshot arrives.
     */
    private lateinit var productNext: String

    /**
     * Replaced by a new Section on every snapshot that passes the checks.
     */
    private var countrySection: Section? = null

    /**
     * Kept so that onDestroyView can stop the listener. It is null before onCreateView and after
     * onDestroyView.
     */
    private var countryRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()

        // The snapshot callback compares aFragmentView with this exact text. Results are only
        // applied after this assignment and while the value is unchanged.
        aFragmentView = "AddRealEstateInformationsOptionFragment"

    }

    /**
     * Assigned in onCreateView right after the listener is registered. initRecyclerView depends on
     * it.
     */
    private lateinit var binding: FragmentAddRealEstateInformationsOptionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Registered before binding is inflated. Firestore delivers snapshot callbacks
        // asynchronously on the main thread, so binding is already assigned when initRecyclerView
        // first runs.
        countryRegistration = countryListener {
            initRecyclerView(it)
        }

        binding = FragmentAddRealEstateInformationsOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops further callbacks once the view is gone. Those callbacks call requireActivity and
        // write to binding, which belongs to the destroyed view.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds productNext and then starts listening to the whole real_estate_option collection.
     * Every change to the collection runs the callback again with the full current snapshot. The
     * callback converts each document into an item and passes the complete list to onListen. The
     * caller owns the returned registration and must remove it.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // The expected package name is assembled from pieces
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Both vals are fixed to exactly these strings, so this branch is always taken and
        // productNext is always assigned.
        if (phoneUsers == "soo"
            && nextProducts == "zajee"
        ) {
            productNext =
                animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        // No filter or ordering is applied, so the items appear in the order the snapshot returns
        // its documents.
        return firestoreInstantiate.collection("real_estate_option")
            // we will use the addSnapshotListener
            .addSnapshotListener { value, error ->
                if (error != null) {
                    // On a listener error nothing is passed to onListen, so the list keeps
                    // whatever the last successful snapshot showed.
                    Log.w("error db", "listen failed", error)
                    return@addSnapshotListener
                }
                // Results are only delivered while this fragment is shown and the package name matches
                if (aFragmentView == "AddRealEstateInformationsOptionFragment") {
                    // The activity's package name must equal the seven joined pieces exactly. If
                    // it differs, every snapshot is ignored and the list stays empty.
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        (value ?: return@addSnapshotListener).documents.forEach {
                            // A document whose toObject result is null is skipped. Every other
                            // document becomes one item built from its id, its mapped data and the
                            // activity.
                            it.toObject(AddRealEstateInformationsOption::class.java)?.let { it1 ->

                                items.add(
                                    AddRealEstateInformationsOptionItem(
                                        it.id,
                                        it1,

                                        requireActivity()
                                    )
                                )
                            }
                        }
                        // Always passes the full list, never a change set. An empty collection
                        // produces an empty list.
                        onListen(items)
                    }
                }

            }
    }

    /**
     * Creates a new LinearLayoutManager, GroupAdapter and Section on every snapshot. Each update
     * therefore replaces the whole list instead of patching the old adapter.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.addRealEstateInformationsOptionRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@AddRealEstateInformationsOptionFragment.activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)

                // countrySection was assigned on the line above, so the non-null assertion cannot
                // fail here.
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Built on first use inside initRecyclerView, and the same listener is attached to every
     * adapter built after that. Clicks on items that are not AddRealEstateInformationsOptionItem
     * are ignored.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            when (item) {
                is AddRealEstateInformationsOptionItem -> {

                    // Starts empty. Each following line replaces the value only when the language
                    // code matches, so at most one field is chosen. For example, "fr" gives the fr
                    // field. A code not in the list, such as "nl", leaves the empty string, and
                    // the toast shows no text.
                    var textToShow: String? = ""
                    textToShow =
                        if (language == "ar") item.addRealEstateInformationsOption.ar else textToShow
                    textToShow =
                        if (language == "en") item.addRealEstateInformationsOption.en else textToShow
                    textToShow =
                        if (language == "es") item.addRealEstateInformationsOption.es else textToShow
                    textToShow =
                        if (language == "fr") item.addRealEstateInformationsOption.fr else textToShow
                    textToShow =
                        if (language == "pt") item.addRealEstateInformationsOption.pt else textToShow
                    textToShow =
                        if (language == "zh") item.addRealEstateInformationsOption.zh else textToShow
                    textToShow =
                        if (language == "hi") item.addRealEstateInformationsOption.hi else textToShow
                    textToShow =
                        if (language == "fa") item.addRealEstateInformationsOption.fa else textToShow
                    textToShow =
                        if (language == "de") item.addRealEstateInformationsOption.de else textToShow
                    textToShow =
                        if (language == "ps") item.addRealEstateInformationsOption.ps else textToShow
                    textToShow =
                        if (language == "tr") item.addRealEstateInformationsOption.tr else textToShow
                    textToShow =
                        if (language == "bn") item.addRealEstateInformationsOption.bn else textToShow
                    textToShow =
                        if (language == "ru") item.addRealEstateInformationsOption.ru else textToShow
                    textToShow =
                        if (language == "ja") item.addRealEstateInformationsOption.ja else textToShow
                    textToShow =
                        if (language == "jv") item.addRealEstateInformationsOption.jv else textToShow
                    textToShow =
                        if (language == "ms") item.addRealEstateInformationsOption.ms else textToShow
                    textToShow =
                        if (language == "pa") item.addRealEstateInformationsOption.pa else textToShow
                    textToShow =
                        if (language == "vi") item.addRealEstateInformationsOption.vi else textToShow
                    textToShow =
                        if (language == "it") item.addRealEstateInformationsOption.it else textToShow
                    textToShow =
                        if (language == "ur") item.addRealEstateInformationsOption.ur else textToShow
                    // The code "in" is the one place where the language code differs from the
                    // field name: it reads the ind field.
                    textToShow =
                        if (language == "in") item.addRealEstateInformationsOption.ind else textToShow
                    textToShow =
                        if (language == "am") item.addRealEstateInformationsOption.am else textToShow
                    textToShow =
                        if (language == "sw") item.addRealEstateInformationsOption.sw else textToShow
                    textToShow =
                        if (language == "ko") item.addRealEstateInformationsOption.ko else textToShow
                    textToShow =
                        if (language == "uk") item.addRealEstateInformationsOption.uk else textToShow
                    textToShow =
                        if (language == "sq") item.addRealEstateInformationsOption.sq else textToShow
                    textToShow =
                        if (language == "pl") item.addRealEstateInformationsOption.pl else textToShow
                    textToShow =
                        if (language == "el") item.addRealEstateInformationsOption.el else textToShow
                    textToShow =
                        if (language == "th") item.addRealEstateInformationsOption.th else textToShow
                    textToShow =
                        if (language == "ta") item.addRealEstateInformationsOption.ta else textToShow
                    textToShow =
                        if (language == "te") item.addRealEstateInformationsOption.te else textToShow
                    textToShow =
                        if (language == "mr") item.addRealEstateInformationsOption.mr else textToShow
                    // Shown on every tap, whatever optionVar holds, before any navigation.
                    Toast.makeText(
                        context,
                        textToShow,
                        Toast.LENGTH_SHORT
                    ).show()


                    // Option type "c" opens the characteristics screen. It sends the labels in
                    // every language, the image and the forwarded ids.
                    if (item.addRealEstateInformationsOption.optionVar == "c") {
                        val bundle = Bundle()
                        bundle.putString(
                            "arOption",
                            item.addRealEstateInformationsOption.ar
                        )
                        bundle.putString(
                            "enOption",
                            item.addRealEstateInformationsOption.en
                        )
                        bundle.putString(
                            "frOption",
                            item.addRealEstateInformationsOption.fr
                        )
                        bundle.putString(
                            "esOption",
                            item.addRealEstateInformationsOption.es
                        )
                        bundle.putString(
                            "faOption",
                            item.addRealEstateInformationsOption.fa
                        )
                        bundle.putString(
                            "deOption",
                            item.addRealEstateInformationsOption.de
                        )
                        bundle.putString(
                            "zhOption",
                            item.addRealEstateInformationsOption.zh
                        )
                        bundle.putString(
                            "paOption",
                            item.addRealEstateInformationsOption.pa
                        )
                        bundle.putString(
                            "psOption",
                            item.addRealEstateInformationsOption.ps
                        )
                        bundle.putString(
                            "ptOption",
                            item.addRealEstateInformationsOption.pt
                        )
                        bundle.putString(
                            "bnOption",
                            item.addRealEstateInformationsOption.bn
                        )
                        bundle.putString(
                            "urOption",
                            item.addRealEstateInformationsOption.ur
                        )
                        bundle.putString(
                            "itOption",
                            item.addRealEstateInformationsOption.it
                        )
                        bundle.putString(
                            "viOption",
                            item.addRealEstateInformationsOption.vi
                        )
                        bundle.putString(
                            "ruOption",
                            item.addRealEstateInformationsOption.ru
                        )
                        bundle.putString(
                            "msOption",
                            item.addRealEstateInformationsOption.ms
                        )
                        bundle.putString(
                            "jvOption",
                            item.addRealEstateInformationsOption.jv
                        )
                        bundle.putString(
                            "jaOption",
                            item.addRealEstateInformationsOption.ja
                        )
                        bundle.putString(
                            "trOption",
                            item.addRealEstateInformationsOption.tr
                        )
                        bundle.putString(
                            "hiOption",
                            item.addRealEstateInformationsOption.hi
                        )
                        bundle.putString(
                            "indOption",
                            item.addRealEstateInformationsOption.ind
                        )
                        bundle.putString(
                            "sqOption",
                            item.addRealEstateInformationsOption.sq
                        )
                        bundle.putString(
                            "elOption",
                            item.addRealEstateInformationsOption.el
                        )
                        bundle.putString(
                            "plOption",
                            item.addRealEstateInformationsOption.pl
                        )
                        bundle.putString(
                            "ukOption",
                            item.addRealEstateInformationsOption.uk
                        )
                        bundle.putString(
                            "amOption",
                            item.addRealEstateInformationsOption.am
                        )
                        bundle.putString(
                            "swOption",
                            item.addRealEstateInformationsOption.sw
                        )
                        bundle.putString(
                            "koOption",
                            item.addRealEstateInformationsOption.ko
                        )
                        bundle.putString(
                            "thOption",
                            item.addRealEstateInformationsOption.th
                        )
                        bundle.putString(
                            "taOption",
                            item.addRealEstateInformationsOption.ta
                        )
                        bundle.putString(
                            "teOption",
                            item.addRealEstateInformationsOption.te
                        )
                        bundle.putString(
                            "mrOption",
                            item.addRealEstateInformationsOption.mr
                        )
                        // Sent together with the labels so that the next screen can show the
                        // chosen option without fetching it again.
                        bundle.putString(
                            "imageOption",
                            item.addRealEstateInformationsOption.image
                        )

                        // The tapped item's uid becomes realEstateOption for the next screen.
                        bundle.putString(
                            "realEstateOption",
                            item.uid
                        )

                        // Kotlin's toString on a null receiver returns the text "null". A missing
                        // argument is therefore passed on as that text, never as a null value.
                        bundle.putString(
                            "newProductAddId",
                            arguments?.getString("newProductAddId")
                                .toString()
                        )
                        bundle.putString(
                            "realEstateCategory",
                            arguments?.getString("realEstateCategory")
                                .toString()
                        )
                        bundle.putString(
                            "realEstateType",
                            arguments?.getString("realEstateType")
                                .toString()
                        )
                        bundle.putString(
                            "realEstate",
                            arguments?.getString("realEstate")
                                .toString()
                        )
                        // The navigation action must exist in the navigation graph for this
                        // fragment. The bundle becomes the destination's arguments.
                        view.findNavController()
                            .navigate(
                                R.id.action_addRealEstateInformationsOptionFragment_to_addRealEstateInformationsCharacteristicsFragment,
                                bundle
                            )

                    }
                    // Option type "d" opens the dimensions screen and sends only the option uid
                    // and the four forwarded ids. Any value other than "c" or "d" shows the toast
                    // and stays on this screen.
                    if (item.addRealEstateInformationsOption.optionVar == "d") {
                        val bundle = Bundle()

                        bundle.putString(
                            "realEstateOption",
                            item.uid
                        )

                        bundle.putString(
                            "newProductAddId",
                            arguments?.getString("newProductAddId")
                                .toString()
                        )
                        bundle.putString(
                            "realEstateCategory",
                            arguments?.getString("realEstateCategory")
                                .toString()
                        )
                        bundle.putString(
                            "realEstateType",
                            arguments?.getString("realEstateType")
                                .toString()
                        )
                        bundle.putString(
                            "realEstate",
                            arguments?.getString("realEstate")
                                .toString()
                        )
                        view.findNavController()
                            .navigate(
                                R.id.action_addRealEstateInformationsOptionFragment_to_addRealEstateInformationsDimensionsFragment,
                                bundle
                            )
                    }

                }
            }
        }
    }

    /**
     * Returns true only when the active network has Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when no network is connected.
        val activeNetwork = connectivityManager.activeNetwork
        // getNetworkCapabilities returns null for a null or unknown network. The check below
        // treats that as false.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        ))
    }

}
