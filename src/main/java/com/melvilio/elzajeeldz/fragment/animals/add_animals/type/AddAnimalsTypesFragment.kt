/*
 * Lets the user pick an animal type for a product chosen on earlier screens: it listens to a
 * Firestore subcollection, shows each document as a tappable row, and forwards the picked row to
 * the next screen. All incoming data is one arguments Bundle of string keys, each a language code
 * plus a suffix, plus the document ids products and productsType. onViewCreated takes the title
 * from it, the snapshot listener reads the two ids from it, and both the back handler and the row
 * click copy it into a new Bundle. onCreateView registers the listener, whose callback rebuilds
 * the list through initRecyclerView, and onDestroyView removes it. Snapshots are used only while
 * the shared aFragmentView value names this fragment, which onStart sets.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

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
import com.melvilio.elzajeeldz.databinding.FragmentAddAnimalsTypesBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimalsTypes
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.AddAnimalsTypesItem

/**
 * Keeps the binding, the listener registration and the current Section between lifecycle calls.
 * Everything it shows comes from its arguments and from Firestore; savedInstanceState is not read
 * anywhere here.
 */
class AddAnimalsTypesFragment : Fragment() {
    /**
     * Assigned in onCreateView. initRecyclerView reads it from inside the snapshot callback, so it
     * has to be set before the first snapshot is handled.
     */
    private lateinit var binding: FragmentAddAnimalsTypesBinding
    /**
     * Created on first use, which is the listener registration in onCreateView.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * Replaced by a new Section on each snapshot. It is only written here; the adapter keeps its
     * own reference to the Section.
     */
    private lateinit var addAnimalsTypesSection: Section
    /**
     * Set in onViewCreated from the argument key for the current language. Because it is lateinit,
     * reading it before any branch has assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var titleVar: String
    /**
     * Non-null from onCreateView until onDestroyView, which removes and clears it so a recreated
     * view does not leave an earlier listener running.
     */
    private var addAnimalsTypesRegistration: ListenerRegistration? = null

    // Pieces of the expected package name, joined in onViewCreated
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Overwritten in onViewCreated. Until then the package check in the snapshot listener compares
     * against this initial text, which cannot equal a package name, so any snapshot handled before
     * then fills no list.
     */
    private var nameVal = " TODO()"

    /**
     * Runs after onCreateView, so the listener already exists. This method sets the action bar
     * title and the back handling but does not touch the list or the listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the first snapshot that should fill the list, because the listener
        // compares the activity's package name against nameVal.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5

        // Picks the title for the current language code. Each branch reads the key made of that
        // code plus ProductsType; for example, language "de" reads "deProductsType". The string
        // template turns a missing argument into the text "null", so the title shows "null"
        // instead of failing. If language matches none of these codes, titleVar stays unassigned
        // and the title assignment after the last branch throws.
        if (language == "ar") {
            titleVar = "${arguments?.getString("arProductsType")}"
        }
        if (language == "en") {
            titleVar = "${arguments?.getString("enProductsType")}"
        }
        if (language == "es") {
            titleVar = "${arguments?.getString("esProductsType")}"
        }
        if (language == "fr") {
            titleVar = "${arguments?.getString("frProductsType")}"
        }
        if (language == "pt") {
            titleVar = "${arguments?.getString("ptProductsType")}"
        }
        if (language == "zh") {
            titleVar = "${arguments?.getString("zhProductsType")}"
        }
        if (language == "hi") {
            titleVar = "${arguments?.getString("hiProductsType")}"
        }
        if (language == "fa") {
            titleVar = "${arguments?.getString("faProductsType")}"
        }
        if (language == "de") {
            titleVar = "${arguments?.getString("deProductsType")}"
        }
        if (language == "ps") {
            titleVar = "${arguments?.getString("psProductsType")}"
        }
        if (language == "tr") {
            titleVar = "${arguments?.getString("trProductsType")}"
        }
        if (language == "bn") {
            titleVar = "${arguments?.getString("bnProductsType")}"
        }
        if (language == "ru") {
            titleVar = "${arguments?.getString("ruProductsType")}"
        }
        if (language == "ja") {
            titleVar = "${arguments?.getString("jaProductsType")}"
        }
        if (language == "jv") {
            titleVar = "${arguments?.getString("jvProductsType")}"
        }
        if (language == "ms") {
            titleVar = "${arguments?.getString("msProductsType")}"
        }
        if (language == "pa") {
            titleVar = "${arguments?.getString("paProductsType")}"
        }
        if (language == "vi") {
            titleVar = "${arguments?.getString("viProductsType")}"
        }
        if (language == "it") {
            titleVar = "${arguments?.getString("itProductsType")}"
        }
        if (language == "ur") {
            titleVar = "${arguments?.getString("urProductsType")}"
        }
        if (language == "in") {
            titleVar = "${arguments?.getString("inProductsType")}"
        }
        if (language == "uk") {
            titleVar = "${arguments?.getString("ukProductsType")}"
        }
        if (language == "sq") {
            titleVar = "${arguments?.getString("sqProductsType")}"
        }
        if (language == "el") {
            titleVar = "${arguments?.getString("elProductsType")}"
        }
        if (language == "pl") {
            titleVar = "${arguments?.getString("plProductsType")}"
        }
        if (language == "sw") {
            titleVar = "${arguments?.getString("swProductsType")}"
        }
        if (language == "am") {
            titleVar = "${arguments?.getString("amProductsType")}"
        }
        if (language == "ko") {
            titleVar = "${arguments?.getString("koProductsType")}"
        }
        if (language == "th") {
            titleVar = "${arguments?.getString("thProductsType")}"
        }
        if (language == "ta") {
            titleVar = "${arguments?.getString("taProductsType")}"
        }
        if (language == "te") {
            titleVar = "${arguments?.getString("teProductsType")}"
        }
        if (language == "mr") {
            titleVar = "${arguments?.getString("mrProductsType")}"
        }

        (activity as AppCompatActivity).supportActionBar?.title = titleVar


        // Overrides back handling while this view exists. Because the callback is bound to
        // viewLifecycleOwner, it is dropped when the view is destroyed. It navigates to the
        // earlier add screen through an action instead of popping the back stack, so it has to
        // rebuild that screen's arguments from this fragment's own.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()

            // Copies each ProductsType key as received. toString turns a missing value into the
            // text "null", so the receiving screen gets a present string instead of an absent key.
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
            // sqProductsType was already put a few lines above. Putting it again stores the same
            // value, so the result is unchanged.
            bundle.putString("sqProductsType", arguments?.getString("sqProductsType").toString())
            bundle.putString("amProductsType", arguments?.getString("amProductsType").toString())
            bundle.putString("swProductsType", arguments?.getString("swProductsType").toString())
            bundle.putString("koProductsType", arguments?.getString("koProductsType").toString())
            bundle.putString("thProductsType", arguments?.getString("thProductsType").toString())
            bundle.putString("taProductsType", arguments?.getString("taProductsType").toString())
            bundle.putString("teProductsType", arguments?.getString("teProductsType").toString())
            bundle.putString("mrProductsType", arguments?.getString("mrProductsType").toString())
            bundle.putString("imageProductsType", arguments?.getString("imageProductsType").toString())

            // The same copying for the Products keys, including imageProducts. The same "null"
            // text appears for any key that was missing.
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

            // The two Firestore document ids used in the path built by addAnimalsTwoListener,
            // passed back unchanged.
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            bundle.putString("products", arguments?.getString("products").toString())

            // Uses the view given to onViewCreated, captured by the lambda, to find the
            // NavController.
            view.findNavController().navigate(
                R.id.action_addAnimalsTypesFragment_to_addAnimalsOneFragment,
                bundle
            )

        }
    }

    /**
     * Firestore delivers snapshots to the listener asynchronously, on the main thread by default.
     * The callback therefore cannot run before this method returns, and by then binding has been
     * assigned on the line after the registration.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The returned registration is stored so onDestroyView can remove exactly this listener.
        addAnimalsTypesRegistration = addAnimalsTwoListener(::initRecyclerView)
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentAddAnimalsTypesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Handles a tap on a row. It shows the tapped type's name in the current language as a toast,
     * then opens the category screen with the incoming product arguments plus the tapped type's
     * data. Rows that are not AddAnimalsTypesItem are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AddAnimalsTypesItem) {
            // Keeps its initial value when language matches none of the codes below. The branches
            // test distinct codes, except the repeated "sq", so at most one field is read.
            var text = ""
            if (language == "ar") {
                text = item.addAnimalsType.ar
            }
            if (language == "en") {
                text = item.addAnimalsType.en
            }
            if (language == "fr") {
                text = item.addAnimalsType.fr
            }
            if (language == "es") {
                text = item.addAnimalsType.es
            }
            if (language == "fa") {
                text = item.addAnimalsType.fa
            }
            if (language == "de") {
                text = item.addAnimalsType.de
            }
            if (language == "zh") {
                text = item.addAnimalsType.zh
            }
            if (language == "pa") {
                text = item.addAnimalsType.pa
            }
            if (language == "ps") {
                text = item.addAnimalsType.ps
            }
            if (language == "pt") {
                text = item.addAnimalsType.pt
            }
            if (language == "bn") {
                text = item.addAnimalsType.bn
            }
            if (language == "ur") {
                text = item.addAnimalsType.ur
            }
            if (language == "it") {
                text = item.addAnimalsType.it
            }
            if (language == "vi") {
                text = item.addAnimalsType.vi
            }
            if (language == "ru") {
                text = item.addAnimalsType.ru
            }
            if (language == "ms") {
                text = item.addAnimalsType.ms
            }
            if (language == "jv") {
                text = item.addAnimalsType.jv
            }
            if (language == "ja") {
                text = item.addAnimalsType.ja
            }
            if (language == "tr") {
                text = item.addAnimalsType.tr
            }
            if (language == "hi") {
                text = item.addAnimalsType.hi
            }
            // Language code "in" reads the field named ind. It is the only code whose field name
            // differs from the code.
            if (language == "in") {
                text = item.addAnimalsType.ind
            }
            if (language == "sq") {
                text = item.addAnimalsType.sq
            }
            if (language == "el") {
                text = item.addAnimalsType.el
            }
            if (language == "pl") {
                text = item.addAnimalsType.pl
            }
            if (language == "uk") {
                text = item.addAnimalsType.uk
            }
            // Second check for "sq". It assigns the same field as the earlier one, so it does not
            // change the result.
            if (language == "sq") {
                text = item.addAnimalsType.sq
            }
            if (language == "am") {
                text = item.addAnimalsType.am
            }
            if (language == "sw") {
                text = item.addAnimalsType.sw
            }
            if (language == "ko") {
                text = item.addAnimalsType.ko
            }
            if (language == "th") {
                text = item.addAnimalsType.th
            }
            if (language == "ta") {
                text = item.addAnimalsType.ta
            }
            if (language == "te") {
                text = item.addAnimalsType.te
            }
            if (language == "mr") {
                text = item.addAnimalsType.mr
            }
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            // The bundle carries three groups: the incoming Products and ProductsType keys copied
            // through, the tapped type's names under Category keys, and the document ids products,
            // productsType and productsCategory.
            val bundle = Bundle()

            // Copied through the same way as in the back handler, so a missing argument again
            // arrives as the text "null".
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

            // ProductsType keys are copied the same way, with imageProductsType alongside the
            // language names.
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
            bundle.putString(
                "imageProductsType",
                arguments?.getString("imageProductsType").toString()
            )

            // Category values are taken straight from the tapped object, not from arguments, so
            // these keys describe the row chosen on this screen.
            bundle.putString("arCategory", item.addAnimalsType.ar)
            bundle.putString("enCategory", item.addAnimalsType.en)
            bundle.putString("frCategory", item.addAnimalsType.fr)
            bundle.putString("esCategory", item.addAnimalsType.es)
            bundle.putString("faCategory", item.addAnimalsType.fa)
            bundle.putString("deCategory", item.addAnimalsType.de)
            bundle.putString("zhCategory", item.addAnimalsType.zh)
            bundle.putString("paCategory", item.addAnimalsType.pa)
            bundle.putString("psCategory", item.addAnimalsType.ps)
            bundle.putString("ptCategory", item.addAnimalsType.pt)
            bundle.putString("bnCategory", item.addAnimalsType.bn)
            bundle.putString("urCategory", item.addAnimalsType.ur)
            bundle.putString("itCategory", item.addAnimalsType.it)
            bundle.putString("viCategory", item.addAnimalsType.vi)
            bundle.putString("ruCategory", item.addAnimalsType.ru)
            bundle.putString("msCategory", item.addAnimalsType.ms)
            bundle.putString("jvCategory", item.addAnimalsType.jv)
            bundle.putString("jaCategory", item.addAnimalsType.ja)
            bundle.putString("trCategory", item.addAnimalsType.tr)
            bundle.putString("hiCategory", item.addAnimalsType.hi)
            // Unlike the Products and ProductsType groups, this key is built from ind. A reader
            // looking it up for language "in" must use "indCategory", not "inCategory".
            bundle.putString("indCategory", item.addAnimalsType.ind)
            bundle.putString("sqCategory", item.addAnimalsType.sq)
            bundle.putString("elCategory", item.addAnimalsType.el)
            bundle.putString("plCategory", item.addAnimalsType.pl)
            bundle.putString("ukCategory", item.addAnimalsType.uk)
            bundle.putString("amCategory", item.addAnimalsType.am)
            bundle.putString("swCategory", item.addAnimalsType.sw)
            bundle.putString("koCategory", item.addAnimalsType.ko)
            bundle.putString("thCategory", item.addAnimalsType.th)
            bundle.putString("taCategory", item.addAnimalsType.ta)
            bundle.putString("teCategory", item.addAnimalsType.te)
            bundle.putString("mrCategory", item.addAnimalsType.mr)
            // The tapped type's image value, passed alongside its names under the same Category
            // suffix.
            bundle.putString("imageCategory", item.addAnimalsType.image)

            // flag is passed as stored on the tapped document; this fragment does not read it.
            bundle.putString("flag", item.addAnimalsType.flag)

            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            // uid is the Firestore id of the tapped document. Together with products and
            // productsType it names the full path
            // animals/{products}/animals/{productsType}/animalsType/{uid}.
            bundle.putString("productsCategory", item.uid)

            // Here view is the clicked row's view. It sits inside this fragment's hierarchy, so
            // findNavController resolves the same NavController as the fragment's root view.
            view.findNavController().navigate(
                R.id.action_addAnimalsTypesFragment_to_addAnimalsCategoryFragment2,
                bundle
            )
        }
    }

    /**
     * Builds a snapshot listener on animals/{products}/animals/{productsType}/animalsType, using
     * the two ids from arguments; a missing argument becomes the document id "null". Errors are
     * dropped silently and leave the shown list as it was. Each accepted snapshot passes the full
     * current set of rows to onListen, not just the changes. The registration is returned so the
     * caller can store it and later remove it.
     */
    private fun addAnimalsTwoListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("animals")
            .document(arguments?.getString("products").toString()).collection("animals")
            .document(arguments?.getString("productsType").toString()).collection("animalsType")
            .addSnapshotListener { snapshot, exception ->
                if (exception != null) return@addSnapshotListener
                // Only fill the list while this fragment is shown and the package name is the expected one
                if (aFragmentView == "AddAnimalsTypesFragment") {
                    // This runs after the fragment check. When either check fails, the snapshot is
                    // dropped and the rows already shown stay on screen.
                    if (requireActivity().packageName == nameVal) {
                        // Built afresh from every document in each snapshot, so documents removed
                        // in Firestore disappear from the list on the next update.
                        val items = mutableListOf<AddAnimalsTypesItem>()
                        if (snapshot == null) return@addSnapshotListener
                        snapshot.documents.forEach {
                            val uid = it.id
                            // Documents that toObject does not map to an object are skipped. The
                            // document id is read separately because the click handler passes it
                            // on as productsCategory.
                            it.toObject(AddAnimalsTypes::class.java)?.let { toys ->
                                items.add(AddAnimalsTypesItem(uid, toys, requireActivity()))
                            }
                        }
                        // Hands the rows over as List<Item>. With the argument passed in
                        // onCreateView, this calls initRecyclerView, which replaces the adapter.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Rebuilds the whole list on each call: a new layout manager, a new adapter and a new Section
     * around the given rows. Because the adapter is replaced rather than updated, the RecyclerView
     * gets a fresh adapter on every snapshot.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.addAnimalsTypesRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val addToysOneAdapter = GroupAdapter<GroupieViewHolder>()
            addAnimalsTypesSection = Section(item)
            addToysOneAdapter.add(addAnimalsTypesSection)
            // The click listener is set on each new adapter, so taps keep working after every
            // snapshot.
            addToysOneAdapter.setOnItemClickListener(onItemClick)
            adapter = addToysOneAdapter
        }
    }

    /**
     * Reports whether the active network has Wi-Fi, cellular or Ethernet transport.
     * getNetworkCapabilities returns null when there is no active network, which gives false. The
     * fragment has to be attached: when context is null, the cast to ConnectivityManager throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
    }
    /**
     * Marks this fragment as the one whose snapshots may fill the list. While aFragmentView holds
     * any other value, snapshots still arrive but are ignored.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView= "AddAnimalsTypesFragment"
    }

    /**
     * Removing the registration before super stops later callbacks from reaching binding and
     * requireActivity after the view is gone. Clearing the field leaves it null until the next
     * onCreateView registers a new listener.
     */
    override fun onDestroyView() {
        addAnimalsTypesRegistration?.remove()
        addAnimalsTypesRegistration = null
        super.onDestroyView()
    }
}
