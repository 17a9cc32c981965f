@file:JvmName("SearchComponentsHelpFragmentKt")

package com.melvilio.elzajeeldz.fragment.settings.help

// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * Private to this file, so no other file can read these keys.
 */
private const val ARG_PARAM2 = "param2"
