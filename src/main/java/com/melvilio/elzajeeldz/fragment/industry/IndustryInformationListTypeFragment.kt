/*
 * Holds two private string keys for fragment arguments, named param1 and param2.
 */
package com.melvilio.elzajeeldz.fragment.industry

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
