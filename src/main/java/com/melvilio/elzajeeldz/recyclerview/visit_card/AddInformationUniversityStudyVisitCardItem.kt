/*
 * Binds one university-study entry of a visit card into a Groupie list row. The academic year and
 * the image come straight from the model. The names of the university, phase, specialization and
 * option are read from Firestore documents addressed by ids the model holds. bind clears the four
 * name labels and then starts four independent reads; each success listener fills exactly one
 * label, in whatever order the reads finish. A listener drops its result when the row has since
 * been bound to another item. Each name is taken from the document field keyed by the current
 * language code, and shown() turns a missing field into an empty label.
 */
package com.melvilio.elzajeeldz.recyclerview.visit_card

import android.content.ContentValues
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.RecyclerViewItem185Binding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.visit_card.AddInformationUniversityStudyVisitCard
import kotlinx.android.synthetic.main.recycler_view_item_185.view.*

class AddInformationUniversityStudyVisitCardItem(val uid: String, val addInformationUniversityStudyVisitCard: AddInformationUniversityStudyVisitCard, val context: Context): Item() {
    // One Firestore handle is shared by the four reads started in bind. Each read builds its own
    // document reference from the model's ids, so the reads do not depend on one another and may
    // finish in any order.
    private val db = Firebase.firestore
    // Decides what text a label receives. It blanks the name only when it is the literal text
    // "null" and the document has no string under the key "$language". Example: language "fr" and
    // no "fr" field gives getString null, toString() gives "null", and the result is "". A field
    // that really holds the text "null" is kept, because getString returns it and the second test
    // fails. Any other name, including the fallback "Country" for an unlisted code, is returned
    // unchanged.
    private fun shown(name: String, document: DocumentSnapshot): String =
        if (name == "null" && document.getString("$language") == null) "" else name
    inner class ViewHolder(val binding: RecyclerViewItem185Binding): RecyclerView.ViewHolder(binding.root) {

    }
    fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = RecyclerViewItem185Binding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    // Groupie inflates this layout for the row, and the synthetic view lookups in bind
    // (viewHolder.root.text..., imageAddInformationUniversityStudy) find their views inside it.
    override fun getLayout(): Int = R.layout.recycler_view_item_185

    // Runs synchronously up to the point where the four reads are started; only the year and image
    // steps at the end finish before bind returns. The name labels are filled later by the
    // listeners, which hold onto viewHolder and this item until the reads finish.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The four labels are cleared first because a recycled row still shows the previous item's
        // names. Without this, those old names would stay visible until the new reads finish, or
        // for good if a read fails.
        viewHolder.root.textAddInformationUniversity.text = ""
        viewHolder.root.textAddInformationUniversityPhase.text = ""
        viewHolder.root.textAddInformationUniversitySpecialization.text = ""
        viewHolder.root.textAddInformationUniversityOption.text = ""
        // The university name lives at University/{university}. Each success listener checks
        // viewHolder.item against this item before writing, so a result that arrives after the row
        // was rebound to another entry does not overwrite the newer labels.
        val docRef = db.collection("University").document(addInformationUniversityStudyVisitCard.university)
        // If this read fails, only a log line is written. textAddInformationUniversity stays
        // empty.
        docRef.get()
            .addOnSuccessListener { document ->
                if (viewHolder.item !== this@AddInformationUniversityStudyVisitCardItem) return@addOnSuccessListener
                // For a document that does not exist, Firestore still supplies a snapshot with no
                // fields. getString then returns null for every key, so a listed language leaves
                // the label empty through shown(), and an unlisted one shows "Country".
                if (document != null) {
                    // Logs the whole field map of the snapshot under the tag "exist", which helps
                    // when a label comes out empty or as "Country".
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // The chain picks the field named by the current language. Each step replaces
                    // the running value only when language equals its code, and at most one code
                    // can match. Example: with "fr", countryName3 takes the "fr" field and every
                    // later step passes it through unchanged. With a code not listed, the result
                    // stays "Country". If the matching field is absent, getString gives null,
                    // toString() turns that into the text "null", and shown() leaves the label empty.
                    val countryName = if(language == "ar") document.getString("ar").toString() else "Country"
                    val countryName1 = if(language == "en") document.getString("en").toString() else countryName
                    val countryName2 = if(language == "es") document.getString("es").toString() else countryName1
                    val countryName3 = if(language == "fr") document.getString("fr").toString() else countryName2
                    val countryName4 = if(language == "pt") document.getString("pt").toString() else countryName3
                    val countryName5 = if(language == "zh") document.getString("zh").toString() else countryName4
                    val countryName6 = if(language == "hi") document.getString("hi").toString() else countryName5
                    val countryName7 = if(language == "fa") document.getString("fa").toString() else countryName6
                    val countryName8 = if(language == "it") document.getString("it").toString() else countryName7
                    val countryName9 = if(language == "vi") document.getString("vi").toString() else countryName8
                    val countryName10 = if(language == "jv") document.getString("jv").toString() else countryName9
                    val countryName11 = if(language == "pa") document.getString("pa").toString() else countryName10
                    val countryName12 = if(language == "bn") document.getString("bn").toString() else countryName11
                    val countryName13 = if(language == "ru") document.getString("ru").toString() else countryName12
                    val countryName14 = if(language == "ja") document.getString("ja").toString() else countryName13
                    val countryName15 = if(language == "tr") document.getString("tr").toString() else countryName14
                    val countryName16 = if(language == "de") document.getString("de").toString() else countryName15
                    val countryName17 = if(language == "ps") document.getString("ps").toString() else countryName16
                    val countryName18 = if(language == "ur") document.getString("ur").toString() else countryName17
                    val countryName19 = if(language == "ms") document.getString("ms").toString() else countryName18
                    val countryName20 = if(language == "th") document.getString("th").toString() else countryName19
                    val countryName21 = if(language == "te") document.getString("te").toString() else countryName20
                    val countryName22 = if(language == "ta") document.getString("ta").toString() else countryName21
                    val countryName23 = if(language == "mr") document.getString("mr").toString() else countryName22
                    val countryName24 = if(language == "in") document.getString("in").toString() else countryName23
                    val countryName25 = if(language == "uk") document.getString("uk").toString() else countryName24
                    val countryName26 = if(language == "am") document.getString("am").toString() else countryName25
                    val countryName27 = if(language == "sw") document.getString("sw").toString() else countryName26
                    val countryName28 = if(language == "ko") document.getString("ko").toString() else countryName27
                    val countryName29 = if(language == "el") document.getString("el").toString() else countryName28
                    val countryName30 = if(language == "sq") document.getString("sq").toString() else countryName29
                    val countryName31 = if(language == "pl") document.getString("pl").toString() else countryName30
                    // countryName31 is the result of the whole chain. Example: language "de" with
                    // a "de" field holding "X" gives "X" here; with no "de" field it gives "null",
                    // and shown() blanks it.
                    viewHolder.root.textAddInformationUniversity.text = shown(countryName31, document)
                } else {
                    // Nothing is set on this branch, so the label stays empty.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The phase document is nested one level under the same university document, at
        // University/{university}/Phase/{phase}. It is read independently of the university read,
        // so either label may appear first.
        val docRef1 = db.collection("University").document(addInformationUniversityStudyVisitCard.university).collection("Phase").document(addInformationUniversityStudyVisitCard.phase)
        // If this read fails, only a log line is written. textAddInformationUniversityPhase stays
        // empty.
        docRef1.get()
            .addOnSuccessListener { document ->
                if (viewHolder.item !== this@AddInformationUniversityStudyVisitCardItem) return@addOnSuccessListener
                // Guarded by the same check against a rebind as the university read. A document
                // that does not exist arrives here with no fields, as described for the university
                // name.
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Same language selection as for the university name. Unmatched codes give
                    // "Country", and a missing field leaves the label empty.
                    val countryName = if(language == "ar") document.getString("ar").toString() else "Country"
                    val countryName1 = if(language == "en") document.getString("en").toString() else countryName
                    val countryName2 = if(language == "es") document.getString("es").toString() else countryName1
                    val countryName3 = if(language == "fr") document.getString("fr").toString() else countryName2
                    val countryName4 = if(language == "pt") document.getString("pt").toString() else countryName3
                    val countryName5 = if(language == "zh") document.getString("zh").toString() else countryName4
                    val countryName6 = if(language == "hi") document.getString("hi").toString() else countryName5
                    val countryName7 = if(language == "fa") document.getString("fa").toString() else countryName6
                    val countryName8 = if(language == "it") document.getString("it").toString() else countryName7
                    val countryName9 = if(language == "vi") document.getString("vi").toString() else countryName8
                    val countryName10 = if(language == "jv") document.getString("jv").toString() else countryName9
                    val countryName11 = if(language == "pa") document.getString("pa").toString() else countryName10
                    val countryName12 = if(language == "bn") document.getString("bn").toString() else countryName11
                    val countryName13 = if(language == "ru") document.getString("ru").toString() else countryName12
                    val countryName14 = if(language == "ja") document.getString("ja").toString() else countryName13
                    val countryName15 = if(language == "tr") document.getString("tr").toString() else countryName14
                    val countryName16 = if(language == "de") document.getString("de").toString() else countryName15
                    val countryName17 = if(language == "ps") document.getString("ps").toString() else countryName16
                    val countryName18 = if(language == "ur") document.getString("ur").toString() else countryName17
                    val countryName19 = if(language == "ms") document.getString("ms").toString() else countryName18
                    val countryName20 = if(language == "th") document.getString("th").toString() else countryName19
                    val countryName21 = if(language == "te") document.getString("te").toString() else countryName20
                    val countryName22 = if(language == "ta") document.getString("ta").toString() else countryName21
                    val countryName23 = if(language == "mr") document.getString("mr").toString() else countryName22
                    val countryName24 = if(language == "in") document.getString("in").toString() else countryName23
                    val countryName25 = if(language == "uk") document.getString("uk").toString() else countryName24
                    val countryName26 = if(language == "am") document.getString("am").toString() else countryName25
                    val countryName27 = if(language == "sw") document.getString("sw").toString() else countryName26
                    val countryName28 = if(language == "ko") document.getString("ko").toString() else countryName27
                    val countryName29 = if(language == "el") document.getString("el").toString() else countryName28
                    val countryName30 = if(language == "sq") document.getString("sq").toString() else countryName29
                    val countryName31 = if(language == "pl") document.getString("pl").toString() else countryName30
                    // Writes only the phase label, so this listener cannot disturb the three
                    // labels filled by the other reads.
                    viewHolder.root.textAddInformationUniversityPhase.text = shown(countryName31, document)
                } else {
                    // As with the university name, nothing is written here and the phase label
                    // keeps the empty text set at the top of bind.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The specialization sits under the faculty:
        // University/{university}/University/{faculty}/University/{specialization}. The faculty id
        // is used only as a path segment here and below. No label in this method shows a faculty
        // name.
        val docRef2 = db.collection("University").document(addInformationUniversityStudyVisitCard.university).collection("University").document(addInformationUniversityStudyVisitCard.faculty).collection("University").document(addInformationUniversityStudyVisitCard.specialization)
        // If this read fails, only a log line is written.
        // textAddInformationUniversitySpecialization stays empty.
        docRef2.get()
            .addOnSuccessListener { document ->
                if (viewHolder.item !== this@AddInformationUniversityStudyVisitCardItem) return@addOnSuccessListener
                // Same rebind check and the same handling of a document that does not exist as in
                // the two reads above.
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Same selection chain as for the university name: one language code at most
                    // matches, an unlisted code ends at "Country", and a matched but missing field
                    // becomes "null" before shown() blanks it.
                    val countryName = if(language == "ar") document.getString("ar").toString() else "Country"
                    val countryName1 = if(language == "en") document.getString("en").toString() else countryName
                    val countryName2 = if(language == "es") document.getString("es").toString() else countryName1
                    val countryName3 = if(language == "fr") document.getString("fr").toString() else countryName2
                    val countryName4 = if(language == "pt") document.getString("pt").toString() else countryName3
                    val countryName5 = if(language == "zh") document.getString("zh").toString() else countryName4
                    val countryName6 = if(language == "hi") document.getString("hi").toString() else countryName5
                    val countryName7 = if(language == "fa") document.getString("fa").toString() else countryName6
                    val countryName8 = if(language == "it") document.getString("it").toString() else countryName7
                    val countryName9 = if(language == "vi") document.getString("vi").toString() else countryName8
                    val countryName10 = if(language == "jv") document.getString("jv").toString() else countryName9
                    val countryName11 = if(language == "pa") document.getString("pa").toString() else countryName10
                    val countryName12 = if(language == "bn") document.getString("bn").toString() else countryName11
                    val countryName13 = if(language == "ru") document.getString("ru").toString() else countryName12
                    val countryName14 = if(language == "ja") document.getString("ja").toString() else countryName13
                    val countryName15 = if(language == "tr") document.getString("tr").toString() else countryName14
                    val countryName16 = if(language == "de") document.getString("de").toString() else countryName15
                    val countryName17 = if(language == "ps") document.getString("ps").toString() else countryName16
                    val countryName18 = if(language == "ur") document.getString("ur").toString() else countryName17
                    val countryName19 = if(language == "ms") document.getString("ms").toString() else countryName18
                    val countryName20 = if(language == "th") document.getString("th").toString() else countryName19
                    val countryName21 = if(language == "te") document.getString("te").toString() else countryName20
                    val countryName22 = if(language == "ta") document.getString("ta").toString() else countryName21
                    val countryName23 = if(language == "mr") document.getString("mr").toString() else countryName22
                    val countryName24 = if(language == "in") document.getString("in").toString() else countryName23
                    val countryName25 = if(language == "uk") document.getString("uk").toString() else countryName24
                    val countryName26 = if(language == "am") document.getString("am").toString() else countryName25
                    val countryName27 = if(language == "sw") document.getString("sw").toString() else countryName26
                    val countryName28 = if(language == "ko") document.getString("ko").toString() else countryName27
                    val countryName29 = if(language == "el") document.getString("el").toString() else countryName28
                    val countryName30 = if(language == "sq") document.getString("sq").toString() else countryName29
                    val countryName31 = if(language == "pl") document.getString("pl").toString() else countryName30
                    // Only the specialization label changes here. The text comes from the
                    // specialization document, not from the faculty document above it in the path.
                    viewHolder.root.textAddInformationUniversitySpecialization.text = shown(countryName31, document)
                } else {
                    // The specialization label stays at the empty text it was given at the start
                    // of bind.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The option document is the deepest read, one more University/{option} level below the
        // specialization path. Its reference needs all five model ids: university, faculty,
        // specialization and option.
        val docRef3 = db.collection("University").document(addInformationUniversityStudyVisitCard.university).collection("University").document(addInformationUniversityStudyVisitCard.faculty).collection("University").document(addInformationUniversityStudyVisitCard.specialization).collection("University").document(addInformationUniversityStudyVisitCard.option)
        // If this read fails, only a log line is written. textAddInformationUniversityOption stays
        // empty.
        docRef3.get()
            .addOnSuccessListener { document ->
                if (viewHolder.item !== this@AddInformationUniversityStudyVisitCardItem) return@addOnSuccessListener
                // Guarded like the other three reads. A late result for an item the row no longer
                // shows is discarded here.
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Same language chain again. Example: language "ja" makes countryName14 take
                    // the "ja" field, and every later step passes it through unchanged.
                    val countryName = if(language == "ar") document.getString("ar").toString() else "Country"
                    val countryName1 = if(language == "en") document.getString("en").toString() else countryName
                    val countryName2 = if(language == "es") document.getString("es").toString() else countryName1
                    val countryName3 = if(language == "fr") document.getString("fr").toString() else countryName2
                    val countryName4 = if(language == "pt") document.getString("pt").toString() else countryName3
                    val countryName5 = if(language == "zh") document.getString("zh").toString() else countryName4
                    val countryName6 = if(language == "hi") document.getString("hi").toString() else countryName5
                    val countryName7 = if(language == "fa") document.getString("fa").toString() else countryName6
                    val countryName8 = if(language == "it") document.getString("it").toString() else countryName7
                    val countryName9 = if(language == "vi") document.getString("vi").toString() else countryName8
                    val countryName10 = if(language == "jv") document.getString("jv").toString() else countryName9
                    val countryName11 = if(language == "pa") document.getString("pa").toString() else countryName10
                    val countryName12 = if(language == "bn") document.getString("bn").toString() else countryName11
                    val countryName13 = if(language == "ru") document.getString("ru").toString() else countryName12
                    val countryName14 = if(language == "ja") document.getString("ja").toString() else countryName13
                    val countryName15 = if(language == "tr") document.getString("tr").toString() else countryName14
                    val countryName16 = if(language == "de") document.getString("de").toString() else countryName15
                    val countryName17 = if(language == "ps") document.getString("ps").toString() else countryName16
                    val countryName18 = if(language == "ur") document.getString("ur").toString() else countryName17
                    val countryName19 = if(language == "ms") document.getString("ms").toString() else countryName18
                    val countryName20 = if(language == "th") document.getString("th").toString() else countryName19
                    val countryName21 = if(language == "te") document.getString("te").toString() else countryName20
                    val countryName22 = if(language == "ta") document.getString("ta").toString() else countryName21
                    val countryName23 = if(language == "mr") document.getString("mr").toString() else countryName22
                    val countryName24 = if(language == "in") document.getString("in").toString() else countryName23
                    val countryName25 = if(language == "uk") document.getString("uk").toString() else countryName24
                    val countryName26 = if(language == "am") document.getString("am").toString() else countryName25
                    val countryName27 = if(language == "sw") document.getString("sw").toString() else countryName26
                    val countryName28 = if(language == "ko") document.getString("ko").toString() else countryName27
                    val countryName29 = if(language == "el") document.getString("el").toString() else countryName28
                    val countryName30 = if(language == "sq") document.getString("sq").toString() else countryName29
                    val countryName31 = if(language == "pl") document.getString("pl").toString() else countryName30
                    // Fills the last of the four name labels. Because the reads are independent,
                    // this may happen before or after the other three labels are set.
                    viewHolder.root.textAddInformationUniversityOption.text = shown(countryName31, document)
                } else {
                    // The option label stays empty when this branch runs, as in the other three
                    // reads.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // The academic year is shown exactly as stored in the model, with no lookup or language
        // selection. It is set synchronously, so it appears before any of the name labels.
        viewHolder.root.textAddInformationUniversityAcademicYear.text = addInformationUniversityStudyVisitCard.academicYear

        // A non-empty image string is handed to Glide as the load source. R.drawable.image_ss
        // shows while the load is in progress.
        if(addInformationUniversityStudyVisitCard.image.isNotEmpty())
            GlideApp.with(context).load(addInformationUniversityStudyVisitCard.image).placeholder(R.drawable.image_ss).into(viewHolder.root.imageAddInformationUniversityStudy)
        else {
            // Clearing cancels any Glide request still attached to this ImageView. Without it, a
            // recycled row could receive a late image loaded for its previous item.
            GlideApp.with(context).clear(viewHolder.root.imageAddInformationUniversityStudy)
            // With no image in the model, the same drawable used as the loading placeholder is
            // shown as the final image.
            viewHolder.root.imageAddInformationUniversityStudy.setImageResource(R.drawable.image_ss)
        }
    }
}
