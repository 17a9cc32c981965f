/*
 * Callback that takes a UsersJobAdd and copies its profile, job, contact and location fields onto
 * the fragment, so later fragment code reads them from there.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals.type

import com.melvilio.elzajeeldz.model.UsersJobAdd

internal class UsersJobAddHandler(private val fragment : AddNewAnimalsTypesFragment) : (UsersJobAdd) -> Unit {
    override fun invoke(userInformation: UsersJobAdd) {
        fragment.usersName = userInformation.name
        fragment.profileImage = userInformation.profileImage
        fragment.ratingBarVar = userInformation.ratingBarVar
        // Source and target names differ from here on: jobDaily fills userJob, sector fills
        // userSector, occupation fills userOccupation.
        fragment.job = userInformation.job
        fragment.userJob = userInformation.jobDaily
        fragment.userSector = userInformation.sector
        fragment.userOccupation = userInformation.occupation
        fragment.usersName = userInformation.name
        fragment.phone = userInformation.phone
        fragment.level = userInformation.level
        fragment.city = userInformation.city
        fragment.state = userInformation.state
        fragment.country = userInformation.country
    }

}
