package com.melvilio.elzajeeldz.fragment.industry.spare_parts

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * File-private, so sibling fragment files may reuse these exact names safely.
 */
private const val ARG_PARAM2 = "param2"
