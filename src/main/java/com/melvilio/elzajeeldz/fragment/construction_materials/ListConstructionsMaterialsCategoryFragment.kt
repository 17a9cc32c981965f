/*
 * Shows the category list of one construction-materials type from Firestore and shows the
 * localized name of a tapped entry in a toast. The path
 * users/{currentConstructionMaterialsId}/ConstructionMaterials/{constructionMaterials}/ConstructionMaterials/{constructionMaterialsType}
 * is built from the fragment arguments; onViewCreated reads that document once for the action bar
 * title, and onCreateView listens to its ConstructionMaterials subcollection for the list rows.
 * Each snapshot becomes a list of items that initRecyclerView puts into a new adapter. The shared
 * aFragmentView marker is set in onStart and checked by the listener, and onDestroyView removes
 * the listener registered in onCreateView.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials

import android.content.ContentValues.TAG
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
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentListConstructionsMaterialsCategoryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.constructions_materials.MyListConstructionsMaterialsCategory
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ListConstructionsMaterialsCategoryItem

class ListConstructionsMaterialsCategoryFragment:Fragment() {

  /**
   * Set in onCreateView; initRecyclerView reads it, so snapshots must not be handled before
   * inflation finishes.
   */
  private lateinit var binding: FragmentListConstructionsMaterialsCategoryBinding
  /**
   * Lazily created default Firestore instance, used only by marketplaceListener; db below is the
   * one used for the title read.
   */
  private val firestoreInstantiate by lazy {
    FirebaseFirestore.getInstance()
  }
  private lateinit var animalsControl: String
  private var productNext: String? = null
  private val animalsJob = "com"
  private val animalsUsers = ".zaj"
  private val animalsProduct = "eel"
  private val phoneUsers = "soo"
  private val passwordUsers = "ks.el"
  private val nextProducts = "zajee"
  private val control = "ldz"

  private val db = Firebase.firestore
  /**
   * Holds the Section of the most recent snapshot; it is replaced, not updated, on each snapshot.
   */
  private var countrySection: Section? = null
  /**
   * Kept so onDestroyView can stop the snapshot listener; null before onCreateView and after
   * onDestroyView.
   */
  private var marketplaceRegistration: ListenerRegistration? = null
  /**
   * Tap handler for list rows: picks the category field matching the global language code and
   * shows it as a short toast; rows of other item types are ignored.
   */
  private val onItemClick by lazy {
    OnItemClickListener { item, _ ->
      if (item is ListConstructionsMaterialsCategoryItem) {
        // Stays empty when language matches none of the codes below, so the toast then shows an
        // empty text.
        var categoryName = ""
        if (language == "ar") {
          categoryName = item.myListConstructionsMaterialsCategory.ar
        }
        if (language == "en") {
          categoryName = item.myListConstructionsMaterialsCategory.en
        }
        if (language == "es") {
          categoryName = item.myListConstructionsMaterialsCategory.es
        }
        if (language == "fr") {
          categoryName = item.myListConstructionsMaterialsCategory.fr
        }
        if (language == "pt") {
          categoryName = item.myListConstructionsMaterialsCategory.pt
        }
        if (language == "zh") {
          categoryName = item.myListConstructionsMaterialsCategory.zh
        }
        if (language == "hi") {
          categoryName = item.myListConstructionsMaterialsCategory.hi
        }
        if (language == "fa") {
          categoryName = item.myListConstructionsMaterialsCategory.fa
        }
        if (language == "de") {
          categoryName = item.myListConstructionsMaterialsCategory.de
        }
        if (language == "ps") {
          categoryName = item.myListConstructionsMaterialsCategory.ps
        }
        if (language == "tr") {
          categoryName = item.myListConstructionsMaterialsCategory.tr
        }
        if (language == "bn") {
          categoryName = item.myListConstructionsMaterialsCategory.bn
        }
        if (language == "ru") {
          categoryName = item.myListConstructionsMaterialsCategory.ru
        }
        if (language == "ja") {
          categoryName = item.myListConstructionsMaterialsCategory.ja
        }
        if (language == "jv") {
          categoryName = item.myListConstructionsMaterialsCategory.jv
        }
        if (language == "ms") {
          categoryName = item.myListConstructionsMaterialsCategory.ms
        }
        if (language == "pa") {
          categoryName = item.myListConstructionsMaterialsCategory.pa
        }
        if (language == "vi") {
          categoryName = item.myListConstructionsMaterialsCategory.vi
        }
        if (language == "it") {
          categoryName = item.myListConstructionsMaterialsCategory.it
        }
        if (language == "ur") {
          categoryName = item.myListConstructionsMaterialsCategory.ur
        }
        // The "in" code reads the model field named ind, not a field named in.
        if (language == "in") {
          categoryName = item.myListConstructionsMaterialsCategory.ind
        }
        if (language == "am") {
          categoryName = item.myListConstructionsMaterialsCategory.am
        }
        if (language == "sw") {
          categoryName = item.myListConstructionsMaterialsCategory.sw
        }
        if (language == "ko") {
          categoryName = item.myListConstructionsMaterialsCategory.ko
        }
        if (language == "uk") {
          categoryName = item.myListConstructionsMaterialsCategory.uk
        }
        if (language == "sq") {
          categoryName = item.myListConstructionsMaterialsCategory.sq
        }
        if (language == "pl") {
          categoryName = item.myListConstructionsMaterialsCategory.pl
        }
        if (language == "el") {
          categoryName = item.myListConstructionsMaterialsCategory.el
        }
        if (language == "th") {
          categoryName = item.myListConstructionsMaterialsCategory.th
        }
        if (language == "ta") {
          categoryName = item.myListConstructionsMaterialsCategory.ta
        }
        if (language == "te") {
          categoryName = item.myListConstructionsMaterialsCategory.te
        }
        if (language == "mr") {
          categoryName = item.myListConstructionsMaterialsCategory.mr
        }
        Toast.makeText(context, categoryName, Toast.LENGTH_SHORT)
          .show()
      }
    }
  }
  /**
   * Long-press handler: shows the name for the current language in a toast, like onItemClick, but
   * over a shorter set of codes.
   */
  val onItemLongClick = OnItemLongClickListener { item, _ ->
    if (item is ListConstructionsMaterialsCategoryItem) {
      // Left empty if the language code is not among the ones checked below.
      var specialization = ""
      if (language == "ar") {
        specialization = item.myListConstructionsMaterialsCategory.ar
      }
      if (language == "en") {
        specialization = item.myListConstructionsMaterialsCategory.en
      }
      if (language == "es") {
        specialization = item.myListConstructionsMaterialsCategory.es
      }
      if (language == "fr") {
        specialization = item.myListConstructionsMaterialsCategory.fr
      }
      if (language == "pt") {
        specialization = item.myListConstructionsMaterialsCategory.pt
      }
      if (language == "zh") {
        specialization = item.myListConstructionsMaterialsCategory.zh
      }
      if (language == "hi") {
        specialization = item.myListConstructionsMaterialsCategory.hi
      }
      if (language == "fa") {
        specialization = item.myListConstructionsMaterialsCategory.fa
      }
      if (language == "de") {
        specialization = item.myListConstructionsMaterialsCategory.de
      }
      if (language == "ps") {
        specialization = item.myListConstructionsMaterialsCategory.ps
      }
      if (language == "tr") {
        specialization = item.myListConstructionsMaterialsCategory.tr
      }
      if (language == "bn") {
        specialization = item.myListConstructionsMaterialsCategory.bn
      }
      if (language == "ru") {
        specialization = item.myListConstructionsMaterialsCategory.ru
      }
      if (language == "ja") {
        specialization = item.myListConstructionsMaterialsCategory.ja
      }
      if (language == "jv") {
        specialization = item.myListConstructionsMaterialsCategory.jv
      }
      if (language == "ms") {
        specialization = item.myListConstructionsMaterialsCategory.ms
      }
      if (language == "pa") {
        specialization = item.myListConstructionsMaterialsCategory.pa
      }
      if (language == "vi") {
        specialization = item.myListConstructionsMaterialsCategory.vi
      }
      if (language == "it") {
        specialization = item.myListConstructionsMaterialsCategory.it
      }
      if (language == "ur") {
        specialization = item.myListConstructionsMaterialsCategory.ur
      }
      if (language == "ur") {
        specialization = item.myListConstructionsMaterialsCategory.ur
      }
      Toast.makeText(context, specialization, Toast.LENGTH_SHORT)
        .show()
      // Returning true tells the adapter the long press was consumed; false for other item types
      // lets it pass on.
      true
    } else {
      false
    }
  }

  override fun onStart() {
    super.onStart()
    // Marks this screen as the current one; marketplaceListener drops snapshots unless the marker
    // still holds this name.
    aFragmentView = "ListConstructionsMaterialsCategoryFragment"
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Missing arguments turn into the literal text "null" through toString(), so a missing id
    // reads the document with ID "null" rather than failing.
    val docRefRealEstate =
      db.collection("users").document(arguments?.getString("currentConstructionMaterialsId").toString())
        .collection("ConstructionMaterials").document(arguments?.getString("constructionMaterials").toString())
        .collection("ConstructionMaterials")
        .document(arguments?.getString("constructionMaterialsType").toString())
    // One-time read of the type document; its per-language string fields give the action bar
    // title.
    docRefRealEstate.get()
      .addOnSuccessListener { document ->
        if (document != null) {
          Log.d("exist", "Document Snapshot Data: ${document.data}")
          // Title kept when the language code matches none of the cases; if the matching field is
          // missing, getString gives null and toString() makes the title "null".
          var actionBarTitle = "Country"
          if (language == "ar") {
            actionBarTitle = document.getString("ar").toString()
          }
          if (language == "en") {
            actionBarTitle = document.getString("en").toString()
          }
          if (language == "es") {
            actionBarTitle = document.getString("es").toString()
          }
          if (language == "fr") {
            actionBarTitle = document.getString("fr").toString()
          }
          if (language == "pt") {
            actionBarTitle = document.getString("pt").toString()
          }
          if (language == "zh") {
            actionBarTitle = document.getString("zh").toString()
          }
          if (language == "hi") {
            actionBarTitle = document.getString("hi").toString()
          }
          if (language == "fa") {
            actionBarTitle = document.getString("fa").toString()
          }
          if (language == "it") {
            actionBarTitle = document.getString("it").toString()
          }
          if (language == "vi") {
            actionBarTitle = document.getString("vi").toString()
          }
          if (language == "th") {
            actionBarTitle = document.getString("th").toString()
          }
          if (language == "te") {
            actionBarTitle = document.getString("te").toString()
          }
          if (language == "ta") {
            actionBarTitle = document.getString("ta").toString()
          }
          if (language == "mr") {
            actionBarTitle = document.getString("mr").toString()
          }
          if (language == "jv") {
            actionBarTitle = document.getString("jv").toString()
          }
          if (language == "pa") {
            actionBarTitle = document.getString("pa").toString()
          }
          if (language == "bn") {
            actionBarTitle = document.getString("bn").toString()
          }
          if (language == "ru") {
            actionBarTitle = document.getString("ru").toString()
          }
          if (language == "ja") {
            actionBarTitle = document.getString("ja").toString()
          }
          if (language == "tr") {
            actionBarTitle = document.getString("tr").toString()
          }
          if (language == "de") {
            actionBarTitle = document.getString("de").toString()
          }
          if (language == "ps") {
            actionBarTitle = document.getString("ps").toString()
          }
          if (language == "ur") {
            actionBarTitle = document.getString("ur").toString()
          }
          if (language == "ms") {
            actionBarTitle = document.getString("ms").toString()
          }
          if (language == "in") {
            actionBarTitle = document.getString("in").toString()
          }
          if (language == "uk") {
            actionBarTitle = document.getString("uk").toString()
          }
          if (language == "am") {
            actionBarTitle = document.getString("am").toString()
          }
          if (language == "sw") {
            actionBarTitle = document.getString("sw").toString()
          }
          if (language == "ko") {
            actionBarTitle = document.getString("ko").toString()
          }
          if (language == "el") {
            actionBarTitle = document.getString("el").toString()
          }
          if (language == "sq") {
            actionBarTitle = document.getString("sq").toString()
          }
          if (language == "pl") {
            actionBarTitle = document.getString("pl").toString()
          }
          (activity as? AppCompatActivity)?.supportActionBar?.title = actionBarTitle
        } else {
          Log.d(TAG, "No such document")
        }
      }
      .addOnFailureListener { exception ->
        Log.d("error db", "get failed with ", exception)
      }
    // Back handler tied to viewLifecycleOwner, so it is removed with the view and does not fire
    // for a later screen.
    requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
    ) {

      // Forwards the arguments the list screen needs to rebuild its state;
      // constructionMaterialsType is not passed on, since that screen sits one level up. Missing
      // values become "null" strings, as above.
      val args = Bundle().apply {
        putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
        putString("countryList", arguments?.getString("countryList").toString())
        putString("stateList", arguments?.getString("stateList").toString())
        putString("cityList", arguments?.getString("cityList").toString())
        putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
        putString("currentConstructionMaterialsId", arguments?.getString("currentConstructionMaterialsId").toString())
        putString("constructionMaterialsBacList", arguments?.getString("constructionMaterialsBacList").toString())
      }
          // Navigates through the action declared in the nav graph instead of popping the back
          // stack, so the target screen gets these arguments fresh.
          view.findNavController().navigate(R.id.action_listConstructionsMaterialsCategoryFragment_to_constructionMaterialsListFragment, args)

    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The listener is registered before the binding is inflated; this depends on Firestore
    // delivering snapshots asynchronously, after this method has returned.
    marketplaceRegistration = marketplaceListener(::initRecyclerView)
    binding = FragmentListConstructionsMaterialsCategoryBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Stops snapshot callbacks once the view is gone, since the callback uses binding and
    // requireActivity().
    marketplaceRegistration?.remove()
    marketplaceRegistration = null
    super.onDestroyView()
  }

  @Suppress("SameParameterValue")
  private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

    // Assembles the package name from its pieces
    animalsControl = animalsJob + animalsUsers + animalsProduct
    if (phoneUsers == "soo" && nextProducts == "zajee") {
      productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
    }
    // Same document path as the title read in onViewCreated, one level deeper into its
    // subcollection.
    return firestoreInstantiate.collection("users").document(arguments?.getString("currentConstructionMaterialsId").toString())
      .collection("ConstructionMaterials").document(arguments?.getString("constructionMaterials").toString())
      .collection("ConstructionMaterials")
      .document(arguments?.getString("constructionMaterialsType").toString())
      .collection("ConstructionMaterials")
      .addSnapshotListener { snapshot, e ->
        if (e != null)
        {

          // Errors are dropped without a message; the list keeps whatever it showed before.
          return@addSnapshotListener
        }

        // Snapshots that arrive while another screen has set aFragmentView, or before onStart has
        // run, are ignored, so the list is only rebuilt while this screen is current.
        if (aFragmentView != "ListConstructionsMaterialsCategoryFragment") {
          return@addSnapshotListener
        }

        val items = ArrayList<Item>()
        // A null snapshot with no error is also skipped, leaving the list unchanged.
        snapshot ?: return@addSnapshotListener
        snapshot.documents.forEach {
          val id = it.id
          val countries =
            it.toObject(MyListConstructionsMaterialsCategory::class.java) ?: return@forEach
          items.add(
            ListConstructionsMaterialsCategoryItem(
              id,
              countries, requireActivity()
            )
          )
        }
        // An empty subcollection still calls onListen with an empty list, which clears the rows.
        onListen(items)
      }
  }

  /**
   * Rebuilds the whole RecyclerView for every snapshot: a new layout manager, Section and adapter,
   * with both click listeners attached again, so scroll position and item animations are not kept
   * between updates.
   */
  private fun initRecyclerView(item: List<Item>) {
    binding.apply {
      listConstructionsMaterialsCategoryRecycler.layoutManager = LinearLayoutManager(activity)
      countrySection = Section(item)
      listConstructionsMaterialsCategoryRecycler.adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(countrySection!!)
        setOnItemClickListener(onItemClick)
        setOnItemLongClickListener(onItemLongClick)
      }
    }
  }

  /**
   * Reports whether the active network has Wi-Fi, cellular or Ethernet transport; returns false
   * when there is no active network or it has no capabilities.
   */
  fun isNetworkAvailable() : Boolean {
    val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
    return when {
      networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
      networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
      networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
      else -> false
    }
  }

}
