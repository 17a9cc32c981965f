package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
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
import com.melvilio.elzajeeldz.databinding.FragmentAddListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.add.AddList
import com.melvilio.elzajeeldz.recyclerview.add.AddListItem

class AddListFragment : Fragment() {

    private val db = FirebaseFirestore.getInstance()
    private var nameVal: String? = null
    private lateinit var binding: FragmentAddListBinding
    private lateinit var addListSection: Section
    private lateinit var userJob: String

    /**
     * The cast throws if the host activity is not an AppCompatActivity. A null document only logs
     * and leaves the title unchanged.
     */
    private fun showListTitle(fragment:AddListFragment, document: DocumentSnapshot?) {
        if (document != null) {
            Log.d("exist", "Document Snapshot Data: " + document.data)
            // "Country" stays only when language matches none of the codes below. A matched code
            // whose field is missing shows the text "null".
            var setCurrentTitle = "Country"
            if (language == "ar") setCurrentTitle = document.getString("ar").toString()

            if (language == "en") setCurrentTitle = document.getString("en").toString()

            if (language == "es") setCurrentTitle = document.getString("es").toString()

            if (language == "fr") setCurrentTitle = document.getString("fr").toString()

            if (language == "pt") setCurrentTitle = document.getString("pt").toString()

            if (language == "zh") setCurrentTitle = document.getString("zh").toString()

            if (language == "hi") setCurrentTitle = document.getString("hi").toString()

            if (language == "fa") setCurrentTitle = document.getString("fa").toString()

            if (language == "it") setCurrentTitle = document.getString("it").toString()

            if (language == "vi") setCurrentTitle = document.getString("vi").toString()

            if (language == "jv") setCurrentTitle = document.getString("jv").toString()

            if (language == "pa") setCurrentTitle = document.getString("pa").toString()

            if (language == "bn") setCurrentTitle = document.getString("bn").toString()

            if (language == "ru") setCurrentTitle = document.getString("ru").toString()

            if (language == "ja") setCurrentTitle = document.getString("ja").toString()

            if (language == "tr") setCurrentTitle = document.getString("tr").toString()

            if (language == "de") setCurrentTitle = document.getString("de").toString()

            if (language == "ps") setCurrentTitle = document.getString("ps").toString()

            if (language == "ur") setCurrentTitle = document.getString("ur").toString()

            if (language == "ms") setCurrentTitle = document.getString("ms").toString()

            if (language == "in") setCurrentTitle = document.getString("in").toString()

            if (language == "uk") setCurrentTitle = document.getString("uk").toString()

            if (language == "am") setCurrentTitle = document.getString("am").toString()

            if (language == "sw") setCurrentTitle = document.getString("sw").toString()

            if (language == "ko") setCurrentTitle = document.getString("ko").toString()

            if (language == "el") setCurrentTitle = document.getString("el").toString()

            if (language == "sq") setCurrentTitle = document.getString("sq").toString()

            if (language == "pl") setCurrentTitle = document.getString("pl").toString()

            if (language == "th") setCurrentTitle = document.getString("th").toString()

            if (language == "te") setCurrentTitle = document.getString("te").toString()

            if (language == "ta") setCurrentTitle = document.getString("ta").toString()

            if (language == "mr") setCurrentTitle = document.getString("mr").toString()
            (fragment.activity as AppCompatActivity).supportActionBar?.title = setCurrentTitle
        } else {
            Log.d(TAG, "No such document")
        }
    }
    private fun logLoadError(exception: Exception) {
        Log.d("error db", "get failed with ", exception)
    }

    private fun openAddListNew(fragment:AddListFragment,fragmentView:View,clickedView:View){
        val bundle = Bundle()
        // userJob is lateinit, so navigating before it is assigned throws.
        bundle.putString("userJob", fragment.userJob)
        // A missing "products" argument is passed on as the text "null".
        bundle.putString("products", fragment.arguments?.getString("products").toString())
        fragmentView.findNavController()
            .navigate(R.id.action_addListFragment_to_addListNewFragment, bundle)
    }

    /**
     * The caller owns the returned registration and must remove it to stop snapshot callbacks.
     */
    private fun addListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Throws if no user is signed in. The collection read is users/{uid}/{products}.
        val FBAuth = FirebaseAuth.getInstance().currentUser!!
        // With no "products" argument, toString() gives the text "null", which is then used as the
        // collection name.
        return db.collection("users").document(FBAuth.uid).collection(
            arguments?.getString("products").toString()
        )
            .addSnapshotListener { snapshot: QuerySnapshot?, error: FirebaseFirestoreException? ->
                if (error != null)
                    // A listener error is ignored. onListen is not called, so the shown list stays
                    // as it was.
                    return@addSnapshotListener

                // Snapshots turn into items only while aFragmentView is "AddListFragment" and the
                // package name equals nameVal. Otherwise the snapshot is dropped and onListen is
                // not called, so the list keeps its last contents.
                if (aFragmentView == "AddListFragment" && requireActivity().packageName == nameVal) {
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        // Any document whose toObject result is null is skipped instead of added.
                        it.toObject(AddList::class.java)?.let { it1 ->
                            items.add(
                                AddListItem(
                                    it.id,
                                    it1,requireContext()
                                )
                            )
                        }
                    }
                    onListen(items)
                }



            }
    }

    fun initRecyclerView(item: List<Item>) {
        binding.addListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Each call builds a new adapter and Section and replaces addListSection, so
                // earlier section references go stale.
                addListSection = Section(item)
                add(addListSection)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    private val onItemClick: OnItemClickListener by lazy {
        // Plain clicks do nothing. Only a long click acts on an item.
        OnItemClickListener { _, _ -> }

    }

    // Shows the item's name and opens a dialog to delete it
    private val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is AddListItem) {
            // If language matches no code, word stays empty, so the toast and the dialog title
            // carry no name.
            var word = ""
            if (language == "ar") word = item.list.ar

            if (language == "en") word = item.list.en

            if (language == "es") word = item.list.es

            if (language == "fr") word = item.list.fr

            if (language == "pt") word = item.list.pt

            if (language == "zh") word = item.list.zh

            if (language == "hi") word = item.list.hi

            if (language == "fa") word = item.list.fa

            if (language == "de") word = item.list.de

            if (language == "ps") word = item.list.ps

            if (language == "tr") word = item.list.tr

            if (language == "bn") word = item.list.bn

            if (language == "ru") word = item.list.ru

            if (language == "ja") word = item.list.ja

            if (language == "jv") word = item.list.jv

            if (language == "ms") word = item.list.ms

            if (language == "pa") word = item.list.pa

            if (language == "vi") word = item.list.vi

            if (language == "it") word = item.list.it

            if (language == "ur") word = item.list.ur

            // The "in" code reads the model field ind, while the title lookup reads the document
            // field "in".
            if (language == "in") word = item.list.ind

            if (language == "am") word = item.list.am

            if (language == "sw") word = item.list.sw

            if (language == "ko") word = item.list.ko

            if (language == "uk") word = item.list.uk

            if (language == "sq") word = item.list.sq

            if (language == "pl") word = item.list.pl

            if (language == "el") word = item.list.el

            if (language == "th") word = item.list.th

            if (language == "ta") word = item.list.ta

            if (language == "te") word = item.list.te

            if (language == "mr") word = item.list.mr

            Toast.makeText(context, "$word ${getString(R.string.clicked)}", Toast.LENGTH_LONG)
                .show()
            // Inflating with a null root means the layout's root layout params are not applied.
            val dialogView =
                LayoutInflater.from(this@AddListFragment.context).inflate(
                    R.layout.delete_box_dialog,
                    null
                )
            // Despite the names, buttonDeleteDialog is the cancel button and buttonCheckDialog is
            // the delete button, going by the view ids.
            val buttonDeleteDialog = dialogView.findViewById<Button>(R.id.buttonCancelDialog)
            val buttonCheckDialog = dialogView.findViewById<Button>(R.id.buttonDeleteDialog)
            val imageDialog = dialogView.findViewById<ImageView>(R.id.imageDeleteProducts)

            val dialogBuilder =
                AlertDialog.Builder(this@AddListFragment.context).setView(dialogView).setTitle(word)
            // show() returns the dialog instance that both button handlers receive.
            val deleteDialog = dialogBuilder.show()

            // An empty image URL shows the placeholder directly instead of starting a Glide load.
            if (item.list.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(item.list.image)
                    .placeholder(R.drawable.image_ss)
                    .into(imageDialog)
            } else {
                imageDialog.setImageResource(R.drawable.image_ss)
            }

            buttonCheckDialog.setOnClickListener {
                    onDeleteClick(this@AddListFragment,deleteDialog,item,it)

            }
            buttonDeleteDialog.setOnClickListener {
                onCancelClick(deleteDialog,it)
            }
            // Returning true consumes the long click. Items that are not AddListItem return false
            // and are not handled here.
            return@OnItemLongClickListener true
        }
        return@OnItemLongClickListener false
    }
}
