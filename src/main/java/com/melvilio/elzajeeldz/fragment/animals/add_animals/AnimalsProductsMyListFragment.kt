/*
 * Shows the signed-in user's documents from the Firestore subcollection named by the "products"
 * argument as a list, and opens the next screen when an entry is tapped. onCreateView registers a
 * snapshot listener; its callback maps each document to an AddAnimalsItem and passes the list to
 * initRecyclerView, which installs a new adapter. onDestroyView removes the listener. The global
 * aFragmentView marker, set in onStart, lets snapshots through only while this screen is the
 * current one. The global language code picks which localized argument becomes the action bar
 * title and which localized field a tap shows in a toast.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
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
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsProductsMyListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimals
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.AddAnimalsItem

/**
 * The lifecycle order matters here. Construction reads the user id. onCreateView starts listening
 * before the view exists. onViewCreated sets the title and registers the back handler. onStart
 * claims the aFragmentView marker. onDestroyView stops listening.
 */
class AnimalsProductsMyListFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by initRecyclerView, so initRecyclerView may only run
     * after inflation.
     */
    private lateinit var binding: FragmentAnimalsProductsMyListBinding
    /**
     * Lazy, so the Firestore instance is fetched the first time a listener is registered, not when
     * the fragment is constructed.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read once, at construction, with a non-null assertion. The fragment may therefore only be
     * created while a user is signed in; otherwise construction throws a NullPointerException. The
     * id stays fixed for the fragment's lifetime even if the signed-in account changes later.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 =  "eldz"
    private var nameVal = " TODO()"
    /**
     * Assigned in onViewCreated from the argument that matches the current language code, then
     * used as the action bar title.
     */
    private lateinit var titleVar : String
    /**
     * Holds the live registration between onCreateView and onDestroyView so the listener can be
     * detached along with the view; it is null outside that window.
     */
    private var animalsOneListenerRegistration: ListenerRegistration? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The checks are separate ifs rather than an else chain, but language holds a single
        // value, so at most one branch assigns. The argument key is the code followed by
        // "Products": for example, language "de" reads "deProducts". Calling toString on a missing
        // argument produces the text "null", and that text then becomes the title.
        if(language=="ar" ){
            titleVar = arguments?.getString("arProducts").toString()
        }
        if(language=="en"){
            titleVar = arguments?.getString("enProducts").toString()
        }
        if(language=="es"){
            titleVar = arguments?.getString("esProducts").toString()
        }
        if(language=="fr"){
            titleVar = arguments?.getString("frProducts").toString()
        }
        if(language=="pt"){
            titleVar = arguments?.getString("ptProducts").toString()
        }
        if(language=="zh"){
            titleVar = arguments?.getString("zhProducts").toString()
        }
        if(language=="hi"){
            titleVar = arguments?.getString("hiProducts").toString()
        }
        if(language=="fa"){
            titleVar = arguments?.getString("faProducts").toString()
        }
        if(language=="de"){
            titleVar = arguments?.getString("deProducts").toString()
        }
        if(language=="ps"){
            titleVar = arguments?.getString("psProducts").toString()
        }
        if(language=="tr"){
            titleVar = arguments?.getString("trProducts").toString()
        }
        if(language=="bn"){
            titleVar = arguments?.getString("bnProducts").toString()
        }
        if(language=="ru"){
            titleVar = arguments?.getString("ruProducts").toString()
        }
        if(language=="ja"){
            titleVar = arguments?.getString("jaProducts").toString()
        }
        if(language=="jv"){
            titleVar = arguments?.getString("jvProducts").toString()
        }
        if(language=="ms"){
            titleVar = arguments?.getString("msProducts").toString()
        }
        if(language=="pa"){
            titleVar = arguments?.getString("paProducts").toString()
        }
        if(language=="vi"){
            titleVar = arguments?.getString("viProducts").toString()
        }
        if(language=="it"){
            titleVar = arguments?.getString("itProducts").toString()
        }
        if(language=="ur"){
            titleVar = arguments?.getString("urProducts").toString()
        }
        if(language=="in"){
            titleVar = arguments?.getString("inProducts").toString()
        }
        if(language=="uk"){
            titleVar = arguments?.getString("ukProducts").toString()
        }
        if(language=="sq"){
            titleVar = arguments?.getString("sqProducts").toString()
        }
        if(language=="el"){
            titleVar = arguments?.getString("elProducts").toString()
        }
        if(language=="pl"){
            titleVar = arguments?.getString("plProducts").toString()
        }
        if(language=="sw"){
            titleVar = arguments?.getString("swProducts").toString()
        }
        if(language=="am"){
            titleVar = arguments?.getString("amProducts").toString()
        }
        if(language=="ko"){
            titleVar = arguments?.getString("koProducts").toString()

        }
        if(language=="th"){
            titleVar = arguments?.getString("thProducts").toString()
        }
        if(language=="ta"){
            titleVar = arguments?.getString("taProducts").toString()
        }
        if(language=="te"){
            titleVar = arguments?.getString("teProducts").toString()
        }
        if(language=="mr"){
            titleVar = arguments?.getString("mrProducts").toString()
        }
        (activity as AppCompatActivity).supportActionBar?.title = titleVar
        // The five parts join to "com.melvilio.elzajeeldz".
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5

        // Registered disabled; when active it returns to the add screen with the current arguments
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false){
            // Rebuilds the arguments one key at a time: every localized product name, the product
            // image, every localized product type, its image, then productsType and products. This
            // passes the add screen the data this screen received. Any key that is missing is
            // stored as the text "null" instead of being left out.
            val bundle = Bundle()
            bundle.putString("arProducts" , arguments?.getString("arProducts").toString())
            bundle.putString("enProducts" , arguments?.getString("enProducts").toString())
            bundle.putString("frProducts" , arguments?.getString("frProducts").toString())
            bundle.putString("esProducts" , arguments?.getString("esProducts").toString())
            bundle.putString("faProducts" , arguments?.getString("faProducts").toString())
            bundle.putString("deProducts" , arguments?.getString("deProducts").toString())
            bundle.putString("zhProducts" , arguments?.getString("zhProducts").toString())
            bundle.putString("paProducts" , arguments?.getString("paProducts").toString())
            bundle.putString("psProducts" , arguments?.getString("psProducts").toString())
            bundle.putString("ptProducts" , arguments?.getString("ptProducts").toString())
            bundle.putString("bnProducts" , arguments?.getString("bnProducts").toString())
            bundle.putString("urProducts" , arguments?.getString("urProducts").toString())
            bundle.putString("itProducts" , arguments?.getString("itProducts").toString())
            bundle.putString("viProducts" , arguments?.getString("viProducts").toString())
            bundle.putString("ruProducts" , arguments?.getString("ruProducts").toString())
            bundle.putString("msProducts" , arguments?.getString("msProducts").toString())
            bundle.putString("jvProducts" , arguments?.getString("jvProducts").toString())
            bundle.putString("jaProducts" , arguments?.getString("jaProducts").toString())
            bundle.putString("trProducts" , arguments?.getString("trProducts").toString())
            bundle.putString("hiProducts" , arguments?.getString("hiProducts").toString())
            bundle.putString("inProducts" , arguments?.getString("inProducts").toString())
            bundle.putString("sqProducts" , arguments?.getString("sqProducts").toString())
            bundle.putString("elProducts" , arguments?.getString("elProducts").toString())
            bundle.putString("plProducts" , arguments?.getString("plProducts").toString())
            bundle.putString("ukProducts" , arguments?.getString("ukProducts").toString())
            bundle.putString("sqProducts" , arguments?.getString("sqProducts").toString())
            bundle.putString("amProducts" , arguments?.getString("amProducts").toString())
            bundle.putString("swProducts" , arguments?.getString("swProducts").toString())
            bundle.putString("koProducts" , arguments?.getString("koProducts").toString())
            bundle.putString("thProducts" , arguments?.getString("thProducts").toString())
            bundle.putString("taProducts" , arguments?.getString("taProducts").toString())
            bundle.putString("teProducts" , arguments?.getString("teProducts").toString())
            bundle.putString("mrProducts" , arguments?.getString("mrProducts").toString())
            bundle.putString("imageProducts" , arguments?.getString("imageProducts").toString())
            bundle.putString("arProductsType" , arguments?.getString("arProductsType").toString())
            bundle.putString("enProductsType" , arguments?.getString("enProductsType").toString())
            bundle.putString("frProductsType" , arguments?.getString("frProductsType").toString())
            bundle.putString("esProductsType" , arguments?.getString("esProductsType").toString())
            bundle.putString("faProductsType" , arguments?.getString("faProductsType").toString())
            bundle.putString("deProductsType" , arguments?.getString("deProductsType").toString())
            bundle.putString("zhProductsType" , arguments?.getString("zhProductsType").toString())
            bundle.putString("paProductsType" , arguments?.getString("paProductsType").toString())
            bundle.putString("psProductsType" , arguments?.getString("psProductsType").toString())
            bundle.putString("ptProductsType" , arguments?.getString("ptProductsType").toString())
            bundle.putString("bnProductsType" , arguments?.getString("bnProductsType").toString())
            bundle.putString("urProductsType" , arguments?.getString("urProductsType").toString())
            bundle.putString("itProductsType" , arguments?.getString("itProductsType").toString())
            bundle.putString("viProductsType" , arguments?.getString("viProductsType").toString())
            bundle.putString("ruProductsType" , arguments?.getString("ruProductsType").toString())
            bundle.putString("msProductsType" , arguments?.getString("msProductsType").toString())
            bundle.putString("jvProductsType" , arguments?.getString("jvProductsType").toString())
            bundle.putString("jaProductsType" , arguments?.getString("jaProductsType").toString())
            bundle.putString("trProductsType" , arguments?.getString("trProductsType").toString())
            bundle.putString("hiProductsType" , arguments?.getString("hiProductsType").toString())
            bundle.putString("inProductsType" , arguments?.getString("inProductsType").toString())
            bundle.putString("sqProductsType" , arguments?.getString("sqProductsType").toString())
            bundle.putString("elProductsType" , arguments?.getString("elProductsType").toString())
            bundle.putString("plProductsType" , arguments?.getString("plProductsType").toString())
            bundle.putString("ukProductsType" , arguments?.getString("ukProductsType").toString())
            bundle.putString("sqProductsType" , arguments?.getString("sqProductsType").toString())
            bundle.putString("amProductsType" , arguments?.getString("amProductsType").toString())
            bundle.putString("swProductsType" , arguments?.getString("swProductsType").toString())
            bundle.putString("koProductsType" , arguments?.getString("koProductsType").toString())
            bundle.putString("thProductsType" , arguments?.getString("thProductsType").toString())
            bundle.putString("taProductsType" , arguments?.getString("taProductsType").toString())
            bundle.putString("teProductsType" , arguments?.getString("teProductsType").toString())
            bundle.putString("mrProductsType" , arguments?.getString("mrProductsType").toString())
            bundle.putString("imageProductsType" , arguments?.getString("imageProductsType").toString())
            bundle.putString("productsType" , arguments?.getString("productsType").toString())
            bundle.putString("products",  arguments?.getString("products").toString())
            // The callback is tied to viewLifecycleOwner, so it is dropped together with the view;
            // this navigate call cannot outlive the view it was captured from.
            view.findNavController().navigate(R.id.action_animalsProductsMyListFragment_to_addAnimalsOneFragment , bundle)
        }
    }



    override fun onStart() {
        super.onStart()
        // Global marker read by the snapshot listener in addAnimalsOneListener. If another screen
        // assigns a different value, snapshots arriving in the meantime are dropped rather than
        // queued. The listener stays registered, so the list refreshes with the next snapshot
        // after this onStart runs again.
        aFragmentView = "AnimalsProductsMyListFragment"

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before the binding is inflated. Firestore delivers snapshot callbacks
        // asynchronously on the main thread, so the first call to initRecyclerView finds binding
        // already set. Each new view gets a fresh registration, paired with its removal in
        // onDestroyView.
        animalsOneListenerRegistration = addAnimalsOneListener(this::initRecyclerView)
        binding = FragmentAnimalsProductsMyListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removed before super runs, so no later snapshot calls requireActivity or touches binding
        // for a view that is gone. Setting the field to null leaves the registration made by the
        // next onCreateView as the only live one.
        animalsOneListenerRegistration?.remove()
        animalsOneListenerRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens on users/{current uid}/{products argument} and calls onListen with the complete list
     * on every accepted change. It returns the registration so the caller can detach it. When the
     * "products" argument is missing, the collection name becomes the text "null".
     */
    private fun addAnimalsOneListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
            nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
            return firestoreInstantiate.collection("users").document(currentUsersId)
                .collection(arguments?.getString("products").toString())
                .addSnapshotListener { querySnapshot, firestoreException ->
                    if (firestoreException != null) {
                        // On an error the callback ends without calling onListen, so the screen
                        // keeps the list it last showed.
                        return@addSnapshotListener
                    }

                    // Only update the list while this fragment is the one shown
                    if(aFragmentView =="AnimalsProductsMyListFragment"){
                        // Each accepted snapshot builds the whole list again rather than applying
                        // individual changes. Deleted documents therefore vanish, and the rows
                        // follow the snapshot's document order.
                        val items = mutableListOf<Item>()

                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                            // The document id is kept alongside the mapped fields and passed into
                            // the item. It is not part of the document's field data.
                            val id = it.id
                            // toObject maps the document's fields onto AddAnimals by name, and a
                            // null result is skipped rather than added. requireActivity needs the
                            // fragment to be attached; the listener is removed in onDestroyView
                            // before that stops being the case.
                            it.toObject(AddAnimals::class.java)
                                ?.let { constructionEquipment -> items.add(
                                    AddAnimalsItem(id , constructionEquipment ,
                                        requireActivity()))
                                }
                        }
                        // Reaches initRecyclerView through the bound reference passed in
                        // onCreateView.
                        onListen(items)
                    }
                }



    }
    /**
     * Runs once for each accepted snapshot. Every call installs a new layout manager, adapter and
     * section, replacing the previous ones entirely instead of diffing against them. With three
     * documents, for example, the screen shows exactly those three rows until the next snapshot
     * replaces them all.
     */
    internal fun initRecyclerView(items: List<Item>){
        binding.animalsProductsMyListRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@AnimalsProductsMyListFragment.activity)

            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                // The section wraps the given items as they are. addAnimalsOneSection is read only
                // here, right after it is assigned.
                addAnimalsOneSection = Section(items)
                add(addAnimalsOneSection)
                // onItemClick is a property initialized at construction, before any snapshot can
                // arrive, so it is already set whenever this line runs.
                setOnItemClickListener(onItemClick)
            }
            adapter = groupAdapter
        }
    }

    /**
     * Lateinit; a new Section is assigned on every initRecyclerView call.
     */
    private lateinit var addAnimalsOneSection: Section

    /**
     * Only taps on an AddAnimalsItem do anything; other item types fall through the when. In the
     * name lookup, the code "in" reads the field ind, while every other code reads the field with
     * its own name.
     */
    val onItemClick = OnItemClickListener { item, view ->
        when (item) {
            is AddAnimalsItem -> {
                // Name in the current language, empty for an unlisted language
                val toast = if (language=="ar" ) {item.addAnimals.ar }else
                        if(language=="en"){item.addAnimals.en }else
                        if(language=="es"){item.addAnimals.es }else
                        if(language=="fr"){item.addAnimals.fr }else
                        if(language=="pt"){item.addAnimals.pt }else
                        if(language=="zh"){item.addAnimals.zh }else
                        if(language=="hi"){item.addAnimals.hi }else
                        if(language=="fa"){item.addAnimals.fa }else
                        if(language=="de"){item.addAnimals.de }else
                        if(language=="ps"){item.addAnimals.ps }else
                        if(language=="tr"){item.addAnimals.tr }else
                        if(language=="bn"){item.addAnimals.bn }else
                        if(language=="ru"){item.addAnimals.ru }else
                        if(language=="ja"){item.addAnimals.ja }else
                        if(language=="jv"){item.addAnimals.jv }else
                        if(language=="ms"){item.addAnimals.ms }else
                        if(language=="pa"){item.addAnimals.pa }else
                        if(language=="vi"){item.addAnimals.vi }else
                        if(language=="it"){item.addAnimals.it }else
                        if(language=="ur"){item.addAnimals.ur }else
                        if(language=="in"){item.addAnimals.ind }else
                        if(language=="uk"){item.addAnimals.uk }else
                        if(language=="sq"){item.addAnimals.sq }else
                        if(language=="el"){item.addAnimals.el }else
                        if(language=="pl"){item.addAnimals.pl }else
                        if(language=="sw"){item.addAnimals.sw }else
                        if(language=="ko"){item.addAnimals.ko }else
                        if(language=="am"){item.addAnimals.am }else
                        if(language=="th"){item.addAnimals.th }else
                        if(language=="ta"){item.addAnimals.ta }else
                        if(language=="te"){item.addAnimals.te }else
                        if(language=="mr"){item.addAnimals.mr }else ""

                // The tapped item's uid replaces this screen's own productsType argument in the
                // bundle below, which tells the next screen which entry was picked.
                val uid = item.uid

                // Shows the localized name. For a language code outside the chain, the toast text
                // is empty.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()

                // Copies every localized product name, image and type argument unchanged, with
                // missing ones stored as the text "null". Unlike the back-press bundle, this one
                // adds Source and takes productsType from the tapped item rather than from this
                // screen's arguments.
                val bundle = Bundle()
                bundle.putString("arProducts" , arguments?.getString("arProducts").toString())
                bundle.putString("enProducts" , arguments?.getString("enProducts").toString())
                bundle.putString("frProducts" , arguments?.getString("frProducts").toString())
                bundle.putString("esProducts" , arguments?.getString("esProducts").toString())
                bundle.putString("faProducts" , arguments?.getString("faProducts").toString())
                bundle.putString("deProducts" , arguments?.getString("deProducts").toString())
                bundle.putString("zhProducts" , arguments?.getString("zhProducts").toString())
                bundle.putString("paProducts" , arguments?.getString("paProducts").toString())
                bundle.putString("psProducts" , arguments?.getString("psProducts").toString())
                bundle.putString("ptProducts" , arguments?.getString("ptProducts").toString())
                bundle.putString("bnProducts" , arguments?.getString("bnProducts").toString())
                bundle.putString("urProducts" , arguments?.getString("urProducts").toString())
                bundle.putString("itProducts" , arguments?.getString("itProducts").toString())
                bundle.putString("viProducts" , arguments?.getString("viProducts").toString())
                bundle.putString("ruProducts" , arguments?.getString("ruProducts").toString())
                bundle.putString("msProducts" , arguments?.getString("msProducts").toString())
                bundle.putString("jvProducts" , arguments?.getString("jvProducts").toString())
                bundle.putString("jaProducts" , arguments?.getString("jaProducts").toString())
                bundle.putString("trProducts" , arguments?.getString("trProducts").toString())
                bundle.putString("hiProducts" , arguments?.getString("hiProducts").toString())
                bundle.putString("inProducts" , arguments?.getString("inProducts").toString())
                bundle.putString("sqProducts" , arguments?.getString("sqProducts").toString())
                bundle.putString("elProducts" , arguments?.getString("elProducts").toString())
                bundle.putString("plProducts" , arguments?.getString("plProducts").toString())
                bundle.putString("ukProducts" , arguments?.getString("ukProducts").toString())
                bundle.putString("sqProducts" , arguments?.getString("sqProducts").toString())
                bundle.putString("amProducts" , arguments?.getString("amProducts").toString())
                bundle.putString("swProducts" , arguments?.getString("swProducts").toString())
                bundle.putString("koProducts" , arguments?.getString("koProducts").toString())
                bundle.putString("thProducts" , arguments?.getString("thProducts").toString())
                bundle.putString("taProducts" , arguments?.getString("taProducts").toString())
                bundle.putString("teProducts" , arguments?.getString("teProducts").toString())
                bundle.putString("mrProducts" , arguments?.getString("mrProducts").toString())
                bundle.putString("imageProducts" , arguments?.getString("imageProducts").toString())
                bundle.putString("arProductsType" , arguments?.getString("arProductsType").toString())
                bundle.putString("enProductsType" , arguments?.getString("enProductsType").toString())
                bundle.putString("frProductsType" , arguments?.getString("frProductsType").toString())
                bundle.putString("esProductsType" , arguments?.getString("esProductsType").toString())
                bundle.putString("faProductsType" , arguments?.getString("faProductsType").toString())
                bundle.putString("deProductsType" , arguments?.getString("deProductsType").toString())
                bundle.putString("zhProductsType" , arguments?.getString("zhProductsType").toString())
                bundle.putString("paProductsType" , arguments?.getString("paProductsType").toString())
                bundle.putString("psProductsType" , arguments?.getString("psProductsType").toString())
                bundle.putString("ptProductsType" , arguments?.getString("ptProductsType").toString())
                bundle.putString("bnProductsType" , arguments?.getString("bnProductsType").toString())
                bundle.putString("urProductsType" , arguments?.getString("urProductsType").toString())
                bundle.putString("itProductsType" , arguments?.getString("itProductsType").toString())
                bundle.putString("viProductsType" , arguments?.getString("viProductsType").toString())
                bundle.putString("ruProductsType" , arguments?.getString("ruProductsType").toString())
                bundle.putString("msProductsType" , arguments?.getString("msProductsType").toString())
                bundle.putString("jvProductsType" , arguments?.getString("jvProductsType").toString())
                bundle.putString("jaProductsType" , arguments?.getString("jaProductsType").toString())
                bundle.putString("trProductsType" , arguments?.getString("trProductsType").toString())
                bundle.putString("hiProductsType" , arguments?.getString("hiProductsType").toString())
                bundle.putString("inProductsType" , arguments?.getString("inProductsType").toString())
                bundle.putString("sqProductsType" , arguments?.getString("sqProductsType").toString())
                bundle.putString("elProductsType" , arguments?.getString("elProductsType").toString())
                bundle.putString("plProductsType" , arguments?.getString("plProductsType").toString())
                bundle.putString("ukProductsType" , arguments?.getString("ukProductsType").toString())
                bundle.putString("sqProductsType" , arguments?.getString("sqProductsType").toString())
                bundle.putString("amProductsType" , arguments?.getString("amProductsType").toString())
                bundle.putString("swProductsType" , arguments?.getString("swProductsType").toString())
                bundle.putString("koProductsType" , arguments?.getString("koProductsType").toString())
                bundle.putString("thProductsType" , arguments?.getString("thProductsType").toString())
                bundle.putString("taProductsType" , arguments?.getString("taProductsType").toString())
                bundle.putString("teProductsType" , arguments?.getString("teProductsType").toString())
                bundle.putString("mrProductsType" , arguments?.getString("mrProductsType").toString())
                bundle.putString("imageProductsType" , arguments?.getString("imageProductsType").toString())
                bundle.putString("Source",  "Animals One")
                bundle.putString("products",   arguments?.getString("products").toString())
                // For example, tapping an item whose uid is "x1" sends productsType "x1", while
                // products keeps the value this screen received.
                bundle.putString("productsType", uid)
                // The NavController is found from the view passed to the click listener, so
                // navigation starts from the tapped row's hierarchy.
                view.findNavController().navigate(R.id.action_animalsProductsMyListFragment_to_animalsMyListFragment , bundle)
            }}

    }
    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network, getNetworkCapabilities returns null and the result is false. A
     * network that offers only another transport, Bluetooth for example, also counts as
     * unavailable.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
