/*
 * Declares an empty class with no properties, methods or constructor parameters.
 */
package com.melvilio.elzajeeldz.recyclerview.real_estate.construction_materials

class ConstructionMaterialsItem
