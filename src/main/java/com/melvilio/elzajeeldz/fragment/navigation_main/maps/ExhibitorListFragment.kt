/*
 * Shows a live list of exhibitors for one product, from a Firestore path built from the navigation
 * arguments "countryList", "stateList", "cityList" and "products" plus the shared jobTypeVar. A
 * snapshot listener is registered in onCreateView and removed in onDestroyView. Each snapshot is
 * mapped to ExhibitorListItem objects and handed to initRecyclerView, which builds a new Groupie
 * adapter. A tap forwards the location arguments and the chosen seller to the commodity screen. A
 * long press opens a dialog whose job, state and city texts fill in later from three separate
 * Firestore reads, each localised by the shared language code.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentExhibitorListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.ExhibitorList
import com.melvilio.elzajeeldz.recyclerview.ExhibitorListItem
import com.melvilio.elzajeeldz.setAFragmentView

/**
 * The screen is driven by its arguments Bundle, which it reads again on every navigation. A
 * missing key turns into the string "null" through toString rather than failing.
 */
class ExhibitorListFragment : Fragment() {


    /**
     * Assigned in onCreateView. It is read only from snapshot callbacks that arrive after that
     * assignment.
     */
    private lateinit var binding: FragmentExhibitorListBinding

    // database
    private val db = Firebase.firestore
    /**
     * Used only to resolve the exhibitor image path into a storage reference for the long-press
     * dialog.
     */
    private val storageInstance by lazy { FirebaseStorage.getInstance() }
    /** recyclerView ************************************************************************/
    private var exhibitorListSection: Section? = null
    /**
     * Holds the live query registration between onCreateView and onDestroyView. It is set back to
     * null after removal so the registration is not removed twice.
     */
    private var cattleListRegistration: ListenerRegistration? = null
    /**
     * Built lazily so the same listener instance is attached to each adapter that initRecyclerView
     * creates.
     */
    private val onItemClick by lazy {
        // Items that are not ExhibitorListItem are ignored, so only exhibitor rows react to a tap.
        OnItemClickListener { item, view ->

            if (item is ExhibitorListItem) {
                // The merchant name is shown as a short toast before navigating, as quick feedback
                // on which row was chosen.
                Toast.makeText(
                    context,
                    item.exhibitorList.merchant,
                    Toast.LENGTH_SHORT
                )
                    .show()

                // The three location keys and "products" are forwarded unchanged so the commodity
                // screen can rebuild the same Firestore path. "currentSellerId" is the commodity
                // document id that the listener stored as the item uid.
                val bundle = Bundle()

                // If this fragment was opened without "cityList", the literal "null" is forwarded
                // here.
                bundle.putString("cityList",arguments?.getString("cityList").toString())
                bundle.putString("stateList",arguments?.getString("stateList").toString())
                bundle.putString("countryList",arguments?.getString("countryList").toString())
                bundle.putString("currentSellerId",item.uid)
                bundle.putString("products",arguments?.getString("products").toString())
                bundle.putString("profileImage",item.exhibitorList.image)
                // Tells the commodity screen which fragment opened it, presumably so it can choose
                // where to return.
                bundle.putString("commodityFragmentVar", "ExhibitorListFragment")

                // navigate
                view.findNavController()
                    .navigate(R.id.action_exhibitorListFragment_to_commodityFragment, bundle)



            }
        }
    }

    /**
     * Opens a detail dialog for the pressed exhibitor. Returning true consumes the long press, so
     * the tap listener does not also fire. Any other item type returns false and the event passes
     * on.
     */
    val onItemLongClick = OnItemLongClickListener {item, view ->


        if (item is ExhibitorListItem) {
            // The layout is inflated with a null parent because the AlertDialog supplies the
            // window it is shown in.
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_main_information, null)

            val name = dialogView.findViewById<TextView>(R.id.textDialogMainInformationName)
            val state = dialogView.findViewById<TextView>(R.id.textDialogMainInformationState)
            val city = dialogView.findViewById<TextView>(R.id.textDialogMainInformationCity)
            val job = dialogView.findViewById<TextView>(R.id.textDialogMainInformationJob)
            val mainImage = dialogView.findViewById<ImageView>(R.id.imageDialogMainInformation)
            val ok = dialogView.findViewById<Button>(R.id.btnDialogMainInformationOk)
            val location = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationLocation)
            val favorite = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationFavorite)
            val phone = dialogView.findViewById<FloatingActionButton>(R.id.btnDialogMainInformationPhone)

            // setView embeds the inflated layout. The buttons inside it are plain views, not the
            // dialog's own positive or negative buttons.
            val dialogBuilder = AlertDialog.Builder(context).setView(dialogView)

            // show() returns the AlertDialog it created, and the Ok button dismisses it through
            // this reference.
            val dialog = dialogBuilder.setTitle(item.exhibitorList.merchant).show()



            // The image field holds a storage path. An empty path skips Glide and uses the same
            // placeholder drawable directly.
            if (item.exhibitorList.image.isNotEmpty()) {
                // Glide loads from the FirebaseStorage reference, which relies on the app's Glide
                // module being able to fetch storage references. The placeholder stays visible
                // while the download runs.
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.exhibitorList.image))
                    .placeholder(R.drawable.image_ss)
                    .into(mainImage)
            } else {
                mainImage.setImageResource(R.drawable.image_ss)
            }



            // The merchant name is the only text set synchronously. Job, state and city stay as
            // the layout defaults until their reads complete.
            name.text = item.exhibitorList.merchant

            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            phone.setOnClickListener {
                val phoneNumber = item.exhibitorList.phone
                val callIntent = Intent(Intent.ACTION_DIAL).apply {
                    // Uri.encode escapes characters such as a space or "+" so the number survives
                    // inside the tel: URI unchanged.
                    data = Uri.parse("tel:${Uri.encode(phoneNumber)}")
                }
                startActivity(callIntent)
            }

            ok.setOnClickListener {
                // Dismissing only closes the dialog. Reads still in flight will later set text on
                // the detached views, which has no visible effect.
                dialog.dismiss()
            }


            // Opens the coordinates in a maps search through an ACTION_VIEW intent that any
            // installed browser or maps app can handle.
            location.setOnClickListener {

                // Exactly 0.0 in either coordinate is treated as "no location". For example (36.7,
                // 0.0) does nothing, while (36.7, 3.05) opens a search for "36.7,3.05".
                val latitude = item.exhibitorList.latitudeVar
                val longitude = item.exhibitorList.longitudeVar

                if(latitude != 0.0 && longitude != 0.0) {
                    val url = "https://maps.google.com/maps/search/$latitude,$longitude"
                    val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(viewIntent)
                }

            }



            // The favourite button gets an empty listener, so a tap on it has no effect.
            favorite.setOnClickListener {
                // no action
            }


            // Load job from Firestore
            val docRefJob = db.collection("job").document(item.exhibitorList.sector)

                .collection(item.exhibitorList.sector).document(item.exhibitorList.job)

            // The job document sits at job/{sector}/{sector}/{job}, with the sector used both as
            // document id and as the subcollection name. Its fields are keyed by language code and
            // hold the job name.
            docRefJob.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // A Firestore get() passes a snapshot even when the document does not
                        // exist. In that case getString returns null and the text becomes "null"
                        // for a matching language.
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        // Each if is checked on its own, so a later matching code only writes the
                        // same field again. A language code that matches none of them leaves the
                        // job text at its layout default.
                        if (language == "ar") {
                            job.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            job.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            job.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            job.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            job.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            job.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            job.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            job.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            job.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            job.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            job.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            job.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            job.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            job.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            job.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            job.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            job.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            job.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            job.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            job.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            job.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            job.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            job.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            job.text = document.getString("ms").toString()
                        }
                        // This second block for th, te, ta and mr repeats earlier checks and
                        // writes the same value a second time.
                        if (language == "th") {
                            job.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            job.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            job.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            job.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            job.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            job.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            job.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            job.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            job.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            job.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            job.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            job.text = document.getString("pl").toString()
                        }

                    } else {
                        // Reached only if the snapshot itself is null. A missing document still
                        // goes through the branch above.
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            // Load state from Firestore
            val docRefState = db.collection("maps").document(item.exhibitorList.country)
                .collection("state").document(item.exhibitorList.state)

            // The state name comes from maps/{country}/state/{state}, using the same
            // language-keyed fields as the job document.
            docRefState.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // As with the job read, a nonexistent state document produces "null"
                        // rather than reaching the else branch.
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        // A language code that matches none of these checks leaves the state text
                        // unchanged.
                        if (language == "ar") {
                            state.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            state.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            state.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            state.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            state.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            state.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            state.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            state.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            state.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            state.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            state.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            state.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            state.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            state.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            state.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            state.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            state.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            state.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            state.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            state.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            state.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            state.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            state.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            state.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            state.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            state.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            state.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            state.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            state.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            state.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            state.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            state.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            state.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            state.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            state.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            state.text = document.getString("pl").toString()
                        }

                    } else {
                        // Logged only when no snapshot is passed at all.
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Load city from Firestore
            val docRefCity = db.collection("maps").document(item.exhibitorList.country)
                .collection("state").document(item.exhibitorList.state)
                .collection("city").document(item.exhibitorList.city)

            // The city document is nested one level under the state document read above. The two
            // reads run in parallel and may finish in either order.
            docRefCity.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // The same "null" outcome applies here when the city document is absent.
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        // The city text is overwritten only for the listed codes. Any other code
                        // leaves the layout default.
                        if (language == "ar") {
                            city.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            city.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            city.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            city.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            city.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            city.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            city.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            city.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            city.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            city.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            city.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            city.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            city.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            city.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            city.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            city.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            city.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            city.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            city.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            city.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            city.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            city.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            city.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            city.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            city.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            city.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            city.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            city.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            city.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            city.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            city.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            city.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            city.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            city.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            city.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            city.text = document.getString("pl").toString()
                        }

                    } else {
                        // Logged only when no snapshot is passed at all.
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            // Returning true marks the long press as handled.
            true

        } else false

    }


    // pieces of the expected package name
    private lateinit var animalsControl: String
    /**
     * Set inside cattleListListener and then compared with the running app's package name before
     * any snapshot is listed.
     */
    private lateinit var productNext: String
    /**
     * The next seven constants are joined in cattleListListener to form the string that
     * packageName must equal.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"


    /**
     * Returns the inflated root. The snapshot listener registered above depends on the binding
     * assigned here before its first callback arrives.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View{

        // The snapshot listener is registered before the binding is inflated. Firestore delivers
        // snapshots later on the main thread, so initRecyclerView runs after onCreateView has
        // assigned the binding. The returned ListenerRegistration is removed in onDestroyView.
        cattleListRegistration = cattleListListener(this::initRecyclerView)

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentExhibitorListBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Removing the registration stops later snapshots, which would otherwise call requireActivity
     * and touch the binding after the view is gone.
     */
    override fun onDestroyView() {
        cattleListRegistration?.remove()
        cattleListRegistration = null
        super.onDestroyView()
    }

    /**
     * Sets the action bar title from the product document and registers a back handler that
     * returns to the type list with the same location arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // document for app bar
        val docRefNameProduct = db.collection("product")
        // The product id comes from the "products" argument. Unlike the dialog reads, this one
        // checks exists(), so a missing product leaves the title untouched and takes the else
        // branch.
        docRefNameProduct.document(arguments?.getString("products").toString()).get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // "Country" stays as the title when language matches none of the codes below.
                    // A missing language field on the product document yields "null" instead. The
                    // title is set only while the fragment is attached to an AppCompatActivity.
                    // Without a support action bar the title is left unchanged.
                    var layoutName = "Country"

                    // Each language check runs independently. For a language code that matches
                    // none, "Country" is kept as the title.
                    if (language == "ar") {
                        layoutName = document.getString("ar").toString()

                    }
                    if (language == "en") {
                        layoutName = document.getString("en").toString()
                    }
                    if (language == "es") {
                        layoutName = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        layoutName = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        layoutName = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        layoutName = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        layoutName = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        layoutName = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        layoutName = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        layoutName = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        layoutName = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        layoutName = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        layoutName = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        layoutName = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        layoutName = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        layoutName = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        layoutName = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        layoutName = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        layoutName = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        layoutName = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        layoutName = document.getString("th").toString()
                    }
                    if (language == "te") {
                        layoutName = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        layoutName = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        layoutName = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        layoutName = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        layoutName = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        layoutName = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        layoutName = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        layoutName = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        layoutName = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        layoutName = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        layoutName = document.getString("pl").toString()
                    }


                    // set product name as app bar title
                    (activity as? AppCompatActivity)?.supportActionBar?.title =
                        layoutName

                } else {
                    // Reached when the product document does not exist, as well as on a null
                    // snapshot.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }




        // The callback is added with enabled set to false. The dispatcher skips a disabled
        // callback, so this navigation runs only while something enables it. It is bound to
        // viewLifecycleOwner and goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,false){

            // Handle the back button event
            val bundle = Bundle()

            // Only the four path arguments are sent back. The type list does not receive the
            // seller or image values.
            bundle.putString("cityList",arguments?.getString("cityList").toString())
            bundle.putString("stateList",arguments?.getString("stateList").toString())
            bundle.putString("products",arguments?.getString("products").toString())
            bundle.putString("countryList",arguments?.getString("countryList").toString())

            // The view captured from onViewCreated is used to find the NavController, so this
            // relies on the view still being attached when back is handled.
            view.findNavController()
            .navigate(R.id.action_exhibitorListFragment_to_typeListFragment,bundle)

        }


    }


    /**
     * Starts a live query on the commodity collection and calls onListen with the full item list
     * on every change. The caller owns the returned registration and must remove it.
     */
    private fun cattleListListener(
        onListen: (List<Item>) -> Unit,
    ): ListenerRegistration {
        // The three prefix pieces join to "com.zajeel".
        animalsControl = animalsJob + animalsUsers + animalsProduct

        // Both operands are constant vals, so this branch always runs. productNext becomes
        // "com.zajeel" + "soo" + "ks.el" + "zajee" + "ldz" = "com.melvilio.elzajeeldz".
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // Joined in order this gives "com.zajeel" + "soo" + "ks.el" + "zajee" + "ldz" =
            // "com.zajeelsooks.elzajeeldz", the exact value that packageName must equal below.
            productNext =
                animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }


       // The path is
       // maps/{country}/state/{state}/city/{city}/job/{jobTypeVar}/products/{product}/commodity.
       // Any missing argument becomes a document id of "null", which then points at an empty
       // collection.
       return db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("city").document(arguments?.getString("cityList").toString())
            .collection("job").document(jobTypeVar)
            .collection("products").document(arguments?.getString("products").toString())
            .collection("commodity")
            .addSnapshotListener { snapshot, exception ->
                if (exception != null) {
                    // On a listener error nothing is rebuilt, so the list keeps whatever the last
                    // snapshot showed.
                    return@addSnapshotListener
                }

                // aFragmentView is shared state that onStart sets to this fragment's name.
                // Snapshots that arrive while another screen has set a different value are
                // ignored.
                if (aFragmentView == "ExhibitorListFragment") {
                    // only list items when running under the expected package
                    requireActivity().packageName.apply {
                        // When the running package name differs from productNext, no items are
                        // produced and onListen is never called, so the list stays empty.
                        if (this == productNext) {
                            // The list is rebuilt from scratch on every snapshot rather than
                            // patched with document changes.
                            val items = mutableListOf<Item>()

                            (snapshot ?: return@addSnapshotListener).documents.forEach {
                                // The Firestore document id becomes the item uid. A tap later
                                // forwards it as "currentSellerId".
                                val uid = it.id
                                // Documents that toObject cannot map to ExhibitorList yield null
                                // and are skipped rather than stopping the loop.
                                it.toObject(ExhibitorList::class.java)?.let { list ->
                                    items.add(ExhibitorListItem(uid, list, requireContext()))
                                }
                            }
                            // An empty collection still reaches onListen with an empty list, which
                            // clears the shown rows.
                            onListen(items)
                        }
                    }
                }

            }


    }


    /**
     * Replaces the RecyclerView's layout manager and adapter on every snapshot. A new layout
     * manager does not keep the old scroll position, so the list returns to the top on each
     * update.
     */
    private fun initRecyclerView(item: List<Item>){

        binding.apply {
            exhibitorListRecyclerView.layoutManager = LinearLayoutManager(activity)
            // The click listeners are attached to each new adapter, since the previous adapter and
            // its listeners are dropped on every rebuild.
            exhibitorListRecyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The section field is replaced on each rebuild and is not read anywhere else in
                // this fragment.
                exhibitorListSection = Section(item)
                add(exhibitorListSection!!)

                setOnItemClickListener(onItemClick) // recyclerView
                setOnItemLongClickListener(onItemLongClick)


            }
        }
    }


    /**
     * Records this fragment as the current view in shared state. The snapshot listener checks this
     * value before it lists items.
     */
    override fun onStart() {
        super.onStart()

        // Setting it in onStart means the value is restored whenever the fragment becomes visible
        // again after another screen has changed it.
        setAFragmentView("ExhibitorListFragment")

    }

    // Check if network is available
    @RequiresApi(Build.VERSION_CODES.M)
    fun isNetworkAvailable(): Boolean {
        // Requires an attached fragment. With a null context the cast to the non-null
        // ConnectivityManager type throws.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when there is no default network. getNetworkCapabilities(null)
        // then returns null and the method reports false.
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // Only Wi-Fi, cellular and Ethernet transports count as available. A network that reports
        // some other transport, such as a VPN alone, returns false.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

    }


}
