/*
 * Declares an empty class with no constructor parameters, members or behavior.
 */
package com.melvilio.elzajeeldz.recyclerview.animals.favorite_animals

class FavoriteAnimalsItem
