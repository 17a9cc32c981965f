/*
 * Shows the items in one seller's Firestore subcollection as a clickable list and titles the
 * action bar from a product document in the user's language. onCreateView starts a live snapshot
 * listener on users/{currentSellerId}/{products}. Each result rebuilds the RecyclerView through
 * initRecyclerView, and onDestroyView removes the listener. The shared global aFragmentView, set
 * in onStart, gates that listener, so snapshots become items only while it names this fragment.
 * onViewCreated reads product/{products} once for the title and registers a back handler that
 * returns to the favorites screen with the same two Bundle arguments.
 */
package com.melvilio.elzajeeldz.fragment.favorite

import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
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
import com.melvilio.elzajeeldz.databinding.FragmentCommodityFavoriteBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Commodity
import com.melvilio.elzajeeldz.recyclerview.CommodityItem

class CommodityFavoriteFragment : Fragment() {
    private lateinit var binding: FragmentCommodityFavoriteBinding
    /**
     * The lazy default Firestore instance serves the live listener, while db below, also the
     * default instance, serves the one-time product read.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    val db = Firebase.firestore
    /**
     * Holds the Section that initRecyclerView built most recently; every snapshot replaces it with
     * a new Section.
     */
    private var commodityFavoriteSection: Section? = null
    /**
     * Kept so onDestroyView can detach the listener; it is null when no listener is registered.
     */
    private var commodityFavoriteRegistration: ListenerRegistration? = null

    /**
     * Clicks on anything other than a CommodityItem do nothing; a CommodityItem click shows its
     * commodity's text for the current language in a long toast.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is CommodityItem) {
            val Item = item.commodity.run {
                // Stays empty when language matches none of the codes below, so the toast then
                // shows a blank message.
                var getLag = ""
                if (language == "ar") {
                    getLag = ar
                } else if (language == "en") {
                    getLag = en
                } else if (language == "es") {
                    getLag = es
                } else if (language == "fr") {
                    getLag = fr
                } else if (language == "pt") {
                    getLag = pt
                } else if (language == "zh") {
                    getLag = zh
                } else if (language == "hi") {
                    getLag = hi
                } else if (language == "fa") {
                    getLag = fa
                } else if (language == "de") {
                    getLag = de
                } else if (language == "ps") {
                    getLag = ps
                } else if (language == "tr") {
                    getLag = tr
                } else if (language == "bn") {
                    getLag = bn
                } else if (language == "ru") {
                    getLag = ru
                } else if (language == "ja") {
                    getLag = ja
                } else if (language == "jv") {
                    getLag = jv
                } else if (language == "ms") {
                    getLag = ms
                } else if (language == "pa") {
                    getLag = pa
                } else if (language == "vi") {
                    getLag = vi
                } else if (language == "it") {
                    getLag = it
                } else if (language == "ur") {
                    getLag = ur
                } else if (language == "in") {
                    // The code "in" reads the commodity's ind property, because in is a Kotlin
                    // keyword and cannot be used as a plain property name.
                    getLag = ind
                } else if (language == "am") {
                    getLag = am
                } else if (language == "sw") {
                    getLag = sw
                } else if (language == "ko") {
                    getLag = ko
                } else if (language == "uk") {
                    getLag = uk
                } else if (language == "sq") {
                    getLag = sq
                } else if (language == "pl") {
                    getLag = pl
                } else if (language == "el") {
                    getLag = el
                }
                getLag
            }
            Toast.makeText(context, Item, Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("products", arguments?.getString("products").toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The document id is the "products" argument, the same value that names the subcollection
        // the listener watches.
        val docRef = db.collection("product").document(arguments?.getString("products").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    (activity as? AppCompatActivity)?.supportActionBar?.title = document.run {
                        // Default title for a language code not listed below; each listed code
                        // reads the document field of the same name, so language "fr" titles the
                        // bar with the document's fr field.
                        var getLag = "Country"
                        if (language == "ar") {
                            getLag = getString("ar").toString()
                        } else if (language == "en") {
                            getLag = getString("en").toString()
                        } else if (language == "es") {
                            getLag = getString("es").toString()
                        } else if (language == "fr") {
                            getLag = getString("fr").toString()
                        } else if (language == "pt") {
                            getLag = getString("pt").toString()
                        } else if (language == "zh") {
                            getLag = getString("zh").toString()
                        } else if (language == "hi") {
                            getLag = getString("hi").toString()
                        } else if (language == "fa") {
                            getLag = getString("fa").toString()
                        } else if (language == "it") {
                            getLag = getString("it").toString()
                        } else if (language == "vi") {
                            getLag = getString("vi").toString()
                        } else if (language == "jv") {
                            getLag = getString("jv").toString()
                        } else if (language == "pa") {
                            getLag = getString("pa").toString()
                        } else if (language == "bn") {
                            getLag = getString("bn").toString()
                        } else if (language == "ru") {
                            getLag = getString("ru").toString()
                        } else if (language == "ja") {
                            getLag = getString("ja").toString()
                        } else if (language == "tr") {
                            getLag = getString("tr").toString()
                        } else if (language == "de") {
                            getLag = getString("de").toString()
                        }  else if (language == "ps") {
                            getLag = getString("ps").toString()
                        }  else if (language == "ur") {
                            getLag = getString("ur").toString()
                        }   else if (language == "ms") {
                            getLag = getString("ms").toString()
                        }   else if (language == "th") {
                            // The codes th, te, ta and mr are handled for the title here but not
                            // in onItemClick, where they give an empty toast.
                            getLag = getString("th").toString()
                        }   else if (language == "te") {
                            getLag = getString("te").toString()
                        }   else if (language == "ta") {
                            getLag = getString("ta").toString()
                        }   else if (language == "mr") {
                            getLag = getString("mr").toString()
                        }   else if (language == "in") {
                            getLag = getString("in").toString()
                        }  else if (language == "uk") {
                            getLag = getString("uk").toString()
                        }  else if (language == "am") {
                            getLag = getString("am").toString()
                        }  else if (language == "sw") {
                            getLag = getString("sw").toString()
                        }  else if (language == "ko") {
                            getLag = getString("ko").toString()
                        }   else if (language == "el") {
                            getLag = getString("el").toString()
                        } else if (language == "sq") {
                            getLag = getString("sq").toString()
                        } else if (language == "pl") {
                            getLag = getString("pl").toString()
                        }
                        getLag
                    }
                } else {
                    // A missing document leaves the action bar title unchanged; only a log line is
                    // written.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Registered disabled, so this handler runs only after something enables it. It is bound
        // to viewLifecycleOwner, so it goes away with the view. When it runs, it passes both
        // arguments on to the favorites screen.
        val callback = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, false) {
            val bundle = Bundle()
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            view.findNavController()
                .navigate(
                    R.id.action_commodityFavoriteFragment_to_favoriteFragment,
                    bundle)
        }
    }

    override fun onStart() {
        super.onStart()
        // Marks this fragment as current. The snapshot listener compares against this value, so it
        // ignores snapshots that arrive before onStart or after another screen overwrites it.
        aFragmentView = "CommodityFavoriteFragment"
    }

    override fun onDestroyView() {
        // Removing the registration before super.onDestroyView stops later snapshots from reaching
        // initRecyclerView after the view is gone; clearing the field then marks that no listener
        // is active.
        commodityFavoriteRegistration?.remove()
        commodityFavoriteRegistration = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The listener is registered before binding is inflated. initRecyclerView reads binding,
        // so binding must be set before the first snapshot is delivered. Each onCreateView adds a
        // new registration, and the removal in onDestroyView matches it.
        commodityFavoriteRegistration = commodityFavoriteListener(::initRecyclerView)
        binding = FragmentCommodityFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Passes onListen the whole current list on every change, not a diff. For example, three
     * documents of which one cannot map to Commodity yield a list of two items.
     */
    private fun commodityFavoriteListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstance.collection("users").document(
            arguments?.getString("currentSellerId").toString()).collection(
            arguments?.getString("products").toString())
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listen error onListen is not called, so the screen keeps the last list
                    // it showed.
                    Log.w("error db", "listen failed with ", e)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while the gate names another fragment are dropped, not
                // queued, so the list updates only on the next change after the gate matches
                // again.
                if (aFragmentView == "CommodityFavoriteFragment") {
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        val id = it.id
                        // A document that toObject cannot turn into a Commodity is skipped; the
                        // document id is read separately because CommodityItem takes it next to
                        // the mapped object.
                        it.toObject(Commodity::class.java)?.let { commodity ->
                            items.add(CommodityItem(id, commodity,
                                requireActivity()))
                        }
                    }
                    onListen(items)
                }
            }
    }

    /**
     * Builds a new layout manager, adapter and Section on every call instead of updating the
     * existing Section, so the list always shows exactly the latest snapshot.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.commodityFavoriteRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>()
                .apply {
                    commodityFavoriteSection = Section(item)
                    add(commodityFavoriteSection!!)
                    // The click listener must be set again on each new adapter because the
                    // previous adapter is discarded with its listener.
                    setOnItemClickListener(onItemClick)
                }
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(
            Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        // With no active network the capabilities are null, which yields false before any
        // transport is checked.
        return capabilities != null && (capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
