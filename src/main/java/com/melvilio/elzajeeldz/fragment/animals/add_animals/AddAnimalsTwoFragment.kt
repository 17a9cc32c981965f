/*
 * Lists the animal entries stored in Firestore under the product and product type passed in as
 * arguments, and forwards the tapped entry to the next add step. onCreateView starts a snapshot
 * listener, and each snapshot it delivers goes to initRecyclerView, which rebuilds the Groupie
 * list. onDestroyView removes that listener. onViewCreated sets the action bar title from the
 * argument for the current language and registers a back handler that returns to the first add
 * step with the incoming arguments. A tap shows the entry's localized name and opens the third
 * step with the incoming arguments plus the entry's translations, image and document id, while the
 * shared aFragmentView and language globals gate and select what each callback does.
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
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddAnimalsTwoBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimals
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.AddAnimalsItem

/**
 * Expects string arguments named products, productsType and per-language ...ProductsType and
 * ...Products keys. Every read goes through toString(), so a missing key becomes the text "null"
 * instead of failing.
 */
class AddAnimalsTwoFragment : Fragment() {

    /**
     * A Lazy holder: FirebaseFirestore.getInstance() runs on the first .value access, which
     * happens when addAnimalsTwoListener is called from onCreateView.
     */
    private val firestoreInstantiate = lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Assigned in onViewCreated only when language equals one of the listed codes, and read right
     * after to set the action bar title.
     */
    private lateinit var titleVar: String

    /**
     * These five pieces are joined in onViewCreated into nameVal, which the snapshot listener
     * compares with the running package name before it fills the list.
     */
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Holds placeholder text until onViewCreated replaces it with the joined pieces.
     */
    private var nameVal = " TODO()"
    /**
     * Inflated in onCreateView. initRecyclerView reads it whenever a snapshot arrives.
     */
    private lateinit var binding: FragmentAddAnimalsTwoBinding

    /**
     * The section that holds the current items. A new one replaces it on every snapshot.
     */
    private var addAnimalsTwoSection: Section?= null

    /**
     * Non-null from onCreateView until onDestroyView removes it, and the only handle that can stop
     * the Firestore listener.
     */
    private var addAnimalsTwoRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Marks this screen as current in the shared aFragmentView each time it starts. The
        // snapshot listener only updates the list while that value still equals this exact name,
        // so snapshots that arrive after another screen's onStart has overwritten it are ignored.
        aFragmentView = "AddAnimalsTwoFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the comparison value used by the listener's package-name check from the five
        // pieces above.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5

        // Picks the product-type title for the current language, e.g. language "fr" reads
        // "frProductsType". The checks are separate ifs with distinct codes, so at most one
        // assigns. Language must be one of these codes, or titleVar stays unassigned and reading
        // it for the title throws. A missing argument yields the title "null".
        if (language == "ar") {
            titleVar = arguments?.getString("arProductsType").toString()
        }
        if (language == "en") {
            titleVar = arguments?.getString("enProductsType").toString()
        }
        if (language == "es") {
            titleVar = arguments?.getString("esProductsType").toString()
        }
        if (language == "fr") {
            titleVar = arguments?.getString("frProductsType").toString()
        }
        if (language == "pt") {
            titleVar = arguments?.getString("ptProductsType").toString()
        }
        if (language == "zh") {
            titleVar = arguments?.getString("zhProductsType").toString()
        }
        if (language == "hi") {
            titleVar = arguments?.getString("hiProductsType").toString()
        }
        if (language == "fa") {
            titleVar = arguments?.getString("faProductsType").toString()
        }
        if (language == "de") {
            titleVar = arguments?.getString("deProductsType").toString()
        }
        if (language == "ps") {
            titleVar = arguments?.getString("psProductsType").toString()
        }
        if (language == "tr") {
            titleVar = arguments?.getString("trProductsType").toString()
        }
        if (language == "bn") {
            titleVar = arguments?.getString("bnProductsType").toString()
        }
        if (language == "ru") {
            titleVar = arguments?.getString("ruProductsType").toString()
        }
        if (language == "ja") {
            titleVar = arguments?.getString("jaProductsType").toString()
        }
        if (language == "jv") {
            titleVar = arguments?.getString("jvProductsType").toString()
        }
        if (language == "ms") {
            titleVar = arguments?.getString("msProductsType").toString()
        }
        if (language == "pa") {
            titleVar = arguments?.getString("paProductsType").toString()
        }
        if (language == "vi") {
            titleVar = arguments?.getString("viProductsType").toString()
        }
        if (language == "it") {
            titleVar = arguments?.getString("itProductsType").toString()
        }
        if (language == "ur") {
            titleVar = arguments?.getString("urProductsType").toString()
        }
        // The code "in" reads the "inProductsType" key, while the item click below maps the same
        // code to the ind field.
        if (language == "in") {
            titleVar = arguments?.getString("inProductsType").toString()
        }
        if (language == "uk") {
            titleVar = arguments?.getString("ukProductsType").toString()
        }
        if (language == "sq") {
            titleVar = arguments?.getString("sqProductsType").toString()
        }
        if (language == "el") {
            titleVar = arguments?.getString("elProductsType").toString()
        }
        if (language == "pl") {
            titleVar = arguments?.getString("plProductsType").toString()
        }
        if (language == "sw") {
            titleVar = arguments?.getString("swProductsType").toString()
        }
        if (language == "am") {
            titleVar = arguments?.getString("amProductsType").toString()
        }
        if (language == "ko") {
            titleVar = arguments?.getString("koProductsType").toString()
        }
        if (language == "th") {
            titleVar = arguments?.getString("thProductsType").toString()
        }
        if (language == "ta") {
            titleVar = arguments?.getString("taProductsType").toString()
        }
        if (language == "te") {
            titleVar = arguments?.getString("teProductsType").toString()
        }
        if (language == "mr") {
            titleVar = arguments?.getString("mrProductsType").toString()
        }

        (activity as AppCompatActivity).supportActionBar?.title = titleVar

        // Registered with enabled set to false. OnBackPressedDispatcher skips disabled callbacks,
        // so the default back behaviour applies while it stays disabled. It is bound to
        // viewLifecycleOwner, so it is dropped with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                false
                ) {
            // Copies the incoming product-type and product arguments into a fresh bundle so the
            // first step receives the same selections again. Absent keys are forwarded as the text
            // "null".
            val bundle = Bundle()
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
            // Image values travel with the names so the earlier screen gets back the same picture
            // references it sent.
            bundle.putString("imageProductsType", arguments?.getString("imageProductsType").toString())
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
            bundle.putString("sqProducts", arguments?.getString("sqProducts").toString())
            bundle.putString("amProducts", arguments?.getString("amProducts").toString())
            bundle.putString("swProducts", arguments?.getString("swProducts").toString())
            bundle.putString("koProducts", arguments?.getString("koProducts").toString())
            bundle.putString("thProducts", arguments?.getString("thProducts").toString())
            bundle.putString("taProducts", arguments?.getString("taProducts").toString())
            bundle.putString("teProducts", arguments?.getString("teProducts").toString())
            bundle.putString("mrProducts", arguments?.getString("mrProducts").toString())
            bundle.putString("imageProducts", arguments?.getString("imageProducts").toString())
            // These two values are the document ids the Firestore listener uses as path segments,
            // so they must survive the round trip unchanged.
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            // Navigates with the controller found from this fragment's view, following the action
            // back to the first add step.
            view.findNavController().navigate(R.id.action_addAnimalsTwoFragment_to_addAnimalsOneFragment, bundle)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Starts listening before the binding is inflated. initRecyclerView reads binding, so this
        // relies on snapshot callbacks being delivered asynchronously after this method has
        // returned and binding has been assigned.
        addAnimalsTwoRegistration = addAnimalsTwoListener(::initRecyclerView)
        binding = FragmentAddAnimalsTwoBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        // Removing the registration stops further snapshots, so no callback reaches
        // initRecyclerView after this view's binding is gone. Clearing the field means a recreated
        // view registers a fresh listener in onCreateView.
        addAnimalsTwoRegistration?.remove()
        addAnimalsTwoRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to animals/{products}/animals/{productsType}/animals and hands a freshly built item
     * list to onListen on each snapshot. A missing "products" or "productsType" argument becomes
     * the literal text "null" through toString(), so the listener then targets a document named
     * "null". The caller keeps the returned registration.
     */
    private fun addAnimalsTwoListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.value.collection("animals")
                .document(arguments?.getString("products").toString())
                .collection("animals")
                .document(arguments?.getString("productsType").toString())
                .collection("animals")
                .addSnapshotListener { value, error ->

                    if (error != null) {
                        // On a listener error the snapshot is dropped and the list keeps whatever
                        // it last showed.
                        return@addSnapshotListener
                    }
                    // Only fills the list while this screen is shown and the app runs under its own package name
                    if (aFragmentView == "AddAnimalsTwoFragment") {
                        // The list is only filled when the package name equals the value joined in
                        // onViewCreated. Otherwise snapshots are received but nothing is shown.
                        if (requireActivity().packageName == nameVal) {
                            // A new list is built per snapshot because the snapshot contains the
                            // whole collection, not just changes. The section is replaced with
                            // this full set.
                            val animalsAddTwoItem: MutableList<Item> = mutableListOf()
                            if (value == null) {
                                // A null value with no error is treated like an empty update: the
                                // list stays as it is.
                                return@addSnapshotListener
                            }
                            // Each document's id is kept as uid beside its mapped fields, and the
                            // click handler later forwards it as productsCategory. Documents whose
                            // toObject mapping returns null are skipped, so the item count can be
                            // lower than the document count.
                            value.documents.forEach {
                                val uid = it.id
                                it.toObject(AddAnimals::class.java)?.let { item ->
                                    animalsAddTwoItem.add(AddAnimalsItem(uid,
                                            item, requireActivity()))
                                }
                            }
                            // Passes the full list to the callback given by onCreateView, which is
                            // initRecyclerView.
                            onListen(animalsAddTwoItem)
                        }
                    }
                }
    }

    /**
     * Rebuilds the RecyclerView setup from scratch on every snapshot: new layout manager, new
     * adapter and new section. For example, a snapshot with three mappable documents produces a
     * section of three items that replaces the previous adapter entirely.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.animalsAddTwoRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
                addAnimalsTwoSection = Section(item)
                // The section was assigned on the line above, so the non-null assertion holds at
                // this point.
                add(addAnimalsTwoSection!!)
                // The click listener is attached to each new adapter, because the previous adapter
                // and its listener are discarded.
                setOnItemClickListener(onItemClick)
            }
            adapter = groupAdapter
        }
    }

    /**
     * Handles taps only on AddAnimalsItem rows and ignores any other item type. The view passed in
     * is used to find the nav controller.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AddAnimalsItem) {

            // Starts empty. A language code not listed below leaves it empty, so the toast shows
            // blank text.
            var text = ""
            if (language == "ar") {
                text = item.addAnimals.ar
            }
            if (language == "en") {
                text = item.addAnimals.en
            }
            if (language == "es") {
                text = item.addAnimals.es
            }
            if (language == "fr") {
                text = item.addAnimals.fr
            }
            if (language == "pt") {
                text = item.addAnimals.pt
            }
            if (language == "zh") {
                text = item.addAnimals.zh
            }
            if (language == "hi") {
                text = item.addAnimals.hi
            }
            if (language == "fa") {
                text = item.addAnimals.fa
            }
            if (language == "de") {
                text = item.addAnimals.de
            }
            if (language == "ps") {
                text = item.addAnimals.ps
            }
            if (language == "tr") {
                text = item.addAnimals.tr
            }
            if (language == "bn") {
                text = item.addAnimals.bn
            }
            if (language == "ru") {
                text = item.addAnimals.ru
            }
            if (language == "ja") {
                text = item.addAnimals.ja
            }
            if (language == "jv") {
                text = item.addAnimals.jv
            }
            if (language == "ms") {
                text = item.addAnimals.ms
            }
            if (language == "pa") {
                text = item.addAnimals.pa
            }
            if (language == "vi") {
                text = item.addAnimals.vi
            }
            if (language == "it") {
                text = item.addAnimals.it
            }
            if (language == "ur") {
                text = item.addAnimals.ur
            }
            if (language == "in") {
                // The code "in" reads the ind field, as the model names it.
                text = item.addAnimals.ind
            }
            if (language == "uk") {
                text = item.addAnimals.uk
            }
            if (language == "sq") {
                text = item.addAnimals.sq
            }
            if (language == "el") {
                text = item.addAnimals.el
            }
            if (language == "pl") {
                text = item.addAnimals.pl
            }
            if (language == "sw") {
                text = item.addAnimals.sw
            }
            if (language == "ko") {
                text = item.addAnimals.ko
            }
            if (language == "am") {
                text = item.addAnimals.am
            }
            if (language == "th") {
                text = item.addAnimals.th
            }
            if (language == "ta") {
                text = item.addAnimals.ta
            }
            if (language == "te") {
                text = item.addAnimals.te
            }
            if (language == "mr") {
                text = item.addAnimals.mr
            }

            // Shows the entry's name in the current language before navigating.
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

            // Forwards the product names and image received from earlier steps unchanged. Missing
            // keys become the text "null".
            val bundle = Bundle()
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
            bundle.putString("sqProducts", arguments?.getString("sqProducts").toString())
            bundle.putString("amProducts", arguments?.getString("amProducts").toString())
            bundle.putString("swProducts", arguments?.getString("swProducts").toString())
            bundle.putString("koProducts", arguments?.getString("koProducts").toString())
            bundle.putString("thProducts", arguments?.getString("thProducts").toString())
            bundle.putString("taProducts", arguments?.getString("taProducts").toString())
            bundle.putString("teProducts", arguments?.getString("teProducts").toString())
            bundle.putString("mrProducts", arguments?.getString("mrProducts").toString())
            bundle.putString("imageProducts", arguments?.getString("imageProducts").toString())

            // Forwards the product-type names and image the same way, so the third step sees every
            // earlier selection.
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

            // Sends every translation of the tapped entry, not just the current language, as
            // ...Category keys. The "in" translation is sent under "indCategory", which does not
            // follow the "inProducts" naming.
            bundle.putString("arCategory", item.addAnimals.ar)
            bundle.putString("enCategory", item.addAnimals.en)
            bundle.putString("frCategory", item.addAnimals.fr)
            bundle.putString("esCategory", item.addAnimals.es)
            bundle.putString("faCategory", item.addAnimals.fa)
            bundle.putString("deCategory", item.addAnimals.de)
            bundle.putString("zhCategory", item.addAnimals.zh)
            bundle.putString("paCategory", item.addAnimals.pa)
            bundle.putString("psCategory", item.addAnimals.ps)
            bundle.putString("ptCategory", item.addAnimals.pt)
            bundle.putString("bnCategory", item.addAnimals.bn)
            bundle.putString("urCategory", item.addAnimals.ur)
            bundle.putString("itCategory", item.addAnimals.it)
            bundle.putString("viCategory", item.addAnimals.vi)
            bundle.putString("ruCategory", item.addAnimals.ru)
            bundle.putString("msCategory", item.addAnimals.ms)
            bundle.putString("jvCategory", item.addAnimals.jv)
            bundle.putString("jaCategory", item.addAnimals.ja)
            bundle.putString("trCategory", item.addAnimals.tr)
            bundle.putString("hiCategory", item.addAnimals.hi)
            bundle.putString("indCategory", item.addAnimals.ind)
            bundle.putString("sqCategory", item.addAnimals.sq)
            bundle.putString("elCategory", item.addAnimals.el)
            bundle.putString("plCategory", item.addAnimals.pl)
            bundle.putString("ukCategory", item.addAnimals.uk)
            bundle.putString("amCategory", item.addAnimals.am)
            bundle.putString("swCategory", item.addAnimals.sw)
            bundle.putString("koCategory", item.addAnimals.ko)
            bundle.putString("thCategory", item.addAnimals.th)
            bundle.putString("taCategory", item.addAnimals.ta)
            bundle.putString("teCategory", item.addAnimals.te)
            bundle.putString("mrCategory", item.addAnimals.mr)
            bundle.putString("imageCategory", item.addAnimals.image)
            // products and productsType are forwarded again, and productsCategory carries the
            // tapped document's id. Together these are the three ids used to locate the entry.
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            bundle.putString("productsCategory", item.uid)
            // "flag" receives the same image value already sent as imageCategory.
            bundle.putString("flag", item.addAnimals.image)
            // Moves to the third add step with the assembled bundle.
            view.findNavController().navigate(R.id.action_addAnimalsTwoFragment_to_addAnimalsThreeFragment,
                    bundle)
        }
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. For
     * example, Wi-Fi gives true, and no active network gives null capabilities and false. The
     * fragment must be attached: a null context makes the cast to ConnectivityManager throw.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
