/*
 * Declares an empty class with no properties or behavior.
 */
package com.melvilio.elzajeeldz.model.real_estate.buildings

class Buildings()
