package com.melvilio.elzajeeldz.fragment.favorite.marketplace

/**
 * Argument key names; file-private, so matching names in sibling fragments never clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
