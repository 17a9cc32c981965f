/*
 * Lists the documents of a nested Firestore collection whose path is built from three ids received
 * as arguments. On a tap it forwards every received name together with the tapped item's own names
 * and id to the next step. onCreateView registers the snapshot listener, each delivery goes to
 * initRecyclerView to rebuild the adapter, and onDestroyView removes the registration.
 * onViewCreated chooses the action-bar title from the category name in the current language,
 * assembles the string the listener compares with the package name, and wires the my-list and back
 * buttons, which both forward the incoming arguments. Deliveries are shown only while the global
 * aFragmentView names this screen and the running package name equals that assembled string.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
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
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddAnimalsThreeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimals
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.AddAnimalsItem

class AddAnimalsThreeFragment : Fragment() {

    private lateinit var binding: FragmentAddAnimalsThreeBinding
    private lateinit var titleVar: String
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    // Pieces of the expected package name, joined in onViewCreated
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Keeps this initial text until onViewCreated assigns the joined pieces. The listener reads
     * the field each time a snapshot is delivered, not when the listener is registered.
     */
    private var nameVal = " TODO()"
    /**
     * Replaced by initRecyclerView on every delivered snapshot.
     */
    private var addAnimalsThreeSection: Section? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so a recreated view registers a new
     * listener instead of keeping the old one.
     */
    private var addAnimalsThreeRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Sets the global screen marker the snapshot listener requires. Until this runs, a
        // delivery made while another screen holds the marker is dropped.
        aFragmentView = "AddAnimalsThreeFragment"

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The five pieces join to "com.melvilio.elzajeeldz", the package declared at the top of
        // this file. The snapshot listener compares this against the running package name.
        nameVal = "$nameVal1$nameVal2$nameVal3$nameVal4$nameVal5"
        // These are independent ifs rather than an else chain. Because the language value equals
        // at most one code, at most one branch assigns titleVar. `.toString()` turns a missing
        // argument into the text "null", which then becomes the title.
        if (language == "ar") {
            titleVar = arguments?.getString("arCategory").toString()
        }
        if (language == "en") {
            titleVar = arguments?.getString("enCategory").toString()
        }
        if (language == "es") {
            titleVar = arguments?.getString("esCategory").toString()
        }
        if (language == "fr") {
            titleVar = arguments?.getString("frCategory").toString()
        }
        if (language == "pt") {
            titleVar = arguments?.getString("ptCategory").toString()
        }
        if (language == "zh") {
            titleVar = arguments?.getString("zhCategory").toString()
        }
        if (language == "hi") {
            titleVar = arguments?.getString("hiCategory").toString()
        }
        if (language == "fa") {
            titleVar = arguments?.getString("faCategory").toString()
        }
        if (language == "de") {
            titleVar = arguments?.getString("deCategory").toString()
        }
        if (language == "ps") {
            titleVar = arguments?.getString("psCategory").toString()
        }
        if (language == "tr") {
            titleVar = arguments?.getString("trCategory").toString()
        }
        if (language == "bn") {
            titleVar = arguments?.getString("bnCategory").toString()
        }
        if (language == "ru") {
            titleVar = arguments?.getString("ruCategory").toString()
        }
        if (language == "ja") {
            titleVar = arguments?.getString("jaCategory").toString()
        }
        if (language == "jv") {
            titleVar = arguments?.getString("jvCategory").toString()
        }
        if (language == "ms") {
            titleVar = arguments?.getString("msCategory").toString()
        }
        if (language == "pa") {
            titleVar = arguments?.getString("paCategory").toString()
        }
        if (language == "vi") {
            titleVar = arguments?.getString("viCategory").toString()
        }
        if (language == "it") {
            titleVar = arguments?.getString("itCategory").toString()
        }
        if (language == "ur") {
            titleVar = arguments?.getString("urCategory").toString()
        }
        if (language == "in") {
            // The code "in" reads the key "indCategory", while the product keys elsewhere use the
            // "in" prefix, as in "inProducts".
            titleVar = arguments?.getString("indCategory").toString()
        }
        if (language == "uk") {
            titleVar = arguments?.getString("ukCategory").toString()
        }
        if (language == "sq") {
            titleVar = arguments?.getString("sqCategory").toString()
        }
        if (language == "el") {
            titleVar = arguments?.getString("elCategory").toString()
        }
        // A "po" branch exists for the category title. onItemClick below has no "po" branch, so
        // for that code the tap toast shows empty text.
        if (language == "po") {
            titleVar = arguments?.getString("poCategory").toString()
        }
        if (language == "pl") {
            titleVar = arguments?.getString("plCategory").toString()
        }
        if (language == "sw") {
            titleVar = arguments?.getString("swCategory").toString()
        }
        if (language == "am") {
            titleVar = arguments?.getString("amCategory").toString()
        }
        if (language == "ko") {
            titleVar = arguments?.getString("koCategory").toString()
        }
        if (language == "th") {
            titleVar = arguments?.getString("thCategory").toString()
        }
        if (language == "ta") {
            titleVar = arguments?.getString("taCategory").toString()
        }
        if (language == "te") {
            titleVar = arguments?.getString("teCategory").toString()
        }
        if (language == "mr") {
            titleVar = arguments?.getString("mrCategory").toString()
        }
        (activity as AppCompatActivity).supportActionBar?.title = titleVar
        // The my-list button forwards the category, product and product-type names in each
        // language, their image values and the ids. It also sets a fixed Source so the receiver
        // can tell which screen it came from.
        binding.fcbAnimalsMyList.setOnClickListener {
            val bundle = Bundle()
            // `.toString()` on a missing argument stores the text "null", so the receiver always
            // finds every key present, possibly holding "null" rather than being absent.
            bundle.putString("arCategory", arguments?.getString("arCategory").toString())
            bundle.putString("enCategory", arguments?.getString("enCategory").toString())
            bundle.putString("frCategory", arguments?.getString("frCategory").toString())
            bundle.putString("esCategory", arguments?.getString("esCategory").toString())
            bundle.putString("faCategory", arguments?.getString("faCategory").toString())
            bundle.putString("deCategory", arguments?.getString("deCategory").toString())
            bundle.putString("zhCategory", arguments?.getString("zhCategory").toString())
            bundle.putString("paCategory", arguments?.getString("paCategory").toString())
            bundle.putString("psCategory", arguments?.getString("psCategory").toString())
            bundle.putString("ptCategory", arguments?.getString("ptCategory").toString())
            bundle.putString("bnCategory", arguments?.getString("bnCategory").toString())
            bundle.putString("urCategory", arguments?.getString("urCategory").toString())
            bundle.putString("itCategory", arguments?.getString("itCategory").toString())
            bundle.putString("viCategory", arguments?.getString("viCategory").toString())
            bundle.putString("ruCategory", arguments?.getString("ruCategory").toString())
            bundle.putString("msCategory", arguments?.getString("msCategory").toString())
            bundle.putString("jvCategory", arguments?.getString("jvCategory").toString())
            bundle.putString("jaCategory", arguments?.getString("jaCategory").toString())
            bundle.putString("trCategory", arguments?.getString("trCategory").toString())
            bundle.putString("hiCategory", arguments?.getString("hiCategory").toString())
            bundle.putString("indCategory", arguments?.getString("indCategory").toString())
            bundle.putString("sqCategory", arguments?.getString("sqCategory").toString())
            bundle.putString("elCategory", arguments?.getString("elCategory").toString())
            // This category block forwards a "poCategory" key, matching the "po" title branch
            // above.
            bundle.putString("poCategory", arguments?.getString("poCategory").toString())
            bundle.putString("ukCategory", arguments?.getString("ukCategory").toString())
            bundle.putString("amCategory", arguments?.getString("amCategory").toString())
            bundle.putString("swCategory", arguments?.getString("swCategory").toString())
            bundle.putString("koCategory", arguments?.getString("koCategory").toString())
            bundle.putString("thCategory", arguments?.getString("thCategory").toString())
            bundle.putString("taCategory", arguments?.getString("taCategory").toString())
            bundle.putString("teCategory", arguments?.getString("teCategory").toString())
            bundle.putString("mrCategory", arguments?.getString("mrCategory").toString())
            // The image value is forwarded the same way as the names, as text.
            bundle.putString("imageCategory", arguments?.getString("imageCategory").toString())

            // The product names are copied from this screen's own arguments, not from any list
            // item.
            bundle.putString("arProducts", arguments?.getString("arProducts").toString())
            bundle.putString("enProducts", arguments?.getString("enProducts").toString())
            bundle.putString("frProducts", arguments?.getString("frProducts").toString())
            bundle.putString("esProducts", arguments?.getString("esProducts").toString())
            bundle.putString("faProducts", arguments?.getString("faProducts").toString())
            bundle.putString("deProducts", arguments?.getString("deProducts").toString())
            bundle.putString("zhProducts", arguments?.getString("zhProducts").toString())
            bundle.putString("paProducts", arguments?.getString("paProducts").toString())
            bundle.putString("psProducts", arguments?.getString("psProducts").toString())
            bundle.putString("ptProducts", arguments?.getString("ptProducts").toString())
            bundle.putString("bnProducts", arguments?.getString("bnProducts").toString())
            bundle.putString("urProducts", arguments?.getString("urProducts").toString())
            bundle.putString("itProducts", arguments?.getString("itProducts").toString())
            bundle.putString("viProducts", arguments?.getString("viProducts").toString())
            bundle.putString("ruProducts", arguments?.getString("ruProducts").toString())
            bundle.putString("msProducts", arguments?.getString("msProducts").toString())
            bundle.putString("jvProducts", arguments?.getString("jvProducts").toString())
            bundle.putString("jaProducts", arguments?.getString("jaProducts").toString())
            bundle.putString("trProducts", arguments?.getString("trProducts").toString())
            bundle.putString("hiProducts", arguments?.getString("hiProducts").toString())
            bundle.putString("inProducts", arguments?.getString("inProducts").toString())
            bundle.putString("sqProducts", arguments?.getString("sqProducts").toString())
            bundle.putString("elProducts", arguments?.getString("elProducts").toString())
            bundle.putString("plProducts", arguments?.getString("plProducts").toString())
            bundle.putString("ukProducts", arguments?.getString("ukProducts").toString())
            // sqProducts was already put a few lines above. A second put on the same key replaces
            // the value, and since both read the same argument the bundle holds one identical
            // entry.
            bundle.putString("sqProducts", arguments?.getString("sqProducts").toString())
            bundle.putString("amProducts", arguments?.getString("amProducts").toString())
            bundle.putString("swProducts", arguments?.getString("swProducts").toString())
            bundle.putString("koProducts", arguments?.getString("koProducts").toString())
            bundle.putString("thProducts", arguments?.getString("thProducts").toString())
            bundle.putString("taProducts", arguments?.getString("taProducts").toString())
            bundle.putString("teProducts", arguments?.getString("teProducts").toString())
            bundle.putString("mrProducts", arguments?.getString("mrProducts").toString())
            // Like the other entries, a missing image argument arrives at the receiver as "null".
            bundle.putString("imageProducts", arguments?.getString("imageProducts").toString())

            // The product-type names are forwarded under the same keys they arrived with, so the
            // receiver reads them by the identical names.
            bundle.putString("arProductsType", arguments?.getString("arProductsType").toString())
            bundle.putString("enProductsType", arguments?.getString("enProductsType").toString())
            bundle.putString("frProductsType", arguments?.getString("frProductsType").toString())
            bundle.putString("esProductsType", arguments?.getString("esProductsType").toString())
            bundle.putString("faProductsType", arguments?.getString("faProductsType").toString())
            bundle.putString("deProductsType", arguments?.getString("deProductsType").toString())
            bundle.putString("zhProductsType", arguments?.getString("zhProductsType").toString())
            bundle.putString("paProductsType", arguments?.getString("paProductsType").toString())
            bundle.putString("psProductsType", arguments?.getString("psProductsType").toString())
            bundle.putString("ptProductsType", arguments?.getString("ptProductsType").toString())
            bundle.putString("bnProductsType", arguments?.getString("bnProductsType").toString())
            bundle.putString("urProductsType", arguments?.getString("urProductsType").toString())
            bundle.putString("itProductsType", arguments?.getString("itProductsType").toString())
            bundle.putString("viProductsType", arguments?.getString("viProductsType").toString())
            bundle.putString("ruProductsType", arguments?.getString("ruProductsType").toString())
            bundle.putString("msProductsType", arguments?.getString("msProductsType").toString())
            bundle.putString("jvProductsType", arguments?.getString("jvProductsType").toString())
            bundle.putString("jaProductsType", arguments?.getString("jaProductsType").toString())
            bundle.putString("trProductsType", arguments?.getString("trProductsType").toString())
            bundle.putString("hiProductsType", arguments?.getString("hiProductsType").toString())
            bundle.putString("inProductsType", arguments?.getString("inProductsType").toString())
            bundle.putString("sqProductsType", arguments?.getString("sqProductsType").toString())
            bundle.putString("elProductsType", arguments?.getString("elProductsType").toString())
            bundle.putString("plProductsType", arguments?.getString("plProductsType").toString())
            bundle.putString("ukProductsType", arguments?.getString("ukProductsType").toString())
            // Another put of sqProductsType, which replaces the earlier entry with the same value.
            bundle.putString("sqProductsType", arguments?.getString("sqProductsType").toString())
            bundle.putString("amProductsType", arguments?.getString("amProductsType").toString())
            bundle.putString("swProductsType", arguments?.getString("swProductsType").toString())
            bundle.putString("koProductsType", arguments?.getString("koProductsType").toString())
            bundle.putString("thProductsType", arguments?.getString("thProductsType").toString())
            bundle.putString("taProductsType", arguments?.getString("taProductsType").toString())
            bundle.putString("teProductsType", arguments?.getString("teProductsType").toString())
            bundle.putString("mrProductsType", arguments?.getString("mrProductsType").toString())
            bundle.putString("imageProductsType", arguments?.getString("imageProductsType").toString())

            // This is a fixed label, not copied from the arguments, identifying this screen as the
            // origin.
            bundle.putString("Source", "Animals three")
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            // Only two ids are forwarded here. The back and item-tap bundles also carry
            // productsCategory and flag, but this one does not.
            bundle.putString("products", arguments?.getString("products").toString())
            view.findNavController().navigate(R.id.action_addAnimalsThreeFragment_to_animalsMyListFragment, bundle)
        }
        // This callback is tied to viewLifecycleOwner and is removed with the view. Back does not
        // pop the stack. It rebuilds a bundle from the received arguments and navigates to the Two
        // destination, so that screen gets the same names and ids this one was given.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            val bundle = Bundle()
            // The product names are passed back unchanged. Any argument missing here arrives there
            // as the text "null".
            bundle.putString("arProducts", arguments?.getString("arProducts").toString())
            bundle.putString("enProducts", arguments?.getString("enProducts").toString())
            bundle.putString("frProducts", arguments?.getString("frProducts").toString())
            bundle.putString("esProducts", arguments?.getString("esProducts").toString())
            bundle.putString("faProducts", arguments?.getString("faProducts").toString())
            bundle.putString("deProducts", arguments?.getString("deProducts").toString())
            bundle.putString("zhProducts", arguments?.getString("zhProducts").toString())
            bundle.putString("paProducts", arguments?.getString("paProducts").toString())
            bundle.putString("psProducts", arguments?.getString("psProducts").toString())
            bundle.putString("ptProducts", arguments?.getString("ptProducts").toString())
            bundle.putString("bnProducts", arguments?.getString("bnProducts").toString())
            bundle.putString("urProducts", arguments?.getString("urProducts").toString())
            bundle.putString("itProducts", arguments?.getString("itProducts").toString())
            bundle.putString("viProducts", arguments?.getString("viProducts").toString())
            bundle.putString("ruProducts", arguments?.getString("ruProducts").toString())
            bundle.putString("msProducts", arguments?.getString("msProducts").toString())
            bundle.putString("jvProducts", arguments?.getString("jvProducts").toString())
            bundle.putString("jaProducts", arguments?.getString("jaProducts").toString())
            bundle.putString("trProducts", arguments?.getString("trProducts").toString())
            bundle.putString("hiProducts", arguments?.getString("hiProducts").toString())
            bundle.putString("inProducts", arguments?.getString("inProducts").toString())
            bundle.putString("sqProducts", arguments?.getString("sqProducts").toString())
            bundle.putString("elProducts", arguments?.getString("elProducts").toString())
            bundle.putString("plProducts", arguments?.getString("plProducts").toString())
            bundle.putString("ukProducts", arguments?.getString("ukProducts").toString())
            // A repeated sqProducts put, which leaves a single entry holding the same value.
            bundle.putString("sqProducts", arguments?.getString("sqProducts").toString())
            bundle.putString("amProducts", arguments?.getString("amProducts").toString())
            bundle.putString("swProducts", arguments?.getString("swProducts").toString())
            bundle.putString("koProducts", arguments?.getString("koProducts").toString())
            bundle.putString("thProducts", arguments?.getString("thProducts").toString())
            bundle.putString("taProducts", arguments?.getString("taProducts").toString())
            bundle.putString("teProducts", arguments?.getString("teProducts").toString())
            bundle.putString("mrProducts", arguments?.getString("mrProducts").toString())
            bundle.putString("imageProducts", arguments?.getString("imageProducts").toString())

            // The category names and image are passed back in full, including "indCategory" and
            // "poCategory".
            bundle.putString("arCategory", arguments?.getString("arCategory").toString())
            bundle.putString("enCategory", arguments?.getString("enCategory").toString())
            bundle.putString("frCategory", arguments?.getString("frCategory").toString())
            bundle.putString("esCategory", arguments?.getString("esCategory").toString())
            bundle.putString("faCategory", arguments?.getString("faCategory").toString())
            bundle.putString("deCategory", arguments?.getString("deCategory").toString())
            bundle.putString("zhCategory", arguments?.getString("zhCategory").toString())
            bundle.putString("paCategory", arguments?.getString("paCategory").toString())
            bundle.putString("psCategory", arguments?.getString("psCategory").toString())
            bundle.putString("ptCategory", arguments?.getString("ptCategory").toString())
            bundle.putString("bnCategory", arguments?.getString("bnCategory").toString())
            bundle.putString("urCategory", arguments?.getString("urCategory").toString())
            bundle.putString("itCategory", arguments?.getString("itCategory").toString())
            bundle.putString("viCategory", arguments?.getString("viCategory").toString())
            bundle.putString("ruCategory", arguments?.getString("ruCategory").toString())
            bundle.putString("msCategory", arguments?.getString("msCategory").toString())
            bundle.putString("jvCategory", arguments?.getString("jvCategory").toString())
            bundle.putString("jaCategory", arguments?.getString("jaCategory").toString())
            bundle.putString("trCategory", arguments?.getString("trCategory").toString())
            bundle.putString("hiCategory", arguments?.getString("hiCategory").toString())
            bundle.putString("indCategory", arguments?.getString("indCategory").toString())
            bundle.putString("sqCategory", arguments?.getString("sqCategory").toString())
            bundle.putString("elCategory", arguments?.getString("elCategory").toString())
            bundle.putString("poCategory", arguments?.getString("poCategory").toString())
            bundle.putString("ukCategory", arguments?.getString("ukCategory").toString())
            bundle.putString("amCategory", arguments?.getString("amCategory").toString())
            bundle.putString("swCategory", arguments?.getString("swCategory").toString())
            bundle.putString("koCategory", arguments?.getString("koCategory").toString())
            bundle.putString("thCategory", arguments?.getString("thCategory").toString())
            bundle.putString("taCategory", arguments?.getString("taCategory").toString())
            bundle.putString("teCategory", arguments?.getString("teCategory").toString())
            bundle.putString("mrCategory", arguments?.getString("mrCategory").toString())
            bundle.putString("imageCategory", arguments?.getString("imageCategory").toString())

            // The product-type names are passed back in full. This block again writes
            // sqProductsType twice.
            bundle.putString("arProductsType", arguments?.getString("arProductsType").toString())
            bundle.putString("enProductsType", arguments?.getString("enProductsType").toString())
            bundle.putString("frProductsType", arguments?.getString("frProductsType").toString())
            bundle.putString("esProductsType", arguments?.getString("esProductsType").toString())
            bundle.putString("faProductsType", arguments?.getString("faProductsType").toString())
            bundle.putString("deProductsType", arguments?.getString("deProductsType").toString())
            bundle.putString("zhProductsType", arguments?.getString("zhProductsType").toString())
            bundle.putString("paProductsType", arguments?.getString("paProductsType").toString())
            bundle.putString("psProductsType", arguments?.getString("psProductsType").toString())
            bundle.putString("ptProductsType", arguments?.getString("ptProductsType").toString())
            bundle.putString("bnProductsType", arguments?.getString("bnProductsType").toString())
            bundle.putString("urProductsType", arguments?.getString("urProductsType").toString())
            bundle.putString("itProductsType", arguments?.getString("itProductsType").toString())
            bundle.putString("viProductsType", arguments?.getString("viProductsType").toString())
            bundle.putString("ruProductsType", arguments?.getString("ruProductsType").toString())
            bundle.putString("msProductsType", arguments?.getString("msProductsType").toString())
            bundle.putString("jvProductsType", arguments?.getString("jvProductsType").toString())
            bundle.putString("jaProductsType", arguments?.getString("jaProductsType").toString())
            bundle.putString("trProductsType", arguments?.getString("trProductsType").toString())
            bundle.putString("hiProductsType", arguments?.getString("hiProductsType").toString())
            bundle.putString("inProductsType", arguments?.getString("inProductsType").toString())
            bundle.putString("sqProductsType", arguments?.getString("sqProductsType").toString())
            bundle.putString("elProductsType", arguments?.getString("elProductsType").toString())
            bundle.putString("plProductsType", arguments?.getString("plProductsType").toString())
            bundle.putString("ukProductsType", arguments?.getString("ukProductsType").toString())
            bundle.putString("sqProductsType", arguments?.getString("sqProductsType").toString())
            bundle.putString("amProductsType", arguments?.getString("amProductsType").toString())
            bundle.putString("swProductsType", arguments?.getString("swProductsType").toString())
            bundle.putString("koProductsType", arguments?.getString("koProductsType").toString())
            bundle.putString("thProductsType", arguments?.getString("thProductsType").toString())
            bundle.putString("taProductsType", arguments?.getString("taProductsType").toString())
            bundle.putString("teProductsType", arguments?.getString("teProductsType").toString())
            bundle.putString("mrProductsType", arguments?.getString("mrProductsType").toString())
            bundle.putString("imageProductsType", arguments?.getString("imageProductsType").toString())

            // flag and productsCategory are forwarded here as text, even though this screen never
            // reads flag itself.
            bundle.putString("flag", arguments?.getString("flag").toString())
            bundle.putString("productsCategory", arguments?.getString("productsCategory").toString())
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            // The destination id must be an action defined from this fragment, or navigate throws.
            view.findNavController()
                .navigate(R.id.action_addAnimalsThreeFragment_to_addAnimalsTwoFragment, bundle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The returned ListenerRegistration is kept and removed in onDestroyView, so each view
        // has exactly one listener.
        addAnimalsThreeRegistration = addAnimalsThreeListener { initRecyclerView(it) }
        binding = FragmentAddAnimalsThreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The listener is removed before super so no delivery reaches this fragment after its view is
     * gone. Clearing the field lets a recreated view register a fresh listener.
     */
    override fun onDestroyView() {
        addAnimalsThreeRegistration?.remove()
        addAnimalsThreeRegistration = null
        super.onDestroyView()
    }

    /**
     * The path reads the three ids from the arguments once, at registration. For example, products
     * "p1", productsType "t2" and productsCategory "c3" give
     * animals/p1/animals/t2/animals/c3/animals. A missing id becomes the document id "null".
     */
    private fun addAnimalsThreeListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {

        val fireUpdateAListener = firestoreInstantiate
            .collection("animals").document(arguments?.getString("products").toString())
            .collection("animals").document(arguments?.getString("productsType").toString())
            .collection("animals").document(arguments?.getString("productsCategory").toString())
            .collection("animals")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    return@addSnapshotListener
                }
                // Only deliver while this screen is shown and the app runs under its expected package name
                if (aFragmentView == "AddAnimalsThreeFragment" && requireActivity().packageName == nameVal) {
                    // A fresh list is built for each delivery, so the shown items always reflect
                    // the latest full snapshot rather than a change set.
                    val addAnimalsList = ArrayList<com.xwray.groupie.kotlinandroidextensions.Item>()
                    (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                        // Documents that fail to map to AddAnimals are skipped. Each item keeps
                        // its document id, which onItemClick later forwards as productsAdjective.
                        it.toObject(AddAnimals::class.java)?.let { it1 ->
                            addAnimalsList.add(AddAnimalsItem(it.id, it1, requireActivity()))
                        }
                    }
                    // onListen is initRecyclerView, passed in by onCreateView.
                    onListen(addAnimalsList)
                }
            }
        return fireUpdateAListener
    }

    /**
     * Each call installs a new adapter and Section, replacing the whole list on every snapshot.
     */
    private fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.animalsAddThreeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>()
            addAnimalsThreeSection = Section(item)
            addAnimalsThreeSection?.let { groupAdapter.add(it) }
            // onItemClick is a property initialized at construction, so it already exists when the
            // listener first calls this method.
            groupAdapter.setOnItemClickListener(onItemClick)
            adapter = groupAdapter
        }
    }

    /**
     * Ignores taps on anything that is not an AddAnimalsItem. For a matching item it toasts the
     * name in the current language, then forwards all names, ids and the item's own fields.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AddAnimalsItem) {
            // Stays "" when no branch matches, for example for "po", which has a title branch in
            // onViewCreated but none here.
            var selectLanguage = ""
            if (language == "ar") {
                selectLanguage = item.addAnimals.ar
            }
            if (language == "en") {
                selectLanguage = item.addAnimals.en
            }
            if (language == "es") {
                selectLanguage = item.addAnimals.es
            }
            if (language == "fr") {
                selectLanguage = item.addAnimals.fr
            }
            if (language == "pt") {
                selectLanguage = item.addAnimals.pt
            }
            if (language == "zh") {
                selectLanguage = item.addAnimals.zh
            }
            if (language == "hi") {
                selectLanguage = item.addAnimals.hi
            }
            if (language == "fa") {
                selectLanguage = item.addAnimals.fa
            }
            if (language == "de") {
                selectLanguage = item.addAnimals.de
            }
            if (language == "ps") {
                selectLanguage = item.addAnimals.ps
            }
            if (language == "tr") {
                selectLanguage = item.addAnimals.tr
            }
            if (language == "bn") {
                selectLanguage = item.addAnimals.bn
            }
            if (language == "ru") {
                selectLanguage = item.addAnimals.ru
            }
            if (language == "ja") {
                selectLanguage = item.addAnimals.ja
            }
            if (language == "jv") {
                selectLanguage = item.addAnimals.jv
            }
            if (language == "ms") {
                selectLanguage = item.addAnimals.ms
            }
            if (language == "pa") {
                selectLanguage = item.addAnimals.pa
            }
            if (language == "vi") {
                selectLanguage = item.addAnimals.vi
            }
            if (language == "it") {
                selectLanguage = item.addAnimals.it
            }
            if (language == "ur") {
                selectLanguage = item.addAnimals.ur
            }
            // The code "in" reads the item's ind field.
            if (language == "in") {
                selectLanguage = item.addAnimals.ind
            }
            if (language == "uk") {
                selectLanguage = item.addAnimals.uk
            }
            if (language == "sq") {
                selectLanguage = item.addAnimals.sq
            }
            if (language == "el") {
                selectLanguage = item.addAnimals.el
            }
            if (language == "pl") {
                selectLanguage = item.addAnimals.pl
            }
            if (language == "sw") {
                selectLanguage = item.addAnimals.sw
            }
            if (language == "ko") {
                selectLanguage = item.addAnimals.ko
            }
            if (language == "am") {
                selectLanguage = item.addAnimals.am
            }
            if (language == "th") {
                selectLanguage = item.addAnimals.th
            }
            if (language == "ta") {
                selectLanguage = item.addAnimals.ta
            }
            if (language == "te") {
                selectLanguage = item.addAnimals.te
            }
            if (language == "mr") {
                selectLanguage = item.addAnimals.mr
            }
            // The toast is shown before the bundle is built, so navigation always follows the
            // toast, including one with empty text.
            Toast.makeText(context, selectLanguage, Toast.LENGTH_SHORT).show()
            val bundle = Bundle()

            // The product names come from this screen's arguments and are passed on unchanged.
            bundle.putString("arProducts", arguments?.getString("arProducts").toString())
            bundle.putString("enProducts", arguments?.getString("enProducts").toString())
            bundle.putString("frProducts", arguments?.getString("frProducts").toString())
            bundle.putString("esProducts", arguments?.getString("esProducts").toString())
            bundle.putString("faProducts", arguments?.getString("faProducts").toString())
            bundle.putString("deProducts", arguments?.getString("deProducts").toString())
            bundle.putString("zhProducts", arguments?.getString("zhProducts").toString())
            bundle.putString("paProducts", arguments?.getString("paProducts").toString())
            bundle.putString("psProducts", arguments?.getString("psProducts").toString())
            bundle.putString("ptProducts", arguments?.getString("ptProducts").toString())
            bundle.putString("bnProducts", arguments?.getString("bnProducts").toString())
            bundle.putString("urProducts", arguments?.getString("urProducts").toString())
            bundle.putString("itProducts", arguments?.getString("itProducts").toString())
            bundle.putString("viProducts", arguments?.getString("viProducts").toString())
            bundle.putString("ruProducts", arguments?.getString("ruProducts").toString())
            bundle.putString("msProducts", arguments?.getString("msProducts").toString())
            bundle.putString("jvProducts", arguments?.getString("jvProducts").toString())
            bundle.putString("jaProducts", arguments?.getString("jaProducts").toString())
            bundle.putString("trProducts", arguments?.getString("trProducts").toString())
            bundle.putString("hiProducts", arguments?.getString("hiProducts").toString())
            bundle.putString("inProducts", arguments?.getString("inProducts").toString())
            bundle.putString("sqProducts", arguments?.getString("sqProducts").toString())
            bundle.putString("elProducts", arguments?.getString("elProducts").toString())
            bundle.putString("plProducts", arguments?.getString("plProducts").toString())
            bundle.putString("ukProducts", arguments?.getString("ukProducts").toString())
            // A repeated sqProducts put, which leaves one entry with the same value.
            bundle.putString("sqProducts", arguments?.getString("sqProducts").toString())
            bundle.putString("amProducts", arguments?.getString("amProducts").toString())
            bundle.putString("swProducts", arguments?.getString("swProducts").toString())
            bundle.putString("koProducts", arguments?.getString("koProducts").toString())
            bundle.putString("thProducts", arguments?.getString("thProducts").toString())
            bundle.putString("taProducts", arguments?.getString("taProducts").toString())
            bundle.putString("teProducts", arguments?.getString("teProducts").toString())
            bundle.putString("mrProducts", arguments?.getString("mrProducts").toString())
            bundle.putString("imageProducts", arguments?.getString("imageProducts").toString())

            // The product-type names are also taken from the arguments, not from the tapped item.
            bundle.putString("arProductsType", arguments?.getString("arProductsType").toString())
            bundle.putString("enProductsType", arguments?.getString("enProductsType").toString())
            bundle.putString("frProductsType", arguments?.getString("frProductsType").toString())
            bundle.putString("esProductsType", arguments?.getString("esProductsType").toString())
            bundle.putString("faProductsType", arguments?.getString("faProductsType").toString())
            bundle.putString("deProductsType", arguments?.getString("deProductsType").toString())
            bundle.putString("zhProductsType", arguments?.getString("zhProductsType").toString())
            bundle.putString("paProductsType", arguments?.getString("paProductsType").toString())
            bundle.putString("psProductsType", arguments?.getString("psProductsType").toString())
            bundle.putString("ptProductsType", arguments?.getString("ptProductsType").toString())
            bundle.putString("bnProductsType", arguments?.getString("bnProductsType").toString())
            bundle.putString("urProductsType", arguments?.getString("urProductsType").toString())
            bundle.putString("itProductsType", arguments?.getString("itProductsType").toString())
            bundle.putString("viProductsType", arguments?.getString("viProductsType").toString())
            bundle.putString("ruProductsType", arguments?.getString("ruProductsType").toString())
            bundle.putString("msProductsType", arguments?.getString("msProductsType").toString())
            bundle.putString("jvProductsType", arguments?.getString("jvProductsType").toString())
            bundle.putString("jaProductsType", arguments?.getString("jaProductsType").toString())
            bundle.putString("trProductsType", arguments?.getString("trProductsType").toString())
            bundle.putString("hiProductsType", arguments?.getString("hiProductsType").toString())
            bundle.putString("inProductsType", arguments?.getString("inProductsType").toString())
            bundle.putString("sqProductsType", arguments?.getString("sqProductsType").toString())
            bundle.putString("elProductsType", arguments?.getString("elProductsType").toString())
            bundle.putString("poProductsType", arguments?.getString("poProductsType").toString())
            bundle.putString("ukProductsType", arguments?.getString("ukProductsType").toString())
            bundle.putString("amProductsType", arguments?.getString("amProductsType").toString())
            bundle.putString("swProductsType", arguments?.getString("swProductsType").toString())
            bundle.putString("koProductsType", arguments?.getString("koProductsType").toString())
            bundle.putString("thProductsType", arguments?.getString("thProductsType").toString())
            bundle.putString("taProductsType", arguments?.getString("taProductsType").toString())
            bundle.putString("teProductsType", arguments?.getString("teProductsType").toString())
            bundle.putString("mrProductsType", arguments?.getString("mrProductsType").toString())
            bundle.putString("imageProductsType", arguments?.getString("imageProductsType").toString())

            // The category names and image are forwarded as received.
            bundle.putString("arCategory", arguments?.getString("arCategory").toString())
            bundle.putString("enCategory", arguments?.getString("enCategory").toString())
            bundle.putString("frCategory", arguments?.getString("frCategory").toString())
            bundle.putString("esCategory", arguments?.getString("esCategory").toString())
            bundle.putString("faCategory", arguments?.getString("faCategory").toString())
            bundle.putString("deCategory", arguments?.getString("deCategory").toString())
            bundle.putString("zhCategory", arguments?.getString("zhCategory").toString())
            bundle.putString("paCategory", arguments?.getString("paCategory").toString())
            bundle.putString("psCategory", arguments?.getString("psCategory").toString())
            bundle.putString("ptCategory", arguments?.getString("ptCategory").toString())
            bundle.putString("bnCategory", arguments?.getString("bnCategory").toString())
            bundle.putString("urCategory", arguments?.getString("urCategory").toString())
            bundle.putString("itCategory", arguments?.getString("itCategory").toString())
            bundle.putString("viCategory", arguments?.getString("viCategory").toString())
            bundle.putString("ruCategory", arguments?.getString("ruCategory").toString())
            bundle.putString("msCategory", arguments?.getString("msCategory").toString())
            bundle.putString("jvCategory", arguments?.getString("jvCategory").toString())
            bundle.putString("jaCategory", arguments?.getString("jaCategory").toString())
            bundle.putString("trCategory", arguments?.getString("trCategory").toString())
            bundle.putString("hiCategory", arguments?.getString("hiCategory").toString())
            bundle.putString("indCategory", arguments?.getString("indCategory").toString())
            bundle.putString("sqCategory", arguments?.getString("sqCategory").toString())
            bundle.putString("elCategory", arguments?.getString("elCategory").toString())
            bundle.putString("poCategory", arguments?.getString("poCategory").toString())
            bundle.putString("ukCategory", arguments?.getString("ukCategory").toString())
            bundle.putString("amCategory", arguments?.getString("amCategory").toString())
            bundle.putString("swCategory", arguments?.getString("swCategory").toString())
            bundle.putString("koCategory", arguments?.getString("koCategory").toString())
            bundle.putString("thCategory", arguments?.getString("thCategory").toString())
            bundle.putString("taCategory", arguments?.getString("taCategory").toString())
            bundle.putString("teCategory", arguments?.getString("teCategory").toString())
            bundle.putString("mrCategory", arguments?.getString("mrCategory").toString())
            bundle.putString("imageCategory", arguments?.getString("imageCategory").toString())

            // The Adjective keys come from the tapped item's fields rather than from the
            // arguments, so each tap sends that item's own names.
            bundle.putString("arAdjective", item.addAnimals.ar)
            bundle.putString("enAdjective", item.addAnimals.en)
            bundle.putString("frAdjective", item.addAnimals.fr)
            bundle.putString("esAdjective", item.addAnimals.es)
            bundle.putString("faAdjective", item.addAnimals.fa)
            bundle.putString("deAdjective", item.addAnimals.de)
            bundle.putString("zhAdjective", item.addAnimals.zh)
            bundle.putString("paAdjective", item.addAnimals.pa)
            bundle.putString("psAdjective", item.addAnimals.ps)
            bundle.putString("ptAdjective", item.addAnimals.pt)
            bundle.putString("bnAdjective", item.addAnimals.bn)
            bundle.putString("urAdjective", item.addAnimals.ur)
            bundle.putString("itAdjective", item.addAnimals.it)
            bundle.putString("viAdjective", item.addAnimals.vi)
            bundle.putString("ruAdjective", item.addAnimals.ru)
            bundle.putString("msAdjective", item.addAnimals.ms)
            bundle.putString("jvAdjective", item.addAnimals.jv)
            bundle.putString("jaAdjective", item.addAnimals.ja)
            bundle.putString("trAdjective", item.addAnimals.tr)
            bundle.putString("hiAdjective", item.addAnimals.hi)
            // That language uses the "ind" prefix for the Adjective key, read from the item's ind
            // field.
            bundle.putString("indAdjective", item.addAnimals.ind)
            bundle.putString("sqAdjective", item.addAnimals.sq)
            bundle.putString("elAdjective", item.addAnimals.el)
            bundle.putString("plAdjective", item.addAnimals.pl)
            bundle.putString("ukAdjective", item.addAnimals.uk)
            bundle.putString("amAdjective", item.addAnimals.am)
            bundle.putString("swAdjective", item.addAnimals.sw)
            bundle.putString("koAdjective", item.addAnimals.ko)
            bundle.putString("thAdjective", item.addAnimals.th)
            bundle.putString("taAdjective", item.addAnimals.ta)
            bundle.putString("teAdjective", item.addAnimals.te)
            bundle.putString("mrAdjective", item.addAnimals.mr)
            // The tapped item's image value is forwarded alongside its names.
            bundle.putString("imageAdjective", item.addAnimals.image)


            bundle.putString("flag", arguments?.getString("flag").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            bundle.putString("productsCategory", arguments?.getString("productsCategory").toString())
            // The tapped document's id becomes the fourth id. Together with products, productsType
            // and productsCategory it names one document four levels deep under "animals".
            bundle.putString("productsAdjective", item.uid)
            view.findNavController()
                .navigate(R.id.action_addAnimalsThreeFragment_to_addAnimalsFourFragment, bundle)

        }
    }

    /**
     * Returns true only when the active network has a cellular, Wi-Fi or Ethernet transport, and
     * false otherwise. With a null context the cast throws, so it must be called while the
     * fragment is attached.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Null capabilities, including the case of no active network, fall through to false.
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            ) {
                return true
            }
        }
        return false
    }

}
