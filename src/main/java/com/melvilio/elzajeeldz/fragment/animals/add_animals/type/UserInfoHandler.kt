/*
 * Callback that takes a loaded User and copies its name, profile image, rating and level onto the
 * fragment's fields, replacing earlier values.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import com.melvilio.elzajeeldz.model.User

internal class UserInfoHandler(private val fragment : AddNewAnimalsTypesFragment) : (User) -> Unit {
    override fun invoke(user: User) {
        fragment.usersName = user.name
        fragment.profileImage = user.profileImage
        fragment.ratingBarVar = user.ratingBarVar
        fragment.level = user.level
    }

}
