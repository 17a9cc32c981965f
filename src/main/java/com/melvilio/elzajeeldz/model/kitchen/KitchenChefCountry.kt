/*
 * Declares a class without members, so each instance holds no state at all.
 */
package com.melvilio.elzajeeldz.model.kitchen

class KitchenChefCountry
