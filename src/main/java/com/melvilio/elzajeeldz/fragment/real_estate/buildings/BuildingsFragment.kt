/*
 * Declares two file-private string keys, presumably for fragment argument bundles.
 */
package com.melvilio.elzajeeldz.fragment.real_estate.buildings

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
