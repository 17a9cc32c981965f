package com.melvilio.elzajeeldz.fragment.settings.help

/**
 * These argument keys are private to this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
