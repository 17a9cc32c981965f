package com.melvilio.elzajeeldz.fragment.visit_card

/**
 * Private to this file, so fragments in other files cannot refer to these keys.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
