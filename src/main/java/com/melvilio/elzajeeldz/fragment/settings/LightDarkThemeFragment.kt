/*
 * Lets the user switch between light and dark theme with one switch, and keeps the choice as the
 * string "true" or "false" under Light_dark_theme in the "theme" preferences. onCreateView creates
 * the binding, and onViewCreated attaches the listener that saves and applies the mode. onStart
 * then reads the saved value back into the switch and into AppCompat's night mode.
 */
package com.melvilio.elzajeeldz.fragment.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment

import com.melvilio.elzajeeldz.databinding.FragmentLightDarkThemeBinding

class LightDarkThemeFragment  : Fragment() {

    private lateinit var binding: FragmentLightDarkThemeBinding

    override fun onStart() {
        super.onStart()
        val sp = requireActivity().getSharedPreferences("theme", Context.MODE_PRIVATE)
        // A missing key reads as "false", so light mode is the default; any other stored string
        // leaves the switch and the mode untouched.
        val booleanValue = sp.getString("Light_dark_theme","false").toString()
        if ( booleanValue =="true"){
            // The listener from onViewCreated is already attached, so if this changes the switch
            // state it fires and stores the same value again.
            binding.switchLightDark.isChecked = true
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        }
        if ( booleanValue == "false"){
            binding.switchLightDark.isChecked = false
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setDefaultNightMode applies to the whole app, and AppCompat recreates started activities
        // when the mode differs from the current one.
        binding.switchLightDark.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val sp = requireActivity().getSharedPreferences("theme", Context.MODE_PRIVATE)
                val editor = sp.edit()
                editor.putString("Light_dark_theme", "true")
                editor.apply()
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

            } else {
                val sp = requireActivity().getSharedPreferences("theme", Context.MODE_PRIVATE)
                val editor = sp.edit()
                editor.putString("Light_dark_theme", "false")
                editor.apply()
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

            }

        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):  View {
        binding = FragmentLightDarkThemeBinding.inflate(inflater, container, false)
        return binding.root
    }

}
