/*
 * Shows one construction-materials entry as a Groupie list row. The entry's name is written at
 * once. Three text labels are filled from Firestore documents read asynchronously, and the picture
 * is loaded from Firebase Storage through Glide. bind starts three independent reads: the job
 * document under the entry's sector, and the city and state documents under the country held in
 * mCountry. Each success callback picks the field named by the current language value and writes
 * it into its own label, after checking that the row still shows this item. The Firestore handle
 * and the lazily created Storage handle are fields of the item and are shared by every bind of it.
 */
package com.melvilio.elzajeeldz.recyclerview.constructions_materials

import android.content.ContentValues
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem162Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionMaterialsList

/**
 * Each instance holds one ConstructionMaterialsList record and the context used for image loading.
 * Groupie calls getLayout to inflate the row and bind to fill it. One item may be bound many times
 * as rows scroll back into view, and each bind starts three fresh reads and a fresh image request.
 */
class ConstructionMaterialsListItem (val uid: String, val constructionMaterialsList: ConstructionMaterialsList, val context: Context) : Item(){
    /**
     * Created on first access, which happens only in bind when the record has a non-empty
     * profileImage, so items whose rows never need a picture never fetch the Storage instance.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }
    /**
     * Taken when the item is constructed; the job, city and state reads in bind all go through
     * this handle.
     */
    private val db = Firebase.firestore

    /**
     * Being inner, each holder keeps a reference to the item that built it; binding.root is the
     * inflated row view.
     */
    inner class ViewHolder(val binding: RecyclerViewItem162Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Builds a holder from the generated binding for the same row layout that getLayout names. The
     * inflate call is given no parent, so layout parameters declared on the row's root element are
     * not applied to the returned view.
     */
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            RecyclerViewItem162Binding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    /**
     * Runs on the main thread each time a row view is attached to this item. The name label and
     * the image request are set before bind returns. The job, city and state labels change only
     * inside the callbacks, which may fire after later binds of the same view, hence the identity
     * check at the start of each.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The path nests a collection named after the sector inside the sector document. For
        // sector "S" and job "J", the document read is job/S/S/J.
        val docRef = db.collection("job").document(constructionMaterialsList.sector).collection(constructionMaterialsList.sector).document(constructionMaterialsList.job)
        // The callbacks run later on the main thread, so the label keeps whatever text it had
        // until the read completes or fails. A failure logs and clears the text. Callbacks that
        // arrive after this view is bound to another item are ignored.
        docRef.get()
            .addOnSuccessListener { document ->
                if (viewHolder.item !== this@ConstructionMaterialsListItem) return@addOnSuccessListener
                // Firestore hands the success callback a snapshot even when the document does not
                // exist. Such a snapshot returns null for every field, so a missing job document
                // leads to an empty label through the final null check, not through the else
                // branch.
                if (document != null) {
                    // Logs the snapshot's whole field map on every successful read; for a document
                    // that does not exist the map is null.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Each translation is stored in a field named after the language code. All
                    // branches compare the same value, so at most one runs. If language matches
                    // none of the codes below, the label is left as it was, unless the document
                    // has no field for that value, in which case the label is cleared.
                    if(language == "ar"){
                        // getString gives null when the field is absent. Calling toString() on
                        // that null produces the text "null", which the check after these
                        // branches replaces with an empty label.
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("ar").toString()
                    }
                    // Every branch follows one pattern: the field read has the same name as the
                    // code matched. Supporting another language means a branch here and in the
                    // city and state blocks, plus a field of that name in the documents.
                    if(language == "en"){
                        // getString returns the field only when it holds a string or is absent; a
                        // field of another type makes it throw inside this callback, and the label
                        // is not updated.
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("en").toString()
                    }
                    if(language == "es"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("es").toString()
                    }
                    if(language == "fr"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("fr").toString()
                    }
                    if(language == "pt"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("pt").toString()
                    }
                    if(language == "zh"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("zh").toString()
                    }
                    if(language == "hi"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("hi").toString()
                    }
                    if(language == "fa"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("fa").toString()
                    }
                    if(language == "it"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("it").toString()
                    }
                    if(language == "vi"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("vi").toString()
                    }
                    if(language == "jv"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("jv").toString()
                    }
                    if(language == "pa"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("pa").toString()
                    }
                    if(language == "bn"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("bn").toString()
                    }
                    if(language == "ru"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("ru").toString()
                    }
                    if(language == "ja"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("ja").toString()
                    }
                    if(language == "tr"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("tr").toString()
                    }
                    if(language == "de"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("de").toString()
                    }
                    if(language == "ps"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("ps").toString()
                    }
                    if(language == "ur"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("ur").toString()
                    }
                    if(language == "ms"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("ms").toString()
                    }
                    if(language == "in"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("in").toString()
                    }
                    if(language == "uk"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("uk").toString()
                    }
                    if(language == "am"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("am").toString()
                    }
                    if(language == "sw"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("sw").toString()
                    }
                    if(language == "ko"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("ko").toString()
                    }
                    if(language == "pl"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("pl").toString()
                    }
                    if(language == "sq"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("sq").toString()
                    }
                    if(language == "el"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("el").toString()
                    }
                    if(language == "th"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("th").toString()
                    }
                    if(language == "ta"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("ta").toString()
                    }
                    if(language == "te"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("te").toString()
                    }
                    if(language == "mr"){
                        // This is the last code in the list. For a language value outside the list
                        // whose field exists, a recycled view keeps the job text from the item it
                        // showed before.
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = document.getString("mr").toString()
                    }
                    // Example: with language "de" and a job document holding only "en", the de
                    // branch writes the text "null", then getString("de") is null here and the
                    // label becomes empty. This check must come after the branches, or that branch
                    // would overwrite the cleared text with "null".
                    if(document.getString(language.toString()) == null){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = ""
                    }
                } else {
                    // Only logs under the ContentValues tag; the job label keeps its current text
                    // in this branch.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // Uses the same identity comparison as the success path, so a failure arriving
                // after the view was rebound cannot blank the label now showing another item's
                // job.
                if (viewHolder.item === this@ConstructionMaterialsListItem) {
                    viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsList).text = ""
                }
            }

        // Plain text taken straight from the record and written synchronously, so it appears at
        // once while the three translated labels are still loading.
        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListName).text = constructionMaterialsList.name

        // For mCountry "C", state "ST" and city "CI", the read targets maps/C/state/ST/city/CI, a
        // document nested under the state document fetched further down.
        val docRefCity = db.collection("maps").document(mCountry).collection("state").document(constructionMaterialsList.state).collection("city").document(constructionMaterialsList.city)
        // Starts right after the job read without waiting for it. The three requests can complete
        // in any order, and each callback writes only its own label, so completion order does not
        // change the result.
        docRefCity.get()
            .addOnSuccessListener { document ->
                if (viewHolder.item !== this@ConstructionMaterialsListItem) return@addOnSuccessListener
                // A missing city document also reaches this branch; every getString then returns
                // null, and the final check empties the label.
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // This list covers the same codes as the job label above.
                    if(language == "ar"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("ar").toString()
                    }
                    if(language == "en"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("en").toString()
                    }
                    if(language == "es"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("es").toString()
                    }
                    if(language == "fr"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("fr").toString()
                    }
                    if(language == "pt"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("pt").toString()
                    }
                    if(language == "zh"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("zh").toString()
                    }
                    if(language == "hi"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("hi").toString()
                    }
                    if(language == "fa"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("fa").toString()
                    }
                    if(language == "it"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("it").toString()
                    }
                    if(language == "vi"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("vi").toString()
                    }
                    if(language == "jv"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("jv").toString()
                    }
                    if(language == "pa"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("pa").toString()
                    }
                    if(language == "bn"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("bn").toString()
                    }
                    if(language == "ru"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("ru").toString()
                    }
                    if(language == "ja"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("ja").toString()
                    }
                    if(language == "tr"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("tr").toString()
                    }
                    if(language == "de"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("de").toString()
                    }
                    if(language == "ps"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("ps").toString()
                    }
                    if(language == "ur"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("ur").toString()
                    }
                    if(language == "ms"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("ms").toString()
                    }
                    if(language == "in"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("in").toString()
                    }
                    if(language == "uk"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("uk").toString()
                    }
                    if(language == "am"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("am").toString()
                    }
                    if(language == "sw"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("sw").toString()
                    }
                    if(language == "ko"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("ko").toString()
                    }
                    if(language == "pl"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("pl").toString()
                    }
                    if(language == "sq"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("sq").toString()
                    }
                    if(language == "el"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("el").toString()
                    }
                    if(language == "th"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("th").toString()
                    }
                    if(language == "ta"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("ta").toString()
                    }
                    if(language == "te"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("te").toString()
                    }
                    if(language == "mr"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = document.getString("mr").toString()
                    }
                    // Runs after all the city branches for the same reason as in the job block: a
                    // branch for a listed code may have just written "null" for an absent field,
                    // and this replaces it with an empty string.
                    if(document.getString(language.toString()) == null){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = ""
                    }
                } else {
                    // Only logs; the city label is left unchanged.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // Clears the city label only while the view still belongs to this item.
                if (viewHolder.item === this@ConstructionMaterialsListItem) {
                    viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text = ""
                }
            }


        // Reads the parent of the city document, maps/C/state/ST in the example above, as a
        // separate request. The state label is filled from this document's own language fields,
        // never from the city document.
        val docRefState = db.collection("maps").document(mCountry).collection("state").document(constructionMaterialsList.state)
        // Third independent request of this bind; it shares no data with the city read even though
        // the paths overlap.
        docRefState.get()
            .addOnSuccessListener { document ->
                if (viewHolder.item !== this@ConstructionMaterialsListItem) return@addOnSuccessListener
                if (document != null) {
                    // Logs the state document's fields, or null when the document does not exist.
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Same set of codes as the city lookup.
                    if(language == "ar"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("ar").toString()
                    }
                    if(language == "en"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("en").toString()
                    }
                    if(language == "es"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("es").toString()
                    }
                    if(language == "fr"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("fr").toString()
                    }
                    if(language == "pt"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("pt").toString()
                    }
                    if(language == "zh"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("zh").toString()
                    }
                    if(language == "hi"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("hi").toString()
                    }
                    if(language == "fa"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("fa").toString()
                    }
                    if(language == "it"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("it").toString()
                    }
                    if(language == "vi"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("vi").toString()
                    }
                    if(language == "jv"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("jv").toString()
                    }
                    if(language == "pa"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("pa").toString()
                    }
                    if(language == "bn"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("bn").toString()
                    }
                    if(language == "ru"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("ru").toString()
                    }
                    if(language == "ja"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("ja").toString()
                    }
                    if(language == "tr"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("tr").toString()
                    }
                    if(language == "de"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("de").toString()
                    }
                    if(language == "ps"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("ps").toString()
                    }
                    if(language == "ur"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("ur").toString()
                    }
                    if(language == "ms"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("ms").toString()
                    }
                    if(language == "in"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("in").toString()
                    }
                    if(language == "uk"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("uk").toString()
                    }
                    if(language == "am"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("am").toString()
                    }
                    if(language == "sw"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("sw").toString()
                    }
                    if(language == "ko"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("ko").toString()
                    }
                    if(language == "pl"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("pl").toString()
                    }
                    if(language == "sq"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("sq").toString()
                    }
                    if(language == "el"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("el").toString()
                    }
                    if(language == "th"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("th").toString()
                    }
                    if(language == "ta"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("ta").toString()
                    }
                    if(language == "te"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("te").toString()
                    }
                    if(language == "mr"){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = document.getString("mr").toString()
                    }
                    // Empties the state label when the state document lacks the current language
                    // field. This happens independently of the city result, so one row can show a
                    // city name with an empty state label.
                    if(document.getString(language.toString()) == null){
                        viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = ""
                    }
                } else {
                    // Only logs; the state label keeps its current text.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // A failed state read clears the state label only if the row still shows this
                // entry.
                if (viewHolder.item === this@ConstructionMaterialsListItem) {
                    viewHolder.root.findViewById<TextView>(R.id.textConstructionMaterialsListState).text = ""
                }
            }


        // count() on the path string gives its length in characters. Any non-empty path is treated
        // as a Storage location, with no check here that the object exists.
        if(constructionMaterialsList.profileImage.count()>0){
            // Resolves the path against the root of the default Storage bucket; creating the
            // reference makes no network call by itself.
            val storageRefStock = storageInstance.getReference(constructionMaterialsList.profileImage)
            // Glide ties this request to the given context's lifecycle and to the target
            // ImageView, so a later load into the same view replaces this one. The placeholder
            // drawable shows until the image arrives.
            GlideApp.with(context)
                .load(storageRefStock)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById(R.id.imageConstructionMaterialsList))
        }else{
            // Clearing first cancels any request still pending for this ImageView from an item
            // previously bound to the view, so a late image cannot replace the placeholder set
            // next.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageConstructionMaterialsList))
            // Shows the placeholder directly, with no request, for records that have no picture
            // path.
            viewHolder.root.findViewById<ImageView>(R.id.imageConstructionMaterialsList).setImageResource(R.drawable.image_ss)
        }


    }

    /**
     * Groupie inflates this layout for the row and, by default, also uses it as the view type. A
     * view passed to bind may therefore be recycled from another item of this class and carry that
     * item's texts and image until the steps above overwrite them.
     */
    override fun getLayout(): Int = R.layout.recycler_view_item_162
}
