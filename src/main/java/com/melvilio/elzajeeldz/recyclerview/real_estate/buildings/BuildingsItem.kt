/*
 * Declares an empty class with no properties, methods or constructor parameters.
 */
package com.melvilio.elzajeeldz.recyclerview.real_estate.buildings

class BuildingsItem
