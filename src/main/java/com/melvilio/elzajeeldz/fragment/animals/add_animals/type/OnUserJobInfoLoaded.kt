/*
 * Copies the profile, job and location fields of a loaded UsersJobAdd onto the fragment when it is
 * invoked as a callback.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import com.melvilio.elzajeeldz.model.UsersJobAdd

internal class OnUserJobInfoLoaded(private val fragment: AddAnimalsCategoryTowFragment) : Function1<UsersJobAdd, Unit> {
    override fun invoke(it: UsersJobAdd) {
        fragment.usersName = it.name
        fragment.profileImage = it.profileImage
        fragment.ratingBarVar = it.ratingBarVar
        fragment.job= it.job
        fragment.userJob = it.jobDaily
        fragment.userSector = it.sector
        fragment.userOccupation = it.occupation






        fragment.usersName = it.name
        // The contact and location fields follow the job fields; each one is a plain copy, so the
        // model's values pass through unchanged.
        fragment.phone = it.phone
        fragment.level = it.level
        fragment.city = it.city
        fragment.state = it.state
        fragment.country = it.country

    }

}
