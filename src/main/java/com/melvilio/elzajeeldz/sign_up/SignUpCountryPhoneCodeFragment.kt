/*
 * Shows a scrolling list of countries during sign-up and passes the picked country's codes on to
 * the phone-entry screen. On each view creation, onCreateView inflates the layout, builds the
 * country list with generateDummyList, and hands it to a CountryListItem adapter inside a vertical
 * RecyclerView. The adapter receives a lambda that sends any tapped CountryList to
 * listItemClicked. listItemClicked copies three string fields of that entry into a Bundle and
 * navigates along a nav-graph action. Nothing is stored between taps, and the list itself is
 * rebuilt each time the view is created.
 */
package com.melvilio.elzajeeldz.sign_up

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSignUpCountryPhoneCodeBinding
import com.melvilio.elzajeeldz.model.CountryList
import com.melvilio.elzajeeldz.recyclerview.CountryListItem

/**
 * Fragment whose state is only the view binding; the country data is local to onCreateView and
 * reaches the adapter as a constructor argument, so no field holds the list.
 */
class SignUpCountryPhoneCodeFragment : Fragment() {

    /**
     * Assigned in onCreateView and read right after it in the same call; touching it before the
     * first onCreateView throws UninitializedPropertyAccessException, as with any Kotlin lateinit
     * property.
     */
    private lateinit var binding: FragmentSignUpCountryPhoneCodeBinding

    /**
     * Builds the whole screen in one pass: binding, then data, then adapter, then layout manager,
     * then the fixed-size flag, and returns the binding root as the fragment's view. Runs again
     * whenever the fragment's view is recreated, for example when coming back from the back stack,
     * so the list and adapter are new each time.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The single-argument inflate creates the layout without attaching it to a parent; the
        // fragment framework attaches the returned root itself, so attaching here would add it
        // twice.
        binding = FragmentSignUpCountryPhoneCodeBinding.inflate(layoutInflater)

        // A fresh list from generateDummyList each time; the adapter below is the only holder of
        // it after this method returns.
        val list = generateDummyList()
        // The lambda bridges the adapter to this fragment: whatever CountryList the adapter passes
        // in is forwarded unchanged to listItemClicked, which does the navigation. Keeping the
        // navigation in the fragment means the adapter needs no access to the view or the
        // NavController. When the lambda runs is decided inside CountryListItem.
        binding.CountryPhoneCodeRecyclerView.adapter =
            CountryListItem(list) { selectedSettingItem: CountryList -> listItemClicked(
                selectedSettingItem
            ) }
        // Without a layout manager a RecyclerView lays out no children, so this line is what makes
        // rows appear; LinearLayoutManager with the default orientation stacks them vertically in
        // list order. requireContext() is valid here because onCreateView runs while the fragment
        // is attached.
        binding.CountryPhoneCodeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Tells RecyclerView that changes to the adapter's contents do not change the
        // RecyclerView's own size, so it can skip a full re-measure on item changes. That fits
        // here because the list is built once and the view's size comes from the layout, not from
        // the item count.
        binding.CountryPhoneCodeRecyclerView.setHasFixedSize(true)

        // The root must come from the same binding stored in the field, so later access through
        // binding refers to views that are actually on screen.
        return binding.root
    }

    /**
     * Builds the country list by appending hard-coded entries in the order they should appear;
     * there is no sort, so a new country must be inserted at its alphabetical place by hand,
     * within the block for its first letter. Each call allocates a new ArrayList and returns it
     * typed as a read-only List. Each entry carries a display name, three strings and a flag
     * drawable resource id, and the adapter receives them in this exact order.
     */
    private fun generateDummyList(): List<CountryList> {
        // ArrayList keeps insertion order, which is the order shown on screen, and allows the
        // appends below before it is handed out as List.
        val list = ArrayList<CountryList>()
        // Entries from Afghanistan to Azerbaijan fill every string argument; from Bahamas on, the
        // three strings after the name are empty, except France, which sets only the second
        // argument. Whatever these strings hold is what listItemClicked later puts into the bundle
        // for that row.
        list.add(CountryList("Afghanistan", "AF", "+93", "10", R.drawable.flag_afghanistan))
        list.add(CountryList("Albania", "AL", "+355", "10", R.drawable.flag_albania))
        list.add(CountryList("Algeria", "DZ", "+213", "10", R.drawable.flag_algeria))
        list.add(CountryList("Andorra", "AD", "+376", "8", R.drawable.flag_andorra))
        list.add(CountryList("Angola", "AO", "+244", "10", R.drawable.flag_angola))
        list.add(CountryList("Antigua and Barbuda", "AG", "+1268", "8", R.drawable.flag_antigua_and_barbuda))
        list.add(CountryList("Argentina", "AR", "+54", "10", R.drawable.flag_argentina))
        list.add(CountryList("Armenia", "AM", "+374", "10", R.drawable.flag_armenia))
        list.add(CountryList("Australia", "AU", "+61", "10", R.drawable.flag_australia))
        list.add(CountryList("Austria", "AT", "+43", "10", R.drawable.flag_austria))
        list.add(CountryList("Azerbaijan", "AZ", "+994", "10", R.drawable.flag_azerbaijan))

        // Blank lines separate the alphabetical groups by first letter; they only help locate an
        // entry when editing and have no effect on the list.
        list.add(CountryList("Bahamas", "", "", "", R.drawable.flag_bahamas))
        list.add(CountryList("Bahrain", "", "", "", R.drawable.flag_bahrain))
        list.add(CountryList("Bangladesh", "", "", "", R.drawable.flag_bangladesh))
        list.add(CountryList("Barbados", "", "", "", R.drawable.flag_barbados))
        list.add(CountryList("Belarus", "", "", "", R.drawable.flag_belarus))
        list.add(CountryList("Belgium", "", "", "", R.drawable.flag_belgium))
        list.add(CountryList("Belize", "", "", "", R.drawable.flag_belize))
        list.add(CountryList("Benin", "", "", "", R.drawable.flag_benin))
        list.add(CountryList("Bhutan", "", "", "", R.drawable.flag_bhutan))
        list.add(CountryList("Bolivia", "", "", "", R.drawable.flag_bolivia))
        list.add(CountryList("Bosnia and Herzegovina", "", "", "", R.drawable.flag_bosnia_and_herzegovina))
        list.add(CountryList("Botswana", "", "", "", R.drawable.flag_botswana))
        list.add(CountryList("Brazil", "", "", "", R.drawable.flag_brazil))
        list.add(CountryList("Brunei", "", "", "", R.drawable.flag_brunei))
        list.add(CountryList("Bulgaria", "", "", "", R.drawable.flag_bulgaria))
        list.add(CountryList("Burkina Faso", "", "", "", R.drawable.flag_burkina_faso))
        list.add(CountryList("Burundi", "", "", "", R.drawable.flag_burundi))

        // The flag resource names need not match the display name (Cabo Verde uses
        // flag_cape_verde, East Timor uses flag_timor_leste), so when adding or renaming a
        // country, check the drawable name separately rather than deriving it from the label.
        list.add(CountryList("Cabo Verde", "", "", "", R.drawable.flag_cape_verde))
        list.add(CountryList("Cambodia", "", "", "", R.drawable.flag_cambodia))
        list.add(CountryList("Cameroon", "", "", "", R.drawable.flag_cameroon))
        list.add(CountryList("Canada", "", "", "", R.drawable.flag_canada))
        list.add(CountryList("Central African Republic", "", "", "", R.drawable.flag_central_african_republic))
        list.add(CountryList("Chad", "", "", "", R.drawable.flag_chad))
        list.add(CountryList("Chile", "", "", "", R.drawable.flag_chile))
        list.add(CountryList("China", "", "", "", R.drawable.flag_china))
        list.add(CountryList("Colombia", "", "", "", R.drawable.flag_colombia))
        list.add(CountryList("Comoros", "", "", "", R.drawable.flag_comoros))
        list.add(CountryList("Congo, Democratic Republic of the", "", "", "", R.drawable.flag_democratic_republic_of_the_congo))
        list.add(CountryList("Congo, Republic of the", "", "", "", R.drawable.flag_republic_of_the_congo))
        list.add(CountryList("Costa Rica", "", "", "", R.drawable.flag_costa_rica))
        list.add(CountryList("Côte d’Ivoire", "", "", "", R.drawable.flag_cote_d_ivoire))
        list.add(CountryList("Croatia", "", "", "", R.drawable.flag_croatia))
        list.add(CountryList("Cuba", "", "", "", R.drawable.flag_cuba))
        list.add(CountryList("Cyprus", "", "", "", R.drawable.flag_cyprus))
        list.add(CountryList("Czech Republic", "", "", "", R.drawable.flag_czech_republic))

        list.add(CountryList("Denmark", "", "", "", R.drawable.flag_denmark))
        list.add(CountryList("Djibouti", "", "", "", R.drawable.flag_djibouti))
        list.add(CountryList("Dominica", "", "", "", R.drawable.flag_dominica))
        list.add(CountryList("Dominican Republic", "", "", "", R.drawable.flag_dominican_republic))

        list.add(CountryList("East Timor", "", "", "", R.drawable.flag_timor_leste))
        list.add(CountryList("Ecuador", "", "", "", R.drawable.flag_ecuador))
        list.add(CountryList("Egypt", "", "", "", R.drawable.flag_egypt))
        list.add(CountryList("El Salvador", "", "", "", R.drawable.flag_el_salvador))
        list.add(CountryList("Equatorial Guinea", "", "", "", R.drawable.flag_equatorial_guinea))
        list.add(CountryList("Eritrea", "", "", "", R.drawable.flag_eritrea))
        list.add(CountryList("Estonia", "", "", "", R.drawable.flag_estonia))
        list.add(CountryList("Ethiopia", "", "", "", R.drawable.flag_ethiopia))

        list.add(CountryList("Fiji", "", "", "", R.drawable.flag_fiji))
        list.add(CountryList("Finland", "", "", "", R.drawable.flag_finland))
        list.add(CountryList("France", "Fr", "", "", R.drawable.flag_france))

        list.add(CountryList("Gabon", "", "", "", R.drawable.flag_gabon))
        list.add(CountryList("The Gambia", "", "", "", R.drawable.flag_gambia))
        list.add(CountryList("Georgia", "", "", "", R.drawable.flag_georgia_country))
        list.add(CountryList("Germany", "", "", "", R.drawable.flag_germany))
        list.add(CountryList("Ghana", "", "", "", R.drawable.flag_ghana))
        list.add(CountryList("Greece", "", "", "", R.drawable.flag_greece))
        list.add(CountryList("Grenada", "", "", "", R.drawable.flag_grenada))
        list.add(CountryList("Guatemala", "", "", "", R.drawable.flag_guatemala))
        list.add(CountryList("Guinea", "", "", "", R.drawable.flag_guinea))
        list.add(CountryList("Guinea-Bissau", "", "", "", R.drawable.flag_guinea_bissau))
        list.add(CountryList("Guyana", "", "", "", R.drawable.flag_guyana))

        list.add(CountryList("Haiti", "", "", "", R.drawable.flag_haiti))
        list.add(CountryList("Honduras", "", "", "", R.drawable.flag_honduras))
        list.add(CountryList("Hungary", "", "", "", R.drawable.flag_hungary))

        list.add(CountryList("Iceland", "", "", "", R.drawable.flag_iceland))
        list.add(CountryList("India", "", "", "", R.drawable.flag_india))
        list.add(CountryList("Indonesia", "", "", "", R.drawable.flag_indonesia))
        list.add(CountryList("Iran", "", "", "", R.drawable.flag_iran))
        list.add(CountryList("Iraq", "", "", "", R.drawable.flag_iraq))
        list.add(CountryList("Ireland", "", "", "", R.drawable.flag_ireland))
        list.add(CountryList("Italy", "", "", "", R.drawable.flag_italy))

        list.add(CountryList("Jamaica", "", "", "", R.drawable.flag_jamaica))
        list.add(CountryList("Japan", "", "", "", R.drawable.flag_japan))
        list.add(CountryList("Jordan", "", "", "", R.drawable.flag_jordan))

        list.add(CountryList("Kazakhstan", "", "", "", R.drawable.flag_kazakhstan))
        list.add(CountryList("Kenya", "", "", "", R.drawable.flag_kenya))
        list.add(CountryList("Kiribati", "", "", "", R.drawable.flag_kiribati))
        // Names written in "Korea, North" form sort under their main word, so they sit in the K
        // block; entries like "Sudan, South" follow the same pattern later in the list.
        list.add(CountryList("Korea, North", "", "", "", R.drawable.flag_north_korea))
        list.add(CountryList("Korea, South", "", "", "", R.drawable.flag_south_korea))
        list.add(CountryList("Kosovo", "", "", "", R.drawable.flag_kosovo))
        list.add(CountryList("Kuwait", "", "", "", R.drawable.flag_kuwait))
        list.add(CountryList("Kyrgyzstan", "", "", "", R.drawable.flag_kyrgyzstan))

        list.add(CountryList("Laos", "", "", "", R.drawable.flag_laos))
        list.add(CountryList("Latvia", "", "", "", R.drawable.flag_latvia))
        list.add(CountryList("Lebanon", "", "", "", R.drawable.flag_lebanon))
        list.add(CountryList("Lesotho", "", "", "", R.drawable.flag_lesotho))
        list.add(CountryList("Liberia", "", "", "", R.drawable.flag_liberia))
        list.add(CountryList("Libya", "", "", "", R.drawable.flag_libya))
        list.add(CountryList("Liechtenstein", "", "", "", R.drawable.flag_liechtenstein))
        list.add(CountryList("Lithuania", "", "", "", R.drawable.flag_lithuania))
        list.add(CountryList("Luxembourg", "", "", "", R.drawable.flag_luxembourg))

        list.add(CountryList("Madagascar", "", "", "", R.drawable.flag_madagascar))
        list.add(CountryList("Malawi", "", "", "", R.drawable.flag_malawi))
        list.add(CountryList("Malaysia", "", "", "", R.drawable.flag_malaysia))
        list.add(CountryList("Maldives", "", "", "", R.drawable.flag_maldives))
        list.add(CountryList("Mali", "", "", "", R.drawable.flag_mali))
        list.add(CountryList("Malta", "", "", "", R.drawable.flag_malta))
        list.add(CountryList("Marshall Islands", "", "", "", R.drawable.flag_marshall_islands))
        list.add(CountryList("Mauritania", "", "", "", R.drawable.flag_mauritania))
        list.add(CountryList("Mauritius", "", "", "", R.drawable.flag_mauritius))
        list.add(CountryList("Mexico", "", "", "", R.drawable.flag_mexico))
        list.add(CountryList("Micronesia, Federated States of", "", "", "", R.drawable.flag_micronesia))
        list.add(CountryList("Moldova", "", "", "", R.drawable.flag_moldova))
        list.add(CountryList("Monaco", "", "", "", R.drawable.flag_monaco))
        list.add(CountryList("Mongolia", "", "", "", R.drawable.flag_mongolia))
        list.add(CountryList("Montenegro", "", "", "", R.drawable.flag_montenegro))
        list.add(CountryList("Morocco", "", "", "", R.drawable.flag_morocco))
        list.add(CountryList("Mozambique", "", "", "", R.drawable.flag_mozambique))
        list.add(CountryList("Myanmar (Burma)", "", "", "", R.drawable.flag_myanmar))

        list.add(CountryList("Namibia", "", "", "", R.drawable.flag_namibia))
        list.add(CountryList("Nauru", "", "", "", R.drawable.flag_nauru))
        list.add(CountryList("Nepal", "", "", "", R.drawable.flag_nepal))
        list.add(CountryList("Netherlands", "", "", "", R.drawable.flag_netherlands))
        list.add(CountryList("New Zealand", "", "", "", R.drawable.flag_new_zealand))
        list.add(CountryList("Nicaragua", "", "", "", R.drawable.flag_nicaragua))
        list.add(CountryList("Niger", "", "", "", R.drawable.flag_niger))
        list.add(CountryList("Nigeria", "", "", "", R.drawable.flag_nigeria))
        list.add(CountryList("North Macedonia", "", "", "", R.drawable.flag_north_macedonia))
        list.add(CountryList("Norway", "", "", "", R.drawable.flag_norway))

        list.add(CountryList("Oman", "", "", "", R.drawable.flag_oman))

        list.add(CountryList("Pakistan", "", "", "", R.drawable.flag_pakistan))
        list.add(CountryList("Palau", "", "", "", R.drawable.flag_palau))
        list.add(CountryList("Panama", "", "", "", R.drawable.flag_panama))
        list.add(CountryList("Papua New Guinea", "", "", "", R.drawable.flag_papua_new_guinea))
        list.add(CountryList("Paraguay", "", "", "", R.drawable.flag_paraguay))
        list.add(CountryList("Peru", "", "", "", R.drawable.flag_peru))
        list.add(CountryList("Philippines", "", "", "", R.drawable.flag_philippines))
        list.add(CountryList("Poland", "", "", "", R.drawable.flag_poland))
        list.add(CountryList("Portugal", "", "", "", R.drawable.flag_portugal))

        list.add(CountryList("Qatar", "", "", "", R.drawable.flag_qatar))

        list.add(CountryList("Romania", "", "", "", R.drawable.flag_romania))
        list.add(CountryList("Russia", "", "", "", R.drawable.flag_russian_federation))
        list.add(CountryList("Rwanda", "", "", "", R.drawable.flag_rwanda))

        list.add(CountryList("Saint Kitts and Nevis", "", "", "", R.drawable.flag_saint_kitts_and_nevis))
        list.add(CountryList("Saint Lucia", "", "", "", R.drawable.flag_saint_lucia))
        list.add(CountryList("Saint Vincent and the Grenadines", "", "", "", R.drawable.flag_saint_vincent_and_the_grenadines))
        list.add(CountryList("Samoa", "", "", "", R.drawable.flag_samoa))
        list.add(CountryList("San Marino", "", "", "", R.drawable.flag_san_marino))
        list.add(CountryList("Sao Tome and Principe", "", "", "", R.drawable.flag_sao_tome_and_principe))
        list.add(CountryList("Saudi Arabia", "", "", "", R.drawable.flag_saudi_arabia))
        list.add(CountryList("Senegal", "", "", "", R.drawable.flag_senegal))
        list.add(CountryList("Serbia", "", "", "", R.drawable.flag_serbia))
        list.add(CountryList("Seychelles", "", "", "", R.drawable.flag_seychelles))
        list.add(CountryList("Sierra Leone", "", "", "", R.drawable.flag_sierra_leone))
        list.add(CountryList("Singapore", "", "", "", R.drawable.flag_singapore))
        list.add(CountryList("Slovakia", "", "", "", R.drawable.flag_slovakia))
        list.add(CountryList("Slovenia", "", "", "", R.drawable.flag_slovenia))
        list.add(CountryList("Solomon Islands", "", "", "", R.drawable.flag_solomon_island))
        list.add(CountryList("Somalia", "", "", "", R.drawable.flag_somalia))
        list.add(CountryList("South Africa", "", "", "", R.drawable.flag_south_africa))
        list.add(CountryList("Spain", "", "", "", R.drawable.flag_spain))
        list.add(CountryList("Sri Lanka", "", "", "", R.drawable.flag_sri_lanka))
        list.add(CountryList("Sudan", "", "", "", R.drawable.flag_sudan))
        list.add(CountryList("Sudan, South", "", "", "", R.drawable.flag_south_sudan))
        list.add(CountryList("Suriname", "", "", "", R.drawable.flag_suriname))
        list.add(CountryList("Sweden", "", "", "", R.drawable.flag_sweden))
        list.add(CountryList("Switzerland", "", "", "", R.drawable.flag_switzerland))
        list.add(CountryList("Syria", "", "", "", R.drawable.flag_syria))

        list.add(CountryList("Taiwan", "", "", "", R.drawable.flag_taiwan))
        list.add(CountryList("Tajikistan", "", "", "", R.drawable.flag_tajikistan))
        list.add(CountryList("Tanzania", "", "", "", R.drawable.flag_tanzania))
        list.add(CountryList("Thailand", "", "", "", R.drawable.flag_thailand))
        list.add(CountryList("Togo", "", "", "", R.drawable.flag_togo))
        list.add(CountryList("Tonga", "", "", "", R.drawable.flag_tonga))
        list.add(CountryList("Trinidad and Tobago", "", "", "", R.drawable.flag_trinidad_and_tobago))
        list.add(CountryList("Tunisia", "", "", "", R.drawable.flag_tunisia))
        list.add(CountryList("Turkey", "", "", "", R.drawable.flag_turkey))
        list.add(CountryList("Turkmenistan", "", "", "", R.drawable.flag_turkmenistan))
        list.add(CountryList("Tuvalu", "", "", "", R.drawable.flag_tuvalu))

        list.add(CountryList("Uganda", "", "", "", R.drawable.flag_uganda))
        list.add(CountryList("Ukraine", "", "", "", R.drawable.flag_ukraine))
        list.add(CountryList("United Kingdom", "", "", "", R.drawable.flag_united_kingdom))
        list.add(CountryList("United States", "", "", "", R.drawable.flag_united_states))
        list.add(CountryList("Uruguay", "", "", "", R.drawable.flag_uruguay))
        list.add(CountryList("Uzbekistan", "", "", "", R.drawable.flag_uzbekistan))

        list.add(CountryList("Vanuatu", "", "", "", R.drawable.flag_vanuatu))
        list.add(CountryList("Vatican City", "", "", "", R.drawable.flag_vatican_city))
        list.add(CountryList("Venezuela", "", "", "", R.drawable.flag_venezuela))
        list.add(CountryList("Vietnam", "", "", "", R.drawable.flag_vietnam))

        list.add(CountryList("Yemen", "", "", "", R.drawable.flag_yemen))

        list.add(CountryList("Zambia", "", "", "", R.drawable.flag_zambia))
        list.add(CountryList("Zimbabwe", "", "", "", R.drawable.flag_zimbabwe))
        // Returned without copying, so the caller gets the same ArrayList instance typed as a
        // read-only List.
        return list
    }

    /**
     * Turns a tapped country into navigation arguments. Only three string fields go into the
     * bundle; the display name and the flag resource id do not, so the next screen cannot show
     * them unless it looks them up another way. The receiving screen has to read the exact key
     * strings used here, so renaming a key means changing both sides.
     */
    private fun listItemClicked(countryList: CountryList) {
        // A new Bundle per tap, so values from an earlier tap never carry over into a later
        // navigation.
        val bundle = Bundle()
        // putString stores whatever String value the entry holds, including an empty string, under
        // the given key; Bundle keys are case-sensitive, so "countryCode" and "CountryCode" would
        // be different entries.
        bundle.putString("countryCode", countryList.countryCode)
        bundle.putString("phoneCode", countryList.phoneCode)
        bundle.putString("phoneSeriesNumber", countryList.phoneSeriesNumber)

        // view is null once the fragment's view has been destroyed; the safe calls then skip
        // navigation instead of throwing. findNavController walks up from this view to the nearest
        // NavController and throws IllegalStateException if the view is not inside a navigation
        // host. The action id must be reachable from the current destination in the nav graph, or
        // navigate throws IllegalArgumentException.
        view?.findNavController()
            ?.navigate(R.id.action_signUpCountryPhoneCodeFragment_to_signUpPhoneFragment, bundle)
    }

}
