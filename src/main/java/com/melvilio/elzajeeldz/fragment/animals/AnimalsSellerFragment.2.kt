package com.melvilio.elzajeeldz.fragment.animals

import android.annotation.SuppressLint
import android.content.ContentValues.TAG
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.firestore.FirebaseFirestore
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsSellerBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language

/**
 * The suppression covers the whole class, so the lint check on setting text from runtime strings
 * is off for every label here, not only for the lookups below.
 */
@SuppressLint("SetTextI18n")
class AnimalsSellerFragment : Fragment() {
    /**
     * The lateinit strings are assigned only inside the getCustomerInformation callback. Reading
     * one before that callback has run throws UninitializedPropertyAccessException.
     */
    private lateinit var customerJob: String
    private lateinit var customerSector: String
    private lateinit var customerOccupation: String
    private lateinit var customerName: String
    private lateinit var customerPhone : String
    private lateinit var customerProfileImage: String
    /**
     * Kotlin does not allow lateinit on a Double, so this field starts at 0.0 and holds that value
     * until the callback assigns it.
     */
    private  var customerRatingBarVar: Double = 0.0
    private lateinit var customerCity: String
    private lateinit var customerState: String
    private lateinit var customerCountry: String
    /**
     * This must be assigned before onViewCreated runs, because the click listeners and every
     * lookup callback write through it.
     */
    private lateinit var binding: FragmentAnimalsSellerBinding
    private val db = FirebaseFirestore.getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the host activity is not an AppCompatActivity. The
        // action bar itself may be null, hence the safe call.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        // If "nameSeller" is absent, toString() on the null String? gives the text "null", and
        // that becomes the title.
        actionBar?.title = arguments?.getString("nameSeller").toString()

        // Back navigation returns to the list the seller was opened from, passing its arguments back
        requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner) {



            // "animalsBac" names the screen this seller was opened from, and each branch returns
            // to that screen. If no branch matches, the registered callback still takes the back
            // press, so nothing happens. Every value is copied with toString(), so an absent key
            // is passed on as the text "null" rather than left out.
            if (arguments?.getString("animalsBac").toString() == "AnimalsProductsCountrySellerFragment"){
                val args3 = Bundle()
                args3.putString("productsCategory", arguments?.getString("productsCategory").toString())
                args3.putString("countryList", arguments?.getString("countryList").toString())
                args3.putString("products", arguments?.getString("products").toString())
                args3.putString("productsType", arguments?.getString("productsType").toString())
                // The product-list branches pass "seller", while the exhibitor-list branches pass
                // "currentSellerId". Each target screen reads its own key.
                args3.putString("seller", arguments?.getString("seller").toString())

                // The NavController is found from the fragment's root view captured in
                // onViewCreated.
                view.findNavController()
                    .navigate(
                        R.id.action_animalsSellerFragment_to_animalsProductsCountrySellerFragment,
                        args3
                    )
            }


            // This is the country-level exhibitor list. It carries only country, products and
            // productsType, with no state or city.
            if (arguments?.getString("animalsBac").toString() == "AnimalExhibitorCountryListFragment"){
                val args3 = Bundle()
                args3.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
                args3.putString("countryList", arguments?.getString("countryList").toString())
                args3.putString("products", arguments?.getString("products").toString())
                args3.putString("productsType", arguments?.getString("productsType").toString())

                view.findNavController()
                    .navigate(
                        R.id.action_animalsSellerFragment_to_animalExhibitorCountryListFragment,
                        args3
                    )
            }


            // The state-level screens also need "stateList" so they can rebuild the same filtered
            // list.
            if (arguments?.getString("animalsBac").toString() == "AnimalsProductsStateSellerFragment"){
                val args3 = Bundle()
                args3.putString("productsCategory", arguments?.getString("productsCategory").toString())
                args3.putString("stateList", arguments?.getString("stateList").toString())
                args3.putString("countryList", arguments?.getString("countryList").toString())
                args3.putString("products", arguments?.getString("products").toString())
                args3.putString("productsType", arguments?.getString("productsType").toString())
                args3.putString("seller", arguments?.getString("seller").toString())

                view.findNavController()
                    .navigate(
                        R.id.action_animalsSellerFragment_to_animalsProductsStateSellerFragment,
                        args3
                    )
            }


            if (arguments?.getString("animalsBac").toString() == "AnimalExhibitorStateListFragment"){
                val args3 = Bundle()
                args3.putString("stateList", arguments?.getString("stateList").toString())
                args3.putString("countryList", arguments?.getString("countryList").toString())
                args3.putString("products", arguments?.getString("products").toString())
                args3.putString("productsType", arguments?.getString("productsType").toString())
                args3.putString("currentSellerId", arguments?.getString("currentSellerId").toString())

                view.findNavController()
                    .navigate(
                        R.id.action_animalsSellerFragment_to_animalExhibitorStateListFragment,
                        args3
                    )
            }


            // The city-level screens need "cityList" as well as the state and country keys above
            // it.
            if (arguments?.getString("animalsBac").toString() == "AnimalsProductsCitySellerFragment"){
                val args3 = Bundle()
                args3.putString("cityList", arguments?.getString("cityList").toString())
                args3.putString("stateList", arguments?.getString("stateList").toString())
                args3.putString("productsCategory", arguments?.getString("productsCategory").toString())
                args3.putString("countryList", arguments?.getString("countryList").toString())
                args3.putString("products", arguments?.getString("products").toString())
                args3.putString("productsType", arguments?.getString("productsType").toString())
                args3.putString("seller", arguments?.getString("seller").toString())

                view.findNavController()
                    .navigate(
                        R.id.action_animalsSellerFragment_to_animalsProductsCitySellerFragment,
                        args3
                    )
            }


            if (arguments?.getString("animalsBac").toString() == "AnimalExhibitorCityListFragment"){
                val args3 = Bundle()
                args3.putString("cityList", arguments?.getString("cityList").toString())
                args3.putString("stateList", arguments?.getString("stateList").toString())
                args3.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
                args3.putString("countryList", arguments?.getString("countryList").toString())
                args3.putString("products", arguments?.getString("products").toString())
                args3.putString("productsType", arguments?.getString("productsType").toString())

                view.findNavController()
                    .navigate(
                        R.id.action_animalsSellerFragment_to_animalExhibitorCityListFragmentt,
                        args3
                    )
            }


        }


        // All lookups below sit inside this callback because they need the seller's country,
        // state, city, sector, job and occupation. The fields are assigned first, since the
        // Firestore paths are built from them.
        getCustomerInformation{customerInformation ->
            customerJob = customerInformation.job
            customerSector = customerInformation.sector
            customerOccupation = customerInformation.occupation
            customerName = customerInformation.name
            customerPhone = customerInformation.phone
            customerProfileImage = customerInformation.profileImage
            customerRatingBarVar = customerInformation.ratingBarVar
            customerCity = customerInformation.city
            customerState = customerInformation.state
            customerCountry = customerInformation.country

            // Name and phone appear as stored. The other labels are resolved to display names by
            // the lookups that follow.
            binding.textAnimalsSellerName.text = customerName
            binding.textAnimalsSellerPhone.text = customerPhone

            // The country document sits at maps/{country} and holds one string field per language
            // code. Its display name is chosen by the current language. The three location lookups
            // run independently and can finish in any order, because each writes its own label.
            db.collection("maps").document(customerCountry)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // This logs the whole document map, which helps when a language field is
                        // missing.
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // The field key equals the language code. Adding a language therefore
                        // means adding a matching field to every maps, state, city and job
                        // document, plus a branch in each of the five lookups. If the language
                        // matches none of the 32 listed codes, the label keeps its previous text.
                        if (language == "ar"){
                            // getString returns null when the field is absent, and toString() then
                            // shows "null" on screen.
                            binding.textAnimalsSellerCountry.text = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            binding.textAnimalsSellerCountry.text = document.getString("en").toString()
                        }
                        if (language == "es"){
                            binding.textAnimalsSellerCountry.text = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            binding.textAnimalsSellerCountry.text = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            binding.textAnimalsSellerCountry.text = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            binding.textAnimalsSellerCountry.text = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            binding.textAnimalsSellerCountry.text = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            binding.textAnimalsSellerCountry.text = document.getString("fa").toString()
                        }
                        if (language == "it"){
                            binding.textAnimalsSellerCountry.text = document.getString("it").toString()
                        }
                        if (language == "vi"){
                            binding.textAnimalsSellerCountry.text = document.getString("vi").toString()
                        }
                        if (language == "jv"){
                            binding.textAnimalsSellerCountry.text = document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            binding.textAnimalsSellerCountry.text = document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            binding.textAnimalsSellerCountry.text = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            binding.textAnimalsSellerCountry.text = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            binding.textAnimalsSellerCountry.text = document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            binding.textAnimalsSellerCountry.text = document.getString("tr").toString()
                        }
                        if (language == "de"){
                            binding.textAnimalsSellerCountry.text = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            binding.textAnimalsSellerCountry.text = document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            binding.textAnimalsSellerCountry.text = document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            binding.textAnimalsSellerCountry.text = document.getString("ms").toString()
                        }
                        // Indonesian is keyed "in", the code java.util.Locale reports for it, not
                        // "id".
                        if (language == "in"){
                            binding.textAnimalsSellerCountry.text = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            binding.textAnimalsSellerCountry.text = document.getString("uk").toString()
                        }
                        if (language == "am"){
                            binding.textAnimalsSellerCountry.text = document.getString("am").toString()
                        }
                        if (language == "sw"){
                            binding.textAnimalsSellerCountry.text = document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            binding.textAnimalsSellerCountry.text = document.getString("ko").toString()
                        }
                        if (language == "el"){
                            binding.textAnimalsSellerCountry.text = document.getString("el").toString()
                        }
                        if (language == "sq"){
                            binding.textAnimalsSellerCountry.text = document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            binding.textAnimalsSellerCountry.text = document.getString("pl").toString()
                        }
                        if (language == "th"){
                            binding.textAnimalsSellerCountry.text = document.getString("th").toString()
                        }
                        if (language == "ta"){
                            binding.textAnimalsSellerCountry.text = document.getString("ta").toString()
                        }
                        if (language == "te"){
                            binding.textAnimalsSellerCountry.text = document.getString("te").toString()
                        }
                        if (language == "mr"){
                            binding.textAnimalsSellerCountry.text = document.getString("mr").toString()
                        }

                    } else {
                        // A get() for a missing document still succeeds with a snapshot that has
                        // no fields. In that case the branches above run and show "null", rather
                        // than this branch. TAG here is the imported ContentValues.TAG, not a tag
                        // belonging to this class.
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // States are nested under their country at maps/{country}/state/{state}, so both the
            // country and the state must be set.
            db.collection("maps").document(customerCountry).collection("state").document(customerState)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // This logs the state document's fields, the same way as the country
                        // lookup.
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // The same code-to-field rule applies here. An unlisted language leaves
                        // the state label unchanged.
                        if (language == "ar"){
                            binding.textAnimalsSellerState.text = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            binding.textAnimalsSellerState.text = document.getString("en").toString()
                        }
                        if (language == "es"){
                            binding.textAnimalsSellerState.text = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            binding.textAnimalsSellerState.text = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            binding.textAnimalsSellerState.text = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            binding.textAnimalsSellerState.text = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            binding.textAnimalsSellerState.text = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            binding.textAnimalsSellerState.text = document.getString("fa").toString()
                        }
                        if (language == "it"){
                            binding.textAnimalsSellerState.text = document.getString("it").toString()
                        }
                        if (language == "vi"){
                            binding.textAnimalsSellerState.text = document.getString("vi").toString()
                        }
                        if (language == "jv"){
                            binding.textAnimalsSellerState.text = document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            binding.textAnimalsSellerState.text = document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            binding.textAnimalsSellerState.text = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            binding.textAnimalsSellerState.text = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            binding.textAnimalsSellerState.text = document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            binding.textAnimalsSellerState.text = document.getString("tr").toString()
                        }
                        if (language == "de"){
                            binding.textAnimalsSellerState.text = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            binding.textAnimalsSellerState.text = document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            binding.textAnimalsSellerState.text = document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            binding.textAnimalsSellerState.text = document.getString("ms").toString()
                        }
                        if (language == "in"){
                            binding.textAnimalsSellerState.text = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            binding.textAnimalsSellerState.text = document.getString("uk").toString()
                        }
                        if (language == "am"){
                            binding.textAnimalsSellerState.text = document.getString("am").toString()
                        }
                        if (language == "sw"){
                            binding.textAnimalsSellerState.text = document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            binding.textAnimalsSellerState.text = document.getString("ko").toString()
                        }
                        if (language == "el"){
                            binding.textAnimalsSellerState.text = document.getString("el").toString()
                        }
                        if (language == "sq"){
                            binding.textAnimalsSellerState.text = document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            binding.textAnimalsSellerState.text = document.getString("pl").toString()
                        }
                        if (language == "th"){
                            binding.textAnimalsSellerState.text = document.getString("th").toString()
                        }
                        if (language == "ta"){
                            binding.textAnimalsSellerState.text = document.getString("ta").toString()
                        }
                        if (language == "te"){
                            binding.textAnimalsSellerState.text = document.getString("te").toString()
                        }
                        if (language == "mr"){
                            binding.textAnimalsSellerState.text = document.getString("mr").toString()
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Cities are nested under their state at maps/{country}/state/{state}/city/{city}. An
            // empty or wrong state therefore also breaks the city lookup.
            db.collection("maps").document(customerCountry).collection("state").document(customerState).collection("city").document(customerCity)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // The same per-language selection applies, writing only to the city label.
                        if (language == "ar"){
                            binding.textAnimalsSellerCity.text = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            binding.textAnimalsSellerCity.text = document.getString("en").toString()
                        }
                        if (language == "es"){
                            binding.textAnimalsSellerCity.text = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            binding.textAnimalsSellerCity.text = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            binding.textAnimalsSellerCity.text = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            binding.textAnimalsSellerCity.text = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            binding.textAnimalsSellerCity.text = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            binding.textAnimalsSellerCity.text = document.getString("fa").toString()
                        }
                        if (language == "it"){
                            binding.textAnimalsSellerCity.text = document.getString("it").toString()
                        }
                        if (language == "vi"){
                            binding.textAnimalsSellerCity.text = document.getString("vi").toString()
                        }
                        if (language == "jv"){
                            binding.textAnimalsSellerCity.text = document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            binding.textAnimalsSellerCity.text = document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            binding.textAnimalsSellerCity.text = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            binding.textAnimalsSellerCity.text = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            binding.textAnimalsSellerCity.text = document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            binding.textAnimalsSellerCity.text = document.getString("tr").toString()
                        }
                        if (language == "de"){
                            binding.textAnimalsSellerCity.text = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            binding.textAnimalsSellerCity.text = document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            binding.textAnimalsSellerCity.text = document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            binding.textAnimalsSellerCity.text = document.getString("ms").toString()
                        }
                        if (language == "in"){
                            binding.textAnimalsSellerCity.text = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            binding.textAnimalsSellerCity.text = document.getString("uk").toString()
                        }
                        if (language == "am"){
                            binding.textAnimalsSellerCity.text = document.getString("am").toString()
                        }
                        if (language == "sw"){
                            binding.textAnimalsSellerCity.text = document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            binding.textAnimalsSellerCity.text = document.getString("ko").toString()
                        }
                        if (language == "el"){
                            binding.textAnimalsSellerCity.text = document.getString("el").toString()
                        }
                        if (language == "sq"){
                            binding.textAnimalsSellerCity.text = document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            binding.textAnimalsSellerCity.text = document.getString("pl").toString()
                        }
                        if (language == "th"){
                            binding.textAnimalsSellerCity.text = document.getString("th").toString()
                        }
                        if (language == "ta"){
                            binding.textAnimalsSellerCity.text = document.getString("ta").toString()
                        }
                        if (language == "te"){
                            binding.textAnimalsSellerCity.text = document.getString("te").toString()
                        }
                        if (language == "mr"){
                            binding.textAnimalsSellerCity.text = document.getString("mr").toString()
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // customerProfileImage is used directly as the storage path of the seller's photo.
            val storageReference = getStorageInstance().getReference(customerProfileImage)

            // Glide is bound to this fragment's lifecycle, so the load stops when the fragment
            // goes away. The placeholder shows while the image loads, and it stays if the load
            // fails.
            GlideApp
                .with(this)
                .load(storageReference)
                .placeholder(R.drawable.ic_account_circle)
                .into(binding.imageAnimalsSeller)

            // The job path repeats the sector as a subcollection name:
            // job/{sector}/{sector}/{job}. For example, sector "s1" and job "j1" give
            // job/s1/s1/j1. This reads customerInformation directly, which holds the same values
            // just copied into the fields.
            db.collection("job").document(customerInformation.sector).collection(customerInformation.sector).document(customerInformation.job)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // This logs the job document's fields before a label is picked.
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // The job label follows the same per-language field rule as the location
                        // labels.
                        if (language == "ar"){
                            binding.textAnimalsSellerJob.text = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            binding.textAnimalsSellerJob.text = document.getString("en").toString()
                        }
                        if (language == "es"){
                            binding.textAnimalsSellerJob.text = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            binding.textAnimalsSellerJob.text = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            binding.textAnimalsSellerJob.text = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            binding.textAnimalsSellerJob.text = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            binding.textAnimalsSellerJob.text = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            binding.textAnimalsSellerJob.text = document.getString("fa").toString()
                        }
                        if (language == "it"){
                            binding.textAnimalsSellerJob.text = document.getString("it").toString()
                        }
                        if (language == "vi"){
                            binding.textAnimalsSellerJob.text = document.getString("vi").toString()
                        }
                        if (language == "jv"){
                            binding.textAnimalsSellerJob.text = document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            binding.textAnimalsSellerJob.text = document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            binding.textAnimalsSellerJob.text = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            binding.textAnimalsSellerJob.text = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            binding.textAnimalsSellerJob.text = document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            binding.textAnimalsSellerJob.text = document.getString("tr").toString()
                        }
                        if (language == "de"){
                            binding.textAnimalsSellerJob.text = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            binding.textAnimalsSellerJob.text = document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            binding.textAnimalsSellerJob.text = document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            binding.textAnimalsSellerJob.text = document.getString("ms").toString()
                        }
                        if (language == "in"){
                            binding.textAnimalsSellerJob.text = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            binding.textAnimalsSellerJob.text = document.getString("uk").toString()
                        }
                        if (language == "am"){
                            binding.textAnimalsSellerJob.text = document.getString("am").toString()
                        }
                        if (language == "sw"){
                            binding.textAnimalsSellerJob.text = document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            binding.textAnimalsSellerJob.text = document.getString("ko").toString()
                        }
                        if (language == "el"){
                            binding.textAnimalsSellerJob.text = document.getString("el").toString()
                        }
                        if (language == "sq"){
                            binding.textAnimalsSellerJob.text = document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            binding.textAnimalsSellerJob.text = document.getString("pl").toString()
                        }
                        if (language == "th"){
                            binding.textAnimalsSellerJob.text = document.getString("th").toString()
                        }
                        if (language == "ta"){
                            binding.textAnimalsSellerJob.text = document.getString("ta").toString()
                        }
                        if (language == "te"){
                            binding.textAnimalsSellerJob.text = document.getString("te").toString()
                        }
                        if (language == "mr"){
                            binding.textAnimalsSellerJob.text = document.getString("mr").toString()
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The occupation sits one level deeper and repeats the job id the same way:
            // job/{sector}/{sector}/{job}/{job}/{occupation}. With s1, j1 and occupation o1, that
            // is job/s1/s1/j1/j1/o1.
            db.collection("job").document(customerInformation.sector).collection(customerInformation.sector).document(customerInformation.job).collection(customerInformation.job).document(customerInformation.occupation)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // The occupation label follows the same rule. An unlisted language leaves
                        // it unchanged.
                        if (language == "ar"){
                            binding.textAnimalsSellerOccupation.text = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            binding.textAnimalsSellerOccupation.text = document.getString("en").toString()
                        }
                        if (language == "es"){
                            binding.textAnimalsSellerOccupation.text = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            binding.textAnimalsSellerOccupation.text = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            binding.textAnimalsSellerOccupation.text = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            binding.textAnimalsSellerOccupation.text = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            binding.textAnimalsSellerOccupation.text = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            binding.textAnimalsSellerOccupation.text = document.getString("fa").toString()
                        }
                        if (language == "it"){
                            binding.textAnimalsSellerOccupation.text = document.getString("it").toString()
                        }
                        if (language == "vi"){
                            binding.textAnimalsSellerOccupation.text = document.getString("vi").toString()
                        }
                        if (language == "jv"){
                            binding.textAnimalsSellerOccupation.text = document.getString("jv").toString()
                        }
                        if (language == "pa"){
                            binding.textAnimalsSellerOccupation.text = document.getString("pa").toString()
                        }
                        if (language == "bn"){
                            binding.textAnimalsSellerOccupation.text = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            binding.textAnimalsSellerOccupation.text = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            binding.textAnimalsSellerOccupation.text = document.getString("ja").toString()
                        }
                        if (language == "tr"){
                            binding.textAnimalsSellerOccupation.text = document.getString("tr").toString()
                        }
                        if (language == "de"){
                            binding.textAnimalsSellerOccupation.text = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            binding.textAnimalsSellerOccupation.text = document.getString("ps").toString()
                        }
                        if (language == "ur"){
                            binding.textAnimalsSellerOccupation.text = document.getString("ur").toString()
                        }
                        if (language == "ms"){
                            binding.textAnimalsSellerOccupation.text = document.getString("ms").toString()
                        }
                        if (language == "in"){
                            binding.textAnimalsSellerOccupation.text = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            binding.textAnimalsSellerOccupation.text = document.getString("uk").toString()
                        }
                        if (language == "am"){
                            binding.textAnimalsSellerOccupation.text = document.getString("am").toString()
                        }
                        if (language == "sw"){
                            binding.textAnimalsSellerOccupation.text = document.getString("sw").toString()
                        }
                        if (language == "ko"){
                            binding.textAnimalsSellerOccupation.text = document.getString("ko").toString()
                        }
                        if (language == "el"){
                            binding.textAnimalsSellerOccupation.text = document.getString("el").toString()
                        }
                        if (language == "sq"){
                            binding.textAnimalsSellerOccupation.text = document.getString("sq").toString()
                        }
                        if (language == "pl"){
                            binding.textAnimalsSellerOccupation.text = document.getString("pl").toString()
                        }
                        if (language == "th"){
                            binding.textAnimalsSellerOccupation.text = document.getString("th").toString()
                        }
                        if (language == "ta"){
                            binding.textAnimalsSellerOccupation.text = document.getString("ta").toString()
                        }
                        if (language == "te"){
                            binding.textAnimalsSellerOccupation.text = document.getString("te").toString()
                        }
                        if (language == "mr"){
                            binding.textAnimalsSellerOccupation.text = document.getString("mr").toString()
                        }

                    } else {
                        Log.d(TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


        }


        // Adding and removing a favourite use two separate buttons, each with its own handler.
        binding.fcbAddFavoriteCustomerAnimals.setOnClickListener {
            customerSellerFavoritesList()
        }
        binding.fcbFavoriteCustomerAnimals.setOnClickListener {
            customerSellerUnFavorite()
        }
        // Tapping the photo opens the seller's profile. The view is passed in for navigation.
        binding.imageAnimalsSeller.setOnClickListener {
            customerSellerProfile(view)
        }
        // The message button also gets the root view so the handler can navigate.
        binding.buttonAnimalsSeller.setOnClickListener {
            customerSellerSendMessage(view)
        }
        // Tapping the phone number starts a call to the seller.
        binding.textAnimalsSellerPhone.setOnClickListener {
            customerSellerMakeCall()
        }

    }
}
