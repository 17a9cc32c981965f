package com.melvilio.elzajeeldz.fragment.animals.add_animals

import android.app.AlertDialog
import android.content.ContentValues
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsMyListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.AnimalsSellerList
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.MyAnimalsSellerListItem

class AnimalsMyListFragment : Fragment() {

  private val nameVal1: String = "com."
  private val nameVal2: String = "zajeel"
  private val nameVal3: String = "sooks."
  private val nameVal4: String = "elza"
  private val nameVal5: String = "jeeldz"
  private var nameVal: String? = null
  private lateinit var binding: FragmentAnimalsMyListBinding
  private var animalsSellerListSection: Section? = null

  /**
   * Read when the fragment is constructed, so a user must already be signed in or construction
   * throws.
   */
  private val currentUsersId: String = getCurrentUser()!!.uid

  private var country: String? = null
  private var state: String? = null
  private var city: String? = null

  val onItemClick = OnItemClickListener { item, view ->
    if (item is MyAnimalsSellerListItem) {

      // Unknown or unset language codes give an empty toast and an empty dialog title. Code "in"
      // reads the field named ind.
      val toastText = when {
        language == "ar" -> {
          item.animalsSellerList.ar
        }
        language == "en" -> {
          item.animalsSellerList.en
        }
        language == "es" -> {
          item.animalsSellerList.es
        }
        language == "fr" -> {
          item.animalsSellerList.fr
        }
        language == "pt" -> {
          item.animalsSellerList.pt
        }
        language == "zh" -> {
          item.animalsSellerList.zh
        }
        language == "hi" -> {
          item.animalsSellerList.hi
        }
        language == "fa" -> {
          item.animalsSellerList.fa
        }
        language == "de" -> {
          item.animalsSellerList.de
        }
        language == "ps" -> {
          item.animalsSellerList.ps
        }
        language == "tr" -> {
          item.animalsSellerList.tr
        }
        language == "bn" -> {
          item.animalsSellerList.bn
        }
        language == "ru" -> {
          item.animalsSellerList.ru
        }
        language == "ja" -> {
          item.animalsSellerList.ja
        }
        language == "jv" -> {
          item.animalsSellerList.jv
        }
        language == "ms" -> {
          item.animalsSellerList.ms
        }
        language == "pa" -> {
          item.animalsSellerList.pa
        }
        language == "vi" -> {
          item.animalsSellerList.vi
        }
        language == "it" -> {
          item.animalsSellerList.it
        }
        language == "ur" -> {
          item.animalsSellerList.ur
        }
        language == "in" -> {
          item.animalsSellerList.ind
        }
        language == "uk" -> {
          item.animalsSellerList.uk
        }
        language == "sq" -> {
          item.animalsSellerList.sq
        }
        language == "el" -> {
          item.animalsSellerList.el
        }
        language == "pl" -> {
          item.animalsSellerList.pl
        }
        language == "sw" -> {
          item.animalsSellerList.sw
        }
        language == "ko" -> {
          item.animalsSellerList.ko
        }
        language == "am" -> {
          item.animalsSellerList.am
        }
        language == "th" -> {
          item.animalsSellerList.th
        }
        language == "ta" -> {
          item.animalsSellerList.ta
        }
        language == "te" -> {
          item.animalsSellerList.te
        }

        language == "mr" -> {
          item.animalsSellerList.mr
        }

        else -> ""
      }

      Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()

      val onItemClickBuilder = LayoutInflater.from(context).inflate(R.layout.dialog_box_animals_my_list, null)
      val onItemClickTextEdit = onItemClickBuilder!!.findViewById<EditText>(R.id.editTextAnimalsMyList)
      val onItemClickButtonModify: Button = onItemClickBuilder.findViewById(R.id.buttonAnimalsMyListModify)
      val onItemClickButtonSync: Button = onItemClickBuilder.findViewById(R.id.buttonAnimalsMyListSync)
      val onItemClickButtonDelete: Button = onItemClickBuilder.findViewById(R.id.buttonAnimalsMyListDelete)
      val onItemClickButtonCancel: Button = onItemClickBuilder.findViewById(R.id.buttonAnimalsMyListCancel)

      // The dialog is built fresh on every click. Each button receives it so the handler can
      // dismiss it.
      val dialog = context.let { it1 ->
        AlertDialog.Builder(it1).setView(onItemClickBuilder).setTitle(toastText).show()
      }

      onItemClickButtonModify.setOnClickListener { onItemClickModify(onItemClickTextEdit, this, item, dialog, it) }

      onItemClickButtonSync.setOnClickListener { onItemClickSync(this, item, dialog, it) }

      onItemClickButtonDelete.setOnClickListener { onItemClickDelete(this, item, dialog, it) }

      onItemClickButtonCancel.setOnClickListener { onItemClickCancel(dialog, it) }
    }
  }

  private val onItemLongClick = OnItemLongClickListener { item, view ->
    if (item is MyAnimalsSellerListItem) {

      val toastText: String = ""
      Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
    }
    // Returning true consumes the long press, so the normal click dialog does not also open.
    true
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View? {

    // Attached before binding is inflated. initRecyclerView reads binding, so binding must be
    // assigned before the first snapshot is delivered.
    animalsSellerListListener { items ->
      initRecyclerView(items)
    }

    binding = FragmentAnimalsMyListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Uses the same document path as the listener, without the animals subcollection; that
    // document holds one title per language code.
    getFirestoneInstantiate().collection("users").document(currentUsersId)
      .collection(arguments?.getString("products").toString())
      .document(arguments?.getString("productsType").toString())
      .get()
      .addOnSuccessListener { onViewCreatedTitle(this, it) }
      .addOnFailureListener { onViewCreatedError(it) }

    getFirestoneInstantiate().collection("users").document(currentUsersId)
      .get()
      .addOnSuccessListener { onViewCreatedLocation(this, it) }
      .addOnFailureListener { onViewCreatedLocationError(it) }

  }


  private fun animalsSellerListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

    // Joined here, before the listener is attached, so the first snapshot already sees a non-null
    // value. The pieces must concatenate to the package name checked in the handler.
    nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
    // The path is users/{uid}/{products}/{productsType}/animals. A missing argument becomes the
    // literal segment "null", because toString() on null gives "null".
    return getFirestoneInstantiate().collection("users").document(currentUsersId)
      .collection(arguments?.getString("products").toString())
      .document(arguments?.getString("productsType").toString())
      .collection("animals")
      .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
        animalsSellerListListenerHandler(this, onListen, querySnapshot,
          firebaseFirestoreException)
      }
  }

  private fun initRecyclerView(item: List<Item>) {
    val animalsSellerListRecyclerView: RecyclerView = binding.animalsMyListRecyclerView

    animalsSellerListRecyclerView.layoutManager = LinearLayoutManager(this.activity)

    val adapter = GroupAdapter<GroupieViewHolder>()

    // Every snapshot builds a new Section and adapter, so the whole list is replaced rather than
    // diffed.
    animalsSellerListSection = Section(item)

    adapter.add(animalsSellerListSection!!)

    adapter.setOnItemClickListener(onItemClick)

    adapter.setOnItemLongClickListener(onItemLongClick)

    animalsSellerListRecyclerView.adapter = adapter
  }

  companion object {

    private fun onViewCreatedTitle(fragment: AnimalsMyListFragment,
      documentSnapshot: DocumentSnapshot?) {
      if (documentSnapshot != null) {
        Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")

        // Unlisted languages fall back to "Country". A listed language whose field is missing
        // shows the literal "null", because getString returns null and toString() turns it into
        // that text.
        val productsTitle = when {
          language == "ar" -> {
            documentSnapshot.getString("ar").toString()
          }
          language == "en" -> {
            documentSnapshot.getString("en").toString()
          }
          language == "es" -> {
            documentSnapshot.getString("es").toString()
          }
          language == "fr" -> {
            documentSnapshot.getString("fr").toString()
          }
          language == "pt" -> {
            documentSnapshot.getString("pt").toString()
          }
          language == "zh" -> {
            documentSnapshot.getString("zh").toString()
          }
          language == "hi" -> {
            documentSnapshot.getString("hi").toString()
          }
          language == "fa" -> {
            documentSnapshot.getString("fa").toString()
          }
          language == "it" -> {
            documentSnapshot.getString("it").toString()
          }
          language == "vi" -> {
            documentSnapshot.getString("vi").toString()
          }
          language == "jv" -> {
            documentSnapshot.getString("jv").toString()
          }
          language == "pa" -> {
            documentSnapshot.getString("pa").toString()
          }
          language == "bn" -> {
            documentSnapshot.getString("bn").toString()
          }
          language == "ru" -> {
            documentSnapshot.getString("ru").toString()
          }
          language == "ja" -> {
            documentSnapshot.getString("ja").toString()
          }
          language == "tr" -> {
            documentSnapshot.getString("tr").toString()
          }
          language == "de" -> {
            documentSnapshot.getString("de").toString()
          }
          language == "ps" -> {
            documentSnapshot.getString("ps").toString()
          }
          language == "ur" -> {
            documentSnapshot.getString("ur").toString()
          }
          language == "ms" -> {
            documentSnapshot.getString("ms").toString()
          }
          language == "sw" -> {
            documentSnapshot.getString("sw").toString()
          }
          language == "ko" -> {
            documentSnapshot.getString("ko").toString()
          }
          language == "am" -> {
            documentSnapshot.getString("am").toString()
          }
          language == "th" -> {
            documentSnapshot.getString("th").toString()
          }
          language == "ta" -> {
            documentSnapshot.getString("ta").toString()
          }
          language == "te" -> {
            documentSnapshot.getString("te").toString()
          }

          language == "mr" -> {
            documentSnapshot.getString("mr").toString()
          }
          else -> {
            "Country"
          }
        }

        (fragment.activity as AppCompatActivity).supportActionBar?.title = productsTitle
      } else {
        Log.d(ContentValues.TAG, "No such document")
      }
    }

    private fun onViewCreatedError(it: Exception) {
      Log.d("error db", "get failed with ", it)
    }

    private fun onViewCreatedLocation(fragment: AnimalsMyListFragment,
      documentSnapshot: DocumentSnapshot) {
      Log.d("exist", "DocumentSnapshot data: ${documentSnapshot.data}")

      // A missing field is stored as the string "null", not as a Kotlin null, so later null checks
      // on these fields will not catch it.
      fragment.country = documentSnapshot.getString("MapsCountry").toString()
      fragment.state = documentSnapshot.getString("MapsState").toString()
      fragment.city = documentSnapshot.getString("MapsCity").toString()
    }

    private fun onViewCreatedLocationError(it: Exception) {
      Log.d("error db", "get failed with ", it)
    }

    private fun animalsSellerListListenerHandler(fragment: AnimalsMyListFragment,
      onListen: (List<Item>) -> Unit,
      querySnapshot: QuerySnapshot?,
      firebaseFirestoreException: FirebaseFirestoreException?) {

      // On a listener error the previous list stays on screen and nothing is reported.
      if (firebaseFirestoreException != null) return

      // Only fill the list while this screen is shown and the running package matches.
      if (aFragmentView == "AnimalsMyListFragment") {
        // The name built in animalsSellerListListener must equal the running package name exactly,
        // or no snapshot ever reaches the list and the screen stays empty without any error.
        if (fragment.requireActivity().packageName == fragment.nameVal) {

          val items = mutableListOf<Item>()
          // A null snapshot ends the handler. An empty one still calls onListen with no items,
          // which clears the list.
          val documents = (querySnapshot ?: return).documents
          documents.forEach {

            val animalsSellerListId = it.id

            val animalsSellerList = it.toObject(AnimalsSellerList::class.java)

            val context = fragment.requireActivity()

            // Documents that do not map to AnimalsSellerList are skipped rather than failing the
            // whole list.
            if (animalsSellerList != null) {

              // The Firestore document id is stored with the item so later actions can address the
              // same document.
              items.add(MyAnimalsSellerListItem(animalsSellerListId, animalsSellerList, context))
            }
          }
          onListen(items)
        }
      }
    }

  }
}
