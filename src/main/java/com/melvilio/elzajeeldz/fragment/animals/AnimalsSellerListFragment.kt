package com.melvilio.elzajeeldz.fragment.animals

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsSellerListBinding
import com.melvilio.elzajeeldz.model.animals.AnimalsSellerList
import com.melvilio.elzajeeldz.recyclerview.animals.AnimalsSellerListItem

@Suppress("DEPRECATION")
class AnimalsSellerListFragment : Fragment() {


    /**
     * Shared Firestore instance, used only by the snapshot listener below.
     */
    private val db = Firebase.firestore


    private lateinit var binding: FragmentAnimalsSellerListBinding
    /**
     * Rebuilt on every snapshot in initRecyclerView and null until the first snapshot arrives.
     */
    private var animalsSellerListSection: Section? = null
    /**
     * Set in onCreateView and kept so onDestroyView can detach the listener.
     */
    private var animalsSellerListRegistration: ListenerRegistration? = null

    /**
     * Placeholder until onViewCreated joins the five pieces below. The listener compares the
     * activity's package name with whatever this holds when a snapshot arrives.
     */
    private var nameVal = " TODO()"

    // The expected package name, assembled from pieces; the UI only updates when it matches
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"

    override fun onStart() {

        super.onStart()
        // Test ads are switched on before an ad is shown, and this runs each time the fragment
        // starts.
        StartAppSDK.setTestAdsEnabled(true);
        StartAppAd.showAd(context)
        // The global aFragmentView marks this fragment as current. The snapshot listener ignores
        // updates while it holds another value, so another screen's onStart silences this list.
        aFragmentView = "AnimalsSellerListFragment"

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // "com" + ".zaje" + "elsooks.e" + "lzaje" + "eldz" gives "com.melvilio.elzajeeldz".
        nameVal = nameVal1+nameVal2+nameVal3+nameVal4+nameVal5

        // The toolbar title becomes the seller name argument only when the package names match. A
        // missing argument becomes the text "null" through toString.
        if(requireActivity().packageName== nameVal ){

            (activity as AppCompatActivity).supportActionBar?.title = arguments?.getString("nameSeller").toString()

        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The listener is registered before the binding is inflated. Firestore delivers snapshots
        // later, after onCreateView returns and binding is set.
        animalsSellerListRegistration = animalsSellerListListener(this::initRecyclerView)
        binding = FragmentAnimalsSellerListBinding.inflate(inflater, container, false)


        return binding.root

    }

    override fun onDestroyView() {
        // Removing the registration stops snapshots from reaching initRecyclerView after the view
        // and binding are gone.
        animalsSellerListRegistration?.remove()
        animalsSellerListRegistration = null
        super.onDestroyView()
    }

    /**
     * Only AnimalsSellerListItem rows get a response: a short toast, then a Bundle holding the
     * clicked document id and the three product arguments.
     */
    val onItemClick = OnItemClickListener{ item, _ ->


            if(item is AnimalsSellerListItem){
                Toast.makeText(context, "list", Toast.LENGTH_SHORT).show()

                    val bundle = Bundle().apply {
                        putString("currentSellerId", item.uid)
                        putString("products", arguments?.getString("products").toString())
                        putString("productsType", arguments?.getString("productsType").toString())
                        putString("productsCategory", arguments?.getString("productsCategory").toString())

                    }






            }

        }

    /**
     * Listens on users/{currentSellerId}/{products}/{productsType}/animals. For example, "u1", "p"
     * and "t" give users/u1/p/t/animals. A missing argument becomes the segment "null". The caller
     * keeps the returned registration so it can remove the listener.
     */
    private fun animalsSellerListListener(onListen:(List<Item>)->Unit):ListenerRegistration{
       return  db.collection("users")
            .document(arguments?.getString("currentSellerId").toString())
            .collection(arguments?.getString("products").toString())
            .document(arguments?.getString("productsType").toString())
            .collection("animals")
           .addSnapshotListener{snapshot, error ->

               if (error != null) {
                   // Errors are dropped, so the displayed list stays as it was.
                   return@addSnapshotListener

               }
               if (aFragmentView == "AnimalsSellerListFragment"){
                   // activity is null once the fragment is detached, so the snapshot is skipped
                   // instead of building items without a context.
                   val currentActivity = activity ?: return@addSnapshotListener
                   // Snapshots that arrive before onViewCreated sets nameVal fail this check and
                   // are ignored.
                   if (currentActivity.packageName== nameVal){
                       val items= mutableListOf<Item>()
                   snapshot?.let{
                       it.documents.forEach {
                           doc->
                           val uid:String = doc.id
                           // Documents that cannot map to AnimalsSellerList give null and are left
                           // out. The document id is kept separately as the item's uid.
                           val animalsSellerList = doc.toObject(AnimalsSellerList::class.java)?.apply{}
                       if (animalsSellerList != null) {
                           items.add(AnimalsSellerListItem(uid, animalsSellerList, currentActivity))
                       }
                   }
                   // Each non-null snapshot passes the whole list, even when empty, so the view
                   // shows the full current collection.
                   onListen(items)
               } }
               }
           }
    }
    /**
     * Each call replaces the layout manager, adapter and section instead of updating them, so the
     * list is rebuilt from scratch.
     */
    fun initRecyclerView(item: List<Item>){
        binding.AnimalsSellerListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val recyclerViewAdapter = GroupAdapter<GroupieViewHolder>()
            animalsSellerListSection = Section(item)
            recyclerViewAdapter.apply {
                add(animalsSellerListSection!!)
                setOnItemClickListener(onItemClick)
            }
            adapter= recyclerViewAdapter
        }
    }

    /**
     * Returns true when the active network has Wi-Fi, cellular or Ethernet transport. No active
     * network gives null capabilities and false.
     */
    fun isNetworkAvailable():Boolean{
        val connectivityManager = this.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET))

    }

}
