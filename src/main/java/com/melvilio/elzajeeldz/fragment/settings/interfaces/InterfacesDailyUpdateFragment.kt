package com.melvilio.elzajeeldz.fragment.settings.interfaces

/**
 * These are private to this file, so other files cannot refer to these key names.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
