/*
 * Declares only two private argument-key constants, which are visible solely within this file.
 */
package com.melvilio.elzajeeldz.fragment.favorite

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
