/*
 * Declares an empty Fragment subclass that adds no members or overrides.
 */
package com.melvilio.elzajeeldz.fragment.tourist

import androidx.fragment.app.Fragment

class TouristImageFragment : Fragment()
