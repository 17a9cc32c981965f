package com.melvilio.elzajeeldz.fragment.industry.spare_parts.electricity

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * File-private; sibling fragment files may declare these exact names without conflict.
 */
private const val ARG_PARAM2 = "param2"
