package com.melvilio.elzajeeldz.fragment.favorite.health

/**
 * Bundle argument keys; top-level private, so each file keeps its own copy.
 */
private const val ARG_PARAM1 = "param1"
/**
 * File-private as well, so the same names in other files never clash.
 */
private const val ARG_PARAM2 = "param2"
