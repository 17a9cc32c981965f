/*
 * Lets the user pick one of sixteen fixed categories and toggle an on/off status, keeping both in
 * the "idiosyncrasy" SharedPreferences file. onCreateView inflates the binding and fills the
 * RecyclerView, and each row click goes to listItemClicked. listItemClicked stores that entry's
 * code string under "class_idiosyncrasy_main_go" and shows a toast. onViewCreated sets the action
 * bar title and wires the switch to store "true" or "false" under
 * "class_idiosyncrasy_main_status". onStart reads both keys back, passes the stored code to
 * setClassIdiosyncrasyMainGo and restores the switch, so the binding must already be inflated by
 * then.
 */
package com.melvilio.elzajeeldz.fragment.settings.idiosyncrasy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyMainBinding
import com.melvilio.elzajeeldz.model.settings.IdiosyncrasyMainSettings
import com.melvilio.elzajeeldz.recyclerview.settings.IdiosyncrasyMainItem
import com.melvilio.elzajeeldz.setClassIdiosyncrasyMainGo

/**
 * Holds no selection state of its own: every choice is written straight to SharedPreferences and
 * read back in onStart, so the two keys are the only memory between visits.
 */
class SettingsIdiosyncrasyMainFragment : Fragment() {
    /**
     * Assigned in onCreateView; onViewCreated and onStart use it afterwards, and touching it
     * before onCreateView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsIdiosyncrasyMainBinding
    /**
     * Runs after onCreateView, so the binding exists. The switch listener is attached here, before
     * onStart sets isChecked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.main).toString()

        // CompoundButton fires this only when the checked state actually changes. The value is
        // stored as the strings "true" or "false", not as a boolean, because onStart compares
        // against those exact strings.
        binding.switchCityIdiosyncrasyMain.setOnCheckedChangeListener { _, isChecked ->
            when(isChecked){
                true -> {
                    val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
                    val editor = dataStore.edit()
                    editor.putString("class_idiosyncrasy_main_status", "true")
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so a read in onStart sees the new value even before the disk
                    // write finishes.
                    editor.apply()
                }
                else -> {
                    val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
                    val editor = dataStore.edit()
                    editor.putString("class_idiosyncrasy_main_status", "false")
                    editor.apply()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the root is not
        // attached here. The fragment manager attaches the returned root to the container.
        binding = FragmentSettingsIdiosyncrasyMainBinding.inflate(layoutInflater)

        val list = generateDummyList()
        // The adapter receives the list once and a callback. Each row click calls the callback
        // with that row's IdiosyncrasyMainSettings, which routes it to listItemClicked.
        binding.idiosyncrasyMainRecycler.adapter = IdiosyncrasyMainItem(list) { selectedIdiosyncrasy: IdiosyncrasyMainSettings ->
            listItemClicked(
                selectedIdiosyncrasy
            )
        }

        binding.idiosyncrasyMainRecycler.layoutManager = LinearLayoutManager(requireContext())
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip relayout of the parent on item updates.
        binding.idiosyncrasyMainRecycler.setHasFixedSize(true)

        return binding.root
    }

    /**
     * Builds the sixteen rows in display order. The first argument is the literal that
     * listItemClicked matches on. The last argument equals the code listItemClicked stores for
     * that entry, so a new entry needs a matching branch there.
     */
    private fun generateDummyList(): List<IdiosyncrasyMainSettings> {
        val myList = ArrayList<IdiosyncrasyMainSettings>()

        myList.add(IdiosyncrasyMainSettings("Main", context?.getString(R.string.main).toString(), R.drawable.home_150, "0"))
        myList.add(IdiosyncrasyMainSettings("Maps", context?.getString(R.string.daily).toString(), R.drawable.storefront_150, "1"))
        myList.add(IdiosyncrasyMainSettings("Transport", context?.getString(R.string.transport).toString(), R.drawable.transport_150, "2"))
        myList.add(IdiosyncrasyMainSettings("Health", context?.getString(R.string.health).toString(), R.drawable.medical_150, "3"))
        myList.add(IdiosyncrasyMainSettings("Animals", context?.getString(R.string.animals).toString(), R.drawable.animals_150, "4"))
        myList.add(IdiosyncrasyMainSettings("Tourist", context?.getString(R.string.tourist).toString(), R.drawable.tourist_150, "5"))
        myList.add(IdiosyncrasyMainSettings("Services", context?.getString(R.string.services).toString(), R.drawable.services_150, "6"))
        myList.add(IdiosyncrasyMainSettings("Marketplace", context?.getString(R.string.marketplace).toString(), R.drawable.marketplace_150, "7"))
        myList.add(IdiosyncrasyMainSettings("Nurseries", context?.getString(R.string.nurseries).toString(), R.drawable.nurseries_150, "8"))
        myList.add(IdiosyncrasyMainSettings("Real Estate", context?.getString(R.string.real_estate).toString(), R.drawable.real_estate_150, "9"))
        myList.add(IdiosyncrasyMainSettings("Industry", context?.getString(R.string.industry).toString(), R.drawable.industry_150, "10"))
        myList.add(IdiosyncrasyMainSettings("Mosque", context?.getString(R.string.mosque).toString(), R.drawable.mosque, "11"))
        myList.add(IdiosyncrasyMainSettings("Associations", context?.getString(R.string.associations).toString(), R.drawable.associations, "12"))
        // The last three entries are listed with codes 15, 14, 13, not in ascending order. Display
        // order follows this list, and each code still matches its branch in listItemClicked.
        myList.add(IdiosyncrasyMainSettings("Kitchen", context?.getString(R.string.kitchen).toString(), R.drawable.kitchen, "15"))
        myList.add(IdiosyncrasyMainSettings("Handmade", context?.getString(R.string.handmade).toString(), R.drawable.handmade, "14"))
        myList.add(IdiosyncrasyMainSettings("Take MeWith You", context?.getString(R.string.take_me_with_you).toString(), R.drawable.car, "13"))
        return myList
    }

    /**
     * Checks the clicked item's en against each literal in turn. At most one branch can match,
     * since en holds a single value. A click whose en matches none of them writes nothing and
     * shows no toast. Example: clicking the Handmade row stores "14" and toasts the handmade
     * string.
     */
    private fun listItemClicked(idiosyncrasy: IdiosyncrasyMainSettings) {

        if (idiosyncrasy.en == "Main") {
            val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val editor = dataStore.edit()
            editor.putString("class_idiosyncrasy_main_go", "0")
            editor.apply()
            Toast.makeText(context, context?.getString(R.string.main).toString(), Toast.LENGTH_LONG).show()
        }

        // This branch toasts R.string.search_products, while its row label in generateDummyList
        // uses R.string.daily.
        if (idiosyncrasy.en == "Maps") {
            val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val editor = dataStore.edit()
            editor.putString("class_idiosyncrasy_main_go", "1")
            editor.apply()
            Toast.makeText(context, context?.getString(R.string.search_products).toString(), Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Transport") {
            val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val editor = dataStore.edit()
            editor.putString("class_idiosyncrasy_main_go", "2")
            editor.apply()
            Toast.makeText(context, context?.getString(R.string.transport).toString(), Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Health") {
            val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val editor = dataStore.edit()
            editor.putString("class_idiosyncrasy_main_go", "3")
            editor.apply()
            Toast.makeText(context, context?.getString(R.string.health).toString(), Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Animals") {
            val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val editor = dataStore.edit()
            editor.putString("class_idiosyncrasy_main_go", "4")
            editor.apply()
            Toast.makeText(context, context?.getString(R.string.animals).toString(), Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Tourist") {
            val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val editor = dataStore.edit()
            editor.putString("class_idiosyncrasy_main_go", "5")
            editor.apply()
            Toast.makeText(context, context?.getString(R.string.tourist).toString(), Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Services") {
            val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val editor = dataStore.edit()
            editor.putString("class_idiosyncrasy_main_go", "6")
            editor.apply()
            Toast.makeText(context, context?.getString(R.string.services).toString(), Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Marketplace") {
            val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val editor = dataStore.edit()
            editor.putString("class_idiosyncrasy_main_go", "7")
            editor.apply()
            Toast.makeText(context, context?.getString(R.string.marketplace).toString(), Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Nurseries") {
            val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val editor = dataStore.edit()
            editor.putString("class_idiosyncrasy_main_go", "8")
            editor.apply()
            Toast.makeText(context, context?.getString(R.string.nurseries).toString(), Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Real Estate") {
            val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val editor = dataStore.edit()
            editor.putString("class_idiosyncrasy_main_go", "9")
            editor.apply()
            Toast.makeText(context, context?.getString(R.string.real_estate).toString(), Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Industry") {
            val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val editor = dataStore.edit()
            editor.putString("class_idiosyncrasy_main_go", "10")
            editor.apply()
            Toast.makeText(context, context?.getString(R.string.industry).toString(), Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Mosque") {
            val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val editor = dataStore.edit()
            editor.putString("class_idiosyncrasy_main_go", "11")
            editor.apply()
            Toast.makeText(context, context?.getString(R.string.mosque).toString(), Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Associations") {
            val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val editor = dataStore.edit()
            editor.putString("class_idiosyncrasy_main_go", "12")
            editor.apply()
            Toast.makeText(context, context?.getString(R.string.associations).toString(), Toast.LENGTH_LONG).show()
        }

        // The literal must equal the one in generateDummyList exactly, including the missing space
        // in "MeWith", or this branch never matches.
        if (idiosyncrasy.en == "Take MeWith You") {
            val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val editor = dataStore.edit()
            editor.putString("class_idiosyncrasy_main_go", "13")
            editor.apply()
            Toast.makeText(context, context?.getString(R.string.take_me_with_you).toString(), Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Handmade") {
            val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val editor = dataStore.edit()
            editor.putString("class_idiosyncrasy_main_go", "14")
            editor.apply()
            Toast.makeText(context, context?.getString(R.string.handmade).toString(), Toast.LENGTH_LONG).show()
        }

        if (idiosyncrasy.en == "Kitchen") {
            val dataStore = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val editor = dataStore.edit()
            editor.putString("class_idiosyncrasy_main_go", "15")
            editor.apply()
            Toast.makeText(context, context?.getString(R.string.kitchen).toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Runs on every return to the fragment, so the switch and the stored code are refreshed from
     * SharedPreferences each time the fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        val idiosyncrasyMainStored = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // Falls back to "false" when the key has never been written, so the switch starts off on
        // first launch.
        val idiosyncrasyMain = idiosyncrasyMainStored.getString("class_idiosyncrasy_main_status", "false").toString()
        // Hands over the stored selection code, or "0" (the Main entry's code) when nothing has
        // been chosen yet. This runs on each onStart, not only after a click.
        setClassIdiosyncrasyMainGo(idiosyncrasyMainStored.getString("class_idiosyncrasy_main_go", "0").toString())

        // Setting isChecked here can fire the listener from onViewCreated, which writes back the
        // same value it just read, so the stored status is unchanged.
        if (idiosyncrasyMain == "true") {
            binding.switchCityIdiosyncrasyMain.isChecked = true
        }

        // Only the exact strings "true" and "false" are handled. Any other stored value leaves the
        // switch in its current state.
        if (idiosyncrasyMain == "false") {
            binding.switchCityIdiosyncrasyMain.isChecked = false
        }
    }
}
