/*
 * Shows the Firestore "marketplace" collection as a clickable list. onCreateView registers a
 * snapshot listener and inflates the binding. Each snapshot becomes a list of MarketplaceItem, and
 * initRecyclerView shows it through a new GroupAdapter with one Section; onDestroyView removes the
 * listener. A snapshot is used only while the global aFragmentView holds "MarketplaceFragment"
 * (set in onStart) and the activity's package name equals a string assembled from the private
 * parts at the bottom. Tapping an item toasts its name in the current language and navigates to
 * the type screen, passing the document id.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentMarketplaceBinding
import com.melvilio.elzajeeldz.model.marketplace.Marketplace
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceItem

class MarketplaceFragment : Fragment() {

    /**
     * Replaced by a new Section on every snapshot in initRecyclerView.
     */
    private var countrySection : Section? = null
    private lateinit var binding: FragmentMarketplaceBinding
    /**
     * Kept so onDestroyView can stop the listener; null when no listener is active.
     */
    private var marketplaceRegistration: ListenerRegistration? = null
    /**
     * Lazy, so the Firestore instance is first fetched when marketplaceListener runs.
     */
    private val firestoreInstantiate : FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    override fun onStart() {
        super.onStart()
        // The snapshot listener builds items only while this global holds exactly this string;
        // snapshots arriving while it holds any other value are dropped.
        aFragmentView = "MarketplaceFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
                // Navigates to the add screen.
                binding.fabMarketplaceAdd.setOnClickListener {
                    view.findNavController().navigate(R.id.action_marketplaceFragment_to_addMarketplaceFragment)
                }
                // Navigates to the marketplace settings screen.
                binding.fabMarketplaceSettings.setOnClickListener {
                    view.findNavController().navigate(R.id.action_marketplaceFragment_to_settingsIdiosyncrasyMarketplaceFragment2)
                }

                // to the main screen upon pressing the back button
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                    // Registered with viewLifecycleOwner, so the callback is dropped with the
                    // view; back goes straight to mainFragment instead of popping the back stack.
                    view.findNavController().navigate(R.id.mainFragment)
                }
            }



        override fun onCreateView( inflater: LayoutInflater,
                                   container: ViewGroup?,
                                   savedInstanceState: Bundle?,
                                 ): View {

                            // Registered before binding is assigned, so this relies on the
                            // snapshot callback running after this method returns. One listener is
                            // registered per view and removed in onDestroyView.
                            marketplaceRegistration = marketplaceListener( ::initRecyclerView)

                            //**********inflate the layout for this fragment**********
                            binding = FragmentMarketplaceBinding.inflate(inflater, container, false)

                            //**********Return the top level view of this fragment, which is FrameLayout.**********
                            return binding.root
                            }

        /**
         * The listener is removed before the view is destroyed, so no later snapshot reaches
         * initRecyclerView for a view that is gone.
         */
        override fun onDestroyView() {
            marketplaceRegistration?.remove()
            marketplaceRegistration = null
            super.onDestroyView()
        }


        /**
         * Builds the expected package name, then returns the Firestore registration. A listen
         * error is logged and that event is dropped. A null snapshot is also dropped, and
         * documents that do not map to Marketplace are skipped.
         */
        private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
            // Expected package name, assembled from parts
            animalsControl = animalsJob + animalsUsers + animalsProduct
            // Both fields hold these same literal values, so the condition holds and the lateinit
            // productNext is set on every call before the listener reads it.
            if (phoneUsers == "soo" && nextProducts == "zajee") {
                productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
            }
            return firestoreInstantiate.collection("marketplace")
                .addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        Log.w("error db", "listen failed", e)
                        return@addSnapshotListener
                    }
                    // Only fill the list while this fragment is shown and the package name matches
                    if(aFragmentView == "MarketplaceFragment") {
                        // When the package name differs, nothing is passed on and the list keeps
                        // whatever it showed before.
                        if(requireActivity().packageName.equals(productNext)) {

                    val item = ArrayList<Item>()
                            (snapshot ?: return@addSnapshotListener).documents.forEach {
                                // A null mapping skips only this document; the rest are still
                                // added.
                                val marketplace = it.toObject(Marketplace::class.java) ?: return@forEach
                                item.add(
                                        MarketplaceItem(
                                                it.id,
                                                marketplace,
                                                requireActivity(),
                                        )
                                        )
                            }
                    // Called even with an empty list: zero documents give an empty Section, which
                    // clears the screen.
                    onListen(item)
                                }}

        }
        }

         /**
          * Sets a new layout manager and adapter on every call, so the list shows exactly the
          * latest snapshot and is never merged with earlier items.
          */
         internal fun initRecyclerView(item: List<Item>) {
                    binding.marketplaceRecyclerView.apply {
                        layoutManager = LinearLayoutManager(activity,
                        )
                        adapter = GroupAdapter<GroupieViewHolder>().apply {
                            countrySection = Section(item)
                            add(countrySection!!)
                            // All adapters share one lazily created listener.
                            setOnItemClickListener(onItemClick)
                              }
                            }
                        }

                // Adding a click listener on the page you get when you go into one of the fragment
                private val onItemClick by lazy {
                    // Clicks on any item other than MarketplaceItem do nothing.
                    OnItemClickListener { item, view ->
                        if (item is MarketplaceItem) {
                            // The current language code picks the matching localized field. "in"
                            // reads the ind field, and any code not listed shows an empty toast.
                            Toast.makeText(context, when(language){"ar" -> {item.marketplace.ar} "en" -> {item.marketplace.en} "es" -> {item.marketplace.es} "fr" -> {item.marketplace.fr} "pt" -> {item.marketplace.pt} "zh" -> {item.marketplace.zh} "hi" -> {item.marketplace.hi} "fa" -> {item.marketplace.fa} "de" -> {item.marketplace.de} "ps" -> {item.marketplace.ps} "tr" -> {item.marketplace.tr} "bn" -> {item.marketplace.bn} "ru" -> {item.marketplace.ru} "ja" -> {item.marketplace.ja} "jv" -> {item.marketplace.jv} "ms" -> {item.marketplace.ms} "pa" -> {item.marketplace.pa} "vi" -> {item.marketplace.vi} "it" -> {item.marketplace.it} "ur" -> {item.marketplace.ur} "in" -> {item.marketplace.ind} "am" -> {item.marketplace.am} "sw" -> {item.marketplace.sw} "ko" -> {item.marketplace.ko} "uk" -> {item.marketplace.uk} "sq" -> {item.marketplace.sq} "pl" -> {item.marketplace.pl} "el" -> {item.marketplace.el}"th" -> {item.marketplace.th} "ta" -> {item.marketplace.ta} "te" -> {item.marketplace.te}"mr" -> {item.marketplace.mr} else -> {""}}, Toast.LENGTH_SHORT).show()
                            val bundle = Bundle()
                            // The receiving screen reads the Firestore document id under the key
                            // "marketplace".
                            bundle.putString("marketplace", item.uid)
                            view.findNavController()
                                .navigate(R.id.action_marketplaceFragment_to_marketplaceTypeFragment,
                                    bundle)
                        }
                    }
                }
                    /**
                    Get connection information to check if there is an internet connection
                    */
                fun isNetworkAvailable(): Boolean {
                    // Connectivity Manager - Helper class to check network connectivity status
                    val connectivityManager =
                        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                    // Network Capabilities - represents the capabilities of a network within Android
                    val capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    // Connected over Wi-Fi, cellular or Ethernet
                    return capabilities != null
                           && (capabilities.hasTransport(TRANSPORT_WIFI)
                           || capabilities.hasTransport(TRANSPORT_CELLULAR)
                           || capabilities.hasTransport(TRANSPORT_ETHERNET))
                }
        /**
         * marketplaceListener joins these in declaration order. animalsControl is the first three
         * parts, and productNext is animalsControl followed by phoneUsers, passwordUsers,
         * nextProducts and control.
         */
        private val animalsJob = "com"
        private val animalsUsers = ".zaj"
        private val animalsProduct = "eel"
        private val phoneUsers = "soo"
        private val passwordUsers = "ks.el"
        private val nextProducts = "zajee"
        private val control = "ldz"
        /**
         * Lateinit: it throws if read before marketplaceListener assigns it.
         */
        private lateinit var animalsControl : String
        private lateinit var productNext : String
    }
