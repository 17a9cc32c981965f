package com.melvilio.elzajeeldz.fragment.industry.spare_parts.hydraulic

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * File-private, so other fragment files in this package can reuse these names.
 */
private const val ARG_PARAM2 = "param2"
