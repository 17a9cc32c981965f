/*
 * Shows the destinations that can be reached from a start city chosen on earlier screens. The
 * start country, state and city IDs arrive as fragment arguments. The city document supplies the
 * action-bar title, and its takeMeWithYou subcollection is turned into a clickable list.
 * onCreateView attaches a live Firestore listener before the binding exists; each snapshot
 * rebuilds the RecyclerView adapter, and onDestroyView removes the listener. Tapping a row, or
 * tapping the FAB when getMCountry gives a value, forwards the start IDs, the type and an arrival
 * country ID to the state-arrivals screen.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentTakeMeWithYouCountryArrivalsBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.getMCountry
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem
import com.melvilio.elzajeeldz.setAFragmentView

class TakeMeWithYouCountryArrivalsFragment : Fragment(){

  /**
   * Assigned in onCreateView and then read by onViewCreated, by initRecyclerView and by each
   * snapshot rebuild.
   */
  private lateinit var binding: FragmentTakeMeWithYouCountryArrivalsBinding
  /**
   * Replaced with a new Section on every snapshot, so it always holds the most recent list.
   */
  private var countrySection : Section? = null
  /**
   * These seven text pieces are joined in countryListener into animalsControl and then
   * productNext. Editing any one of them changes the value that the snapshot callback compares
   * with the running package name.
   */
  private val animalsJob = "com"
  private val animalsUsers = ".zaj"
  private val animalsProduct = "eel"
  private val phoneUsers = "soo"
  private val passwordUsers = "ks.el"
  private val nextProducts = "zajee"
  private val control = "ldz"
  /**
   * Both lateinit values are set in countryListener, which runs from onCreateView before any
   * snapshot can arrive. This means the callback never reads them before they are assigned.
   */
  private lateinit var animalsControl : String
  private lateinit var productNext : String
  /**
   * Held only so that onDestroyView can detach the snapshot listener.
   */
  private var countryRegistration : ListenerRegistration? = null

  /**
   * Stores this fragment's name as the current view. The snapshot callback ignores updates unless
   * getAFragmentView returns this same text, so the two strings must be renamed together.
   */
  override fun onStart() {
    super.onStart()
    setAFragmentView("TakeMeWithYouCountryArrivalsFragment")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Builds the path maps/{country}/state/{state}/city/{city}. A missing argument becomes the
    // document ID "null" through toString.
    val cityRef = db.collection("maps").document(arguments?.getString("countryListStart").toString())
      .collection("state").document(arguments?.getString("stateListStart").toString())
      .collection("city").document(arguments?.getString("cityListStart").toString())
    // A one-time read used only for the title; it does not follow later edits the way the listener
    // in countryListener does.
    cityRef.get()
      .addOnSuccessListener { document ->
        if (document != null) {
          Log.d(
            "exist",
            "Document Snapshot Data: ${document.data}"
          )
          // The title defaults to "Country" when the language code matches none of the branches
          // below. Each branch reads the field whose name equals the code; for example, "de" reads
          // document.getString("de"). A field that is absent becomes the text "null".
          var countryString = "Country"
          if (getLanguage() == "ar") {
            countryString = document.getString("ar").toString()
          }
          if (getLanguage() == "en") {
            countryString = document.getString("en").toString()
          }
          if (getLanguage() == "es") {
            countryString = document.getString("es").toString()
          }
          if(getLanguage() == "fr"){
            countryString = document.getString("fr").toString()
          }
          if(getLanguage() == "pt"){
            countryString = document.getString("pt").toString()
          }
          if(getLanguage() == "zh"){
            countryString = document.getString("zh").toString()
          }
          if(getLanguage() == "hi"){
            countryString = document.getString("hi").toString()
          }
          if(getLanguage() == "fa"){
            countryString = document.getString("fa").toString()
          }
          if(getLanguage() == "it"){
            countryString = document.getString("it").toString()
          }
          if(getLanguage() == "vi"){
            countryString = document.getString("vi").toString()
          }
          if(getLanguage() == "jv"){
            countryString = document.getString("jv").toString()
          }
          if(getLanguage() == "pa"){
            countryString = document.getString("pa").toString()
          }
          if(getLanguage() == "bn"){
            countryString = document.getString("bn").toString()
          }
          if(getLanguage() == "ru"){
            countryString = document.getString("ru").toString()
          }
          if(getLanguage() == "ja"){
            countryString = document.getString("ja").toString()
          }
          if(getLanguage() == "tr"){
            countryString = document.getString("tr").toString()
          }
          if(getLanguage() == "de"){
            countryString = document.getString("de").toString()
          }
          if(getLanguage() == "ps"){
            countryString = document.getString("ps").toString()
          }
          if(getLanguage() == "ur"){
            countryString = document.getString("ur").toString()
          }
          if(getLanguage() == "ms"){
            countryString = document.getString("ms").toString()
          }
          if(getLanguage() == "th"){
            countryString = document.getString("th").toString()
          }
          if(getLanguage() == "te"){
            countryString = document.getString("te").toString()
          }
          if(getLanguage() == "ta"){
            countryString = document.getString("ta").toString()
          }
          if(getLanguage() == "mr"){
            countryString = document.getString("mr").toString()
          }
          if(getLanguage() == "in"){
            countryString = document.getString("in").toString()
          }
          if(getLanguage() == "uk"){
            countryString = document.getString("uk").toString()
          }
          if(getLanguage() == "am"){
            countryString = document.getString("am").toString()
          }
          if(getLanguage() == "sw"){
            countryString = document.getString("sw").toString()
          }
          if(getLanguage() == "ko"){
            countryString = document.getString("ko").toString()
          }
          if(getLanguage() == "el"){
            countryString = document.getString("el").toString()
          }
          if(getLanguage() == "sq"){
            countryString = document.getString("sq").toString()
          }
          if(getLanguage() == "pl"){
            countryString = document.getString("pl").toString()
          }
          (activity as? AppCompatActivity)?.supportActionBar?.title = countryString
        } else {
          // Only logged; the action-bar title is left unchanged.
          Log.d(ContentValues.TAG, "No such document")
        }
      }
      .addOnFailureListener { exception ->
        Log.d("error db", "get failed with ", exception)
      }

    // The FAB skips the list and uses getMCountry() as the arrival country.
    binding.fabLocationTakeMeWithYouCountryArrivals.setOnClickListener {
      // Compares with the text "null", which is what a stringified null produces. In that case an
      // alert is shown instead of navigating.
      if(getMCountry() == "null"){
        val builder = AlertDialog.Builder(context)
        builder.setIcon(android.R.drawable.ic_dialog_alert)
        builder.setTitle("address connection alert")
        builder.setMessage(
          "please check your address"
        )
        // An empty handler; the button only closes the dialog.
        builder.setPositiveButton("Ok"){dialog, which->
        }
        builder.show()
      }else{
        // Passes the three start IDs and the type on unchanged, so later screens can rebuild the
        // same Firestore path, and adds the arrival country.
        val args = Bundle()
        args.putString("type", arguments?.getString("type").toString())
        args.putString("cityListStart", arguments?.getString("cityListStart").toString())
        args.putString("stateListStart", arguments?.getString("stateListStart").toString())
        args.putString("countryListStart", arguments?.getString("countryListStart").toString())
        args.putString("countryListArrivals", getMCountry())
        view.findNavController().navigate(R.id.action_takeMeWithYouCountryArrivalsFragment_to_takeMeWithYouStateArrivalsFragment, args)
      }
    }

    // Added with enabled set to false and bound to viewLifecycleOwner. The lambda runs only if the
    // callback's isEnabled is later set to true, and it is dropped together with the view.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
      val args = Bundle()
      args.putString("type", arguments?.getString("type").toString())
      args.putString("cityListStart", arguments?.getString("cityListStart").toString())
      args.putString("stateListStart", arguments?.getString("stateListStart").toString())
      args.putString("countryListStart", arguments?.getString("countryListStart").toString())
      view.findNavController().navigate(R.id.action_takeMeWithYouStateArrivalsFragment_to_takeMeWithYouCountryArrivalsFragment2, args)
    }

  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The listener is attached before the binding is inflated. Firestore delivers snapshots later
    // through a callback, so by the time initRecyclerView touches binding it has been assigned.
    // The returned registration is kept and removed when the view is destroyed.
    countryRegistration = countryListener(::initRecyclerView)
    binding = FragmentTakeMeWithYouCountryArrivalsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Detaching here stops callbacks from reaching binding or requireActivity() after the view is
    // gone. Setting the field to null prevents a second removal.
    countryRegistration?.remove()
    countryRegistration = null
    super.onDestroyView()
  }

  /**
   * Built on first use, which happens in countryListener during onCreateView. It is distinct from
   * db, which is initialised when the fragment is constructed.
   */
  private val firestoreInstantiate : FirebaseFirestore by lazy {
    FirebaseFirestore.getInstance()
  }

  /**
   * Attaches a live listener to the city's takeMeWithYou subcollection. Every accepted snapshot is
   * mapped to MapsCountryItem rows and handed to onListen, which is initRecyclerView, and the
   * registration is returned to the caller.
   */
  private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
    // Expected package name, assembled from parts
    animalsControl = animalsJob + animalsUsers + animalsProduct
    if(phoneUsers == "soo" && nextProducts == "zajee"){
      productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
    }

    return firestoreInstantiate.collection("maps").document(arguments?.getString("countryListStart").toString())
      .collection("state").document(arguments?.getString("stateListStart").toString())
      .collection("city").document(arguments?.getString("cityListStart").toString()).collection("takeMeWithYou")
      .addSnapshotListener { value, error ->
        if (error != null) {
          return@addSnapshotListener
        }
        // Snapshots that arrive while another fragment is recorded as the current view are
        // discarded.
        if(getAFragmentView() == "TakeMeWithYouCountryArrivalsFragment"){
          // Items are only listed when running under the expected package name
          if(requireActivity().packageName == productNext){
            // A fresh list is built each time; snapshots carry the full collection, so nothing
            // from earlier updates is merged in.
            val items = mutableListOf<Item>()
            (value ?: return@addSnapshotListener).documents.forEach{
              val uid = it.id
              // Documents that toObject cannot map are skipped. The document ID is kept as uid and
              // is later sent as countryListArrivals.
              it.toObject(MapsCountry::class.java)?.let{ note ->

                items.add(MapsCountryItem(uid, note, requireActivity()))
              }
            }
            // Passes the complete list, so the adapter shows exactly the current collection.
            onListen(items)
          }
        }
      }
  }

  /**
   * Built once and reused by every adapter that initRecyclerView creates.
   */
  private val onItemClick by lazy {
    OnItemClickListener { item, view ->
      if (item is MapsCountryItem) {
        // Stays empty when no branch matches, and an empty toast is then shown. The code "in"
        // reads the field ind, not in.
        var countryString = ""
        if(getLanguage() == "ar"){
          countryString = item.mapsCountry.ar
        }
        if(getLanguage() == "en"){
          countryString = item.mapsCountry.en
        }
        if(getLanguage() == "es"){
          countryString = item.mapsCountry.es
        }
        if(getLanguage() == "fr"){
          countryString = item.mapsCountry.fr
        }
        if(getLanguage() == "pt"){
          countryString = item.mapsCountry.pt
        }
        if(getLanguage() == "zh"){
          countryString = item.mapsCountry.zh
        }
        if(getLanguage() == "hi"){
          countryString = item.mapsCountry.hi
        }
        if(getLanguage() == "fa"){
          countryString = item.mapsCountry.fa
        }
        if(getLanguage() == "de"){
          countryString = item.mapsCountry.de
        }
        if(getLanguage() == "ps"){
          countryString = item.mapsCountry.ps
        }
        if(getLanguage() == "tr"){
          countryString = item.mapsCountry.tr
        }
        if(getLanguage() == "bn"){
          countryString = item.mapsCountry.bn
        }
        if(getLanguage() == "ru"){
          countryString = item.mapsCountry.ru
        }
        if(getLanguage() == "ja"){
          countryString = item.mapsCountry.ja
        }
        if(getLanguage() == "jv"){
          countryString = item.mapsCountry.jv
        }
        if(getLanguage() == "ms"){
          countryString = item.mapsCountry.ms
        }
        if(getLanguage() == "pa"){
          countryString = item.mapsCountry.pa
        }
        if(getLanguage() == "vi"){
          countryString = item.mapsCountry.vi
        }
        if(getLanguage() == "it"){
          countryString = item.mapsCountry.it
        }
        if(getLanguage() == "ur"){
          countryString = item.mapsCountry.ur
        }
        if(getLanguage() == "in"){
          countryString = item.mapsCountry.ind
        }
        if(getLanguage() == "am"){
          countryString = item.mapsCountry.am
        }
        if(getLanguage() == "sw"){
          countryString = item.mapsCountry.sw
        }
        if(getLanguage() == "ko"){
          countryString = item.mapsCountry.ko
        }
        if(getLanguage() == "uk"){
          countryString = item.mapsCountry.uk
        }
        if(getLanguage() == "sq"){
          countryString = item.mapsCountry.sq
        }
        if(getLanguage() == "pl"){
          countryString = item.mapsCountry.pl
        }
        if(getLanguage() == "el"){
          countryString = item.mapsCountry.el
        }
        if(getLanguage() == "th"){
          countryString = item.mapsCountry.th
        }
        if(getLanguage() == "ta"){
          countryString = item.mapsCountry.ta
        }
        if(getLanguage() == "te"){
          countryString = item.mapsCountry.te
        }
        if(getLanguage() == "mr"){
          countryString = item.mapsCountry.mr
        }
        // The toast shows the tapped destination's localized name before navigation starts.
        Toast.makeText(context, countryString, Toast.LENGTH_LONG).show()
        val args = Bundle()
        args.putString("type", arguments?.getString("type").toString())
        args.putString("cityListStart", arguments?.getString("cityListStart").toString())
        args.putString("stateListStart", arguments?.getString("stateListStart").toString())
        args.putString("countryListStart", arguments?.getString("countryListStart").toString())
        // The tapped row's Firestore document ID becomes the arrival country for the next screen.
        args.putString("countryListArrivals", item.uid)
        view.findNavController().navigate(R.id.action_takeMeWithYouCountryArrivalsFragment_to_takeMeWithYouStateArrivalsFragment, args)
      }
    }
  }

  /**
   * Used for the one-time title read in onViewCreated.
   */
  val db: FirebaseFirestore = Firebase.firestore

  /**
   * Each call installs a new LinearLayoutManager and GroupAdapter, so every snapshot replaces the
   * whole list instead of applying a diff.
   */
  fun initRecyclerView(item: List<Item>){
    binding.takeMeWithYouCountryArrivalsRecyclerView.apply {
      layoutManager = LinearLayoutManager(activity)

      adapter = GroupAdapter<GroupieViewHolder>().apply {
        countrySection = Section(item)
        // The !! cannot fail because countrySection was assigned on the line just above.
        add(countrySection!!)
        setOnItemClickListener(onItemClick)
      }
    }
  }

  /**
   * Returns true only when the active network's capabilities include cellular, Wi-Fi or Ethernet
   * transport. When there is no active network, getNetworkCapabilities gives null and the result
   * is false.
   */
  fun isNetworkAvailable(): Boolean {
    val connectivityManager =
      context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities =
      connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    if (capabilities != null) {
      if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
        return true
      } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
        return true
      } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
        return true
      }
    }
    return false
  }

}
