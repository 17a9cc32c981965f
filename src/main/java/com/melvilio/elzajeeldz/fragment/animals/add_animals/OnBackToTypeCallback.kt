/*
 * Handles a back press on the animal category screen by sending the user to the type screen with a
 * new Bundle. The Bundle holds string arguments copied from the category fragment's own arguments.
 * The fragment supplies the values to read, and the View supplies the NavController used to move.
 * Nothing is stored between calls, so each back press rebuilds the Bundle from whatever arguments
 * the fragment holds at that moment.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.R

// On back press, passes the received arguments on to the type screen.
internal class OnBackToTypeCallback(private val fragment: AddAnimalsCategoryFragment, private val view: View) : Function1<OnBackPressedCallback, Unit> {
    /**
     * The class implements Function1<OnBackPressedCallback, Unit>, which is the same type as a
     * lambda with an OnBackPressedCallback receiver. That lets an instance be passed wherever such
     * a lambda is expected. The callback argument itself is never read.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        // A fresh Bundle is built instead of reusing fragment.arguments. So only the keys copied
        // below reach the type screen, and any other argument the category screen received is
        // dropped here.
        val bundle = Bundle()

        // Each line reads a key and writes it back under the same key. A missing value still
        // arrives as text: if arguments is null, or the key is absent, the safe call yields null,
        // and Kotlin's nullable toString() turns that into the four-letter string "null". For
        // example, a missing "arProducts" reaches the next screen as "null", not as an absent key,
        // so a check like getString(key) == null there never sees it.
        bundle.putString("arProducts", fragment.arguments?.getString("arProducts").toString())
        bundle.putString("enProducts", fragment.arguments?.getString("enProducts").toString())
        bundle.putString("frProducts", fragment.arguments?.getString("frProducts").toString())
        bundle.putString("esProducts", fragment.arguments?.getString("esProducts").toString())
        bundle.putString("faProducts", fragment.arguments?.getString("faProducts").toString())
        bundle.putString("deProducts", fragment.arguments?.getString("deProducts").toString())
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
        bundle.putString("sqProducts", fragment.arguments?.getString("sqProducts").toString())
        bundle.putString("amProducts", fragment.arguments?.getString("amProducts").toString())
        bundle.putString("swProducts", fragment.arguments?.getString("swProducts").toString())
        bundle.putString("koProducts", fragment.arguments?.getString("koProducts").toString())
        bundle.putString("thProducts", fragment.arguments?.getString("thProducts").toString())
        bundle.putString("taProducts", fragment.arguments?.getString("taProducts").toString())
        bundle.putString("teProducts", fragment.arguments?.getString("teProducts").toString())
        bundle.putString("mrProducts", fragment.arguments?.getString("mrProducts").toString())
        // The image entry is copied the same way as the language entries. A missing image
        // therefore also arrives as the string "null" rather than as an empty value.
        bundle.putString("imageProducts", fragment.arguments?.getString("imageProducts").toString())

        // This second group copies the same language codes with a "Type" suffix. Because every
        // value goes through toString(), the type screen always finds each of these keys present
        // and holding a non-null string.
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
        bundle.putString("sqProductsType", fragment.arguments?.getString("sqProductsType").toString())
        bundle.putString("amProductsType", fragment.arguments?.getString("amProductsType").toString())
        bundle.putString("swProductsType", fragment.arguments?.getString("swProductsType").toString())
        bundle.putString("koProductsType", fragment.arguments?.getString("koProductsType").toString())
        bundle.putString("thProductsType", fragment.arguments?.getString("thProductsType").toString())
        bundle.putString("taProductsType", fragment.arguments?.getString("taProductsType").toString())
        bundle.putString("teProductsType", fragment.arguments?.getString("teProductsType").toString())
        bundle.putString("mrProductsType", fragment.arguments?.getString("mrProductsType").toString())
        bundle.putString("imageProductsType", fragment.arguments?.getString("imageProductsType").toString())
        // "productsType" and "products" carry no language prefix and are forwarded unchanged. They
        // follow the same null-to-"null" rule as the keys above.
        bundle.putString("productsType", fragment.arguments?.getString("productsType").toString())
        bundle.putString("products", fragment.arguments?.getString("products").toString())

        // findNavController walks up from the stored view to the NavController that owns it, and
        // it throws if the view is not inside a navigation host. The navigate call uses the action
        // defined from the category fragment to the type fragment and passes the Bundle as the
        // destination's arguments. So the action must exist in the navigation graph for that
        // source destination, or navigate fails at runtime.
        view.findNavController()
            .navigate(R.id.action_addAnimalsCategoryFragment_to_addAnimalsTypeFragment, bundle)
    }
}
