/*
 * Shows the cities of one state, read from the Firestore path
 * maps/{countryList}/state/{stateList}/city, as a tappable list, and sends the user onward in the
 * construction-materials flow. onCreateView starts a snapshot listener whose every update rebuilds
 * the RecyclerView, and onDestroyView removes it. onViewCreated sets the action-bar title from the
 * state document, wires the location button and handles the back button. The shared globals
 * language, mCountry, mState, mCity and aFragmentView decide the texts shown, whether the button
 * is visible and whether snapshots are applied. Each navigation passes the incoming
 * constructionMaterialsBac and constructionMaterials arguments on in a Bundle, so later screens
 * get the same keys.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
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
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.databinding.FragmentCityConstructionMaterialsBinding
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

class CityConstructionMaterialsFragment : Fragment() {

	/**
	 * Assigned in onCreateView. onStart, the click handlers and initRecyclerView all read it, so
	 * none of them may run before the layout has been inflated.
	 */
	private lateinit var binding: FragmentCityConstructionMaterialsBinding
	private val db = Firebase.firestore
	/**
	 * Replaced by a new Section on every snapshot, so it only ever holds the latest list.
	 */
	private lateinit var citySection : Section
	/**
	 * The live city listener. It is removed and set to null in onDestroyView.
	 */
	private var cityRegistration: ListenerRegistration? = null

	// region Package name parts
	private val jobPart = ("com")
	private val usersPart = (".zaj")
	private val productPart = ("eel")
	private val phonePart = ("soo")
	private val passwordPart = ("ks.el")
	private val nextPart = ("zajee")
	private val controlPart = ("ldz")
	/**
	 * Set in cityListener from the first three parts above, joined in their declared order.
	 */
	private var combinedPrefix: String = ""
	/**
	 * Stays empty until cityListener builds it from all seven parts. Each snapshot compares the
	 * activity's package name with it, and nothing is listed on a mismatch.
	 */
	private var expectedPackage: String = ""
	//endregion Package name parts

	override fun onStart() {
		super.onStart()
		// Hidden at every start. It is shown only when the user's own state (mState) equals the
		// state being browsed.
		binding.fabLocationCityConstructionMaterials.visibility = View.INVISIBLE
		// Marks this screen as the current one. cityListener ignores snapshots while any other
		// value is stored here.
		aFragmentView = "CityConstructionMaterialsFragment"

		// A missing argument becomes the text "null" through toString. It is then compared with
		// mState as plain text.
		val stateRECH = arguments?.getString("stateList").toString()
		if (mState == stateRECH) {
			binding.fabLocationCityConstructionMaterials.visibility = View.VISIBLE
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// A one-time get of the state document, not a listener, so the title does not update while
		// the screen is open.
		db.collection("maps").document(arguments?.getString("countryList").toString())
			.collection("state").document(arguments?.getString("stateList").toString())
			.get()
			.addOnSuccessListener { document ->
				if (document != null) {
					Log.d("exist", "Document Snapshot Data: ${document.data}")
					// Kept when language matches none of the codes checked below. Each check reads
					// the field with that code, and a missing field gives the text "null" through
					// toString.
					var title = "Country"

					if (language == "ar") {
						title = document.getString("ar").toString()
					}

					if (language == "en") {
						title = document.getString("en").toString()
					}
					if (language == "es") {
						title = document.getString("es").toString()
					}
					if (language == "fr") {
						title = document.getString("fr").toString()
					}
					if (language == "pt") {
						title = document.getString("pt").toString()
					}
					if (language == "zh") {
						title = document.getString("zh").toString()
					}
					if (language == "hi") {
						title = document.getString("hi").toString()
					}
					if (language == "fa") {
						title = document.getString("fa").toString()
					}
					if (language == "it") {
						title = document.getString("it").toString()
					}
					if (language == "vi") {
						title = document.getString("vi").toString()
					}
					if (language == "jv") {
						title = document.getString("jv").toString()
					}
					if (language == "pa") {
						title = document.getString("pa").toString()
					}
					if (language == "bn") {
						title = document.getString("bn").toString()
					}
					if (language == "ru") {
						title = document.getString("ru").toString()
					}
					if (language == "ja") {
						title = document.getString("ja").toString()
					}
					if (language == "tr") {
						title = document.getString("tr").toString()
					}
					if (language == "de") {
						title = document.getString("de").toString()
					}
					if (language == "ps") {
						title = document.getString("ps").toString()
					}
					if (language == "ur") {
						title = document.getString("ur").toString()
					}
					if (language == "ms") {
						title = document.getString("ms").toString()
					}
					if (language == "th") {
						title = document.getString("th").toString()
					}
					if (language == "te") {
						title = document.getString("te").toString()
					}
					if (language == "ta") {
						title = document.getString("ta").toString()
					}
					if (language == "mr") {
						title = document.getString("mr").toString()
					}
					if (language == "in") {
						title = document.getString("in").toString()
					}
					if (language == "uk") {
						title = document.getString("uk").toString()
					}
					if (language == "am") {
						title = document.getString("am").toString()
					}
					if (language == "sw") {
						title = document.getString("sw").toString()
					}
					if (language == "ko") {
						title = document.getString("ko").toString()
					}
					if (language == "el") {
						title = document.getString("el").toString()
					}
					if (language == "sq") {
						title = document.getString("sq").toString()
					}
					if (language == "pl") {
						title = document.getString("pl").toString()
					}

					(activity as? AppCompatActivity)?.supportActionBar?.title = title
				} else {
					Log.d(ContentValues.TAG, "No such document")
				}
			}.addOnFailureListener { exception ->
				Log.d("error db", "get failed with ", exception)
			}

		binding.fabLocationCityConstructionMaterials.setOnClickListener {
			// mCity is compared with the text "null", which is what a missing value becomes after
			// toString. In that case only an alert is shown and nothing is navigated.
			if (mCity == "null") {
				AlertDialog.Builder(context)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle("address connection alert")
					.setMessage("please check your address")
					.setPositiveButton("Ok") { _: DialogInterface, _: Int ->

					}.show()
			} else {
				// This path passes the user's own location globals, not the country and state
				// being browsed.
				val bundle = Bundle()
				bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
				bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
				bundle.putString("countryList", mCountry)
				bundle.putString("stateList", mState)
				bundle.putString("cityList", mCity)
				view.findNavController().navigate(R.id.action_cityConstructionMaterialsFragment_to_cityConstructionMaterialsListFragment,bundle)
			}
		}

		// Tied to viewLifecycleOwner, so the callback is dropped together with the view. The three
		// flags are stored as strings "true"/"false" in the "idiosyncrasy" preferences, and each
		// defaults to "false".
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
			val preferences = requireActivity().getSharedPreferences("idiosyncrasy",
				AppCompatActivity.MODE_PRIVATE)
			val rehCity = preferences.getString("city_idiosyncrasy_construction_materials","false").toString()
			val rehCountry = preferences.getString("country_idiosyncrasy_construction_materials","false").toString()
			val rehState = preferences.getString("state_idiosyncrasy_construction_materials","false").toString()

			// Only the combination country "false", city "true", state "false" goes back to
			// constructionMaterialsFragment. Every other combination goes to the state list with
			// the same three arguments. That includes the case where nothing is stored, because
			// all three default to "false".
			if (rehCountry == "false") {
				if (rehCity == "true") {
					if (rehState == "false") {
						view.findNavController().navigate(R.id.constructionMaterialsFragment)
					} else {
						val bundle = Bundle()
						bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
						bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
						bundle.putString("countryList", arguments?.getString("countryList").toString())
						view.findNavController().navigate(R.id.action_cityConstructionMaterialsFragment_to_stateConstructionMaterialsFragment,bundle)
					}
				} else {
					val bundle = Bundle()
					bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
					bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
					bundle.putString("countryList", arguments?.getString("countryList").toString())
					view.findNavController().navigate(R.id.action_cityConstructionMaterialsFragment_to_stateConstructionMaterialsFragment,bundle)
				}
			} else {
				val bundle = Bundle()
				bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
				bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
				bundle.putString("countryList", arguments?.getString("countryList").toString())
				view.findNavController().navigate(R.id.action_cityConstructionMaterialsFragment_to_stateConstructionMaterialsFragment,bundle)
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

		//region RecyclerView
		cityRegistration = cityListener {
			initRecyclerView(it)
		}
		//endregion RecyclerView

		binding = FragmentCityConstructionMaterialsBinding.inflate(inflater, container, false)
		val view = binding.root
		return view
	}

	override fun onDestroyView() {
		// Removing the listener stops later snapshots from rebuilding a list on a view that no
		// longer exists. Clearing the field lets the next onCreateView register a new one.
		cityRegistration?.remove()
		cityRegistration = null
		super.onDestroyView()
	}

//region RecyclerView

	private fun cityListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
		// The prefix and the full expected name are rebuilt on every call, before the listener is
		// attached. The snapshot callback reads them later.
		combinedPrefix = (jobPart + usersPart + productPart).toString()
		// expectedPackage is set only while both parts hold their declared values. Otherwise it
		// stays empty, and no snapshot passes the package check.
		if (phonePart == "soo" && nextPart == "zajee") {
			expectedPackage = (combinedPrefix + phonePart + passwordPart + nextPart + controlPart).toString()
		}

		return db.collection("maps").document(arguments?.getString("countryList").toString())
				.collection("state").document(arguments?.getString("stateList").toString())
				.collection("city").addSnapshotListener { snapshot, e ->
					if (e != null) {
						Log.w("error db", "city listen failed", e)
						return@addSnapshotListener
					}
					// Snapshots that arrive while another screen has set aFragmentView are dropped
					// without calling onListen.
					if (aFragmentView == "CityConstructionMaterialsFragment") {

						// Cities are only listed when the app runs under its expected package name
						if (requireActivity().packageName == expectedPackage) {
							val items = ArrayList<com.xwray.groupie.kotlinandroidextensions.Item>()
							// Each document becomes a MapsCityItem keyed by its document id.
							// Documents for which toObject returns null are skipped. If the
							// snapshot itself is null, the elvis returns before onListen is
							// called.
							snapshot?.documents?.forEach {
								val id: String = it.id
								it.toObject(MapsCity::class.java)?.let { mapsCity ->
									items.add(MapsCityItem(id, mapsCity, this@CityConstructionMaterialsFragment.requireActivity()))
								}
							} ?: return@addSnapshotListener
							// Passes the full current list on every snapshot, not only the
							// changes.
							onListen(items)
						} else {
							return@addSnapshotListener
						}
					}
				}
	}

	/**
	 * Creates a new layout manager, adapter and Section on each call, replacing whatever the
	 * RecyclerView showed before.
	 */
	private fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
		val recyclerViewItem = binding.cityConstructionMaterialsRecyclerView
		recyclerViewItem.layoutManager = LinearLayoutManager(activity)
		val adapter = GroupAdapter<GroupieViewHolder>().apply {
			citySection = Section(item)
			add(citySection)

			setOnItemClickListener(onItemClick)
			setOnItemLongClickListener(onItemLongClick)
		}
		recyclerViewItem.adapter = adapter
	}

	/**
	 * Picks the city name through a chain in which each step takes its own field if language
	 * matches, otherwise the previous result. With language "fr", for example, the chain starts at
	 * "", keeps it until mCityItemFr takes mapCity.fr, and passes that value through to
	 * mCityItemMr. An unmatched code ends as "". The code "in" reads the field ind.
	 */
	val onItemClick = OnItemClickListener { item, view ->
		if (item is MapsCityItem) {
			val mCityItem = if (language == "ar") item.mapCity.ar else ""
			val mCityItemEn = if (language == "en") item.mapCity.en else mCityItem
			val mCityItemEs = if (language == "es") item.mapCity.es else mCityItemEn
			val mCityItemFr = if (language == "fr") item.mapCity.fr else mCityItemEs
			val mCityItemPt = if (language == "pt") item.mapCity.pt else mCityItemFr
			val mCityItemZh = if (language == "zh") item.mapCity.zh else mCityItemPt
			val mCityItemHi = if (language == "hi") item.mapCity.hi else mCityItemZh
			val mCityItemFa = if (language == "fa") item.mapCity.fa else mCityItemHi
			val mCityItemDe = if (language == "de") item.mapCity.de else mCityItemFa
			val mCityItemPs = if (language == "ps") item.mapCity.ps else mCityItemDe
			val mCityItemTr = if (language == "tr") item.mapCity.tr else mCityItemPs
			val mCityItemBn = if (language == "bn") item.mapCity.bn else mCityItemTr
			val mCityItemRu = if (language == "ru") item.mapCity.ru else mCityItemBn
			val mCityItemJa = if (language == "ja") item.mapCity.ja else mCityItemRu
			val mCityItemJv = if (language == "jv") item.mapCity.jv else mCityItemJa
			val mCityItemMs = if (language == "ms") item.mapCity.ms else mCityItemJv
			val mCityItemPa = if (language == "pa") item.mapCity.pa else mCityItemMs
			val mCityItemVi = if (language == "vi") item.mapCity.vi else mCityItemPa
			val mCityItemIt = if (language == "it") item.mapCity.it else mCityItemVi
			val mCityItemUr = if (language == "ur") item.mapCity.ur else mCityItemIt
			val mCityItemIn = if (language == "in") item.mapCity.ind else mCityItemUr
			val mCityItemAm= if (language == "am") item.mapCity.am else mCityItemIn
			val mCityItemSw = if (language == "sw") item.mapCity.sw else mCityItemAm
			val mCityItemKo = if (language == "ko") item.mapCity.ko else mCityItemSw
			val mCityItemUk = if (language == "uk") item.mapCity.uk else mCityItemKo
			val mCityItemSq = if (language == "sq") item.mapCity.sq else mCityItemUk
			val mCityItemPl = if (language == "pl") item.mapCity.pl else mCityItemSq
			val mCityItemEl = if (language == "el") item.mapCity.el else mCityItemPl
			val mCityItemTh = if (language == "th") item.mapCity.th else mCityItemEl
			val mCityItemTa = if (language == "ta") item.mapCity.ta else mCityItemTh
			val mCityItemTe = if (language == "te") item.mapCity.te else mCityItemTa
			val mCityItemMr = if (language == "mr") item.mapCity.mr else mCityItemTe
			// Shows the chosen name, which is an empty text when the language matched no field.
			Toast.makeText(context, mCityItemMr, Toast.LENGTH_SHORT).show()

			// Routing depends on the incoming constructionMaterialsBac argument. "seller" opens
			// the city list, "commodity" opens the type selection, and any other value only shows
			// the toast.
			if (arguments?.getString("constructionMaterialsBac").toString() == "seller") {
				val bundle = Bundle()
				bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
				bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
				// Records this screen as the origin for the next fragment.
				bundle.putString("constructionMaterialsBacList", "CityConstructionMaterialsFragment")
				// item.uid is the city document id that cityListener gave the item.
				bundle.putString("cityList", item.uid)
				bundle.putString("stateList", arguments?.getString("stateList").toString())
				bundle.putString("countryList", arguments?.getString("countryList").toString())
				view.findNavController().navigate(R.id.action_cityConstructionMaterialsFragment_to_cityConstructionMaterialsListFragment,bundle)
			}

			if (arguments?.getString("constructionMaterialsBac").toString() == "commodity") {
				val bundle = Bundle()
				bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
				bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
				bundle.putString("constructionMaterialsBacList", "CityConstructionMaterialsFragment")
				bundle.putString("cityList", item.uid)
				bundle.putString("stateList", arguments?.getString("stateList").toString())
				bundle.putString("countryList", arguments?.getString("countryList").toString())
				view.findNavController().navigate(R.id.action_cityConstructionMaterialsFragment_to_constructionsMaterialsTypeFragment,bundle)
			}
		}
	}

	/**
	 * Uses the same name lookup as onItemClick but only shows the toast. It returns true to
	 * consume long clicks on city items and false for any other item type.
	 */
	private val onItemLongClick = OnItemLongClickListener { item, _ ->
		if (item is MapsCityItem) {
			val mCityItem = if (language == "ar") item.mapCity.ar else ""
			val mCityItemEn = if (language == "en") item.mapCity.en else mCityItem
			val mCityItemEs = if (language == "es") item.mapCity.es else mCityItemEn
			val mCityItemFr = if (language == "fr") item.mapCity.fr else mCityItemEs
			val mCityItemPt = if (language == "pt") item.mapCity.pt else mCityItemFr
			val mCityItemZh = if (language == "zh") item.mapCity.zh else mCityItemPt
			val mCityItemHi = if (language == "hi") item.mapCity.hi else mCityItemZh
			val mCityItemFa = if (language == "fa") item.mapCity.fa else mCityItemHi
			val mCityItemDe = if (language == "de") item.mapCity.de else mCityItemFa
			val mCityItemPs = if (language == "ps") item.mapCity.ps else mCityItemDe
			val mCityItemTr = if (language == "tr") item.mapCity.tr else mCityItemPs
			val mCityItemBn = if (language == "bn") item.mapCity.bn else mCityItemTr
			val mCityItemRu = if (language == "ru") item.mapCity.ru else mCityItemBn
			val mCityItemJa = if (language == "ja") item.mapCity.ja else mCityItemRu
			val mCityItemJv = if (language == "jv") item.mapCity.jv else mCityItemJa
			val mCityItemMs = if (language == "ms") item.mapCity.ms else mCityItemJv
			val mCityItemPa = if (language == "pa") item.mapCity.pa else mCityItemMs
			val mCityItemVi = if (language == "vi") item.mapCity.vi else mCityItemPa
			val mCityItemIt = if (language == "it") item.mapCity.it else mCityItemVi
			val mCityItemUr = if (language == "ur") item.mapCity.ur else mCityItemIt
			val mCityItemIn = if (language == "in") item.mapCity.ind else mCityItemUr
			val mCityItemAm= if (language == "am") item.mapCity.am else mCityItemIn
			val mCityItemSw = if (language == "sw") item.mapCity.sw else mCityItemAm
			val mCityItemKo = if (language == "ko") item.mapCity.ko else mCityItemSw
			val mCityItemUk = if (language == "uk") item.mapCity.uk else mCityItemKo
			val mCityItemSq = if (language == "sq") item.mapCity.sq else mCityItemUk
			val mCityItemPl = if (language == "pl") item.mapCity.pl else mCityItemSq
			val mCityItemEl = if (language == "el") item.mapCity.el else mCityItemPl
			val mCityItemTh = if (language == "th") item.mapCity.th else mCityItemEl
			val mCityItemTa = if (language == "ta") item.mapCity.ta else mCityItemTh
			val mCityItemTe = if (language == "te") item.mapCity.te else mCityItemTa
			val mCityItemMr = if (language == "mr") item.mapCity.mr else mCityItemTe
			Toast.makeText(context, mCityItemMr, Toast.LENGTH_SHORT).show()

			true
		} else false
	}
//endregion RecyclerView

//region Network Availability
	fun isNetworkAvailable(): Boolean {
		// Requires an attached fragment. With a null context the cast to ConnectivityManager
		// throws instead of returning false.
		val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		val network = connectivityManager.activeNetwork
		val capabilities = connectivityManager.getNetworkCapabilities(network)

		// Returns true only if the active network has a Wi-Fi, cellular or Ethernet transport.
		// With no active network, capabilities is null and the result is false.
		return capabilities?.run {
			hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
					hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
					hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
		} ?: false
	}
//endregion Network Availability
}
