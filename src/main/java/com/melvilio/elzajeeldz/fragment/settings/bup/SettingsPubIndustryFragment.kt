package com.melvilio.elzajeeldz.fragment.settings.bup

/**
 * Argument key names for a fragment Bundle, private to this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
