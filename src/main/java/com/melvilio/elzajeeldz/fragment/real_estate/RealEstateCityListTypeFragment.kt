/*
 * Defines two private string keys, visible only within this source file.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
