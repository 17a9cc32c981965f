/*
 * Shows a list of countries read from the Firestore "maps" collection and routes taps on them to
 * the state or country-type screens. onCreateView attaches a snapshot listener, and each snapshot
 * becomes a list of MapsCountryItem objects that initRecyclerView turns into a fresh adapter.
 * onStart reads the saved preferences first and may skip straight past this level to the state,
 * city or type-list screen. The code shares process-wide values with other screens: aFragmentView,
 * language, mCountry, mState, mCity and jobTypeVar. How a short tap behaves depends on
 * dialogIdiosyncrasy, which onStart loads.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentCountryBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

class MapsCountryFragment : Fragment() {

    private lateinit var binding: FragmentCountryBinding

    /**
     * These seven string pieces are joined in countryListener into productNext, and that result is
     * compared with the running package name before any results are shown.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both values are assigned only inside countryListener, and productNext is set there before
     * the snapshot listener that reads it is attached.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String

    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Replaced each time initRecyclerView runs, so it always holds the section of the newest
     * snapshot.
     */
    private var countrySection: Section? = null

    /**
     * Kept so onDestroyView can detach the listener. onCreateView stores a new registration each
     * time the view is created again.
     */
    private var countryRegistration: ListenerRegistration? = null

    /**
     * Holds "dialog" unless onStart loads another value. onItemClick acts only on "dialog" or
     * "long_click", so with any other value a short tap does nothing.
     */
    private var dialogIdiosyncrasy = "dialog"

    /**
     * aFragmentView is set before anything else so that the snapshot listener, which checks this
     * marker, accepts results while this screen is showing.
     */
    override fun onStart() {
        super.onStart()

        aFragmentView = "CountryFragment"

        val countryPreference = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)

        // The preferences store these flags as the strings "true" and "false". A missing key reads
        // as "false", and for the dialog mode as "dialog".
        val cityIdiosyncrasy = countryPreference.getString("city_idiosyncrasy_maps", "false").toString()
        val countryIdiosyncrasy = countryPreference.getString("country_idiosyncrasy_maps", "false").toString()
        val stateIdiosyncrasy = countryPreference.getString("state_idiosyncrasy_maps", "false").toString()

        dialogIdiosyncrasy = countryPreference.getString("dialog_idiosyncrasy_maps", "dialog").toString()

        val vaJobTypePreference = requireActivity().getSharedPreferences("job_type_maps", Context.MODE_PRIVATE)
        // Stored in the shared jobTypeVar, with "1" as the default when nothing is saved. Nothing
        // in this class reads it.
        jobTypeVar = vaJobTypePreference.getString("job_type_maps_var", "1").toString()

        // When the country level is turned off, the screen forwards at once to the first enabled
        // level below it. The state screen gets the country, the city screen gets country and
        // state, and the type list gets all three. Example: country "false", state "false", city
        // "true" opens the city screen with mCountry and mState.
        if (countryIdiosyncrasy != "true") {

            if (stateIdiosyncrasy == "true") {
                val bundle = bundleOf("countryList" to mCountry)
                // Because of the safe calls, nothing happens if the fragment has no view at this
                // point.
                view?.findNavController()?.navigate(R.id.action_countryFragment_to_stateFragment, bundle)
            } else if (cityIdiosyncrasy == "true") {
                val bundle = bundleOf("countryList" to mCountry, "stateList" to mState)
                view?.findNavController()?.navigate(R.id.action_countryFragment_to_cityFragment, bundle)
            } else {
                val bundle = bundleOf("countryList" to mCountry, "cityList" to mCity, "stateList" to mState)
                view?.findNavController()?.navigate(R.id.action_countryFragment_to_typeListFragment, bundle)
            }
        }
    }

    /**
     * The binding used here was assigned in onCreateView, which runs before this method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            fabLocationCountry.setOnClickListener {

                // mCountry holds the text "null" when no country is known. In that case an alert
                // is shown instead of opening the state screen.
                if (mCountry == "null") {
                    AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("address connection alert").setMessage("please check your address")
                        .setPositiveButton("Ok") { _, _ -> }.show()
                } else {
                    val bundle = bundleOf("countryList" to mCountry)
                    view.findNavController().navigate(R.id.action_countryFragment_to_stateFragment, bundle)
                }

            }

            fabMapsJob.setOnClickListener {

                // The settings dialog offers three buttons. Both navigation buttons navigate first
                // and then dismiss the dialog, and cancel only dismisses it.
                val dialogBoxView = LayoutInflater.from(context).inflate(R.layout.dialog_box_maps_settings, null)

                val buttonSettingMapsDialogBox = dialogBoxView.findViewById<Button>(R.id.buttonSettingMapsDialogBox)
                val buttonJobMapsDialogBox = dialogBoxView.findViewById<Button>(R.id.buttonJobMapsDialogBox)
                val buttonCancelMapsDialogBox = dialogBoxView.findViewById<Button>(R.id.buttonCancelMapsDialogBox)

                val editTextDialog = AlertDialog.Builder(context).setView(dialogBoxView)
                    .setTitle(context?.getString(R.string.settings).toString()).show()

                buttonSettingMapsDialogBox.setOnClickListener {
                    view.findNavController().navigate(R.id.action_countryFragment_to_settingsIdiosyncrasyMapsFragment2)
                    editTextDialog.dismiss()
                }

                buttonJobMapsDialogBox.setOnClickListener {
                    view.findNavController().navigate(R.id.action_countryFragment_to_sectorListFragment)
                    editTextDialog.dismiss()
                }

                buttonCancelMapsDialogBox.setOnClickListener {
                    editTextDialog.dismiss()
                }

            }
        }

        // The callback is registered disabled, so it does not catch back presses until it is
        // enabled. Because it is bound to viewLifecycleOwner, it is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.mainFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listener is attached before binding is assigned. Its callback reaches binding
        // through initRecyclerView, so this relies on snapshots arriving after this method has
        // returned.
        countryRegistration = countryListener(::initRecyclerView)

        binding = FragmentCountryBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The listener is removed before the view is torn down so that no later snapshot calls
     * initRecyclerView on a binding that no longer exists. Clearing the field lets the next
     * onCreateView store a fresh registration.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the whole "maps" collection and passes each successful snapshot to onListen as a
     * list of items. On an error it shows the message in a toast and drops that event. The
     * returned registration is how the caller stops listening.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // The expected package name is assembled from the pieces above
        animalsControl = "" + animalsJob + animalsUsers + animalsProduct

        // Both sides of each comparison are constants equal to each other, so this branch always
        // runs and productNext is always assigned.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }

        // Every event carries the full current collection, so the list is rebuilt from scratch
        // each time rather than patched.
        return firestoreInstantiate.collection("maps").addSnapshotListener { querySnapshot, firebaseFirestoreException ->

            firebaseFirestoreException?.let {
                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                return@addSnapshotListener
            }

            // The snapshot listener stays registered until this view is destroyed, so it checks the
            // marker set in onStart and only applies results while this fragment is the one last
            // started.
            if (aFragmentView == "CountryFragment") {

                // Results are only delivered when running under the expected package name
                val packageInfo = requireActivity().packageName
                if (packageInfo == productNext) {

                    val items = ArrayList<Item>()

                    // A null snapshot ends this event with no change. A document that cannot be
                    // mapped to MapsCountry is skipped, so the list can be shorter than the
                    // collection.
                    for (document in (querySnapshot ?: return@addSnapshotListener).documents) {
                        val uid = document.id
                        val mapsCountry = document.toObject(MapsCountry::class.java) ?: continue
                        // The document id is kept as uid because the click handlers pass it on as
                        // "countryList".
                        items.add(MapsCountryItem(uid, mapsCountry, requireActivity()))
                    }

                    // Here onListen is initRecyclerView. It is called even when the list is empty,
                    // which leaves the RecyclerView empty.
                    onListen(items)
                }
            }
        }
    }

    /**
     * Creates a new layout manager and adapter on every call. This drops the previous list and
     * scroll position and attaches the click listeners again.
     */
    fun initRecyclerView(item: List<Item>) {

        binding.countryRecyclerView.apply {

            layoutManager = LinearLayoutManager(activity)

            adapter = GroupAdapter<GroupieViewHolder>().apply {

                countrySection = Section(item)

                // countrySection was assigned just above, so this non-null assertion cannot fail.
                add(countrySection!!)

                setOnItemClickListener(onItemClick)

                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Built lazily on first use inside initRecyclerView. Items that are not MapsCountryItem are
     * ignored.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->

            if (item !is MapsCountryItem) return@OnItemClickListener

            // The displayed name is the MapsCountry field that matches the shared language code,
            // except that "in" reads the ind field. If no code matches, the name stays empty, so
            // the dialog title or toast is blank. Example: language "fr" gives mapsCountry.fr.
            var countryName = ""

            if (language == "ar") countryName = item.mapsCountry.ar
            if (language == "en") countryName = item.mapsCountry.en
            if (language == "es") countryName = item.mapsCountry.es
            if (language == "fr") countryName = item.mapsCountry.fr
            if (language == "pt") countryName = item.mapsCountry.pt
            if (language == "zh") countryName = item.mapsCountry.zh
            if (language == "hi") countryName = item.mapsCountry.hi
            if (language == "fa") countryName = item.mapsCountry.fa
            if (language == "de") countryName = item.mapsCountry.de
            if (language == "ps") countryName = item.mapsCountry.ps
            if (language == "tr") countryName = item.mapsCountry.tr
            if (language == "bn") countryName = item.mapsCountry.bn
            if (language == "ru") countryName = item.mapsCountry.ru
            if (language == "ja") countryName = item.mapsCountry.ja
            if (language == "jv") countryName = item.mapsCountry.jv
            if (language == "ms") countryName = item.mapsCountry.ms
            if (language == "pa") countryName = item.mapsCountry.pa
            if (language == "vi") countryName = item.mapsCountry.vi
            if (language == "it") countryName = item.mapsCountry.it
            if (language == "ur") countryName = item.mapsCountry.ur
            if (language == "in") countryName = item.mapsCountry.ind
            if (language == "am") countryName = item.mapsCountry.am
            if (language == "sw") countryName = item.mapsCountry.sw
            if (language == "ko") countryName = item.mapsCountry.ko
            if (language == "uk") countryName = item.mapsCountry.uk
            if (language == "sq") countryName = item.mapsCountry.sq
            if (language == "pl") countryName = item.mapsCountry.pl
            if (language == "el") countryName = item.mapsCountry.el
            if (language == "th") countryName = item.mapsCountry.th
            if (language == "ta") countryName = item.mapsCountry.ta
            if (language == "te") countryName = item.mapsCountry.te
            if (language == "mr") countryName = item.mapsCountry.mr

            // In "dialog" mode, a tap opens a dialog with the country image, a button for the
            // state screen and a button for the country-type screen.
            if (dialogIdiosyncrasy == "dialog") {

                val citiesDialogView = LayoutInflater.from(context).inflate(R.layout.country_dialog, null)

                val buttonGoToState = citiesDialogView.findViewById<Button>(R.id.btnGoToState)
                val buttonProductCountry = citiesDialogView.findViewById<Button>(R.id.btnProductCountry)
                val buttonCancelDialogCountry = citiesDialogView.findViewById<Button>(R.id.btnCancelCountry)
                val imageViewCountryDialog = citiesDialogView.findViewById<ImageView>(R.id.imageCountryDialog)

                val builderChoiceDialogCountry = AlertDialog.Builder(context).setView(citiesDialogView).setTitle(countryName).show()

                // An empty image URL sets the placeholder directly. Otherwise Glide loads the URL
                // and shows the same placeholder until the image arrives.
                if (item.mapsCountry.image.isNotEmpty()) {
                    GlideApp.with(requireContext()).load(item.mapsCountry.image).placeholder(R.drawable.image_ss)
                        .into(imageViewCountryDialog)
                } else {
                    imageViewCountryDialog.setImageResource(R.drawable.image_ss)
                }


                // Both navigation buttons pass the document id as "countryList", then dismiss the
                // dialog.
                buttonProductCountry.setOnClickListener {
                    val bundle = bundleOf("countryList" to item.uid)
                    view.findNavController().navigate(R.id.action_countryFragment_to_countryTypeFragment, bundle)
                    builderChoiceDialogCountry.dismiss()
                }


                buttonGoToState.setOnClickListener {
                    Toast.makeText(context, countryName, Toast.LENGTH_SHORT).show()
                    val bundle = bundleOf("countryList" to item.uid)
                    view.findNavController().navigate(R.id.action_countryFragment_to_stateFragment, bundle)
                    builderChoiceDialogCountry.dismiss()
                }

                buttonCancelDialogCountry.setOnClickListener {
                    builderChoiceDialogCountry.dismiss()
                }
            }


            // The two mode checks are separate ifs, but they test different values, so at most one
            // of them runs. In this mode a tap goes straight to the state screen.
            if (dialogIdiosyncrasy == "long_click") {
                Toast.makeText(context, countryName, Toast.LENGTH_SHORT).show()
                val bundle = bundleOf("countryList" to item.uid)
                view.findNavController().navigate(R.id.action_countryFragment_to_stateFragment, bundle)
            }

        }
    }

    /**
     * Works the same way in every dialog mode: a long press always opens the country-type screen
     * for that document id. It returns true to report the press as handled, and returns false for
     * items that are not countries.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->

        if (item !is MapsCountryItem) return@OnItemLongClickListener false

        // The name is chosen the same way as in onItemClick. If no language matches, the toast
        // shows only the "clicked" text.
        var countryName = ""

        if (language == "ar") countryName = item.mapsCountry.ar
        if (language == "en") countryName = item.mapsCountry.en
        if (language == "es") countryName = item.mapsCountry.es
        if (language == "fr") countryName = item.mapsCountry.fr
        if (language == "pt") countryName = item.mapsCountry.pt
        if (language == "zh") countryName = item.mapsCountry.zh
        if (language == "hi") countryName = item.mapsCountry.hi
        if (language == "fa") countryName = item.mapsCountry.fa
        if (language == "de") countryName = item.mapsCountry.de
        if (language == "ps") countryName = item.mapsCountry.ps
        if (language == "tr") countryName = item.mapsCountry.tr
        if (language == "bn") countryName = item.mapsCountry.bn
        if (language == "ru") countryName = item.mapsCountry.ru
        if (language == "ja") countryName = item.mapsCountry.ja
        if (language == "jv") countryName = item.mapsCountry.jv
        if (language == "ms") countryName = item.mapsCountry.ms
        if (language == "pa") countryName = item.mapsCountry.pa
        if (language == "vi") countryName = item.mapsCountry.vi
        if (language == "it") countryName = item.mapsCountry.it
        if (language == "ur") countryName = item.mapsCountry.ur
        if (language == "ur") countryName = item.mapsCountry.ur
        if (language == "in") countryName = item.mapsCountry.ind
        if (language == "am") countryName = item.mapsCountry.am
        if (language == "sw") countryName = item.mapsCountry.sw
        if (language == "ko") countryName = item.mapsCountry.ko
        if (language == "uk") countryName = item.mapsCountry.uk
        if (language == "sq") countryName = item.mapsCountry.sq
        if (language == "pl") countryName = item.mapsCountry.pl
        if (language == "el") countryName = item.mapsCountry.el
        if (language == "th") countryName = item.mapsCountry.th
        if (language == "ta") countryName = item.mapsCountry.ta
        if (language == "te") countryName = item.mapsCountry.te
        if (language == "mr") countryName = item.mapsCountry.mr


        Toast.makeText(context, countryName + " " + getString(R.string.clicked), Toast.LENGTH_LONG).show()
        val bundle = bundleOf("countryList" to item.uid)
        view?.findNavController()?.navigate(R.id.action_countryFragment_to_countryTypeFragment, bundle)

        return@OnItemLongClickListener true

    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * When there is no active network, the capabilities are null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return if (networkCapabilities != null) when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        } else false
    }
}
