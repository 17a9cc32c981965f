/*
 * Declares two string argument keys that are private to this file.
 */
package com.melvilio.elzajeeldz.fragment.black_box

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
