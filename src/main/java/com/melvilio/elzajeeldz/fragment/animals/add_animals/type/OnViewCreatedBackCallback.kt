/*
 * Handles a back press on the screen hosted by AddAnimalsCategoryTowFragment. It reads that
 * fragment's string arguments and navigates through a fixed navigation action, passing the same
 * values on. An instance holds only the fragment and one of its views, and does nothing until
 * invoke runs. Each run rereads the arguments, so the outgoing bundle reflects the fragment's
 * arguments at the moment of the back press. The values form three parallel groups, keyed by a
 * language prefix plus Products, Category or ProductsType, each closed by an image entry. Four
 * single keys follow, and all 103 are copied under the same names into a new Bundle for the
 * destination.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.R

/**
 * Implements the plain function type (OnBackPressedCallback) -> Unit, which Kotlin treats as
 * interchangeable with OnBackPressedCallback.() -> Unit, so an instance fits the trailing-lambda
 * parameter of androidx.activity's addCallback. The fragment supplies the arguments and the view
 * supplies the NavController, so the view must sit inside a NavHost by the time a back press
 * arrives.
 */
class OnViewCreatedBackCallback(
    private val fragment: AddAnimalsCategoryTowFragment,
    private val view: View
) : (OnBackPressedCallback) -> Unit {
    /**
     * Runs in three steps: read every argument, build the bundle, then navigate. The bundle has to
     * be complete before navigate receives it. The whole effect of a call is that single navigate
     * at the end.
     */
    override fun invoke(it: OnBackPressedCallback) {
        // Every read follows one pattern. arguments is null when the fragment was created without
        // a Bundle. getString yields null when the key is missing or holds a non-String value.
        // Kotlin's toString on a null reference gives the text "null". So every value here is
        // non-null, and an absent entry reaches the destination as the string "null" rather than
        // being left out; with no arguments at all, all 103 entries read "null".
        val arProducts = fragment.arguments?.getString("arProducts").toString()
        val enProducts = fragment.arguments?.getString("enProducts").toString()
        val frProducts = fragment.arguments?.getString("frProducts").toString()
        val esProducts = fragment.arguments?.getString("esProducts").toString()
        val faProducts = fragment.arguments?.getString("faProducts").toString()
        val deProducts = fragment.arguments?.getString("deProducts").toString()
        val zhProducts = fragment.arguments?.getString("zhProducts").toString()
        val paProducts = fragment.arguments?.getString("paProducts").toString()
        val psProducts = fragment.arguments?.getString("psProducts").toString()
        val ptProducts = fragment.arguments?.getString("ptProducts").toString()
        val bnProducts = fragment.arguments?.getString("bnProducts").toString()
        val urProducts = fragment.arguments?.getString("urProducts").toString()
        val itProducts = fragment.arguments?.getString("itProducts").toString()
        val viProducts = fragment.arguments?.getString("viProducts").toString()
        val ruProducts = fragment.arguments?.getString("ruProducts").toString()
        val msProducts = fragment.arguments?.getString("msProducts").toString()
        val jvProducts = fragment.arguments?.getString("jvProducts").toString()
        val jaProducts = fragment.arguments?.getString("jaProducts").toString()
        val trProducts = fragment.arguments?.getString("trProducts").toString()
        val hiProducts = fragment.arguments?.getString("hiProducts").toString()
        val inProducts = fragment.arguments?.getString("inProducts").toString()
        val sqProducts = fragment.arguments?.getString("sqProducts").toString()
        val elProducts = fragment.arguments?.getString("elProducts").toString()
        val plProducts = fragment.arguments?.getString("plProducts").toString()
        val ukProducts = fragment.arguments?.getString("ukProducts").toString()
        val amProducts = fragment.arguments?.getString("amProducts").toString()
        val swProducts = fragment.arguments?.getString("swProducts").toString()
        val koProducts = fragment.arguments?.getString("koProducts").toString()
        val thProducts = fragment.arguments?.getString("thProducts").toString()
        val taProducts = fragment.arguments?.getString("taProducts").toString()
        val teProducts = fragment.arguments?.getString("teProducts").toString()
        val mrProducts = fragment.arguments?.getString("mrProducts").toString()
        // imageProducts closes the products group. It is read and forwarded like the language
        // entries and becomes "null" text when absent.
        val imageProducts = fragment.arguments?.getString("imageProducts").toString()
        // The category group repeats the products pattern with the Category suffix, but two keys
        // are spelled differently. indCategory and poCategory stand where the other groups use the
        // in and pl prefixes. The bundle below reuses these exact spellings, so renaming a key on
        // only one side changes which key the destination receives.
        val arCategory = fragment.arguments?.getString("arCategory").toString()
        val enCategory = fragment.arguments?.getString("enCategory").toString()
        val frCategory = fragment.arguments?.getString("frCategory").toString()
        val esCategory = fragment.arguments?.getString("esCategory").toString()
        val faCategory = fragment.arguments?.getString("faCategory").toString()
        val deCategory = fragment.arguments?.getString("deCategory").toString()
        val zhCategory = fragment.arguments?.getString("zhCategory").toString()
        val paCategory = fragment.arguments?.getString("paCategory").toString()
        val psCategory = fragment.arguments?.getString("psCategory").toString()
        val ptCategory = fragment.arguments?.getString("ptCategory").toString()
        val bnCategory = fragment.arguments?.getString("bnCategory").toString()
        val urCategory = fragment.arguments?.getString("urCategory").toString()
        val itCategory = fragment.arguments?.getString("itCategory").toString()
        val viCategory = fragment.arguments?.getString("viCategory").toString()
        val ruCategory = fragment.arguments?.getString("ruCategory").toString()
        val msCategory = fragment.arguments?.getString("msCategory").toString()
        val jvCategory = fragment.arguments?.getString("jvCategory").toString()
        val jaCategory = fragment.arguments?.getString("jaCategory").toString()
        val trCategory = fragment.arguments?.getString("trCategory").toString()
        val hiCategory = fragment.arguments?.getString("hiCategory").toString()
        val indCategory = fragment.arguments?.getString("indCategory").toString()
        val sqCategory = fragment.arguments?.getString("sqCategory").toString()
        val elCategory = fragment.arguments?.getString("elCategory").toString()
        val poCategory = fragment.arguments?.getString("poCategory").toString()
        val ukCategory = fragment.arguments?.getString("ukCategory").toString()
        val amCategory = fragment.arguments?.getString("amCategory").toString()
        val swCategory = fragment.arguments?.getString("swCategory").toString()
        val koCategory = fragment.arguments?.getString("koCategory").toString()
        val thCategory = fragment.arguments?.getString("thCategory").toString()
        val taCategory = fragment.arguments?.getString("taCategory").toString()
        val teCategory = fragment.arguments?.getString("teCategory").toString()
        val mrCategory = fragment.arguments?.getString("mrCategory").toString()
        val imageCategory = fragment.arguments?.getString("imageCategory").toString()
        // The ProductsType group uses the same prefixes as the products group, including in and
        // pl, and ends with imageProductsType.
        val arProductsType = fragment.arguments?.getString("arProductsType").toString()
        val enProductsType = fragment.arguments?.getString("enProductsType").toString()
        val frProductsType = fragment.arguments?.getString("frProductsType").toString()
        val esProductsType = fragment.arguments?.getString("esProductsType").toString()
        val faProductsType = fragment.arguments?.getString("faProductsType").toString()
        val deProductsType = fragment.arguments?.getString("deProductsType").toString()
        val zhProductsType = fragment.arguments?.getString("zhProductsType").toString()
        val paProductsType = fragment.arguments?.getString("paProductsType").toString()
        val psProductsType = fragment.arguments?.getString("psProductsType").toString()
        val ptProductsType = fragment.arguments?.getString("ptProductsType").toString()
        val bnProductsType = fragment.arguments?.getString("bnProductsType").toString()
        val urProductsType = fragment.arguments?.getString("urProductsType").toString()
        val itProductsType = fragment.arguments?.getString("itProductsType").toString()
        val viProductsType = fragment.arguments?.getString("viProductsType").toString()
        val ruProductsType = fragment.arguments?.getString("ruProductsType").toString()
        val msProductsType = fragment.arguments?.getString("msProductsType").toString()
        val jvProductsType = fragment.arguments?.getString("jvProductsType").toString()
        val jaProductsType = fragment.arguments?.getString("jaProductsType").toString()
        val trProductsType = fragment.arguments?.getString("trProductsType").toString()
        val hiProductsType = fragment.arguments?.getString("hiProductsType").toString()
        val inProductsType = fragment.arguments?.getString("inProductsType").toString()
        val sqProductsType = fragment.arguments?.getString("sqProductsType").toString()
        val elProductsType = fragment.arguments?.getString("elProductsType").toString()
        val plProductsType = fragment.arguments?.getString("plProductsType").toString()
        val ukProductsType = fragment.arguments?.getString("ukProductsType").toString()
        val amProductsType = fragment.arguments?.getString("amProductsType").toString()
        val swProductsType = fragment.arguments?.getString("swProductsType").toString()
        val koProductsType = fragment.arguments?.getString("koProductsType").toString()
        val thProductsType = fragment.arguments?.getString("thProductsType").toString()
        val taProductsType = fragment.arguments?.getString("taProductsType").toString()
        val teProductsType = fragment.arguments?.getString("teProductsType").toString()
        val mrProductsType = fragment.arguments?.getString("mrProductsType").toString()
        val imageProductsType = fragment.arguments?.getString("imageProductsType").toString()
        // Four single keys sit outside the language groups. Like the rest, they are only read and
        // forwarded, never inspected here, so flag has no say in which action is taken.
        val flag = fragment.arguments?.getString("flag").toString()
        val productsCategory = fragment.arguments?.getString("productsCategory").toString()
        val productsType = fragment.arguments?.getString("productsType").toString()
        val products = fragment.arguments?.getString("products").toString()
        // bundleOf builds a Bundle from 103 key-value pairs, and because every value is a String
        // each entry is stored as a String. The keys repeat the names read above one for one and
        // in the same order. A key added to the read list must also be added here, or it is read
        // and then dropped.
        val bundle = bundleOf(
            "arProducts" to arProducts,
            "enProducts" to enProducts,
            "frProducts" to frProducts,
            "esProducts" to esProducts,
            "faProducts" to faProducts,
            "deProducts" to deProducts,
            "zhProducts" to zhProducts,
            "paProducts" to paProducts,
            "psProducts" to psProducts,
            "ptProducts" to ptProducts,
            "bnProducts" to bnProducts,
            "urProducts" to urProducts,
            "itProducts" to itProducts,
            "viProducts" to viProducts,
            "ruProducts" to ruProducts,
            "msProducts" to msProducts,
            "jvProducts" to jvProducts,
            "jaProducts" to jaProducts,
            "trProducts" to trProducts,
            "hiProducts" to hiProducts,
            "inProducts" to inProducts,
            "sqProducts" to sqProducts,
            "elProducts" to elProducts,
            "plProducts" to plProducts,
            "ukProducts" to ukProducts,
            "amProducts" to amProducts,
            "swProducts" to swProducts,
            "koProducts" to koProducts,
            "thProducts" to thProducts,
            "taProducts" to taProducts,
            "teProducts" to teProducts,
            "mrProducts" to mrProducts,
            "imageProducts" to imageProducts,
            "arCategory" to arCategory,
            "enCategory" to enCategory,
            "frCategory" to frCategory,
            "esCategory" to esCategory,
            "faCategory" to faCategory,
            "deCategory" to deCategory,
            "zhCategory" to zhCategory,
            "paCategory" to paCategory,
            "psCategory" to psCategory,
            "ptCategory" to ptCategory,
            "bnCategory" to bnCategory,
            "urCategory" to urCategory,
            "itCategory" to itCategory,
            "viCategory" to viCategory,
            "ruCategory" to ruCategory,
            "msCategory" to msCategory,
            "jvCategory" to jvCategory,
            "jaCategory" to jaCategory,
            "trCategory" to trCategory,
            "hiCategory" to hiCategory,
            "indCategory" to indCategory,
            "sqCategory" to sqCategory,
            "elCategory" to elCategory,
            "poCategory" to poCategory,
            "ukCategory" to ukCategory,
            "amCategory" to amCategory,
            "swCategory" to swCategory,
            "koCategory" to koCategory,
            "thCategory" to thCategory,
            "taCategory" to taCategory,
            "teCategory" to teCategory,
            "mrCategory" to mrCategory,
            "imageCategory" to imageCategory,
            "arProductsType" to arProductsType,
            "enProductsType" to enProductsType,
            "frProductsType" to frProductsType,
            "esProductsType" to esProductsType,
            "faProductsType" to faProductsType,
            "deProductsType" to deProductsType,
            "zhProductsType" to zhProductsType,
            "paProductsType" to paProductsType,
            "psProductsType" to psProductsType,
            "ptProductsType" to ptProductsType,
            "bnProductsType" to bnProductsType,
            "urProductsType" to urProductsType,
            "itProductsType" to itProductsType,
            "viProductsType" to viProductsType,
            "ruProductsType" to ruProductsType,
            "msProductsType" to msProductsType,
            "jvProductsType" to jvProductsType,
            "jaProductsType" to jaProductsType,
            "trProductsType" to trProductsType,
            "hiProductsType" to hiProductsType,
            "inProductsType" to inProductsType,
            "sqProductsType" to sqProductsType,
            "elProductsType" to elProductsType,
            "plProductsType" to plProductsType,
            "ukProductsType" to ukProductsType,
            "amProductsType" to amProductsType,
            "swProductsType" to swProductsType,
            "koProductsType" to koProductsType,
            "thProductsType" to thProductsType,
            "taProductsType" to taProductsType,
            "teProductsType" to teProductsType,
            "mrProductsType" to mrProductsType,
            "imageProductsType" to imageProductsType,
            "flag" to flag,
            "productsCategory" to productsCategory,
            "productsType" to productsType,
            "products" to products
        )
        // findNavController walks up from the stored view to the enclosing NavHost's controller
        // and throws IllegalStateException if there is none. navigate follows the action ID from
        // the current destination and throws IllegalArgumentException if that destination has no
        // such action. It passes the bundle as the new destination's arguments. This moves to the
        // action's target instead of popping the back stack, so the pop settings the action
        // declares in the navigation graph decide what the stack holds afterwards.
        view.findNavController()
            .navigate(R.id.action_addAnimalsFourFragment_to_addAnimalsThreeFragment, bundle)
    }
}
