package com.melvilio.elzajeeldz.fragment.marketplace.add

/**
 * File-private argument keys for this fragment's Bundle.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
