package com.melvilio.elzajeeldz.fragment.kitchen

import android.content.ContentValues.TAG
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentKitchenTypeStateBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.KitchenHome
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenHomeItem

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * These are file-private, so the same names in sibling fragment files don't clash.
 */
private const val ARG_PARAM2 = "param2"

/**
 * The kitchen types of one state: maps/{countryList}/state/{stateList}/kitchen, the place's copy of the "kitchen"
 * collection that KitchenHomeFragment lists (the state's dishes of one type lie one level down,
 * in KitchenStateListFragment). Opened by KitchenStateFragment's long press with "kitchen",
 * "work" and the place ids; the title is the state's name, as there. The first commit says
 * nothing of a tap on a type, so a row does nothing.
 */
class KitchenTypeStateFragment : Fragment() {

    private lateinit var binding: FragmentKitchenTypeStateBinding
    private val db = Firebase.firestore
    private var kitchenRegistration: ListenerRegistration? = null

    private fun place(): DocumentReference =
        db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())

    override fun onStart() {
        super.onStart()
        aFragmentView = "KitchenTypeStateFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        place().get().addOnSuccessListener { document ->
            (activity as? AppCompatActivity)?.supportActionBar?.title = document?.getString(language).toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        kitchenRegistration?.remove()
        kitchenRegistration = kitchenListener(::initRecyclerView)
        binding = FragmentKitchenTypeStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        kitchenRegistration?.remove()
        kitchenRegistration = null
        super.onDestroyView()
    }

    private fun kitchenListener(onListen: (List<Item>) -> Unit): ListenerRegistration =
        place().collection("kitchen").addSnapshotListener { snapshot, e ->
            if (e != null) Log.w(TAG, "Listen failed.", e)
            if (e != null || aFragmentView != "KitchenTypeStateFragment") return@addSnapshotListener
            onListen((snapshot ?: return@addSnapshotListener).documents.mapNotNull { document ->
                document.toObject(KitchenHome::class.java)?.let { KitchenHomeItem(document.id, it, requireActivity()) }
            })
        }

    fun initRecyclerView(items: List<Item>) {
        binding.kitchenTypeStateRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.kitchenTypeStateRecyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply { add(Section(items)) }
    }
}
