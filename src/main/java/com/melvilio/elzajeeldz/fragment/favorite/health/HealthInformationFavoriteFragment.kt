/*
 * Holds only two file-private argument key strings and no other code.
 */
package com.melvilio.elzajeeldz.fragment.favorite.health

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
