package com.melvilio.elzajeeldz.fragment.health.appointment

/**
 * Argument key "param1", visible only within this file.
 */
private const val ARG_PARAM1 = "param1"

/**
 * Argument key "param2", visible only within this file.
 */
private const val ARG_PARAM2 = "param2"
