/*
 * Lets the user pick real-estate settings that are kept as strings in the private "idiosyncrasy"
 * preferences file: units for large areas, small areas and length, a mode stored as "dialog" or
 * "long_click", and one of four city, state, country or list choices. onCreateView inflates the
 * binding. onViewCreated fills three spinners with localized unit labels, attaches listeners that
 * store the chosen position as a string code, selects the stored code and wires two radio groups.
 * onStart then checks the radio buttons that match the stored values. The restoring flag is set
 * only inside onStart and keeps the radio listeners from writing the restored state back.
 */
package com.melvilio.elzajeeldz.fragment.settings.idiosyncrasy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsIdiosyncrasyRealEstateBinding

/**
 * Every write goes through a fresh editor obtained from requireActivity(), so each handler needs
 * the fragment to be attached. All view access goes through binding, which must be assigned in
 * onCreateView before onViewCreated or onStart read it.
 */
class SettingsIdiosyncrasyRealEstateFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsIdiosyncrasyRealEstateBinding

    /**
     * True only between the first and last statements of onStart. The two radio-group listeners
     * test it first, so a check made in code there leaves the preferences untouched. The spinner
     * listeners do not test it.
     */
    private var restoring = false

    /**
     * Last position reported by the big-area spinner. Each listener call overwrites it before
     * choosing a branch, so for positions 1 to 11 it equals the code just stored.
     */
    private var realEstateAreaVarBig = 0
    /**
     * Last position reported by the small-area spinner; positions 1 to 4 equal the stored
     * small-area code.
     */
    private var realEstateAreaVarSmall = 0
    /**
     * Last position reported by the length spinner; positions 1 to 12 equal the stored length
     * code.
     */
    private var realEstateLengthVar = 0
    /**
     * Unit codes loaded from preferences in onViewCreated and onStart. "0" means nothing is stored
     * yet.
     */
    private var lengthIdiosyncrasy = "0"
    /**
     * Small-area unit code. It is read in onViewCreated to select the matching spinner entry and
     * read again in onStart.
     */
    private var areaSmallIdiosyncrasy = "0"
    /**
     * Big-area unit code, read only in onViewCreated. There "1" to "11" pick a spinner entry, and
     * any other value, including the default "0", leaves the spinner on its first entry.
     */
    private var areaBigIdiosyncrasy = "0"
    /**
     * onViewCreated replaces this array with twelve localized labels before any adapter is built,
     * so the spinner never shows these three entries.
     */
    private var realEstateSurfacesBig = arrayOf("measuring unit", "Square meters", "square foot")
    /**
     * Overwritten in onViewCreated with thirteen localized length labels before the adapter is
     * built.
     */
    private var realEstateLength = arrayOf("measuring unit", "meters", "foot")
    /**
     * Overwritten in onViewCreated with five localized labels: the prompt plus four units.
     */
    private var realEstateSurfacesSmall = arrayOf("measuring unit", "Square meters", "square foot")

    /**
     * Brings the radio buttons in line with the stored flags each time the fragment becomes
     * visible. This runs after onViewCreated, so the group listeners are already attached.
     * Checking a button here goes through those listeners, which return at once while restoring is
     * set, so nothing is written back.
     */
    override fun onStart() {
        super.onStart()
        restoring = true
        // This uses the same file name as every writer in this class, so these reads return what
        // the listeners and save methods stored. That includes writes still pending from apply,
        // because apply updates the in-memory copy at once.
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // The "false" default makes a first run with nothing stored match the all-false pattern
        // below, so the list button is checked.
        val cityValue =
            sharedPreferences.getString("city_idiosyncrasy_real_estate", "false").toString()
        val countryValue =
            sharedPreferences.getString("country_idiosyncrasy_real_estate", "false").toString()
        val stateValue =
            sharedPreferences.getString("state_idiosyncrasy_real_estate", "false").toString()
        // Because of the "dialog" default, the dialog button is checked until the user picks long
        // click.
        val dialogValue =
            sharedPreferences.getString("dialog_idiosyncrasy_real_estate", "dialog").toString()
        // These two fields are refreshed here, but the spinners are not reselected; their
        // selection comes only from onViewCreated.
        areaSmallIdiosyncrasy =
            sharedPreferences.getString("small_area_idiosyncrasy_real_estate", "0").toString()
        lengthIdiosyncrasy =
            sharedPreferences.getString("length_idiosyncrasy_real_estate", "0").toString()

        // Values other than "dialog" and "long_click" check neither button and leave the group as
        // it was.
        if (dialogValue == "dialog") {
            binding.radioIdiosyncrasyRealEstateDialog.isChecked = true
        }
        if (dialogValue == "long_click") {
            binding.radioIdiosyncrasyRealEstateLongClick.isChecked = true
        }
        // The four patterns mirror the nested writes of the save methods: city alone, city plus
        // state, all three, or none. Example: saveIdiosyncrasyState stored true, true, false for
        // city, state and country, so only the second test passes and the state button is checked.
        // Any other mix, such as state true with city false, matches no test and checks nothing.
        if (cityValue == "true" && stateValue == "false" && countryValue == "false") {
            binding.radioCityIdiosyncrasyRealEstate.isChecked = true
        }
        if (cityValue == "true" && stateValue == "true" && countryValue == "false") {
            binding.radioStateIdiosyncrasyRealEstate.isChecked = true
        }
        if (cityValue == "true" && stateValue == "true" && countryValue == "true") {
            binding.radioCountryIdiosyncrasyRealEstate.isChecked = true
        }
        if (cityValue == "false" && stateValue == "false" && countryValue == "false") {
            binding.radioListIdiosyncrasyRealEstate.isChecked = true
        }
        // Cleared only after every isChecked assignment, because each assignment calls the group
        // listener synchronously.
        restoring = false
    }

    /**
     * Builds the three unit spinners in the same order each time: label array, adapter, listener,
     * then selection of the stored code. The listener is attached before setSelection, so the
     * restored position reaches onItemSelected when the spinner lays out. That call writes the
     * same code again and shows its toast. The radio listeners are attached last, and onStart runs
     * after this method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity
        // The cast requires the host to be an AppCompatActivity; any other host, or none, makes it
        // throw. The title is set only when that activity has an action bar.
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.title = context?.getString(R.string.real_estate).toString()
        val sharedPreferences = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        // Read once per view creation; onStart does not reload this key.
        areaBigIdiosyncrasy =
            sharedPreferences.getString("big_area_idiosyncrasy_real_estate", "0").toString()
        areaSmallIdiosyncrasy =
            sharedPreferences.getString("small_area_idiosyncrasy_real_estate", "0").toString()
        lengthIdiosyncrasy =
            sharedPreferences.getString("length_idiosyncrasy_real_estate", "0").toString()

        // The index in this array is the stored code. Index 0 is the prompt and is never written;
        // index 1, square meter, is stored as "1"; index 11, square mile, is stored as "11".
        // Reordering or inserting entries changes what codes already stored mean.
        realEstateSurfacesBig = arrayOf(
            context?.getString(R.string.measuring_unit).toString(),
            context?.getString(R.string.square_meter).toString(),
            context?.getString(R.string.square_foot).toString(),
            context?.getString(R.string.square_yard).toString(),
            context?.getString(R.string.are).toString(),
            context?.getString(R.string.hectare).toString(),
            context?.getString(R.string.feddan).toString(),
            context?.getString(R.string.square_rod).toString(),
            context?.getString(R.string.square_chain).toString(),
            context?.getString(R.string.acre).toString(),
            context?.getString(R.string.square_kilometer).toString(),
            context?.getString(R.string.square_mile).toString()
        )
        // simple_spinner_item lays out the closed spinner, and the drop-down resource set below
        // lays out each open row.
        val realEstateBig = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item, realEstateSurfacesBig
        )
        realEstateBig.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        // Setting the adapter makes position 0 current, so the prompt shows until the stored code
        // is selected further down.
        binding.spinnerBigAreaOption.adapter = realEstateBig

        // Fires for user picks and for selections made in code. That includes the initial position
        // 0 on first layout, which matches no branch and so writes nothing.
        binding.spinnerBigAreaOption.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View,
                    position: Int, id: Long
                ) {
                    // Only one branch can match a given position, so each call writes at most one
                    // key. Example: choosing acre reports position 9, which stores "9" under the
                    // big-area key and toasts the acre label.
                    realEstateAreaVarBig = position
                    if (realEstateAreaVarBig == 1) {
                        // apply changes the in-memory values at once and writes to disk in the
                        // background, so later reads in this class see the new code even before
                        // the disk write finishes.
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("big_area_idiosyncrasy_real_estate", "1")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.square_meter)
                                .toString(), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    if (realEstateAreaVarBig == 2) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("big_area_idiosyncrasy_real_estate", "2")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.square_foot)
                                .toString(), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    if (realEstateAreaVarBig == 3) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("big_area_idiosyncrasy_real_estate", "3")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.square_yard)
                                .toString(), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    if (realEstateAreaVarBig == 4) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("big_area_idiosyncrasy_real_estate", "4")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.are)
                                .toString(), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    if (realEstateAreaVarBig == 5) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("big_area_idiosyncrasy_real_estate", "5")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.hectare)
                                .toString(), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    if (realEstateAreaVarBig == 6) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("big_area_idiosyncrasy_real_estate", "6")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.feddan)
                                .toString(), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    if (realEstateAreaVarBig == 7) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("big_area_idiosyncrasy_real_estate", "7")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.square_rod)
                                .toString(), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    if (realEstateAreaVarBig == 8) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("big_area_idiosyncrasy_real_estate", "8")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.square_chain)
                                .toString(), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    if (realEstateAreaVarBig == 9) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("big_area_idiosyncrasy_real_estate", "9")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.acre)
                                .toString(), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    if (realEstateAreaVarBig == 10) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("big_area_idiosyncrasy_real_estate", "10")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.square_kilometer)
                                .toString(), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    // This is the last branch. The list has twelve entries, so 11 is the highest
                    // position the spinner can report, and every nonzero position it can report
                    // has a branch.
                    if (realEstateAreaVarBig == 11) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("big_area_idiosyncrasy_real_estate", "11")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.square_mile)
                                .toString(), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

                // Left empty, so clearing the selection keeps the last stored code.
                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        // Finds the position by label rather than using the code as an index. The labels come from
        // the same strings in the same order as the array, so the result is the code's own index.
        // Example: stored "5" looks up the hectare label and selects position 5. Codes outside "1"
        // to "11" select nothing here.
        if (areaBigIdiosyncrasy == "1") {
            val spinnerPosition = realEstateBig.getPosition(context?.getString(R.string.square_meter).toString())
            binding.spinnerBigAreaOption.setSelection(spinnerPosition)
        }
        if (areaBigIdiosyncrasy == "2") {
            val spinnerPosition = realEstateBig.getPosition(context?.getString(R.string.square_foot).toString())
            binding.spinnerBigAreaOption.setSelection(spinnerPosition)
        }
        if (areaBigIdiosyncrasy == "3") {
            val spinnerPosition = realEstateBig.getPosition(context?.getString(R.string.square_yard).toString())
            binding.spinnerBigAreaOption.setSelection(spinnerPosition)
        }
        if (areaBigIdiosyncrasy == "4") {
            val spinnerPosition = realEstateBig.getPosition(context?.getString(R.string.are).toString())
            binding.spinnerBigAreaOption.setSelection(spinnerPosition)
        }
        if (areaBigIdiosyncrasy == "5") {
            val spinnerPosition = realEstateBig.getPosition(context?.getString(R.string.hectare).toString())
            binding.spinnerBigAreaOption.setSelection(spinnerPosition)
        }
        if (areaBigIdiosyncrasy == "6") {
            val spinnerPosition = realEstateBig.getPosition(context?.getString(R.string.feddan).toString())
            binding.spinnerBigAreaOption.setSelection(spinnerPosition)
        }
        if (areaBigIdiosyncrasy == "7") {
            val spinnerPosition = realEstateBig.getPosition(context?.getString(R.string.square_rod).toString())
            binding.spinnerBigAreaOption.setSelection(spinnerPosition)
        }
        if (areaBigIdiosyncrasy == "8") {
            val spinnerPosition = realEstateBig.getPosition(context?.getString(R.string.square_chain).toString())
            binding.spinnerBigAreaOption.setSelection(spinnerPosition)
        }
        if (areaBigIdiosyncrasy == "9") {
            val spinnerPosition = realEstateBig.getPosition(context?.getString(R.string.acre).toString())
            binding.spinnerBigAreaOption.setSelection(spinnerPosition)
        }
        if (areaBigIdiosyncrasy == "10") {
            val spinnerPosition = realEstateBig.getPosition(context?.getString(R.string.square_kilometer).toString())
            binding.spinnerBigAreaOption.setSelection(spinnerPosition)
        }
        if (areaBigIdiosyncrasy == "11") {
            val spinnerPosition = realEstateBig.getPosition(context?.getString(R.string.square_mile).toString())
            binding.spinnerBigAreaOption.setSelection(spinnerPosition)
        }

        // These are the first five labels of the big-area list, so codes "1" to "4" name the same
        // units under the small-area key as under the big-area key.
        realEstateSurfacesSmall = arrayOf(
            context?.getString(R.string.measuring_unit).toString(),
            context?.getString(R.string.square_meter).toString(),
            context?.getString(R.string.square_foot).toString(),
            context?.getString(R.string.square_yard).toString(),
            context?.getString(R.string.are).toString()
        )
        val realEstateSmall = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item, realEstateSurfacesSmall
        )
        realEstateSmall.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        binding.spinnerSmallAreaOption.adapter = realEstateSmall

        // Same scheme as the big-area listener, limited to positions 1 to 4; position 0 stores
        // nothing.
        binding.spinnerSmallAreaOption.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View,
                    position: Int, id: Long
                ) {
                    // Example: picking square yard reports position 3, which writes "3" to the
                    // small-area key and shows the square yard label.
                    realEstateAreaVarSmall = position
                    if (realEstateAreaVarSmall == 1) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("small_area_idiosyncrasy_real_estate", "1")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.square_meter)
                                .toString(), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    if (realEstateAreaVarSmall == 2) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("small_area_idiosyncrasy_real_estate", "2")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.square_foot)
                                .toString(), Toast.LENGTH_SHORT
                        ).show()
                    }
                    if (realEstateAreaVarSmall == 3) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("small_area_idiosyncrasy_real_estate", "3")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.square_yard)
                                .toString(), Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Last branch: the small list has five entries, so 4 is the highest position
                    // this spinner can report.
                    if (realEstateAreaVarSmall == 4) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("small_area_idiosyncrasy_real_estate", "4")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.are)
                                .toString(), Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        // A stored code with no branch here, such as "0" on a first run, leaves the spinner on the
        // prompt at position 0.
        if (areaSmallIdiosyncrasy == "1") {
            val spinnerPosition = realEstateSmall.getPosition(context?.getString(R.string.square_meter).toString())
            binding.spinnerSmallAreaOption.setSelection(spinnerPosition)
        }
        if (areaSmallIdiosyncrasy == "2") {
            val spinnerPosition = realEstateSmall.getPosition(context?.getString(R.string.square_foot).toString())
            binding.spinnerSmallAreaOption.setSelection(spinnerPosition)
        }
        if (areaSmallIdiosyncrasy == "3") {
            val spinnerPosition = realEstateSmall.getPosition(context?.getString(R.string.square_yard).toString())
            binding.spinnerSmallAreaOption.setSelection(spinnerPosition)
        }
        if (areaSmallIdiosyncrasy == "4") {
            val spinnerPosition = realEstateSmall.getPosition(context?.getString(R.string.are).toString())
            binding.spinnerSmallAreaOption.setSelection(spinnerPosition)
        }

        // Thirteen entries; positions 1 to 12 become length codes "1" to "12". The units follow
        // their own order, so a given code names a different unit here than under the area keys.
        realEstateLength = arrayOf(
            context?.getString(R.string.measuring_unit).toString(),
            context?.getString(R.string.meter).toString(),
            context?.getString(R.string.foot).toString(),
            context?.getString(R.string.foot_us_survey).toString(),
            context?.getString(R.string.yard).toString(),
            context?.getString(R.string.cubit_greek).toString(),
            context?.getString(R.string.cubit_uk).toString(),
            context?.getString(R.string.decimeter).toString(),
            context?.getString(R.string.reed).toString(),
            context?.getString(R.string.kilometer).toString(),
            context?.getString(R.string.mile).toString(),
            context?.getString(R.string.chain).toString(),
            context?.getString(R.string.dekameter).toString()
        )
        // Inside this initializer the name still refers to the array field; from here to the end
        // of the method it refers to the adapter, which the getPosition lookups below rely on.
        val realEstateLength =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item, realEstateLength
            )
        realEstateLength.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        binding.spinnerLengthOption.adapter = realEstateLength

        // Positions 1 to 12 each write their own code; position 0 writes nothing.
        binding.spinnerLengthOption.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View,
                    position: Int, id: Long
                ) {
                    // Example: picking mile reports position 10, which stores "10" under the
                    // length key and toasts the mile label.
                    realEstateLengthVar = position
                    if (realEstateLengthVar == 1) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("length_idiosyncrasy_real_estate", "1")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.meter)
                                .toString(), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    if (realEstateLengthVar == 2) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("length_idiosyncrasy_real_estate", "2")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.foot)
                                .toString(), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    if (realEstateLengthVar == 3) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("length_idiosyncrasy_real_estate", "3")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.foot_us_survey)
                                .toString(), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    if (realEstateLengthVar == 4) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("length_idiosyncrasy_real_estate", "4")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.yard).toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    if (realEstateLengthVar == 5) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("length_idiosyncrasy_real_estate", "5")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.cubit_greek)
                                .toString(), Toast.LENGTH_SHORT
                        ).show()
                    }
                    if (realEstateLengthVar == 6) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("length_idiosyncrasy_real_estate", "6")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.cubit_uk)
                                .toString(), Toast.LENGTH_SHORT
                        ).show()
                    }
                    if (realEstateLengthVar == 7) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("length_idiosyncrasy_real_estate", "7")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.decimeter)
                                .toString(), Toast.LENGTH_SHORT
                        ).show()
                    }
                    if (realEstateLengthVar == 8) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("length_idiosyncrasy_real_estate", "8")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.reed).toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    if (realEstateLengthVar == 9) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("length_idiosyncrasy_real_estate", "9")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.kilometer)
                                .toString(), Toast.LENGTH_SHORT
                        ).show()
                    }
                    if (realEstateLengthVar == 10) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("length_idiosyncrasy_real_estate", "10")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.mile).toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    if (realEstateLengthVar == 11) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("length_idiosyncrasy_real_estate", "11")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.chain).toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Last branch: the length list has thirteen entries, so 12 is the highest
                    // position this spinner can report.
                    if (realEstateLengthVar == 12) {
                        val editor = requireActivity().getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        ).edit()
                        editor.putString("length_idiosyncrasy_real_estate", "12")
                        editor.apply()
                        Toast.makeText(
                            context, context?.getString(R.string.dekameter)
                                .toString(), Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        // Restores the length selection from the code read at the top of this method. onStart
        // reads the same key again but leaves this spinner alone.
        if (lengthIdiosyncrasy == "1") {
            val spinnerPosition = realEstateLength.getPosition(context?.getString(R.string.meter).toString())
            binding.spinnerLengthOption.setSelection(spinnerPosition)
        }
        if (lengthIdiosyncrasy == "2") {
            val spinnerPosition = realEstateLength.getPosition(context?.getString(R.string.foot).toString())
            binding.spinnerLengthOption.setSelection(spinnerPosition)
        }
        if (lengthIdiosyncrasy == "3") {
            val spinnerPosition = realEstateLength.getPosition(context?.getString(R.string.foot_us_survey).toString())
            binding.spinnerLengthOption.setSelection(spinnerPosition)
        }
        if (lengthIdiosyncrasy == "4") {
            val spinnerPosition = realEstateLength.getPosition(context?.getString(R.string.yard).toString())
            binding.spinnerLengthOption.setSelection(spinnerPosition)
        }
        if (lengthIdiosyncrasy == "5") {
            val spinnerPosition = realEstateLength.getPosition(context?.getString(R.string.cubit_greek).toString())
            binding.spinnerLengthOption.setSelection(spinnerPosition)
        }
        if (lengthIdiosyncrasy == "6") {
            val spinnerPosition = realEstateLength.getPosition(context?.getString(R.string.cubit_uk).toString())
            binding.spinnerLengthOption.setSelection(spinnerPosition)
        }
        if (lengthIdiosyncrasy == "7") {
            val spinnerPosition = realEstateLength.getPosition(context?.getString(R.string.decimeter).toString())
            binding.spinnerLengthOption.setSelection(spinnerPosition)
        }
        if (lengthIdiosyncrasy == "8") {
            val spinnerPosition = realEstateLength.getPosition(context?.getString(R.string.reed).toString())
            binding.spinnerLengthOption.setSelection(spinnerPosition)
        }
        if (lengthIdiosyncrasy == "9") {
            val spinnerPosition = realEstateLength.getPosition(context?.getString(R.string.kilometer).toString())
            binding.spinnerLengthOption.setSelection(spinnerPosition)
        }
        if (lengthIdiosyncrasy == "10") {
            val spinnerPosition = realEstateLength.getPosition(context?.getString(R.string.mile).toString())
            binding.spinnerLengthOption.setSelection(spinnerPosition)
        }
        if (lengthIdiosyncrasy == "11") {
            val spinnerPosition = realEstateLength.getPosition(context?.getString(R.string.chain).toString())
            binding.spinnerLengthOption.setSelection(spinnerPosition)
        }
        if (lengthIdiosyncrasy == "12") {
            val spinnerPosition = realEstateLength.getPosition(context?.getString(R.string.dekameter).toString())
            binding.spinnerLengthOption.setSelection(spinnerPosition)
        }

        // Handles the dialog or long-click choice. Outside onStart each check change saves one
        // mode. A checkedId of -1, which the group reports when it is cleared, matches neither
        // branch.
        binding.radioGroupIdiosyncrasyRealEstate.setOnCheckedChangeListener { group, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioIdiosyncrasyRealEstateDialog) {
                saveIdiosyncrasyDialog()
            }
            if (checkedId == R.id.radioIdiosyncrasyRealEstateLongClick) {
                saveIdiosyncrasyLongClick()
            }
        }

        // Handles the scope choice: four buttons map to four save methods. Each method rewrites
        // all three flags together, so every triple written here fits one of the patterns onStart
        // tests.
        binding.radioMapsIdiosyncrasyRealEstate.setOnCheckedChangeListener { group, checkedId ->
            if (restoring) return@setOnCheckedChangeListener
            if (checkedId == R.id.radioCityIdiosyncrasyRealEstate) {
                saveIdiosyncrasyCity()
            }
            if (checkedId == R.id.radioStateIdiosyncrasyRealEstate) {
                saveIdiosyncrasyState()
            }
            if (checkedId == R.id.radioCountryIdiosyncrasyRealEstate) {
                saveIdiosyncrasyCountry()
            }
            if (checkedId == R.id.radioListIdiosyncrasyRealEstate) {
                saveIdiosyncrasyList()
            }
        }
    }

    /**
     * Inflates without attaching to the container, because the fragment manager attaches the
     * returned root. binding is set here before onViewCreated and onStart use it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsIdiosyncrasyRealEstateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stores the mode under the key onStart reads. "dialog" is also that key's default, so saving
     * it gives the same radio state as never saving.
     */
    private fun saveIdiosyncrasyDialog() {
        val editor = requireActivity().getSharedPreferences(
            "idiosyncrasy",
            Context.MODE_PRIVATE
        ).edit()
        editor.putString("dialog_idiosyncrasy_real_estate", "dialog")
        editor.apply()
        Toast.makeText(
            context, context?.getString(R.string.dialog_box).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Writes "long_click", the only other value that onStart maps to a button.
     */
    private fun saveIdiosyncrasyLongClick() {
        val editor = requireActivity().getSharedPreferences(
            "idiosyncrasy",
            Context.MODE_PRIVATE
        ).edit()
        editor.putString("dialog_idiosyncrasy_real_estate", "long_click")
        editor.apply()
        Toast.makeText(
            context, context?.getString(R.string.long_click).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Writes all three scope flags through one editor so they are applied together; city true with
     * the others false matches the first onStart pattern.
     */
    private fun saveIdiosyncrasyCity() {
        val editor = requireActivity().getSharedPreferences(
            "idiosyncrasy",
            Context.MODE_PRIVATE
        ).edit()
        editor.putString("city_idiosyncrasy_real_estate", "true")
        editor.putString("state_idiosyncrasy_real_estate", "false")
        editor.putString("country_idiosyncrasy_real_estate", "false")
        editor.apply()
        Toast.makeText(
            context, context?.getString(R.string.city).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Adds state on top of city; the triple true, true, false selects the state button in onStart.
     */
    private fun saveIdiosyncrasyState() {
        val editor = requireActivity().getSharedPreferences(
            "idiosyncrasy",
            Context.MODE_PRIVATE
        ).edit()
        editor.putString("city_idiosyncrasy_real_estate", "true")
        editor.putString("state_idiosyncrasy_real_estate", "true")
        editor.putString("country_idiosyncrasy_real_estate", "false")
        editor.apply()
        Toast.makeText(
            context, context?.getString(R.string.state).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Sets all three flags true; onStart maps this triple to the country button.
     */
    private fun saveIdiosyncrasyCountry() {
        val editor = requireActivity().getSharedPreferences(
            "idiosyncrasy",
            Context.MODE_PRIVATE
        ).edit()
        editor.putString("city_idiosyncrasy_real_estate", "true")
        editor.putString("state_idiosyncrasy_real_estate", "true")
        editor.putString("country_idiosyncrasy_real_estate", "true")
        editor.apply()
        Toast.makeText(
            context, context?.getString(R.string.country).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Clears all three flags. This is the same triple onStart gets from its defaults when nothing
     * is stored, so a fresh install and an explicit list choice produce the same radio state.
     */
    private fun saveIdiosyncrasyList() {
        val editor = requireActivity().getSharedPreferences(
            "idiosyncrasy",
            Context.MODE_PRIVATE
        ).edit()
        editor.putString("city_idiosyncrasy_real_estate", "false")
        editor.putString("state_idiosyncrasy_real_estate", "false")
        editor.putString("country_idiosyncrasy_real_estate", "false")
        editor.apply()
        // Confirms the choice with the list label. Like every save method here, this needs an
        // attached fragment, because requireActivity throws when the fragment is detached.
        Toast.makeText(
            context, context?.getString(R.string.list).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }
}
