package com.melvilio.elzajeeldz.fragment.industry.informations

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * File-private, so these keys cannot clash with identical names in other fragment files.
 */
private const val ARG_PARAM2 = "param2"
