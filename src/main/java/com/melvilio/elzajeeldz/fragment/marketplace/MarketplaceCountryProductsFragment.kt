package com.melvilio.elzajeeldz.fragment.marketplace

/**
 * Argument keys; renaming one breaks bundles written under the old key.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
