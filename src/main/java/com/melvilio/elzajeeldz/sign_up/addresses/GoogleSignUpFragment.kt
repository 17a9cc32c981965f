/*
 * An empty Fragment subclass with no layout, state or behavior of its own.
 */
package com.melvilio.elzajeeldz.sign_up.addresses

import androidx.fragment.app.Fragment

class GoogleSignUpFragment : Fragment()
