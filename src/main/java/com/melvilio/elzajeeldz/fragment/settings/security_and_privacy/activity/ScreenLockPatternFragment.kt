/*
 * Declares two private argument key names for use within this file.
 */
package com.melvilio.elzajeeldz.fragment.settings.security_and_privacy.activity

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
