/*
 * Declares a class with no properties or methods, so its instances carry no data.
 */
package com.melvilio.elzajeeldz.model.kitchen

class KitchenChefCity
