/*
 * Shows one work-experience entry as a Groupie row. The company name, start and end dates and an
 * optional picture come straight from the AddInformationExperience model. The sector, job and
 * occupation labels come from three Firestore reads along a nested path under the job collection.
 * Each read picks the field named by the global language code and passes the text to setLabel,
 * which writes it only if the row is still bound to this item. The reads run asynchronously and
 * independently of each other, so the three labels can fill in any order after bind has returned.
 */
package com.melvilio.elzajeeldz.recyclerview.visit_card

import android.content.ContentValues.TAG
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem187Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.visit_card.AddInformationExperience

/**
 * Holds one experience record plus the Context that Glide needs. No lookup result is kept between
 * binds, so every bind call, including a rebind of a recycled row, starts three fresh Firestore
 * reads and a new image request.
 */
class AddInformationExperienceItem(val uid:String,val addInformationExperience: AddInformationExperience, val context: Context)
    : Item(){

    /**
     * Obtained on first use, so a row whose record has no image path never touches Firebase
     * Storage.
     */
    private  val storage_Instance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    /**
     * Default Firestore instance, taken when the item is constructed and shared by the three reads
     * in bind.
     */
    private val db = Firebase.firestore

    /** Sets a label only while the row is still bound to this item; a missing name reads "Country". */
    private fun setLabel(viewHolder: GroupieViewHolder, id: Int, text: String) {
        // The identity check matters because the Firestore callbacks fire after bind has returned.
        // By then the RecyclerView may have recycled this holder for another item, and writing
        // here would put this record's sector or job into another row. The "null" test catches the
        // text a Kotlin string template makes from a null getString result, for example when a
        // document has no "fr" field.
        if (viewHolder.item === this) viewHolder.root.findViewById<TextView>(id).setText(if (text == "null") "Country" else text)
    }


    /**
     * Binding-based holder paired with onCreateViewHolder. bind does not use it: Groupie supplies
     * a GroupieViewHolder and bind finds views by id on its root.
     */
    inner class ViewHolder(val binding:RecyclerViewItem187Binding):RecyclerView.ViewHolder(binding.root){}

    fun onCreateViewHolder(parent: ViewGroup): com.melvilio.elzajeeldz.recyclerview.visit_card.AddInformationExperienceItem.ViewHolder {
        // Inflates with no parent, so the new view is not attached to any container here; the
        // caller decides where it goes.
        val itemB = RecyclerViewItem187Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(itemB)
    }

    /**
     * Starts three Firestore gets and returns without waiting for them. The company, dates and
     * picture set at the end are visible at once, while each category label changes only when its
     * own read settles. No read depends on another, so a slow sector lookup does not hold back the
     * job or occupation label.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Sector level is the document job/{sector}; with sector "s1" this reads job/s1.
        val docRef2 = db.collection("job").document(addInformationExperience.sector)
        docRef2.get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Name in the app's language; "Country" when no language matches
                    var Cat = "Country"

                    // At most one code equals language, so the chain acts as a single lookup keyed
                    // by the language code. If the document has no field for that code, getString
                    // returns null and the label falls back to "Country". For example, with
                    // language "fr" and fields fr=Santé,
                    // en=Health the label reads Santé. With a code outside this list it stays
                    // "Country".
                    if (language == "ar") {
                        Cat = "${document.getString("ar")}"
                    }
                    if (language == "en") {
                        Cat = "${document.getString("en")}"

                    }

                    if (language == "es") {
                        Cat = "${document.getString("es")}"

                    }
                    if (language == "fr") {
                        Cat = "${document.getString("fr")}"

                    }
                    if (language == "pt") {
                        Cat = "${document.getString("pt")}"

                    }
                    if (language == "zh") {
                        Cat = "${document.getString("zh")}"

                    }
                    if (language == "hi") {
                        Cat = "${document.getString("hi")}"

                    }
                    if (language == "fa") {
                        Cat = "${document.getString("fa")}"

                    }
                    if (language == "it") {
                        Cat = "${document.getString("it")}"

                    }
                    if (language == "vi") {
                        Cat = "${document.getString("vi")}"

                    }
                    if (language == "jv") {
                        Cat = "${document.getString("jv")}"

                    }
                    if (language == "pa") {
                        Cat = "${document.getString("pa")}"

                    }
                    if (language == "bn") {
                        Cat = "${document.getString("bn")}"

                    }
                    if (language == "ru") {
                        Cat = "${document.getString("ru")}"

                    }
                    if (language == "ja") {
                        Cat = "${document.getString("ja")}"

                    }
                    if (language == "tr") {
                        Cat = "${document.getString("tr")}"

                    }
                    if (language == "de") {
                        Cat = "${document.getString("de")}"

                    }
                    if (language == "ps") {
                        Cat = "${document.getString("ps")}"

                    }
                    if (language == "ur") {
                        Cat = "${document.getString("ur")}"

                    }
                    if (language == "ms") {
                        Cat = "${document.getString("ms")}"

                    }
                    if (language == "th") {
                        Cat = "${document.getString("th")}"

                    }
                    if (language == "te") {
                        Cat = "${document.getString("te")}"

                    }
                    if (language == "ta") {
                        Cat = "${document.getString("ta")}"

                    }
                    if (language == "mr") {
                        Cat = "${document.getString("mr")}"

                    }
                    if (language == "in") {
                        Cat = "${document.getString("in")}"

                    }
                    if (language == "uk") {
                        Cat = "${document.getString("uk")}"

                    }
                    if (language == "am") {
                        Cat = "${document.getString("am")}"

                    }
                    if (language == "sw") {
                        Cat = "${document.getString("sw")}"

                    }
                    if (language == "ko") {
                        Cat = "${document.getString("ko")}"

                    }
                    if (language == "el") {
                        Cat = "${document.getString("el")}"

                    }
                    if (language == "sq") {
                        Cat = "${document.getString("sq")}"

                    }
                    if (language == "pl") {
                        Cat = "${document.getString("pl")}"

                    }

                    setLabel(viewHolder, R.id.textAddInformationExperienceSector, Cat)



                } else {
                    // Only the sector read checks exists(). A missing sector document is logged
                    // and its label is set to the fallback directly, without going through the
                    // language chain.
                    Log.d(TAG, "No such document")
                    setLabel(viewHolder, R.id.textAddInformationExperienceSector, "Country")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // A failed read, such as a network or permission error, also writes the fallback.
                // The view then no longer shows whatever text it held from an earlier binding, as
                // long as the row is still bound to this item.
                setLabel(viewHolder, R.id.textAddInformationExperienceSector, "Country")
            }


        // The job level sits in a subcollection named after the sector id itself: sector "s1" and
        // job "j1" give the path job/s1/s1/j1.
        val docRef3 =
            db.collection("job").document(addInformationExperience.sector).collection(addInformationExperience.sector).document(addInformationExperience.job)
        // Unlike the sector read, success here only checks that the snapshot is non-null rather
        // than calling exists(). A missing job document still arrives as a snapshot whose
        // getString calls all return null, so the label becomes "Country" through setLabel's
        // mapping of "null".
        docRef3.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Chosen by the same single-match chain as the sector label, reading the job
                    // document's per-language fields instead.
                    var Cate = "Country"

                    if (language == "ar") {
                        Cate = "${document.getString("ar")}"
                    }
                    if (language == "en") {
                        Cate = "${document.getString("en")}"

                    }

                    if (language == "es") {
                        Cate = "${document.getString("es")}"

                    }
                    if (language == "fr") {
                        Cate = "${document.getString("fr")}"

                    }
                    if (language == "pt") {
                        Cate = "${document.getString("pt")}"

                    }
                    if (language == "zh") {
                        Cate = "${document.getString("zh")}"

                    }
                    if (language == "hi") {
                        Cate = "${document.getString("hi")}"

                    }
                    if (language == "fa") {
                        Cate = "${document.getString("fa")}"

                    }
                    if (language == "it") {
                        Cate = "${document.getString("it")}"

                    }
                    if (language == "vi") {
                        Cate = "${document.getString("vi")}"

                    }
                    if (language == "jv") {
                        Cate = "${document.getString("jv")}"

                    }
                    if (language == "pa") {
                        Cate = "${document.getString("pa")}"

                    }
                    if (language == "bn") {
                        Cate = "${document.getString("bn")}"

                    }
                    if (language == "ru") {
                        Cate = "${document.getString("ru")}"

                    }
                    if (language == "ja") {
                        Cate = "${document.getString("ja")}"

                    }
                    if (language == "tr") {
                        Cate = "${document.getString("tr")}"

                    }
                    if (language == "de") {
                        Cate = "${document.getString("de")}"

                    }
                    if (language == "ps") {
                        Cate = "${document.getString("ps")}"

                    }
                    if (language == "ur") {
                        Cate = "${document.getString("ur")}"

                    }
                    if (language == "ms") {
                        Cate = "${document.getString("ms")}"

                    }
                    if (language == "th") {
                        Cate = "${document.getString("th")}"

                    }
                    if (language == "te") {
                        Cate = "${document.getString("te")}"

                    }
                    if (language == "ta") {
                        Cate = "${document.getString("ta")}"

                    }
                    if (language == "mr") {
                        Cate = "${document.getString("mr")}"

                    }
                    if (language == "in") {
                        Cate = "${document.getString("in")}"

                    }
                    if (language == "uk") {
                        Cate = "${document.getString("uk")}"

                    }
                    if (language == "am") {
                        Cate = "${document.getString("am")}"

                    }
                    if (language == "sw") {
                        Cate = "${document.getString("sw")}"

                    }
                    if (language == "ko") {
                        Cate = "${document.getString("ko")}"

                    }
                    if (language == "el") {
                        Cate = "${document.getString("el")}"

                    }
                    if (language == "sq") {
                        Cate = "${document.getString("sq")}"

                    }
                    if (language == "pl") {
                        Cate = "${document.getString("pl")}"

                    }

                    setLabel(viewHolder, R.id.textAddInformationExperienceJob, Cate)


                } else {
                    // Logs only; the job label is not written on this branch.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // Failure falls back to "Country" for the job label, as the sector read does.
                setLabel(viewHolder, R.id.textAddInformationExperienceJob, "Country")
            }



        // The occupation level nests one step deeper in the same pattern, with a subcollection
        // named after the job id: s1, j1 and occupation o1 give job/s1/s1/j1/j1/o1.
        val docRef4 =
            db.collection("job").document(addInformationExperience.sector).collection(addInformationExperience.sector).document(addInformationExperience.job).collection(addInformationExperience.job).document(addInformationExperience.occupation)
        // Handled like the job read: a non-null check rather than exists(), so an absent
        // occupation document also ends as "Country" through setLabel.
        docRef4.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Chosen by the same single-match chain over the occupation document's
                    // language fields.
                    var Category = "Country"

                    if (language == "ar") {
                        Category = "${document.getString("ar")}"
                    }
                    if (language == "en") {
                        Category = "${document.getString("en")}"

                    }

                    if (language == "es") {
                        Category = "${document.getString("es")}"

                    }
                    if (language == "fr") {
                        Category = "${document.getString("fr")}"

                    }
                    if (language == "pt") {
                        Category = "${document.getString("pt")}"

                    }
                    if (language == "zh") {
                        Category = "${document.getString("zh")}"

                    }
                    if (language == "hi") {
                        Category = "${document.getString("hi")}"

                    }
                    if (language == "fa") {
                        Category = "${document.getString("fa")}"

                    }
                    if (language == "it") {
                        Category = "${document.getString("it")}"

                    }
                    if (language == "vi") {
                        Category = "${document.getString("vi")}"

                    }
                    if (language == "jv") {
                        Category = "${document.getString("jv")}"

                    }
                    if (language == "pa") {
                        Category = "${document.getString("pa")}"

                    }
                    if (language == "bn") {
                        Category = "${document.getString("bn")}"

                    }
                    if (language == "ru") {
                        Category = "${document.getString("ru")}"

                    }
                    if (language == "ja") {
                        Category = "${document.getString("ja")}"

                    }
                    if (language == "tr") {
                        Category = "${document.getString("tr")}"

                    }
                    if (language == "de") {
                        Category = "${document.getString("de")}"

                    }
                    if (language == "ps") {
                        Category = "${document.getString("ps")}"

                    }
                    if (language == "ur") {
                        Category = "${document.getString("ur")}"

                    }
                    if (language == "ms") {
                        Category = "${document.getString("ms")}"

                    }
                    if (language == "th") {
                        Category = "${document.getString("th")}"

                    }
                    if (language == "te") {
                        Category = "${document.getString("te")}"

                    }
                    if (language == "ta") {
                        Category = "${document.getString("ta")}"

                    }
                    if (language == "mr") {
                        Category = "${document.getString("mr")}"

                    }
                    if (language == "in") {
                        Category = "${document.getString("in")}"

                    }
                    if (language == "uk") {
                        Category = "${document.getString("uk")}"

                    }
                    if (language == "am") {
                        Category = "${document.getString("am")}"

                    }
                    if (language == "sw") {
                        Category = "${document.getString("sw")}"

                    }
                    if (language == "ko") {
                        Category = "${document.getString("ko")}"

                    }
                    if (language == "el") {
                        Category = "${document.getString("el")}"

                    }
                    if (language == "sq") {
                        Category = "${document.getString("sq")}"

                    }
                    if (language == "pl") {
                        Category = "${document.getString("pl")}"

                    }

                    setLabel(viewHolder, R.id.textAddInformationExperienceOccupation, Category)

                } else {
                    // Logs only; the occupation label is not written on this branch.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // Failure falls back to "Country" for the occupation label.
                setLabel(viewHolder, R.id.textAddInformationExperienceOccupation, "Country")
            }

        // These fields are written synchronously during bind, so they need no bound-item check,
        // and they get no fallback text: an empty company name shows as blank.
        viewHolder.root.findViewById<TextView>(R.id.textAddInformationExperienceName)
            .setText(addInformationExperience.nameCompany)
        // Start and end dates are shown as the stored strings, with no parsing or formatting.
        viewHolder.root.findViewById<TextView>(R.id.textAddInformationExperienceDurationStart)
            .setText(addInformationExperience.startDateVal)
        viewHolder.root.findViewById<TextView>(R.id.textAddInformationExperienceDurationEnd)
            .setText(addInformationExperience.endDateVal)

        // A non-empty value is treated as a Storage path; an empty string means the record has no
        // picture.
        if (addInformationExperience.profileImage.length > 0) {
            // getReference resolves the path from the root of the default bucket. Glide then
            // fetches that object and shows image_ss while the load is in progress.
            val storageReference = storage_Instance.getReference(addInformationExperience.profileImage)
            GlideApp.with(context).load(storageReference)
                .placeholder(R.drawable.image_ss)
                .into(viewHolder.root.findViewById<ImageView>(R.id.imageAddInformationExperience))
        } else {
            // Clearing cancels any Glide request still pending on this ImageView from an earlier
            // binding of the recycled view. Without this, a late load could replace the
            // placeholder with another record's picture.
            GlideApp.with(context).clear(viewHolder.root.findViewById<ImageView>(R.id.imageAddInformationExperience))
            // Shows the same image_ss used as the loading placeholder, so rows with and without a
            // picture look alike until a picture arrives.
            viewHolder.root
                .findViewById<ImageView>(R.id.imageAddInformationExperience)
                .setImageResource(R.drawable.image_ss)
        }

    }

    /**
     * Groupie inflates this layout for the row and passes it to bind inside the GroupieViewHolder.
     * Every view id that bind looks up must exist in this layout.
     */
    override fun getLayout(): Int {
        return R.layout.recycler_view_item_187
    }

}
