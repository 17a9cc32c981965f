/*
 * Shows the commodities stored under one product type of one state, read from Firestore at
 * maps/{countryList}/state/{stateList}/job/{jobTypeVar}/products/{products}/productsType/{productsType}.
 * onCreateView registers a live snapshot listener on that document's products subcollection, and
 * each accepted snapshot rebuilds the whole RecyclerView through initRecyclerView. A separate
 * one-time read of the same document sets the action bar title in the current language. Tapping a
 * row shows its localized name in a toast and navigates to the commodity list, passing the four
 * incoming arguments plus the row's uid, while Back returns to the product-type screen with the
 * same four arguments. The fragment shares the globals language, jobTypeVar and aFragmentView with
 * the rest of the app, and it must remove the listener in onDestroyView before clearing the
 * binding.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

import android.content.ContentValues
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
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
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentStateCommodityBinding
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsStateCommodity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateCommodityItem

/**
 * Expects the arguments countryList, stateList, products and productsType. String templates turn a
 * missing argument into the text "null", so the Firestore path then points at a document whose id
 * is "null" instead of failing.
 */
class MapsStateCommodityFragment : Fragment() {
    private var _binding: FragmentStateCommodityBinding? = null
    /**
     * Valid only from inflation in onCreateView until onDestroyView clears it. Any access outside that
     * window throws.
     */
    private val binding get() = _binding!!
    /**
     * Set in stateCommodityListener from the name fields below and compared with the app's package
     * name before any snapshot is shown. Reading it before that assignment throws.
     */
    private lateinit var productNext :String
    /**
     * Holds the join of the first three name fields and is used only to build productNext.
     */
    private lateinit var animalsControl :String

    /**
     * Holds the one Section with the current rows. Each snapshot replaces it with a new Section
     * instead of updating it.
     */
    private var stateCommoditySection : Section? = null
    /**
     * Handle of the live products listener, kept so that onDestroyView can remove it and stop
     * snapshots from reaching a fragment whose binding is gone.
     */
    private var stateCommodityRegistration: ListenerRegistration? = null
    /**
     * Both handles point to the default Firestore instance. db serves the one-time header read in
     * onViewCreated, and firestoreInstance serves the live listener.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    val db = Firebase.firestore

    /**
     * stateCommodityListener joins these seven fragments in a fixed order to form productNext.
     * Changing any value or the join order changes the package-name check that gates the list.
     */
    private val animalsJob="com"
    private val animalsUsers=".zaj"
    private val animalsProduct="eel"
    private val phoneUsers="soo"
    private val passwordUsers="ks.el"
    private val nextProducts="zajee"
    private val control="ldz"

    /**
     * Clears the binding again when the fragment itself is destroyed. onDestroyView has normally
     * cleared it already.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding=null
    }

    /**
     * The listener is removed before the binding is cleared, so no later snapshot can call
     * initRecyclerView, which reads binding and throws once it is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stateCommodityRegistration?.remove()
        stateCommodityRegistration = null
        _binding=null
    }

    /**
     * Marks this screen as the current one. The snapshot listener ignores updates whenever another
     * fragment has written a different name to aFragmentView.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView="StateCommodityFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is registered before the binding exists. This works because Firestore
        // delivers snapshots asynchronously, after onCreateView has returned and _binding is set.
        stateCommodityRegistration = stateCommodityListener(::initRecyclerView)
        _binding= FragmentStateCommodityBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Loads the header title once and installs the Back handling; neither depends on the live
     * list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //header
        val stateCommodityHeaderDocRef = db.collection("maps").document("${arguments?.getString("countryList")}")
            .collection("state").document("${arguments?.getString("stateList")}")
            .collection("job").document(jobTypeVar)
            .collection("products").document( "${arguments?.getString("products")}")
            .collection("productsType").document( "${arguments?.getString("productsType")}")
        // A single get rather than a listener, so later edits to the document do not change the
        // title while the screen is open.
        stateCommodityHeaderDocRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // "Country" stays when language matches none of the codes below. Each if is
                    // tested on its own, but the codes are distinct, so at most one branch
                    // assigns. A matching code whose field is absent yields the text "null",
                    // because a null String? plus "" gives "null". For example, language "de" on a
                    // document with no de field sets the title to "null".
                    var cHeader = "Country"
                    if (language =="ar"){
                        cHeader =document.getString("ar")+""
                    }
                    if (language =="en"){
                        cHeader =document.getString("en")+""
                    }
                    if (language =="es"){
                        cHeader =document.getString("es")+""
                    }
                    if (language =="fr"){
                        cHeader =document.getString("fr")+""
                    }
                    if (language =="pt"){
                        cHeader =document.getString("pt")+""
                    }
                    if (language =="zh"){
                        cHeader =document.getString("zh")+""
                    }
                    if (language =="hi"){
                        cHeader =document.getString("hi")+""
                    }
                    if (language =="fa"){
                        cHeader =document.getString("fa")+""
                    }
                    if (language =="it"){
                        cHeader =document.getString("it")+""
                    }
                    if (language =="vi"){
                        cHeader =document.getString("vi")+""
                    }
                    if (language =="jv"){
                        cHeader =document.getString("jv")+""
                    }
                    if (language =="pa"){
                        cHeader =document.getString("pa")+""
                    }
                    if (language =="bn"){
                        cHeader =document.getString("bn")+""
                    }
                    if (language =="ru"){
                        cHeader =document.getString("ru")+""
                    }
                    if (language =="ja"){
                        cHeader =document.getString("ja")+""
                    }
                    if (language =="tr"){
                        cHeader =document.getString("tr")+""
                    }
                    if (language =="de"){
                        cHeader =document.getString("de")+""
                    }
                    if (language =="ps"){
                        cHeader =document.getString("ps")+""
                    }
                    if (language =="ur"){
                        cHeader =document.getString("ur")+""
                    }
                    if (language =="ms"){
                        cHeader =document.getString("ms")+""
                    }
                    if (language =="th"){
                        cHeader =document.getString("th")+""
                    }
                    if (language =="te"){
                        cHeader =document.getString("te")+""
                    }
                    if (language =="ta"){
                        cHeader =document.getString("ta")+""
                    }
                    if (language =="mr"){
                        cHeader =document.getString("mr")+""
                    }
                    // Here the code "in" reads the document field that is also named "in", while
                    // the click handler maps "in" to the ind property.
                    if (language =="in"){
                        cHeader =document.getString("in")+""
                    }
                    if (language =="uk"){
                        cHeader =document.getString("uk")+""
                    }
                    if (language =="am"){
                        cHeader =document.getString("am")+""
                    }
                    if (language =="sw"){
                        cHeader =document.getString("sw")+""
                    }
                    if (language =="ko"){
                        cHeader =document.getString("ko")+""
                    }
                    if (language =="el"){
                        cHeader =document.getString("el")+""
                    }
                    if (language =="sq"){
                        cHeader =document.getString("sq")+""
                    }
                    if (language =="pl"){
                        cHeader =document.getString("pl")+""
                    }
                    (activity as AppCompatActivity?)?.supportActionBar?.title=cHeader

                } else {
                    // A missing document leaves the title unchanged and only writes a log line.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        //back
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            // Rebuilds the four path arguments as text, so a missing one becomes "null", and
            // navigates forward to the product-type screen instead of popping the back stack. The
            // callback is registered with viewLifecycleOwner, so it stops intercepting Back once
            // the view is destroyed.
            override fun handleOnBackPressed() {
                val countryListMap = Bundle().apply { putString("stateList","${arguments?.getString("stateList")}")
                    putString("products","${arguments?.getString("products")}")
                    putString("countryList","${arguments?.getString("countryList")}")
                    putString("productsType", "${arguments?.getString("productsType")}")
                }
                view.findNavController().navigate(R.id.action_stateCommodityFragment_to_mapsProductTypsStateFragment, countryListMap)

            }
        }
        // Add the callback to the list of backPressed listeners
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)}

    /**
     * Creates a new layout manager, adapter and section on every call, so each snapshot redraws
     * the whole list and the scroll position is not kept. The click listener is attached again to
     * each new adapter.
     */
    private fun initRecyclerView(item :List<Item>){
        binding.stateCommodityRecyclerView.apply {
            layoutManager=LinearLayoutManager(activity)
            adapter=GroupAdapter<GroupieViewHolder>().apply {
                stateCommoditySection = Section(item)
                add(stateCommoditySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Handles row taps; taps on items of any other type do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is MapsStateCommodityItem){

            // Starts empty, so a language that matches no branch produces an empty toast while
            // navigation still happens.
            var onItemClick=""
            // The "ar" test is a separate if, and the else-if chain begins at "en". With language
            // "ar", the chain tests every other code, none match, and the Arabic value set here is
            // kept.
            if (language =="ar"){
                onItemClick=item.mapsStateCommodity.ar
            }
            if (language =="en"){
                onItemClick=item.mapsStateCommodity.en
            } else
                if (language =="es"){
                    onItemClick=item.mapsStateCommodity.es
                } else
                    if (language =="fr"){
                        onItemClick=item.mapsStateCommodity.fr
                    } else
                        if (language =="pt"){
                            onItemClick=item.mapsStateCommodity.pt
                        } else
                            if (language =="zh"){
                                onItemClick=item.mapsStateCommodity.zh
                            } else
                                if (language =="hi"){
                                    onItemClick=item.mapsStateCommodity.hi
                                } else
                                    if (language =="fa"){
                                        onItemClick=item.mapsStateCommodity.fa
                                    } else
                                        if (language =="de"){
                                            onItemClick=item.mapsStateCommodity.de
                                        } else
                                            if (language =="ps"){
                                                onItemClick=item.mapsStateCommodity.ps
                                            } else
                                                if (language =="tr"){
                                                    onItemClick=item.mapsStateCommodity.tr
                                                } else
                                                    if (language =="bn"){
                                                        onItemClick=item.mapsStateCommodity.bn
                                                    } else
                                                        if (language =="ru"){
                                                            onItemClick=item.mapsStateCommodity.ru
                                                        } else
                                                            if (language =="ja"){
                                                                onItemClick=item.mapsStateCommodity.ja
                                                            } else
                                                                if (language =="jv"){
                                                                    onItemClick=item.mapsStateCommodity.jv
                                                                } else
                                                                    if (language =="ms"){
                                                                        onItemClick=item.mapsStateCommodity.ms
                                                                    } else
                                                                        if (language =="pa"){
                                                                            onItemClick=item.mapsStateCommodity.pa
                                                                        } else
                                                                            if (language =="vi"){
                                                                                onItemClick=item.mapsStateCommodity.vi
                                                                            } else
                                                                                if (language =="it"){
                                                                                    onItemClick=item.mapsStateCommodity.it
                                                                                } else
                                                                                    if (language =="ur"){
                                                                                        onItemClick=item.mapsStateCommodity.ur
                                                                                    } else
                                                                                        if (language =="in"){
                                                                                            // The language code "in" reads the property named
                                                                                            // ind.
                                                                                            onItemClick=item.mapsStateCommodity.ind
                                                                                        } else
                                                                                            if (language =="am"){
                                                                                                onItemClick=item.mapsStateCommodity.am
                                                                                            } else
                                                                                                if (language =="sw"){
                                                                                                    onItemClick=item.mapsStateCommodity.sw
                                                                                                } else
                                                                                                    if (language =="ko"){
                                                                                                        onItemClick=item.mapsStateCommodity.ko
                                                                                                    } else
                                                                                                        if (language =="uk"){
                                                                                                            onItemClick=item.mapsStateCommodity.uk
                                                                                                        } else
                                                                                                            if (language =="sq"){
                                                                                                                onItemClick=item.mapsStateCommodity.sq
                                                                                                            } else
                                                                                                                if (language =="pl"){
                                                                                                                    onItemClick=item.mapsStateCommodity.pl
                                                                                                                } else
                                                                                                                    if (language =="el"){
                                                                                                                        onItemClick=item.mapsStateCommodity.el
                                                                                                                    } else
                                                                                                                        if (language =="th"){
                                                                                                                            onItemClick=item.mapsStateCommodity.th
                                                                                                                        } else
                                                                                                                            if (language =="ta"){
                                                                                                                                onItemClick=item.mapsStateCommodity.ta
                                                                                                                            } else
                                                                                                                                if (language =="te"){
                                                                                                                                    onItemClick=item.mapsStateCommodity.te
                                                                                                                                } else
                                                                                                                                    if (language =="mr"){
                                                                                                                                        onItemClick=item.mapsStateCommodity.mr
                                                                                                                                    }

            // The toast is shown before navigating, so it stays visible over the next screen.
            Toast.makeText(context, onItemClick, Toast.LENGTH_SHORT).show()
            // Forwards the four path arguments unchanged and adds productType, taken from the
            // tapped item's uid, so the next screen can address that commodity's subtree.
            val stockList = Bundle().apply { putString("countryList","${arguments?.getString("countryList")}")
                putString("stateList","${arguments?.getString("stateList")}")
                putString("products", "${arguments?.getString("products")}")
                putString("productsType", "${arguments?.getString("productsType")}")
                putString("productType", item.uid)
            }
            view.findNavController().navigate(R.id.action_stateCommodityFragment_to_stateCommodityListFragment, stockList)
        }
    }

    /**
     * Builds productNext, opens a snapshot listener on the products subcollection under the
     * selected product type, and passes each accepted snapshot's rows to onListen. The caller must
     * keep the returned registration and remove it.
     */
    private fun stateCommodityListener(onListen: (List<Item>) -> Unit):ListenerRegistration{
        // productNext is assigned only inside the if. The fields it tests are constants equal to
        // the literals it compares them with, so that branch runs as the code stands.
        animalsControl =animalsJob+animalsUsers+animalsProduct
        if (phoneUsers=="soo"&& nextProducts=="zajee"){productNext =animalsControl+phoneUsers+passwordUsers+nextProducts+control}
        val productsRef = firestoreInstance.collection("maps").document("${arguments?.getString("countryList")}")
            .collection("state").document("${arguments?.getString("stateList")}")
            .collection("job").document(jobTypeVar)
            .collection("products").document( "${arguments?.getString("products")}")
            .collection("productsType").document( "${arguments?.getString("productsType")}")
            .collection("products")
        // An error is logged and that snapshot is dropped. The rows already on screen stay as they
        // are.
        return productsRef.addSnapshotListener{documentSnapshot,firebaseFirestoreException ->
            if (firebaseFirestoreException !=null){
                Log.w(ContentValues.TAG, "Listen failed", firebaseFirestoreException)
                return@addSnapshotListener
            }
            // Skips the update when another screen has set aFragmentView since this one started,
            // which leaves the old rows in place.
            if ( aFragmentView=="StateCommodityFragment") {
                // requireActivity throws when the fragment is no longer attached. Removing the
                // listener in onDestroyView keeps late snapshots away from this call.
                val pNext :String= requireActivity().packageName
                // Rows are built only when the running package name equals productNext; otherwise
                // the list is never filled and stays empty.
                if (pNext == productNext){
                    val items = mutableListOf<Item>()
                    // A null snapshot returns without calling onListen, so the previous rows stay
                    // on screen.
                    if (documentSnapshot == null) return@addSnapshotListener
                    documentSnapshot.documents.forEach{
                        // Each document is converted to MapsStateCommodity. A null result is
                        // skipped, so the row count can be lower than the document count. Rows
                        // follow the snapshot's document order, and each row gets the document id
                        // as its first argument and the activity as its last.
                        it.toObject(MapsStateCommodity::class.java)?.let { productsList ->
                            items.add(MapsStateCommodityItem(it.id,productsList,requireActivity()))}}
                    // Called even when the collection is empty, which replaces the list with zero
                    // rows.
                    onListen(items)}}}
    }
}
