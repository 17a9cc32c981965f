package com.melvilio.elzajeeldz.fragment.nurseries.list

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * Bundle keys, private to this file and not read by any code shown here.
 */
private const val ARG_PARAM2 = "param2"
