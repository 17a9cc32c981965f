/*
 * Lets a signed-in user pick the departure city for one of their vehicles from the cities stored
 * under the chosen state, and then records that city in Firestore. onCreateView starts a snapshot
 * listener on the state's city collection, whose results rebuild the Groupie list through
 * initRecyclerView, and onDestroyView removes that listener. onViewCreated and onStart load three
 * things into fields: the localized state title, the transport type's per-language names and the
 * user's profile. The FAB handler and onItemClick later copy those fields into two merged writes,
 * one under the user's document and one under the city's transport listing. Navigation to the
 * transport list happens only after the second write succeeds. The shared globals mCountry,
 * mState, mCity, language and aFragmentView choose the paths and labels, and decide whether
 * snapshots are shown.
 */
package com.melvilio.elzajeeldz.fragment.transport.add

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
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMyListTransportCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.UsersInformationStart
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads the navigation arguments stateDeparture, transport, transportType, carName and carUid. A
 * missing one becomes the text "null" through toString, and that text then ends up in Firestore
 * paths and fields.
 */
class MyListTransportCityFragment : Fragment(){

	/**
	 * Used for the reads and the snapshot listener; the writes go through firestoreInstantiate and
	 * usersAddress instead.
	 */
	private val db = Firebase.firestore

	/**
	 * getInstance always returns the default Firestore instance. This, db, firestoreInstance and
	 * firestoresInstance all point to the same database.
	 */
	private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

	/**
	 * Assigned in onCreateView, which runs before onViewCreated and onStart read it; the snapshot
	 * callback also reaches it through initRecyclerView.
	 */
	private lateinit var binding: FragmentMyListTransportCityBinding
	/**
	 * Replaced by a new Section on every snapshot; only initRecyclerView assigns it.
	 */
	private var cityTransportSection: Section? = null

	/**
	 * These defaults hold until the transport type document is loaded. Every load overwrites all
	 * of them plus nameImage, and whatever they hold at click time is copied into dataTrans under
	 * the matching key, for example nameFr under "fr".
	 */
	private var nameAr: String = "Arabic"
	private var nameEs: String = "Spanish"
	private var nameEn: String = "English"
	private var nameFr: String = "French"
	private var namePt: String = "Portuguese"
	private var nameZh: String = "Chinese"
	private var nameFa: String = "Persian"
	private var nameHi: String = "Hindi"
	private var nameDe: String = "German"
	private var namePa: String = "Punjabi"
	private var namePs: String = "Pashto"
	private var nameIt: String = "Italian"
	private var nameVi: String = "Vietnamese"
	private var nameJa: String = "Japanese"
	private var nameJv: String = "Javanese"
	private var nameUr: String = "Urdu"
	private var nameMs: String = "Malay"
	private var nameRu: String = "Russian"
	private var nameTr: String = "Turkish"
	private var nameBn: String = "Bengali"
	private var nameImage: String = "image"
	private var nameIn: String = "Indonesian"
	private var namePl: String = "Polish"
	private var nameSq: String = "Albanian"
	private var nameEl: String = "Greek"
	private var nameUk: String = "Ukrainian"
	private var nameAm: String = "Amharic"
	private var nameKo: String = "korea"
	private var nameSw: String = "Swahili"
	private var nameTh: String = "Thai "
	private var nameTe: String = "Telugu"
	private var nameTa: String = "Tamil"
	private var nameMr: String = "Marathi"

	/**
	 * Has no default, so the click handlers check isInitialized and write nothing until
	 * getUserInfo has filled both this and profileImage.
	 */
	private lateinit var usersName: String
	private lateinit var profileImage: String
	/**
	 * Not guarded like usersName, so a write made before getUserInfo completes stores the text
	 * "null" as the phone.
	 */
	private var phone: String = "null"

	private val firestoreInstance: FirebaseFirestore by lazy {
		FirebaseFirestore.getInstance()
	}

	private val firestoresInstance: FirebaseFirestore by lazy {
		FirebaseFirestore.getInstance()
	}

	/**
	 * Read with !! during construction, so creating the fragment while no user is signed in throws
	 * a NullPointerException.
	 */
	private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid

	/**
	 * Building this reference in a property initializer forces the lazy firestoresInstance as soon
	 * as the fragment is constructed.
	 */
	private val usersAddress = firestoresInstance.collection("users")

	/**
	 * Chooses the click behaviour: "local" records the city and returns to the transport list,
	 * while an empty value forwards the city to the destination-state screen. Nothing in this
	 * class reassigns it.
	 */
	private var transportVal: String = "local"

	/**
	 * Starts three independent asynchronous loads and then wires the FAB and the back press. None
	 * of the loads is awaited, so a click can run with the default names or before the profile has
	 * arrived.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// onStart fills these fields again, so whichever callback finishes last wins.
		getUserInfo { usersInformation ->
			usersName = usersInformation.name
			profileImage = usersInformation.profileImage
			phone = usersInformation.phone
		}

		// Reads the departure state's document to title the action bar in the current language.
		// For example, language "de" reads field "de"; a code not in the list leaves "Country",
		// and a missing field gives "null". A snapshot of a missing document still passes the null
		// check, so all its fields read as null.
		db.collection("maps").document(mCountry).collection("state").document(arguments?.getString("stateDeparture").toString()).get().addOnSuccessListener { document ->
			if (document != null) {
				Log.d("exist", "Document Snapshot Data: " + document.data)
				var countryName = "Country"
				if (language == "ar") {
					countryName = document.getString("ar").toString()
				}
				if (language == "en") {
					countryName = document.getString("en").toString()
				}
				if (language == "es") {
					countryName = document.getString("es").toString()
				}
				if (language == "fr") {
					countryName = document.getString("fr").toString()
				}
				if (language == "pt") {
					countryName = document.getString("pt").toString()
				}
				if (language == "zh") {
					countryName = document.getString("zh").toString()
				}
				if (language == "hi") {
					countryName = document.getString("hi").toString()
				}
				if (language == "fa") {
					countryName = document.getString("fa").toString()
				}
				if (language == "it") {
					countryName = document.getString("it").toString()
				}
				if (language == "vi") {
					countryName = document.getString("vi").toString()
				}
				if (language == "jv") {
					countryName = document.getString("jv").toString()
				}
				if (language == "pa") {
					countryName = document.getString("pa").toString()
				}
				if (language == "bn") {
					countryName = document.getString("bn").toString()
				}
				if (language == "ru") {
					countryName = document.getString("ru").toString()
				}
				if (language == "ja") {
					countryName = document.getString("ja").toString()
				}
				if (language == "tr") {
					countryName = document.getString("tr").toString()
				}
				if (language == "de") {
					countryName = document.getString("de").toString()
				}
				if (language == "ps") {
					countryName = document.getString("ps").toString()
				}
				if (language == "ur") {
					countryName = document.getString("ur").toString()
				}
				if (language == "ms") {
					countryName = document.getString("ms").toString()
				}
				if (language == "in") {
					countryName = document.getString("in").toString()
				}
				if (language == "uk") {
					countryName = document.getString("uk").toString()
				}
				if (language == "am") {
					countryName = document.getString("am").toString()
				}
				if (language == "sw") {
					countryName = document.getString("sw").toString()
				}
				if (language == "ko") {
					countryName = document.getString("ko").toString()
				}
				if (language == "el") {
					countryName = document.getString("el").toString()
				}
				if (language == "sq") {
					countryName = document.getString("sq").toString()
				}
				if (language == "pl") {
					countryName = document.getString("pl").toString()
				}
				if (language == "th") {
					countryName = document.getString("th").toString()
				}
				if (language == "te") {
					countryName = document.getString("te").toString()
				}
				if (language == "ta") {
					countryName = document.getString("ta").toString()
				}
				if (language == "mr") {
					countryName = document.getString("mr").toString()
				}
				(activity as AppCompatActivity?)?.supportActionBar?.title = countryName
			} else {
				Log.d(ContentValues.TAG, "No such document")
			}
		}.addOnFailureListener { exception ->
			// Handle failure
			Log.d("error db", "get failed with ", exception)
		}

		// Loads the chosen transport type's per-language names and image. onStart issues the same
		// request, so these fields can be written twice while the fragment is shown, and the last
		// response wins.
		db.collection("transport").document(arguments?.getString("transport").toString()).collection("type").document(arguments?.getString("transportType").toString()).get().addOnSuccessListener { document ->
			if (document != null) {
				Log.d("exist", "Document Snapshot Data: " + document.data)
				nameAr = document.getString("ar").toString()
				nameEn = document.getString("en").toString()
				nameEs = document.getString("es").toString()
				nameFr = document.getString("fr").toString()
				namePt = document.getString("pt").toString()
				nameZh = document.getString("zh").toString()
				nameHi = document.getString("hi").toString()
				nameFa = document.getString("fa").toString()
				nameIt = document.getString("it").toString()
				nameVi = document.getString("vi").toString()
				nameJv = document.getString("jv").toString()
				namePa = document.getString("pa").toString()
				nameBn = document.getString("bn").toString()
				nameRu = document.getString("ru").toString()
				nameJa = document.getString("ja").toString()
				nameTr = document.getString("tr").toString()
				nameDe = document.getString("de").toString()
				namePs = document.getString("ps").toString()
				nameUr = document.getString("ur").toString()
				nameMs = document.getString("ms").toString()
				nameIn = document.getString("in").toString()
				nameUk = document.getString("uk").toString()
				nameAm = document.getString("am").toString()
				nameSw = document.getString("sw").toString()
				nameKo = document.getString("ko").toString()
				nameEl = document.getString("el").toString()
				nameSq = document.getString("sq").toString()
				namePl = document.getString("pl").toString()
				nameTh = document.getString("th").toString()
				nameTe = document.getString("te").toString()
				nameTa = document.getString("ta").toString()
				nameMr = document.getString("mr").toString()
				nameImage = document.getString("image").toString()
			} else {
				Log.d(ContentValues.TAG, "No such document")
			}
		}.addOnFailureListener { exception ->
			// Handle failure
			Log.d("error db", "get failed with ", exception)
		}

		// The FAB records the globally current city mCity. onStart shows the FAB only when mState
		// equals stateDeparture, so the mState segment in the second write's path matches the
		// departure state.
		binding.fabLocationMyListCityTransport.setOnClickListener {

			// Forwards the departure state and city to the destination-state picker instead of
			// writing anything.
			if (transportVal == "") {
				val args = Bundle().apply {
					putString("carName", arguments?.getString("carName").toString())
					putString("transport", arguments?.getString("transport").toString())
					putString("transportType", arguments?.getString("transportType").toString())
					putString("carUid", arguments?.getString("carUid").toString())
					putString("stateDeparture", arguments?.getString("stateDeparture").toString())
					putString("cityDeparture", mCity)
				}

				view.findNavController().navigate(R.id.action_myListTransportCityFragment_to_myListStateTransportDestinationFragment, args)
			}

			if (transportVal == "local") {
				// Returns silently until getUserInfo has delivered a profile, so an early tap does
				// nothing.
				if (!::usersName.isInitialized || !::profileImage.isInitialized) return@setOnClickListener

				// Merged into users/{uid}/transport/{carUid}, so the vehicle document's other
				// fields are kept. addressTransport is written as the text "1".
				val data = hashMapOf(
					"stateTransport" to arguments?.getString("stateDeparture").toString(),
					"cityTransport" to mCity,
					"addressTransport" to "1",
				)

						// The name fields come from the transport type fetch. If that fetch has
						// not finished, the defaults such as "Arabic" are written. usersName and
						// profileImage must already be set by getUserInfo, or nothing is written.
						val dataTrans = hashMapOf(
							"stateTransport" to arguments?.getString("stateDeparture").toString(),
							"cityTransport" to mCity,
							"carName" to arguments?.getString("carName").toString(),
							"transportType" to arguments?.getString("transportType").toString(),
							"transport" to arguments?.getString("transport").toString(),
							"ar" to nameAr,
							"en" to nameEn,
							"fr" to nameFr,
							"pt" to namePt,
							"es" to nameEs,
							"zh" to nameZh,
							"fa" to nameFa,
							"hi" to nameHi,
							"de" to nameDe,
							"image" to nameImage,
							"ps" to namePs,
							"tr" to nameTr,
							"bn" to nameBn,
							"ru" to nameRu,
							"ja" to nameJa,
							"jv" to nameJv,
							"ms" to nameMs,
							"pa" to namePa,
							"vi" to nameVi,
							"it" to nameIt,
							"ur" to nameUr,
							"in" to nameIn,
							"sq" to nameSq,
							"pl" to namePl,
							"el" to nameEl,
							"uk" to nameUk,
							"th" to nameTh,
							"ta" to nameTa,
							"te" to nameTe,
							"mr" to nameMr,
							"am" to nameAm,
							"ko" to nameKo,
							"sw" to nameSw,
							"date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
								Date()
							),
							"profileImage" to profileImage,
							"usersName" to usersName,
							"currentUsersId" to currentUsersId,
							"phone" to phone
						)

						// The two writes start together and do not wait for each other, so one may
						// succeed while the other fails. Only the second write controls
						// navigation.
						usersAddress.document(currentUsersId).collection("transport").document(arguments?.getString("carUid").toString()).set(data, SetOptions.merge()).addOnSuccessListener {
							Log.d(
								"TAG", "DocumentSnapshot successfully written!"
							)
						}.addOnFailureListener { e ->
							Log.w(
								"TAG", "Error writing document", e
							)
						}

						// Example path: with mCountry X, mState S, mCity C, transport T,
						// transportType Y and carUid K, the target is
						// maps/X/state/S/city/C/transport/T/type/Y/transport/K. Merge keeps any
						// fields that are not in dataTrans.
						firestoreInstantiate.collection("maps").document(mCountry).collection("state").document(mState).collection("city").document(mCity).collection("transport").document(arguments?.getString("transport").toString()).collection("type").document(arguments?.getString("transportType").toString()).collection("transport").document(arguments?.getString("carUid").toString()).set(dataTrans, SetOptions.merge()).addOnSuccessListener {
							Log.d(
								"TAG", "DocumentSnapshot successfully written!"
							)

							// Navigates only on success; on failure the user stays on this screen
							// and the only trace is a log entry.
							view.findNavController()
								.navigate(R.id.action_myListTransportCityFragment_to_myListTransportFragment)
						}.addOnFailureListener { e ->
							Log.w(
								"TAG", "Error writing document", e
							)
						}
					}
		}

		// Sends back presses to the state list. The callback is bound to viewLifecycleOwner, so it
		// is removed with the view and does not pile up when the view is recreated.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
			view.findNavController()
				.navigate(R.id.action_myListTransportCityFragment_to_myListTransportStateFragment)
		}
	}

	/**
	 * Runs on every start, so the FAB visibility, the screen marker, the names and the profile are
	 * refreshed each time the fragment becomes visible again.
	 */
	override fun onStart() {
		super.onStart()

		// Hidden by default, so the FAB appears only when the departure state is the global
		// current state.
		binding.fabLocationMyListCityTransport.visibility = View.INVISIBLE

		// Marks this fragment as the one showing; cityTransportListener drops snapshots while the
		// marker names another screen.
		aFragmentView = "MyListTransportCityFragment"

		val stateTra = arguments?.getString("stateDeparture").toString()

		if (mState == stateTra) {
			binding.fabLocationMyListCityTransport.visibility = View.VISIBLE
		}

		// Repeats the transport type load from onViewCreated and overwrites the same name fields;
		// a missing field becomes "null".
		db.collection("transport").document(arguments?.getString("transport").toString()).collection("type").document(arguments?.getString("transportType").toString()).get().addOnSuccessListener { document ->
			if (document != null) {
				Log.d("exist", "Document Snapshot Data: " + document.data)
				nameAr = document.getString("ar").toString()
				nameEn = document.getString("en").toString()
				nameEs = document.getString("es").toString()
				nameFr = document.getString("fr").toString()
				namePt = document.getString("pt").toString()
				nameZh = document.getString("zh").toString()
				nameHi = document.getString("hi").toString()
				nameFa = document.getString("fa").toString()
				nameIt = document.getString("it").toString()
				nameVi = document.getString("vi").toString()
				nameJv = document.getString("jv").toString()
				namePa = document.getString("pa").toString()
				nameBn = document.getString("bn").toString()
				nameRu = document.getString("ru").toString()
				nameJa = document.getString("ja").toString()
				nameTr = document.getString("tr").toString()
				nameDe = document.getString("de").toString()
				namePs = document.getString("ps").toString()
				nameUr = document.getString("ur").toString()
				nameMs = document.getString("ms").toString()
				nameIn = document.getString("in").toString()
				nameUk = document.getString("uk").toString()
				nameAm = document.getString("am").toString()
				nameSw = document.getString("sw").toString()
				nameKo = document.getString("ko").toString()
				nameEl = document.getString("el").toString()
				nameSq = document.getString("sq").toString()
				namePl = document.getString("pl").toString()
				nameTh = document.getString("th").toString()
				nameTe = document.getString("te").toString()
				nameTa = document.getString("ta").toString()
				nameMr = document.getString("mr").toString()
				nameImage = document.getString("image").toString()
			} else {
				Log.d(ContentValues.TAG, "No such document")
			}
		}.addOnFailureListener { exception ->
			// Handle failure
			Log.d("error db", "get failed with ", exception)
		}

		// If the user document cannot be mapped, this callback never runs and the fields keep
		// their earlier values, or stay uninitialized.
		getUserInfo { usersInformation ->
			usersName = usersInformation.name
			profileImage = usersInformation.profileImage
			phone = usersInformation.phone
		}
	}

	/**
	 * Holds the city listener registered in onCreateView so that onDestroyView can stop it.
	 */
	private var cityTransportRegistration: ListenerRegistration? = null

	/**
	 * Removing the listener before super stops snapshots from rebuilding the RecyclerView of a
	 * view that is gone. Setting it to null lets the next onCreateView register a fresh listener.
	 */
	override fun onDestroyView() {
		cityTransportRegistration?.remove()
		cityTransportRegistration = null
		super.onDestroyView()
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View?{

		// Registered before binding is assigned. This works because snapshot callbacks arrive
		// asynchronously, and by then the inflate line below has run.
		cityTransportRegistration = cityTransportListener { item ->

			initRecyclerView(item)
		}
		binding = FragmentMyListTransportCityBinding.inflate(inflater, container, false)

		return binding.root
	}

	/**
	 * Each snapshot rebuilds the whole list from every city document. Each document id is paired
	 * with its MapsCity so that a click can use the id as the city key. On an error the listener
	 * only logs, and the current list stays on screen.
	 */
	private fun cityTransportListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

		return db.collection("maps").document(mCountry).collection("state").document(arguments?.getString("stateDeparture").toString()).collection("city").addSnapshotListener { snapshots, e ->
			if (e != null) {
				Log.w("error db", "listen failed with ", e)
				return@addSnapshotListener
			}

			// Snapshots are ignored unless aFragmentView holds this fragment's marker, which
			// onStart sets.
			if (aFragmentView == "MyListTransportCityFragment") {

				val myListTransportCity = ArrayList<Item>()

				if (snapshots != null) {
					snapshots.documents.forEach {

						val field = it.id

						// Documents whose toObject result is null are skipped. An empty collection
						// still produces an empty list, and that empty list replaces the one
						// shown.
						val mapsCity = it.toObject(MapsCity::class.java)
						if (mapsCity != null) {
							// requireActivity throws once the fragment is detached; removing the
							// listener in onDestroyView keeps callbacks from arriving that late.
							myListTransportCity.add(MapsCityItem(field, mapsCity, requireActivity()))
						}
					}

					onListen(myListTransportCity)
				}
			}
		}
	}

	/**
	 * Builds a fresh layout manager, adapter and Section on every call rather than updating the
	 * existing ones, then attaches onItemClick.
	 */
	fun initRecyclerView(item: List<Item>) {
		binding.cityMyListTransportRecyclerView.apply {
			layoutManager = LinearLayoutManager(activity)

			adapter = GroupAdapter<GroupieViewHolder>().apply {
				cityTransportSection = Section(item)
				cityTransportSection!!.let { add(it) }
				setOnItemClickListener(onItemClick)
			}
		}
	}
	/**
	 * Handles a tapped city: it toasts the city's name in the current language, then acts like the
	 * FAB. The differences are that the city is the tapped document id instead of mCity, and the
	 * map path uses stateDeparture.
	 */
	val onItemClick = OnItemClickListener { item, view ->
		if (item is MapsCityItem) {

			// Stays empty when language matches none of the codes, so the toast is blank. The code
			// "in" reads the property named ind.
			var takeCityName = ""

			if (language == "ar") {
				takeCityName = item.mapCity.ar
			}
			if (language == "en") {
				takeCityName = item.mapCity.en
			}
			if (language == "es") {
				takeCityName = item.mapCity.es
			}
			if (language == "fr") {
				takeCityName = item.mapCity.fr
			}
			if (language == "pt") {
				takeCityName = item.mapCity.pt
			}
			if (language == "zh") {
				takeCityName = item.mapCity.zh
			}
			if (language == "hi") {
				takeCityName = item.mapCity.hi
			}
			if (language == "fa") {
				takeCityName = item.mapCity.fa
			}
			if (language == "de") {
				takeCityName = item.mapCity.de
			}
			if (language == "ps") {
				takeCityName = item.mapCity.ps
			}
			if (language == "tr") {
				takeCityName = item.mapCity.tr
			}
			if (language == "bn") {
				takeCityName = item.mapCity.bn
			}
			if (language == "ru") {
				takeCityName = item.mapCity.ru
			}
			if (language == "ja") {
				takeCityName = item.mapCity.ja
			}
			if (language == "jv") {
				takeCityName = item.mapCity.jv
			}
			if (language == "ms") {
				takeCityName = item.mapCity.ms
			}
			if (language == "pa") {
				takeCityName = item.mapCity.pa
			}
			if (language == "vi") {
				takeCityName = item.mapCity.vi
			}
			if (language == "it") {
				takeCityName = item.mapCity.it
			}
			if (language == "ur") {
				takeCityName = item.mapCity.ur
			}
			if (language == "in") {
				takeCityName = item.mapCity.ind
			}
			if (language == "am") {
				takeCityName = item.mapCity.am
			}
			if (language == "sw") {
				takeCityName = item.mapCity.sw
			}
			if (language == "ko") {
				takeCityName = item.mapCity.ko
			}
			if (language == "uk") {
				takeCityName = item.mapCity.uk
			}
			if (language == "sq") {
				takeCityName = item.mapCity.sq
			}
			if (language == "pl") {
				takeCityName = item.mapCity.pl
			}
			if (language == "el") {
				takeCityName = item.mapCity.el
			}
			if (language == "th") {
				takeCityName = item.mapCity.th
			}
			if (language == "ta") {
				takeCityName = item.mapCity.ta
			}
			if (language == "te") {
				takeCityName = item.mapCity.te
			}
			if (language == "mr") {
				takeCityName = item.mapCity.mr
			}

			Toast.makeText(context, takeCityName, Toast.LENGTH_SHORT).show()

			// Passes the tapped document id as cityDeparture for the destination-state picker.
			if (transportVal == "") {
				val args = Bundle().apply {
					putString("carName", arguments?.getString("carName").toString())
					putString("transport", arguments?.getString("transport").toString())
					putString("transportType", arguments?.getString("transportType").toString())
					putString("stateDeparture", arguments?.getString("stateDeparture").toString())
					putString("cityDeparture", item.uid)
				}

				view.findNavController()
					.navigate(R.id.action_myListTransportCityFragment_to_myListStateTransportDestinationFragment, args)
			}

			if (transportVal == "local") {
				// Same guard as the FAB: nothing is written until both profile fields are set.
				if (!::usersName.isInitialized || !::profileImage.isInitialized) return@OnItemClickListener

				val data = hashMapOf(
					"stateTransport" to arguments?.getString("stateDeparture").toString(),
					"cityTransport" to item.uid,
					"addressTransport" to "1",
				)

						// Same payload as the FAB version except that cityTransport is the tapped
						// id. The name fields still depend on the type load having finished.
						val dataTrans = hashMapOf(
							"stateTransport" to arguments?.getString("stateDeparture").toString(),
							"cityTransport" to item.uid,
							"carName" to arguments?.getString("carName").toString(),
							"transportType" to arguments?.getString("transportType").toString(),
							"transport" to arguments?.getString("transport").toString(),
							"ar" to nameAr,
							"en" to nameEn,
							"fr" to nameFr,
							"pt" to namePt,
							"es" to nameEs,
							"zh" to nameZh,
							"fa" to nameFa,
							"hi" to nameHi,
							"de" to nameDe,
							"image" to nameImage,
							"ps" to namePs,
							"tr" to nameTr,
							"bn" to nameBn,
							"ru" to nameRu,
							"ja" to nameJa,
							"jv" to nameJv,
							"ms" to nameMs,
							"pa" to namePa,
							"vi" to nameVi,
							"it" to nameIt,
							"ur" to nameUr,
							"in" to nameIn,
							"sq" to nameSq,
							"pl" to namePl,
							"el" to nameEl,
							"uk" to nameUk,
							"th" to nameTh,
							"ta" to nameTa,
							"te" to nameTe,
							"mr" to nameMr,
							"am" to nameAm,
							"ko" to nameKo,
							"sw" to nameSw,
							"date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
								Date()
							),
							"profileImage" to profileImage,
							"usersName" to usersName,
							"currentUsersId" to currentUsersId,
							"phone" to phone
						)

						// Same merged write to the user's vehicle document as the FAB performs,
						// with the tapped id as cityTransport.
						usersAddress.document(currentUsersId).collection("transport").document(arguments?.getString("carUid").toString()).set(data, SetOptions.merge()).addOnSuccessListener {
							Log.d(
								"TAG", "DocumentSnapshot successfully written!"
							)
						}.addOnFailureListener { e ->
							Log.w(
								"TAG", "Error writing document", e
							)
						}

						// Here the state segment is stateDeparture rather than mState, so this
						// path works even when the departure state differs from the global one and
						// the FAB is hidden.
						firestoreInstantiate.collection("maps").document(mCountry).collection("state").document(arguments?.getString("stateDeparture").toString()).collection("city").document(item.uid).collection("transport").document(arguments?.getString("transport").toString()).collection("type").document(arguments?.getString("transportType").toString()).collection("transport").document(arguments?.getString("carUid").toString()).set(dataTrans, SetOptions.merge()).addOnSuccessListener {
							Log.d(
								"TAG", "DocumentSnapshot successfully written!"
							)

							view.findNavController()
								.navigate(R.id.action_myListTransportCityFragment_to_myListTransportFragment)
						}.addOnFailureListener { e ->
							Log.w(
								"TAG", "Error writing document", e
							)
						}
					}
		}
	}

	//Firestore
	private fun getUserInfo(onComplete: (usersInformation: UsersInformationStart) -> Unit) {
		// Reads the signed-in user's document and calls onComplete only when it maps to
		// UsersInformationStart. A failed read or a missing document ends silently, without
		// calling back.
		firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get().addOnSuccessListener {
			val usersInformation = it.toObject(UsersInformationStart::class.java) ?: return@addOnSuccessListener

			onComplete(usersInformation)
		}
	}

	/**
	 * Returns true when the active network offers Wi-Fi, cellular or Ethernet transport, and false
	 * when there are no capabilities for it. It must be called while the fragment is attached,
	 * because with a null context the cast throws.
	 */
	fun isNetworkAvailable(): Boolean {

		val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
		if (capabilities != null) {
			return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
				NetworkCapabilities.TRANSPORT_CELLULAR
			) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
		}

		return false
	}
}
