/*
 * Declares two private string constants named as argument keys.
 */
package com.melvilio.elzajeeldz.fragment.transport.add

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
