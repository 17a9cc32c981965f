package com.melvilio.elzajeeldz.fragment.settings.notifications

/**
 * Private top-level keys stay per file, so same-package duplicates don't clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
