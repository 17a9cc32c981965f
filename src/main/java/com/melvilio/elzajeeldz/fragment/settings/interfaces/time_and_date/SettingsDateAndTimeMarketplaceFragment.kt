/*
 * Lets the user choose which time range applies to the marketplace: today, yesterday, a week, one
 * month or all. The choice is kept as a string under time_method_marketplace in the private
 * date_and_time preferences file. onCreateView inflates the binding, then onViewCreated sets the
 * action bar title and attaches the radio-group listener, and onStart reads the stored string and
 * checks the matching button. Each listener branch calls one save method, which writes its fixed
 * string and shows a short toast naming the choice. The listener is attached before onStart runs,
 * and returns at once while onStart restores the stored button.
 */
package com.melvilio.elzajeeldz.fragment.settings.interfaces.time_and_date

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsDateAndTimeMarketplaceBinding

class SettingsDateAndTimeMarketplaceFragment : Fragment() {

    /**
     * Assigned in onCreateView, and read by onViewCreated and onStart; both rely on onCreateView
     * having run first, otherwise the lateinit access throws.
     */
    private lateinit var binding: FragmentSettingsDateAndTimeMarketplaceBinding

    private var restoring = false

    override fun onStart() {
        super.onStart()
        restoring = true
        val dateAndTimePrefs = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        // An absent key falls back to "all", so the All button starts checked. A stored string
        // outside the five known tokens matches no branch and leaves every button unchecked.
        val marketplaceTimeMethod = dateAndTimePrefs.getString("time_method_marketplace", "all").toString()
        // Checking a button goes through the radio group. The listener from onViewCreated returns
        // at once while restoring is set, so nothing is saved again and no toast is shown.
        if (marketplaceTimeMethod == "today") {
            binding.radioButtonMarketplaceTimeMethodToday.isChecked = true
        }
        if (marketplaceTimeMethod == "yesterday") {
            binding.radioButtonMarketplaceTimeMethodYesterday.isChecked = true
        }
        if (marketplaceTimeMethod == "week") {
            binding.radioButtonMarketplaceTimeMethodWeek.isChecked = true
        }
        if (marketplaceTimeMethod == "one_month") {
            binding.radioButtonMarketplaceTimeMethodMonth.isChecked = true
        }
        if (marketplaceTimeMethod == "all") {
            binding.radioButtonMarketplaceTimeMethodAll.isChecked = true
        }
        restoring = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title line below casts the host to AppCompatActivity, which throws if the host is
        // any other activity type; a null action bar just skips the title.
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = context?.getString(R.string.marketplace).toString()

        // checkedId is the layout id of the newly checked button. Each id maps to exactly one save
        // method, and an id that matches none writes nothing.
        binding.radioGroupMarketplaceTimeMethod.setOnCheckedChangeListener { _, checkedId ->
            if (restoring) return@setOnCheckedChangeListener

            if(checkedId == R.id.radioButtonMarketplaceTimeMethodToday){
                saveMapsTimeMethodToday()
            }
            if(checkedId == R.id.radioButtonMarketplaceTimeMethodYesterday){
                saveMapsTimeMethodYesterday()
            }
            if(checkedId == R.id.radioButtonMarketplaceTimeMethodWeek){
                saveMapsTimeMethodWeek()
            }
            if(checkedId == R.id.radioButtonMarketplaceTimeMethodMonth){
                saveMapsTimeMethodMonth()
            }
            if(checkedId == R.id.radioButtonMarketplaceTimeMethodAll){
                saveMapsTimeMethodAll()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Passing false for attachToParent leaves it to the fragment manager to add the returned
        // root to container.
        binding = FragmentSettingsDateAndTimeMarketplaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each save method opens the same preferences file again and writes only its own key. apply()
     * updates the in-memory copy at once and writes to disk in the background, so the next onStart
     * reads the new value.
     */
    private fun saveMapsTimeMethodToday(){
        val preferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        editor.putString("time_method_marketplace","today")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.today).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodYesterday(){
        val preferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        editor.putString("time_method_marketplace","yesterday")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.yesterday).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodWeek(){
        val preferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        editor.putString("time_method_marketplace","week")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.week).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodMonth(){
        val preferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        // The stored token is one_month, not month. onStart compares against this exact string, so
        // both must change together.
        editor.putString("time_method_marketplace","one_month")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.one_month).toString(), Toast.LENGTH_SHORT).show()
    }

    private fun saveMapsTimeMethodAll(){
        val preferences = requireActivity().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        // "all" is also the default read in onStart, so saving it gives the same result as never
        // having chosen.
        editor.putString("time_method_marketplace","all")
        editor.apply()

        Toast.makeText(context, context?.getString(R.string.all).toString(), Toast.LENGTH_SHORT).show()
    }

}
