/*
 * Holds only two file-private string constants that name argument keys.
 */
package com.melvilio.elzajeeldz.fragment.guarantor

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
