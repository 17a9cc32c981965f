/*
 * Sends the user from the fourth add-animal step back to the third while keeping the data already
 * entered. The handler is a Kotlin function object that takes an OnBackPressedCallback, so it can
 * be passed wherever such a lambda is expected, with the fragment and its view fixed at
 * construction. Each call reads the fragment's current string arguments, copies them under the
 * same keys into a new Bundle, and then navigates through one fixed action. It keeps no state
 * between back presses.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.R

/**
 * The fragment supplies the arguments to copy and the view supplies the NavController, so both
 * must belong to the same live screen when a back press arrives.
 */
class AddAnimalsFourBackHandler(private val fragment: AddAnimalsFourFragment, private val view: View) : (OnBackPressedCallback) -> Unit {
    /**
     * Runs in full on every back press. The callback argument is not read, so whether the callback
     * stays enabled is decided by whoever registered it.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        // A new Bundle is built on each call rather than passing the fragment's own arguments, so
        // only the keys listed below reach the previous step.
        val bundle = Bundle()

        // Every line follows the same pattern. If the arguments are null or the key is missing,
        // the safe call gives null, and Kotlin's toString on a null value gives the four-letter
        // text "null". The next screen therefore always receives a non-null string, and must treat
        // "null" as the empty case.
        bundle.putString("arProducts", fragment.arguments?.getString("arProducts").toString())
        bundle.putString("enProducts", fragment.arguments?.getString("enProducts").toString())
        bundle.putString("frProducts", fragment.arguments?.getString("frProducts").toString())
        bundle.putString("esProducts", fragment.arguments?.getString("esProducts").toString())
        bundle.putString("faProducts", fragment.arguments?.getString("faProducts").toString())
        bundle.putString("deProducts", fragment.arguments?.getString("deProducts").toString())

        // The per-language product values continue here. Each key is written under the same name
        // it was read from, so a key renamed on either screen must be renamed here too.
        bundle.putString("zhProducts", fragment.arguments?.getString("zhProducts").toString())
        bundle.putString("paProducts", fragment.arguments?.getString("paProducts").toString())
        bundle.putString("psProducts", fragment.arguments?.getString("psProducts").toString())
        bundle.putString("ptProducts", fragment.arguments?.getString("ptProducts").toString())
        bundle.putString("bnProducts", fragment.arguments?.getString("bnProducts").toString())
        bundle.putString("urProducts", fragment.arguments?.getString("urProducts").toString())
        bundle.putString("itProducts", fragment.arguments?.getString("itProducts").toString())
        bundle.putString("viProducts", fragment.arguments?.getString("viProducts").toString())
        bundle.putString("ruProducts", fragment.arguments?.getString("ruProducts").toString())
        bundle.putString("msProducts", fragment.arguments?.getString("msProducts").toString())
        bundle.putString("jvProducts", fragment.arguments?.getString("jvProducts").toString())
        bundle.putString("jaProducts", fragment.arguments?.getString("jaProducts").toString())
        bundle.putString("trProducts", fragment.arguments?.getString("trProducts").toString())
        bundle.putString("hiProducts", fragment.arguments?.getString("hiProducts").toString())
        bundle.putString("inProducts", fragment.arguments?.getString("inProducts").toString())
        bundle.putString("sqProducts", fragment.arguments?.getString("sqProducts").toString())
        bundle.putString("elProducts", fragment.arguments?.getString("elProducts").toString())
        bundle.putString("plProducts", fragment.arguments?.getString("plProducts").toString())
        bundle.putString("ukProducts", fragment.arguments?.getString("ukProducts").toString())
        // This key was already written a few lines above. Bundle keeps one entry per key and the
        // later put wins, so the product group ends with 32 distinct keys from 33 puts.
        bundle.putString("sqProducts", fragment.arguments?.getString("sqProducts").toString())
        bundle.putString("amProducts", fragment.arguments?.getString("amProducts").toString())
        bundle.putString("swProducts", fragment.arguments?.getString("swProducts").toString())
        bundle.putString("koProducts", fragment.arguments?.getString("koProducts").toString())
        bundle.putString("thProducts", fragment.arguments?.getString("thProducts").toString())
        bundle.putString("taProducts", fragment.arguments?.getString("taProducts").toString())
        bundle.putString("teProducts", fragment.arguments?.getString("teProducts").toString())
        bundle.putString("mrProducts", fragment.arguments?.getString("mrProducts").toString())

        // The image value is copied as a string like the text values. Its format is whatever the
        // earlier steps stored.
        bundle.putString("imageProducts", fragment.arguments?.getString("imageProducts").toString())

        // The category group uses the same read-then-copy rule, with one put per key, so it gives
        // 32 distinct keys.
        bundle.putString("arCategory", fragment.arguments?.getString("arCategory").toString())
        bundle.putString("enCategory", fragment.arguments?.getString("enCategory").toString())
        bundle.putString("frCategory", fragment.arguments?.getString("frCategory").toString())
        bundle.putString("esCategory", fragment.arguments?.getString("esCategory").toString())
        bundle.putString("faCategory", fragment.arguments?.getString("faCategory").toString())
        bundle.putString("deCategory", fragment.arguments?.getString("deCategory").toString())

        bundle.putString("zhCategory", fragment.arguments?.getString("zhCategory").toString())
        bundle.putString("paCategory", fragment.arguments?.getString("paCategory").toString())
        bundle.putString("psCategory", fragment.arguments?.getString("psCategory").toString())
        bundle.putString("ptCategory", fragment.arguments?.getString("ptCategory").toString())
        bundle.putString("bnCategory", fragment.arguments?.getString("bnCategory").toString())
        bundle.putString("urCategory", fragment.arguments?.getString("urCategory").toString())
        bundle.putString("itCategory", fragment.arguments?.getString("itCategory").toString())
        bundle.putString("viCategory", fragment.arguments?.getString("viCategory").toString())
        bundle.putString("ruCategory", fragment.arguments?.getString("ruCategory").toString())
        bundle.putString("msCategory", fragment.arguments?.getString("msCategory").toString())
        bundle.putString("jvCategory", fragment.arguments?.getString("jvCategory").toString())
        bundle.putString("jaCategory", fragment.arguments?.getString("jaCategory").toString())
        bundle.putString("trCategory", fragment.arguments?.getString("trCategory").toString())
        bundle.putString("hiCategory", fragment.arguments?.getString("hiCategory").toString())
        // This group spells two keys differently from the product groups, indCategory here and
        // poCategory a few lines down, so those exact names are what the third step can read back.
        bundle.putString("indCategory", fragment.arguments?.getString("indCategory").toString())
        bundle.putString("sqCategory", fragment.arguments?.getString("sqCategory").toString())
        bundle.putString("elCategory", fragment.arguments?.getString("elCategory").toString())
        bundle.putString("poCategory", fragment.arguments?.getString("poCategory").toString())
        bundle.putString("ukCategory", fragment.arguments?.getString("ukCategory").toString())
        bundle.putString("amCategory", fragment.arguments?.getString("amCategory").toString())
        bundle.putString("swCategory", fragment.arguments?.getString("swCategory").toString())
        bundle.putString("koCategory", fragment.arguments?.getString("koCategory").toString())
        bundle.putString("thCategory", fragment.arguments?.getString("thCategory").toString())
        bundle.putString("taCategory", fragment.arguments?.getString("taCategory").toString())
        bundle.putString("teCategory", fragment.arguments?.getString("teCategory").toString())
        bundle.putString("mrCategory", fragment.arguments?.getString("mrCategory").toString())

        // A missing category image also arrives as the text "null", because the same toString rule
        // applies.
        bundle.putString("imageCategory", fragment.arguments?.getString("imageCategory").toString())

        // The product-type group repeats the product group's key set with a Type suffix, including
        // the in and pl prefixes.
        bundle.putString("arProductsType", fragment.arguments?.getString("arProductsType").toString())
        bundle.putString("enProductsType", fragment.arguments?.getString("enProductsType").toString())
        bundle.putString("frProductsType", fragment.arguments?.getString("frProductsType").toString())
        bundle.putString("esProductsType", fragment.arguments?.getString("esProductsType").toString())
        bundle.putString("faProductsType", fragment.arguments?.getString("faProductsType").toString())
        bundle.putString("deProductsType", fragment.arguments?.getString("deProductsType").toString())

        bundle.putString("zhProductsType", fragment.arguments?.getString("zhProductsType").toString())
        bundle.putString("paProductsType", fragment.arguments?.getString("paProductsType").toString())
        bundle.putString("psProductsType", fragment.arguments?.getString("psProductsType").toString())
        bundle.putString("ptProductsType", fragment.arguments?.getString("ptProductsType").toString())
        bundle.putString("bnProductsType", fragment.arguments?.getString("bnProductsType").toString())
        bundle.putString("urProductsType", fragment.arguments?.getString("urProductsType").toString())
        bundle.putString("itProductsType", fragment.arguments?.getString("itProductsType").toString())
        bundle.putString("viProductsType", fragment.arguments?.getString("viProductsType").toString())
        bundle.putString("ruProductsType", fragment.arguments?.getString("ruProductsType").toString())
        bundle.putString("msProductsType", fragment.arguments?.getString("msProductsType").toString())
        bundle.putString("jvProductsType", fragment.arguments?.getString("jvProductsType").toString())
        bundle.putString("jaProductsType", fragment.arguments?.getString("jaProductsType").toString())
        bundle.putString("trProductsType", fragment.arguments?.getString("trProductsType").toString())
        bundle.putString("hiProductsType", fragment.arguments?.getString("hiProductsType").toString())
        bundle.putString("inProductsType", fragment.arguments?.getString("inProductsType").toString())
        bundle.putString("sqProductsType", fragment.arguments?.getString("sqProductsType").toString())
        bundle.putString("elProductsType", fragment.arguments?.getString("elProductsType").toString())
        bundle.putString("plProductsType", fragment.arguments?.getString("plProductsType").toString())
        bundle.putString("ukProductsType", fragment.arguments?.getString("ukProductsType").toString())
        // This repeats the put a few lines above. As with products, the last write stands, and the
        // value is the same read either way.
        bundle.putString("sqProductsType", fragment.arguments?.getString("sqProductsType").toString())
        bundle.putString("amProductsType", fragment.arguments?.getString("amProductsType").toString())
        bundle.putString("swProductsType", fragment.arguments?.getString("swProductsType").toString())
        bundle.putString("koProductsType", fragment.arguments?.getString("koProductsType").toString())
        bundle.putString("thProductsType", fragment.arguments?.getString("thProductsType").toString())
        bundle.putString("taProductsType", fragment.arguments?.getString("taProductsType").toString())
        bundle.putString("teProductsType", fragment.arguments?.getString("teProductsType").toString())
        bundle.putString("mrProductsType", fragment.arguments?.getString("mrProductsType").toString())

        // The image for the product type is carried back in the same way as the other two images.
        bundle.putString("imageProductsType", fragment.arguments?.getString("imageProductsType").toString())

        // These four keys carry no language prefix. They are copied under the same null-to-text
        // rule as the localized values.
        bundle.putString("flag", fragment.arguments?.getString("flag").toString())
        bundle.putString("productsCategory", fragment.arguments?.getString("productsCategory").toString())
        bundle.putString("productsType", fragment.arguments?.getString("productsType").toString())
        bundle.putString("products", fragment.arguments?.getString("products").toString())

        // findNavController walks up from this view to its NavController and throws
        // IllegalStateException if none is attached. The action id fixes both the source and the
        // destination, so it only resolves while the current destination is the fourth add-animal
        // fragment. The bundle becomes the arguments of the third step.
        view.findNavController().navigate(R.id.action_addAnimalsFourFragment_to_addAnimalsThreeFragment, bundle)
    }
}
