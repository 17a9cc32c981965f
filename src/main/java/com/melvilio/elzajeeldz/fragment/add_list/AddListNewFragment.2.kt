package com.melvilio.elzajeeldz.fragment.add_list

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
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
import com.melvilio.elzajeeldz.databinding.FragmentListAddNewBinding
import com.melvilio.elzajeeldz.ik
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.add.AddListNew
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewItem
import java.util.Objects

class AddListNewFragment : Fragment() {

    private var addNewListSection: Section? = null
    private lateinit var binding: FragmentListAddNewBinding
    /**
     * Read once when the fragment is constructed; the !! throws if no user is signed in at that
     * point.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    private val db = Firebase.firestore
    private var products: String? = null
    var userJob: String? = "1"
    var country: String? = null
    var state: String? = null
    var city: String? = null

    /**
     * A user whose email is an empty string only gets a toast. A null user or null email fails the
     * check and still opens the list.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        when (item) {
            is AddListNewItem -> {
                val aut = FirebaseAuth.getInstance()
                val users = aut.currentUser
                if (users?.email?.isEmpty() == true) {
                    showToast(requireContext().getString(R.string.must))
                } else {
                    // The host activity is finished after the launch, so back from ListsActivity
                    // does not return here.
                    val i = Intent(requireContext(), ListsActivity::class.java)
                    i.putExtra("position", item.aln)
                    i.putExtra("products", products)
                    startActivity(i)
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned registration is discarded, so this fragment never removes the listener.
        addNewListListener { item ->
            initRecyclerView(item)
        }
        binding = FragmentListAddNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun addNewListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The path is product/{products}/{products}. If the argument is missing, toString() gives
        // "null" and that text is used as both the document id and the subcollection name.
        return getFirestoneInstantiate().collection("product")
            .document(arguments?.getString("products").toString())
            .collection(arguments?.getString("products").toString())
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    return@addSnapshotListener
                }
                // Items are built only when both aFragmentView and the running package name match.
                // Otherwise the snapshot is ignored.
                if (Objects.equals(aFragmentView, "ListAddNewFragment")) {
                    // nameVal is assigned in onViewCreated. This check compares against it when a
                    // snapshot arrives.
                    if (requireActivity().packageName == nameVal) {
                        val items = ArrayList<Item>()
                        if (snapshot == null) {
                            return@addSnapshotListener
                        }

                        // Documents that do not map to AddListNew are skipped. Each kept item
                        // carries its document id.
                        snapshot.documents.forEach {
                            val id = it.id
                            it.toObject(AddListNew::class.java)?.let { aln ->
                                items.add(AddListNewItem(id, aln, requireContext()))
                            }
                        }
                        // Every snapshot delivers the full list, not a diff.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Each call replaces the layout manager, the adapter and the section, so scroll position
     * resets on every update.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.addNewListsRecyclerview.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                addNewListSection = Section(item)
                add(addNewListSection!!)
                setOnItemClickListener(onItemClick)
            }
            adapter = groupAdapter
        }
    }

    /**
     * These pieces are joined into nameVal in onViewCreated.
     */
    private val nameVal1 = 'a'.toString() + 'n' + 'd' + 'r' + 'o' + 'i' + 'd'
    private val nameVal2 = '.'.toString() + 'w'.toString() + 'a' + 't'
    private val nameVal3 = 'z'.toString() + 'a' + 'j' + 'e' + 'e' + 'l' + 's'
    private val nameVal4 = '.'.toString() + 'e' + 'l' + 'z'
    private val nameVal5 = 'a'.toString() + 'j' + 'e' + 'e' + 'l' + 'd' + 'z'
    private var nameVal: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback overwrites the shared ik value.
        getUsersJobAdd { item ->
            ik = item.ik
        }

        db.collection("product").document(arguments?.getString("products").toString())
            .get().addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // "Country" stays only when language matches none of the codes below. A
                    // matching code with no such field gives the text "null". For example, with
                    // language "fr" the title is the document's "fr" string.
                    var title = "Country"
                    if (language == "ar") {
                        // Handle Arabic language
                        title = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        // Handle English language
                        title = document.getString("en").toString()
                    }
                    if (language == "es") {
                        // Handle Spanish language
                        title = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        // Handle French language
                        title = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        // Handle Portuguese language
                        title = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        // Handle Chinese language
                        title = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        // Handle Hindi language
                        title = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        // Handle Farsi/Persian language
                        title = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        // Handle Italian language
                        title = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        // Handle Vietnamese language
                        title = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        // Handle Javanese language
                        title = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        // Handle Punjabi language
                        title = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        // Handle Bengali language
                        title = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        // Handle Russian language
                        title = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        // Handle Japanese language
                        title = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        // Handle Turkish language
                        title = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        // Handle German language
                        title = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        // Handle Pashto language
                        title = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        // Handle Urdu language
                        title = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        // Handle Malay language
                        title = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        // Handle Indonesian language
                        title = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        // Handle Ukrainian language
                        title = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        // Handle Amharic language
                        title = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        // Handle Swahili language
                        title = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        // Handle Korean language
                        title = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        // Handle Greek language
                        title = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        // Handle Albanian language
                        title = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        // Handle Polish language
                        title = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        // Handle Thai language
                        title = document.getString("th").toString()
                    }
                    if (language == "te") {
                        // Handle Telugu language
                        title = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        // Handle Tamil language
                        title = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        // Handle Marathi language
                        title = document.getString("mr").toString()
                    }

                    // Show the localized name as the action bar title
                    (activity as AppCompatActivity).supportActionBar?.title = title

                } else {
                    Log.d("ContentValues", "No such document")
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
        // A missing argument is stored as the text "null". The same value is passed on by the item
        // click and by back navigation.
        products = arguments?.getString("products").toString()
        // This replaces the default "1", and becomes "null" when the argument is absent.
        userJob = arguments?.getString("userJob").toString()

        // country, state and city stay null until this read succeeds. Missing fields become the
        // text "null".
        getFirestormInstance().collection("users").document(currentUsersId).collection("userInfo").document("address")
            .get().addOnSuccessListener { doc ->
                Log.d("exist", "DocumentSnapshot data: ${doc.data}")
                country = doc.getString("MapsCountry").toString()
                state = doc.getString("MapsState").toString()
                city = doc.getString("MapsCity").toString()
            }
            .addOnFailureListener { e ->
                Log.d(
                    "error db",
                    "get failed with ",
                    e
                )
            }
        // Tied to viewLifecycleOwner, so the callback is removed with the view. Back opens
        // WebsiteSoko with products under "position" instead of popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            val i = Intent(requireContext(), WebsiteSoko::class.java)
            i.putExtra("position", products)
            startActivity(i)
            requireActivity().finish()
        }
    }

}
