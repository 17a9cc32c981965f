/*
 * Copies the name, profile image, rating and level of a loaded User onto the fragment, a narrower
 * counterpart of OnUserJobInfoLoaded that leaves the job and location fields untouched.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import com.melvilio.elzajeeldz.model.User

internal class OnUserLoaded(private val fragment: AddAnimalsCategoryTowFragment) :
    Function1<User, Unit> {
    override fun invoke(it: User) {
        fragment.usersName = it.name
        fragment.profileImage = it.profileImage
        fragment.ratingBarVar = it.ratingBarVar
        fragment.level = it.level
    }
}
