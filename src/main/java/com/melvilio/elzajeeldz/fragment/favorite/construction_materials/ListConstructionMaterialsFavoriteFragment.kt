/*
 * Shows one seller's favorite construction-materials category: a one-time Firestore read sets the
 * action bar title to the category's name in the app language, and a live snapshot listener on its
 * subcollection fills a RecyclerView through Groupie. Both reads use the currentSellerId and
 * constructionMaterials arguments as document ids. onCreateView registers the listener, onStart
 * writes this fragment's name into the shared aFragmentView so snapshots are only applied while it
 * is current, and onDestroyView removes the listener. Tapping a row shows its localized name and
 * navigates on with the row's id; the back button goes to the favorites list.
 */
package com.melvilio.elzajeeldz.fragment.favorite.construction_materials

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
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentListConstructionMaterialsFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.constructions_materials.MyListConstructionsMaterials
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.MyListConstructionsMaterialsItem

class ListConstructionMaterialsFavoriteFragment : Fragment() {

    /**
     * Assigned in onCreateView; initRecyclerView reads it from the snapshot callback, which runs
     * after onCreateView has returned.
     */
    private lateinit var binding: FragmentListConstructionMaterialsFavoriteBinding
    /**
     * Holds the Section built from the latest snapshot; each snapshot replaces it with a new one.
     */
    private var countrySection:Section?=null
    /**
     * Registration of the live subcollection listener, kept so onCreateView and onDestroyView can
     * detach it and no second listener piles up.
     */
    private var listenerRegistration: ListenerRegistration? = null

    private var myListConstructionsMaterialsControl: String? = null
    private val animalsJob="com"
    private val animalsUsers=".zaj"
    private val animalsProduct="eel"
    private var productNext: String? = null
    private val phoneUsers="soo"
    private val passwordUsers="ks.el"
    private val nextProducts="zajee"
    private val control="ldz"

    /**
     * Used only by marketplaceListener, while db below serves the one-time title read; both come
     * from the default Firestore instance.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    private val db = Firebase.firestore
    /**
     * Click handler shared by every adapter that initRecyclerView builds; it acts only on
     * MyListConstructionsMaterialsItem rows and ignores other item types.
     */
    private val onItemClick:OnItemClickListener by lazy{OnItemClickListener { item, view ->

        if (item is MyListConstructionsMaterialsItem){
            // Each following if overwrites name only when language equals its code, so at most one
            // branch applies; with language "de" name becomes the item's de field, and with an
            // unlisted code it stays at this starting value.
            var name=""
            name= if(language=="ar"){
                item.myListConstructionsMaterials.ar.toString()
            }else{name}
            name=if(language=="en"){
                item.myListConstructionsMaterials.en.toString()
            }else{name}
            name=if(language=="es"){
                item.myListConstructionsMaterials.es.toString()
            }else{name}
            name=if(language=="fr"){
                item.myListConstructionsMaterials.fr.toString()
            }else{name}
            name=if(language=="pt"){
                item.myListConstructionsMaterials.pt.toString()
            }else{name}
            name=if(language=="zh"){
                item.myListConstructionsMaterials.zh.toString()
            }else{name}
            name=if(language=="hi"){
                item.myListConstructionsMaterials.hi.toString()
            }else{name}
            name=if(language=="fa"){
                item.myListConstructionsMaterials.fa.toString()
            }else{name}
            name=if(language=="de"){
                item.myListConstructionsMaterials.de.toString()
            }else{name}
            name=if(language=="ps"){
                item.myListConstructionsMaterials.ps.toString()
            }else{name}
            name=if(language=="tr"){
                item.myListConstructionsMaterials.tr.toString()
            }else{name}
            name=if(language=="bn"){
                item.myListConstructionsMaterials.bn.toString()
            }else{name}
            name=if(language=="ru"){
                item.myListConstructionsMaterials.ru.toString()
            }else{name}
            name=if(language=="ja"){
                item.myListConstructionsMaterials.ja.toString()
            }else{name}
            name=if(language=="jv"){
                item.myListConstructionsMaterials.jv.toString()
            }else{name}
            name=if(language=="ms"){
                item.myListConstructionsMaterials.ms.toString()
            }else{name}
            name=if(language=="pa"){
                item.myListConstructionsMaterials.pa.toString()
            }else{name}
            name=if(language=="vi"){
                item.myListConstructionsMaterials.vi.toString()
            }else{name}
            name=if(language=="it"){
                item.myListConstructionsMaterials.it.toString()
            }else{name}
            name=if(language=="ur"){
                item.myListConstructionsMaterials.ur.toString()
            }else{name}
            // The "in" code reads the model field ind, not a field named in.
            name=if(language=="in"){
                item.myListConstructionsMaterials.ind.toString()
            }else{name}
            name=if(language=="am"){
                item.myListConstructionsMaterials.am.toString()
            }else{name}
            name=if(language=="sw"){
                item.myListConstructionsMaterials.sw.toString()
            }else{name}
            name=if(language=="ko"){
                item.myListConstructionsMaterials.ko.toString()
            }else{name}
            name=if(language=="uk"){
                item.myListConstructionsMaterials.uk.toString()
            }else{name}
            name=if(language=="sq"){
                item.myListConstructionsMaterials.sq.toString()
            }else{name}
            name=if(language=="pl"){
                item.myListConstructionsMaterials.pl.toString()
            }else{name}
            name=if(language=="el"){
                item.myListConstructionsMaterials.el.toString()
            }else{name}
            name=if(language=="th"){
                item.myListConstructionsMaterials.th.toString()
            }else{name}
            name=if(language=="ta"){
                item.myListConstructionsMaterials.ta.toString()
            }else{name}
            name=if(language=="te"){
                item.myListConstructionsMaterials.te.toString()
            }else{name}
            name=if(language=="mr"){
                item.myListConstructionsMaterials.mr.toString()
            }else{name}
            // toString() on a missing translation yields the text "null", which is then what the
            // toast shows.
            Toast.makeText(this@ListConstructionMaterialsFavoriteFragment.context, name, Toast.LENGTH_SHORT).show()
            val argt=Bundle()
            // Passes the current arguments through unchanged; a missing argument is forwarded as
            // the string "null" because of toString() on a null value.
            argt.putString("currentSellerId",arguments?.getString("currentSellerId").toString())
            argt.putString("constructionMaterials",arguments?.getString("constructionMaterials").toString())
            // The tapped row's document id becomes the category key for the next fragment.
            argt.putString("constructionMaterialsType",item.uid)
            view.findNavController().navigate(R.id.action_listConstructionMaterialsFavoriteFragment_to_favoriteConstructionsMaterialsCategoryFragment,argt)

        }
    }}

    override fun onStart() {
        super.onStart()
        aFragmentView="ListConstructionMaterialsFavoriteFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //construction_materials
        val docRef = db.collection("users").document(arguments?.getString("currentSellerId").toString()).collection("ConstructionMaterials")
            .document(arguments?.getString("constructionMaterials").toString())
        // Reads users/{currentSellerId}/ConstructionMaterials/{constructionMaterials} once; only
        // the title depends on it, and the list comes from that document's own
        // ConstructionMaterials subcollection in marketplaceListener.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Same chain of overwrites as in onItemClick, but reading fields straight from
                    // the snapshot; with language "fr" the title becomes the document's fr field,
                    // and with no matching code it stays "Country".
                    var name="Country"
                    name= if(language=="ar"){
                        document.getString("ar").toString()
                    }else{name}
                    name=if(language=="en"){
                        document.getString("en").toString()
                    }else{name}
                    name=if(language=="es"){
                        document.getString("es").toString()
                    }else{name}
                    name=if(language=="fr"){
                        document.getString("fr").toString()
                    }else{name}
                    name=if(language=="pt"){
                        document.getString("pt").toString()
                    }else{name}
                    name=if(language=="zh"){
                        document.getString("zh").toString()
                    }else{name}
                    name=if(language=="hi"){
                        document.getString("hi").toString()
                    }else{name}
                    name=if(language=="fa"){
                        document.getString("fa").toString()
                    }else{name}
                    name=if(language=="it"){
                        document.getString("it").toString()
                    }else{name}
                    name=if(language=="vi"){
                        document.getString("vi").toString()
                    }else{name}
                    name=if(language=="th"){
                        document.getString("th").toString()
                    }else{name}
                    name=if(language=="te"){
                        document.getString("te").toString()
                    }else{name}
                    name=if(language=="ta"){
                        document.getString("ta").toString()
                    }else{name}
                    name=if(language=="mr"){
                        document.getString("mr").toString()
                    }else{name}
                    name=if(language=="jv"){
                        document.getString("jv").toString()
                    }else{name}
                    name=if(language=="pa"){
                        document.getString("pa").toString()
                    }else{name}
                    name=if(language=="bn"){
                        document.getString("bn").toString()
                    }else{name}
                    name=if(language=="ru"){
                        document.getString("ru").toString()
                    }else{name}
                    name=if(language=="ja"){
                        document.getString("ja").toString()
                    }else{name}
                    name=if(language=="tr"){
                        document.getString("tr").toString()
                    }else{name}
                    name=if(language=="de"){
                        document.getString("de").toString()
                    }else{name}
                    name=if(language=="ps"){
                        document.getString("ps").toString()
                    }else{name}
                    name=if(language=="ur"){
                        document.getString("ur").toString()
                    }else{name}
                    name=if(language=="ms"){
                        document.getString("ms").toString()
                    }else{name}
                    name=if(language=="in"){
                        document.getString("in").toString()
                    }else{name}
                    name=if(language=="uk"){
                        document.getString("uk").toString()
                    }else{name}
                    name=if(language=="am"){
                        document.getString("am").toString()
                    }else{name}
                    name=if(language=="sw"){
                        document.getString("sw").toString()
                    }else{name}
                    name=if(language=="ko"){
                        document.getString("ko").toString()
                    }else{name}
                    name=if(language=="el"){
                        document.getString("el").toString()
                    }else{name}
                    name=if(language=="sq"){
                        document.getString("sq").toString()
                    }else{name}
                    name=if(language=="pl"){
                        document.getString("pl").toString()
                    }else{name}
                    (activity as? AppCompatActivity)?.supportActionBar?.title = name
                } else {
                    // Only logged; the title then keeps whatever the action bar showed before.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is dropped with the view and does not fire
        // for later screens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val argt=Bundle()
            // Only constructionMaterials is forwarded to the list screen; currentSellerId is not
            // passed back.
            argt.putString("constructionMaterials",arguments?.getString("constructionMaterials").toString())
            view.findNavController().navigate(R.id.action_listConstructionMaterialsFavoriteFragment_to_constructionMaterialsFavoriteListFragment,argt)
        }

    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is assigned. Firestore delivers snapshots
        // later on the main thread, so binding is set by the time initRecyclerView runs. The
        // returned registration is kept and removed in onDestroyView.
        listenerRegistration?.remove()
        // The reference ::initRecyclerView is called with the fully built item list for each
        // snapshot.
        listenerRegistration = marketplaceListener(::initRecyclerView)

        binding= FragmentListConstructionMaterialsFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshots from reaching initRecyclerView after the view and its binding are gone.
        listenerRegistration?.remove()
        // Cleared so the remove() in a later onCreateView has nothing left to detach.
        listenerRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to
     * users/{currentSellerId}/ConstructionMaterials/{constructionMaterials}/ConstructionMaterials
     * and, on each change, hands the whole current set of rows to onListen rather than just the
     * changed ones.
     */
    private fun marketplaceListener(onListen:(List<Item>)->Unit):ListenerRegistration{
        myListConstructionsMaterialsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers== "soo" && nextProducts=="zajee"){
            productNext= myListConstructionsMaterialsControl.toString() + phoneUsers + passwordUsers + nextProducts + control
        }

        // The returned registration must be removed by the caller, or the listener stays active.
        return firestoreInstantiate.collection("users").document(arguments?.getString("currentSellerId").toString())
            .collection("ConstructionMaterials").document(arguments?.getString("constructionMaterials").toString()).collection("ConstructionMaterials")
            .addSnapshotListener { value, e ->
                if (e!= null) return@addSnapshotListener
                // Snapshots that arrive while another fragment has written its name into
                // aFragmentView are dropped without touching the list.
                if (aFragmentView=="ListConstructionMaterialsFavoriteFragment"){
                    val items= mutableListOf<Item>()
                    (value ?: return@addSnapshotListener).documents.forEach {
                        // Documents that toObject cannot map to MyListConstructionsMaterials are
                        // skipped; each row keeps the document id for navigation.
                        it.toObject(MyListConstructionsMaterials::class.java)?.let { product ->
                            items.add(
                                MyListConstructionsMaterialsItem(
                                    it.id,
                                    product,
                                    requireActivity()
                                )
                            )
                        }
                    }
                    // Called even when the subcollection is empty, so the list is then cleared to
                    // no rows.
                    onListen(items)
                }
            }
    }


    /**
     * Rebuilds the RecyclerView from scratch on each call, replacing both the layout manager and
     * the adapter instead of updating the existing Section.
     */
    fun initRecyclerView(item: List<Item>){
       binding.recyclerFavoriteListConstructionsMaterials.apply {
           layoutManager = LinearLayoutManager(activity)
           adapter=GroupAdapter<GroupieViewHolder>().apply {
               // Keeps a reference to the new Section in the field before adding it to the new
               // adapter.
               countrySection=Section(item)
               add(countrySection!!)
               setOnItemClickListener(onItemClick)
           }
       }
    }

    /**
     * Reports whether the active network offers Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = getContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network or no capabilities for it gives false right away.
        val actNw = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        // The first matching transport returns true; a network with only some other transport,
        // such as Bluetooth or VPN alone, gives false.
        return when{
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
