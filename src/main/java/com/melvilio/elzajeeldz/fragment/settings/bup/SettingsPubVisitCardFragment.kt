package com.melvilio.elzajeeldz.fragment.settings.bup

/**
 * Private to this file, so sibling fragments can reuse these names.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
