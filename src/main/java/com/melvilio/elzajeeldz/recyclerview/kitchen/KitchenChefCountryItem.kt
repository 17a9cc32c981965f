/*
 * Declares an empty class with no constructor parameters, fields or behavior.
 */
package com.melvilio.elzajeeldz.recyclerview.kitchen

class KitchenChefCountryItem
