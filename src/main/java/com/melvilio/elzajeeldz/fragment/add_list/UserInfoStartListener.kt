/*
 * Copies the fields of a UsersJobAdd record into the fragment's properties, so later code can read
 * the user's profile, job, location and coordinates from the fragment. Unlike
 * UserInfoViewListener, it also copies latitude and longitude.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import com.melvilio.elzajeeldz.model.UsersJobAdd

internal class UserInfoStartListener(private val fragment: AddListNewExtensionSecondFragment) :
    (UsersJobAdd) -> Unit {
    override fun invoke(userInformation: UsersJobAdd) {
        fragment.usersName = userInformation.name
        fragment.profileImage = userInformation.profileImage
        fragment.ratingBarVar = userInformation.ratingBarVar
        fragment.job = userInformation.job
        // The fragment's userJob is filled from jobDaily, not from job.
        fragment.userJob = userInformation.jobDaily
        fragment.userSector = userInformation.sector
        fragment.userOccupation = userInformation.occupation
        fragment.usersName = userInformation.name
        fragment.phone = userInformation.phone
        // The fragment's level receives the record's products value.
        fragment.level = userInformation.products
        fragment.city = userInformation.city
        fragment.state = userInformation.state
        fragment.country = userInformation.country
        fragment.jobClaas = userInformation.jobClaas
        // These coordinate fields are set only here.
        fragment.latitudeVar = userInformation.latitudeVar
        fragment.longitudeVar = userInformation.longitudeVar
    }
}
