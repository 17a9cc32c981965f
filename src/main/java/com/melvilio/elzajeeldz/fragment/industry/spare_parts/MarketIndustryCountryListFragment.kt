package com.melvilio.elzajeeldz.fragment.industry.spare_parts

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * Private to this file, so duplicate names elsewhere in the package compile fine.
 */
private const val ARG_PARAM2 = "param2"
