/*
 * Shows the animal types stored under the product and product type chosen on earlier screens, and
 * passes the user's pick on to the category screen. In onCreateView a Firestore snapshot listener
 * is registered on the nested "animals type" collection. On each snapshot the documents become
 * AddAnimalsTypeItem rows, and initRecyclerView installs them in a fresh Section. The global
 * aFragmentView, set in onStart, and a package-name check decide whether a snapshot is shown at
 * all. Every exit (item tap, list button, back press) copies the incoming argument bundle into a
 * new Bundle before navigating, so the next screen sees the same product and product-type strings.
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
import com.melvilio.elzajeeldz.databinding.FragmentAddAnimalsTypeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimalsType
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.AddAnimalsTypeItem

/**
 * Expects its arguments bundle to carry per-language strings keyed "<code>Products" and
 * "<code>ProductsType", image keys, and the Firestore document ids under "products" and
 * "productsType". A missing key is forwarded as the text "null" because every read goes through
 * toString().
 */
class AddAnimalsTypeFragment : Fragment() {

    /**
     * Holds the Section most recently given to the adapter. It is replaced on every snapshot,
     * never updated in place.
     */
    private var addAnimalsTypeSection: Section? = null
    /**
     * The live Firestore registration. It is removed before a new one is made and again in
     * onDestroyView, so at most one listener from this fragment is active.
     */
    private var addAnimalsTypeRegistration: ListenerRegistration? = null
    /**
     * Created lazily, so Firestore is first touched when onCreateView registers the listener.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Set in onCreateView. Any use before that, including a snapshot callback that ran first,
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAddAnimalsTypeBinding
    /**
     * The five pieces below are joined in onViewCreated into nameVal, which the snapshot listener
     * compares with the running package name.
     */
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Holds a placeholder until onViewCreated overwrites it. A snapshot checked before then fails
     * the package comparison and is dropped.
     */
    private var nameVal = " TODO()"

    /**
     * Assigned only when the global language matches one of the 32 codes checked in onViewCreated.
     * With any other code it stays unset, and setting the action bar title throws.
     */
    private lateinit var titleVar: String

    /**
     * Handles a row tap for Groupie. Rows that are not AddAnimalsTypeItem are ignored. For a type
     * row it shows the localized name, builds the forward bundle and navigates to the category
     * screen.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AddAnimalsTypeItem) {
            // Starts empty, so a language outside the 32 listed codes shows an empty toast instead
            // of failing.
            var nameAdjective = ""
            // The checks are independent ifs rather than a when, and at most one can match because
            // language is compared with distinct codes. For example, language "fr" leaves
            // item.addAnimalsType.fr in nameAdjective.
            if (language == "ar") {nameAdjective = item.addAnimalsType.ar}
            if (language == "en") {nameAdjective = item.addAnimalsType.en}
            if (language == "es") {nameAdjective = item.addAnimalsType.es}
            if (language == "fr") {nameAdjective = item.addAnimalsType.fr}
            if (language == "pt") {nameAdjective = item.addAnimalsType.pt}
            if (language == "zh") {nameAdjective = item.addAnimalsType.zh}
            if (language == "hi") {nameAdjective = item.addAnimalsType.hi}
            if (language == "fa") {nameAdjective = item.addAnimalsType.fa}
            if (language == "de") {nameAdjective = item.addAnimalsType.de}
            if (language == "ps") {nameAdjective = item.addAnimalsType.ps}
            if (language == "tr") {nameAdjective = item.addAnimalsType.tr}
            if (language == "bn") {nameAdjective = item.addAnimalsType.bn}
            if (language == "ru") {nameAdjective = item.addAnimalsType.ru}
            if (language == "ja") {nameAdjective = item.addAnimalsType.ja}
            if (language == "jv") {nameAdjective = item.addAnimalsType.jv}
            if (language == "ms") {nameAdjective = item.addAnimalsType.ms}
            if (language == "pa") {nameAdjective = item.addAnimalsType.pa}
            if (language == "vi") {nameAdjective = item.addAnimalsType.vi}
            if (language == "it") {nameAdjective = item.addAnimalsType.it}
            if (language == "ur") {nameAdjective = item.addAnimalsType.ur}
            // The code "in" maps to the model field named ind. The forward bundle below uses the
            // key "indAdjective" for it, while the product keys keep the "in" prefix.
            if (language == "in") {nameAdjective = item.addAnimalsType.ind}
            if (language == "uk") {nameAdjective = item.addAnimalsType.uk}
            if (language == "sq") {nameAdjective = item.addAnimalsType.sq}
            if (language == "el") {nameAdjective = item.addAnimalsType.el}
            if (language == "pl") {nameAdjective = item.addAnimalsType.pl}
            if (language == "sw") {nameAdjective = item.addAnimalsType.sw}
            if (language == "ko") {nameAdjective = item.addAnimalsType.ko}
            if (language == "am") {nameAdjective = item.addAnimalsType.am}
            if (language == "th") {nameAdjective = item.addAnimalsType.th}
            if (language == "ta") {nameAdjective = item.addAnimalsType.ta}
            if (language == "te") {nameAdjective = item.addAnimalsType.te}
            if (language == "mr") {nameAdjective = item.addAnimalsType.mr}
            // Uses context, which is non-null while the fragment is attached. The toast shows the
            // localized type name as confirmation of the tap.
            Toast.makeText(context,nameAdjective, Toast.LENGTH_SHORT).show()
            // A new Bundle is built rather than reusing arguments, so only the keys listed here
            // reach the category screen.
            val bundle = Bundle()
            // arguments?.getString(...) may be null, and Kotlin's toString on a null receiver
            // yields the text "null". An absent "arProducts" therefore arrives downstream as
            // "null", not as a missing key.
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
            // The product image reference travels with the per-language product names so the next
            // screens can show the same picture.
            bundle.putString("imageProducts", arguments?.getString("imageProducts").toString())
            // The product-type block mirrors the product block, one key per language plus an
            // image, again copied unchanged from this fragment's arguments.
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
            bundle.putString("amProductsType", arguments?.getString("amProductsType").toString())
            bundle.putString("swProductsType", arguments?.getString("swProductsType").toString())
            bundle.putString("koProductsType", arguments?.getString("koProductsType").toString())
            bundle.putString("thProductsType", arguments?.getString("thProductsType").toString())
            bundle.putString("taProductsType", arguments?.getString("taProductsType").toString())
            bundle.putString("teProductsType", arguments?.getString("teProductsType").toString())
            bundle.putString("mrProductsType", arguments?.getString("mrProductsType").toString())
            bundle.putString("imageProductsType", arguments?.getString("imageProductsType").toString())
            // The adjective fields come from the tapped item's model, not from arguments. This is
            // where the user's choice enters the bundle, with one value per language.
            bundle.putString("arAdjective", item.addAnimalsType.ar)
            bundle.putString("enAdjective", item.addAnimalsType.en)
            bundle.putString("frAdjective", item.addAnimalsType.fr)
            bundle.putString("esAdjective", item.addAnimalsType.es)
            bundle.putString("faAdjective", item.addAnimalsType.fa)
            bundle.putString("deAdjective", item.addAnimalsType.de)
            bundle.putString("zhAdjective", item.addAnimalsType.zh)
            bundle.putString("paAdjective", item.addAnimalsType.pa)
            bundle.putString("psAdjective", item.addAnimalsType.ps)
            bundle.putString("ptAdjective", item.addAnimalsType.pt)
            bundle.putString("bnAdjective", item.addAnimalsType.bn)
            bundle.putString("urAdjective", item.addAnimalsType.ur)
            bundle.putString("itAdjective", item.addAnimalsType.it)
            bundle.putString("viAdjective", item.addAnimalsType.vi)
            bundle.putString("ruAdjective", item.addAnimalsType.ru)
            bundle.putString("msAdjective", item.addAnimalsType.ms)
            bundle.putString("jvAdjective", item.addAnimalsType.jv)
            bundle.putString("jaAdjective", item.addAnimalsType.ja)
            bundle.putString("trAdjective", item.addAnimalsType.tr)
            bundle.putString("hiAdjective", item.addAnimalsType.hi)
            bundle.putString("indAdjective", item.addAnimalsType.ind)
            bundle.putString("sqAdjective", item.addAnimalsType.sq)
            bundle.putString("elAdjective", item.addAnimalsType.el)
            bundle.putString("plAdjective", item.addAnimalsType.pl)
            bundle.putString("ukAdjective", item.addAnimalsType.uk)
            bundle.putString("amAdjective", item.addAnimalsType.am)
            bundle.putString("swAdjective", item.addAnimalsType.sw)
            bundle.putString("koAdjective", item.addAnimalsType.ko)
            bundle.putString("thAdjective", item.addAnimalsType.th)
            bundle.putString("taAdjective", item.addAnimalsType.ta)
            bundle.putString("teAdjective", item.addAnimalsType.te)
            bundle.putString("mrAdjective", item.addAnimalsType.mr)
            // The chosen type's image is passed alongside its names, under the same naming pattern
            // used for products and product types.
            bundle.putString("imageAdjective", item.addAnimalsType.image)
            // "flag" is forwarded unchanged. This fragment does not read it itself.
            bundle.putString("flag", arguments?.getString("flag").toString())
            // These two ids are the Firestore document keys used in addAnimalsThreeListener.
            // Forwarding them lets the next screen build a deeper path under the same product and
            // product type.
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            // The row's uid becomes the third path id. When item.uid holds the document id, as set
            // in addAnimalsThreeListener from it.id, this is the id of the chosen "animals type"
            // document.
            bundle.putString("productsAdjective", item.uid)
            // Navigates from the clicked view's NavController using the action to the category
            // fragment. The action must exist in the navigation graph for the current destination,
            // or navigate throws.
            view.findNavController().navigate(R.id.action_addAnimalsTypeFragment_to_addAnimalsCategoryFragment, bundle)
        }
    }

    /**
     * Marks this fragment as the current screen in the shared aFragmentView. The snapshot listener
     * only delivers items while this value matches, so snapshots arriving after another screen has
     * set it are dropped.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "AddAnimalsTypeFragment"
    }

    /**
     * Runs after onCreateView, so binding is ready here. It assembles nameVal, sets the localized
     * title, and wires the list button and the back press, both of which forward the product data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Concatenates the five fields in their fixed order. The listener compares the result with
        // requireActivity().packageName, so changing any piece or the order stops the list from
        // ever filling.
        nameVal = ""+nameVal1+nameVal2+nameVal3+nameVal4+nameVal5

        // Picks the product-type name for the current language as the screen title. An absent key
        // makes the title the text "null", and an unlisted language leaves titleVar unset.
        if (language == "ar") {titleVar = arguments?.getString("arProductsType").toString()}
        if (language == "en") {titleVar = arguments?.getString("enProductsType").toString()}
        if (language == "es") {titleVar = arguments?.getString("esProductsType").toString()}
        if (language == "fr") {titleVar = arguments?.getString("frProductsType").toString()}
        if (language == "pt") {titleVar = arguments?.getString("ptProductsType").toString()}
        if (language == "zh") {titleVar = arguments?.getString("zhProductsType").toString()}
        if (language == "hi") {titleVar = arguments?.getString("hiProductsType").toString()}
        if (language == "fa") {titleVar = arguments?.getString("faProductsType").toString()}
        if (language == "de") {titleVar = arguments?.getString("deProductsType").toString()}
        if (language == "ps") {titleVar = arguments?.getString("psProductsType").toString()}
        if (language == "tr") {titleVar = arguments?.getString("trProductsType").toString()}
        if (language == "bn") {titleVar = arguments?.getString("bnProductsType").toString()}
        if (language == "ru") {titleVar = arguments?.getString("ruProductsType").toString()}
        if (language == "ja") {titleVar = arguments?.getString("jaProductsType").toString()}
        if (language == "jv") {titleVar = arguments?.getString("jvProductsType").toString()}
        if (language == "ms") {titleVar = arguments?.getString("msProductsType").toString()}
        if (language == "pa") {titleVar = arguments?.getString("paProductsType").toString()}
        if (language == "vi") {titleVar = arguments?.getString("viProductsType").toString()}
        if (language == "it") {titleVar = arguments?.getString("itProductsType").toString()}
        if (language == "ur") {titleVar = arguments?.getString("urProductsType").toString()}
        if (language == "in") {titleVar = arguments?.getString("inProductsType").toString()}
        if (language == "uk") {titleVar = arguments?.getString("ukProductsType").toString()}
        if (language == "sq") {titleVar = arguments?.getString("sqProductsType").toString()}
        if (language == "el") {titleVar = arguments?.getString("elProductsType").toString()}
        if (language == "pl") {titleVar = arguments?.getString("plProductsType").toString()}
        if (language == "sw") {titleVar = arguments?.getString("swProductsType").toString()}
        if (language == "am") {titleVar = arguments?.getString("amProductsType").toString()}
        if (language == "ko") {titleVar = arguments?.getString("koProductsType").toString()}
        if (language == "th") {titleVar = arguments?.getString("thProductsType").toString()}
        if (language == "ta") {titleVar = arguments?.getString("taProductsType").toString()}
        if (language == "te") {titleVar = arguments?.getString("teProductsType").toString()}
        if (language == "mr") {titleVar = arguments?.getString("mrProductsType").toString()}

        (activity as AppCompatActivity).supportActionBar?.title = titleVar

        // Opens the user's own list screen. It forwards products and product types but no
        // adjective keys, since no type has been chosen on this path.
        binding.fcbAnimalsMyListType.setOnClickListener {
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
            // "Source" tells the list screen which screen it was opened from, using the literal
            // "Animals type".
            bundle.putString("Source","Animals type")
            // The two Firestore ids are forwarded so the list screen can stay scoped to the same
            // product and product type.
            bundle.putString("productsType",arguments?.getString("productsType").toString())
            bundle.putString("products",arguments?.getString("products").toString())
            // Uses the NavController found from the fragment's root view, captured by
            // onViewCreated, which is valid while the button can be clicked.
            view.findNavController().navigate(R.id.action_addAnimalsTypeFragment_to_animalsMyListFragment,bundle)

        }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and cannot fire for a stale view. While active, it replaces the default back
        // behaviour with explicit navigation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back sends the product and product-type data to the previous step's screen so it can
            // rebuild its own state. Adjective keys are not included because going back discards
            // the choice.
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
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            bundle.putString("products", arguments?.getString("products").toString())
            // Navigates forward with the action to addAnimalsOneFragment instead of popping the
            // back stack. Each back press therefore adds a destination, unless the graph's action
            // defines popping.
            view.findNavController().navigate(R.id.action_addAnimalsTypeFragment_to_addAnimalsOneFragment, bundle)
        }

    }

    /**
     * Registers the Firestore listener before inflating the binding. This order is only sound
     * because initRecyclerView, which reads binding, runs from the snapshot callback and not
     * inside this call.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Drops any listener left from an earlier view of this same fragment instance, so that a
        // re-created view does not get duplicate updates.
        addAnimalsTypeRegistration?.remove()
        // Passes initRecyclerView as the callback, so each accepted snapshot rebuilds the list.
        addAnimalsTypeRegistration = addAnimalsThreeListener(::initRecyclerView)
        // attachToParent is false because the Fragment framework adds the returned root to the
        // container itself.
        binding = FragmentAddAnimalsTypeBinding.inflate(inflater,container, false)
        return binding.root
    }

    /**
     * Removing the listener before super.onDestroyView stops snapshot callbacks that would write
     * to a binding whose view is gone. Clearing the field lets the next onCreateView start clean.
     */
    override fun onDestroyView() {
        addAnimalsTypeRegistration?.remove()
        addAnimalsTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the path animals/{products}/animals/{productsType}/"animals type" from the arguments
     * and listens to that collection. For arguments products="P1" and productsType="T1", the query
     * is animals/P1/animals/T1/animals type. Missing ids become the literal document id "null",
     * which gives an empty result rather than an error. Each accepted snapshot is turned into a
     * full item list and handed to onListen.
     */
    private fun addAnimalsThreeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("animals").document(arguments?.getString("products").toString())
            .collection("animals").document(arguments?.getString("productsType").toString())
            .collection("animals type")
            .addSnapshotListener { querySnapshot, e ->
                if (e != null) {
                    // A listener error only ends this callback. Nothing is shown, the previous
                    // list stays, and Firestore keeps the registration.
                    return@addSnapshotListener
                }
                // Only deliver items while this fragment is shown and the package name matches
                if (aFragmentView == "AddAnimalsTypeFragment" && requireActivity().packageName == nameVal) {
                    // A new list is built per snapshot, so the adapter always reflects the
                    // complete current collection, not a diff.
                    val items = ArrayList<Item>()
                    // A null snapshot is treated like an error and shows nothing. This check runs
                    // before any items are added.
                    if (querySnapshot == null) {
                        return@addSnapshotListener
                    }
                    // Documents are kept in the order the snapshot returns them. No sort is
                    // applied here.
                    querySnapshot.documents.forEach {
                        // Each row gets the document id as its uid, the mapped model and the
                        // activity. When toObject returns null, return@forEach skips that document
                        // only, so one bad document does not hide the others.
                        items.add(
                            AddAnimalsTypeItem(
                                it.id,
                                it.toObject(AddAnimalsType::class.java) ?: return@forEach,
                                requireActivity()
                            )
                        )
                    }
                    // Called only after every document has been processed, so the list is
                    // installed once per snapshot.
                    onListen(items)
                }
            }
    }


    /**
     * Replaces the whole adapter on each call rather than updating the existing Section. Scroll
     * position and row state are not carried over between snapshots.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.animalsAddTypeRecyclerView.apply {
            // A vertical LinearLayoutManager is set again on each call, with the activity as
            // context.
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>()
            // The Section owns the current item list. Keeping it in the field gives the fragment a
            // reference to the list shown now.
            addAnimalsTypeSection = Section(item)
            groupAdapter.add(addAnimalsTypeSection!!)
            // The click listener is attached to each new adapter, so taps keep working after every
            // rebuild.
            groupAdapter.setOnItemClickListener(onItemClick)
            adapter = groupAdapter
        }

    }

    /**
     * Reports whether the active network has Wi-Fi, cellular or Ethernet transport. It does not
     * test whether the internet can actually be reached.
     */
    fun isNetworkAvailable(): Boolean {
        // Must be called while attached. A null context makes the cast to the non-null
        // ConnectivityManager throw.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // A null capabilities object, for example when there is no active network, gives false.
        // Any other transport, such as a VPN alone, also gives false.
        return capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
    }

}
