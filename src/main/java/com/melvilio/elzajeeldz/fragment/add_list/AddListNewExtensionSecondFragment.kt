/*
 * Lists, on a screen it inherits from AddListNewExtensionFragment, the items stored under a
 * product at the depth given by three fragment arguments. onCreateView registers a Firestore
 * snapshot listener. The listener turns each document into an AddListNewExtensionItem and passes
 * the list to an InitRecyclerViewReference built on this fragment, and onDestroyView removes it.
 * onStart and onViewCreated each read the current user's document once and hand it to a different
 * listener. onViewCreated also installs a back-press callback bound to the view lifecycle.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.addCallback
import com.google.firebase.firestore.ListenerRegistration
import com.melvilio.elzajeeldz.databinding.FragmentExtensionBinding
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.add.AddListNewExtension
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionItem
import com.xwray.groupie.Item
import kotlin.jvm.internal.Ref

/**
 * No file of the first commit holds this class; written from its listener files. It is
 * AddListNewExtensionFragment one level down: the kinds stored at
 * product/{products}/{products}/{mExtension}/{mExtension}/{mExtensionSecond}/{mExtensionSecond},
 * a tap opening the same add dialogs.
 */
class AddListNewExtensionSecondFragment : AddListNewExtensionFragment() {
    var jobClaas: String? = null
    /**
     * Kept so onDestroyView can detach the snapshot listener; null while no listener is
     * registered.
     */
    private var snapshotRegistration: ListenerRegistration? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing key or missing arguments turns into the string "null" through toString, not a
        // Kotlin null. Example: arguments holding only products=a give the path [a, null, null].
        val path = listOf("products", "mExtension", "mExtensionSecond").map { arguments?.getString(it).toString() }
        // Each key names both a document and its same-named subcollection. Example: [p, e, s]
        // reads product/p/p/e/e/s/s. A null snapshot gives an empty list, and mapNotNull drops
        // documents whose toObject returns null.
        snapshotRegistration = firestoreInstantiate.collection("product").document(path[0]).collection(path[0]).document(path[1])
            .collection(path[1]).document(path[2]).collection(path[2]).addSnapshotListener { snapshot, _ ->
                InitRecyclerViewReference(this)(snapshot?.documents.orEmpty().mapNotNull { document ->
                    document.toObject(AddListNewExtension::class.java)?.let { AddListNewExtensionItem(document.id, it, requireActivity()) }
                })
            }
        // Assigns the base class's _binding, so the binding accessor read on the next line has a
        // value.
        _binding = FragmentExtensionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration ends snapshot callbacks once the view is gone; nulling it
        // makes a second call a no-op.
        snapshotRegistration?.remove()
        snapshotRegistration = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Each start triggers a fresh one-off read of the user document for UserInfoStartListener.
        loadUser(UserInfoStartListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadUser(UserInfoViewListener(this))
        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // recreated views do not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = BackPressedNavigationCallback(this, view))
    }

    /**
     * One get() of users/{currentUsersId}. onComplete is skipped when the document does not exist,
     * because toObject then returns null. No failure listener is attached, so a failed read does
     * nothing.
     */
    private fun loadUser(onComplete: (UsersJobAdd) -> Unit) = firestoreInstance.document("users/$currentUsersId").get()
        .addOnSuccessListener { document -> document.toObject(UsersJobAdd::class.java)?.let(onComplete) }

    companion object {
        @JvmStatic
        fun editItemClick(text: EditText, fragment: AddListNewExtensionSecondFragment, dialog: AlertDialog, item: Item<*>, map: HashMap<*, *>, ref: Ref.ObjectRef<*>, view: View) =
            forwardItemClick46(text, fragment, dialog, item, map, ref, view)

        /**
         * Same pattern as editItemClick, adding a second EditText and forwarding to
         * forwardItemClick80.
         */
        @JvmStatic
        fun editItemConfirmClick(text: EditText, fragment: AddListNewExtensionSecondFragment, textSecond: EditText, dialog: AlertDialog, item: Item<*>, map: HashMap<*, *>, ref: Ref.ObjectRef<*>, view: View) =
            forwardItemClick80(text, fragment, textSecond, dialog, item, map, ref, view)
    }
}
