/*
 * A function value that copies a User's name, profile image, rating and level onto the fragment,
 * overwriting what those properties held.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import com.melvilio.elzajeeldz.model.User

internal class OnViewCreatedUserCallback(private val fragment: AddAnimalsCategoryFragment
)
: (User) -> Unit {
    override fun invoke(user: User) {
        fragment.usersName = user.name
        fragment.profileImage = user.profileImage
        fragment.ratingBarVar = user.ratingBarVar
        fragment.level = user.level
    }

}
