/*
 * Copies a UsersJobAdd record into the fragment's fields, so later code reads the user's name,
 * profile, job, location and coordinates from the fragment itself. Each call overwrites whatever
 * values were there before.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import com.melvilio.elzajeeldz.model.UsersJobAdd

class AddListNewExtensionFragmentOnStartInfo(
    private val fragment: AddListNewExtensionFragment
) : Function1<UsersJobAdd, Unit> {
    override fun invoke(userInformation: UsersJobAdd) {
        fragment.usersName = userInformation.name
        fragment.profileImage = userInformation.profileImage
        fragment.ratingBarVar = userInformation.ratingBarVar
        fragment.job = userInformation.job
        // userJob comes from jobDaily, and it is the value the back handler sends to the next
        // screen.
        fragment.userJob = userInformation.jobDaily
        fragment.userSector = userInformation.sector
        fragment.userOccupation = userInformation.occupation
        fragment.usersName = userInformation.name
        fragment.phone = userInformation.phone
        // level is filled from the record's products value.
        fragment.level = userInformation.products
        fragment.city = userInformation.city
        fragment.state = userInformation.state
        fragment.country = userInformation.country
        // Only this callback copies the coordinates; the onViewCreated version stops at country.
        fragment.latitudeVar = userInformation.latitudeVar
        fragment.longitudeVar = userInformation.longitudeVar
    }
}
