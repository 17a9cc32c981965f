package com.melvilio.elzajeeldz.fragment.health

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * These keys are private, so no other file can read them.
 */
private const val ARG_PARAM2 = "param2"
