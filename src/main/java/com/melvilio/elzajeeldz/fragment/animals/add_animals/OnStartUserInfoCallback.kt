/*
 * A function value that copies a fetched UsersJobAdd onto the fragment's properties: name, profile
 * image, rating, job details, phone, location names and coordinates.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import com.melvilio.elzajeeldz.model.UsersJobAdd

internal class OnStartUserInfoCallback(private val fragment: AddAnimalsCategoryFragment
) : (UsersJobAdd) -> Unit {
    /**
     * Each property is overwritten on every call, so the fragment holds whatever the latest
     * UsersJobAdd supplied; none of the values are checked for null or emptiness here.
     */
    override fun invoke(userInformation: UsersJobAdd) {
        fragment.usersName = userInformation.name
        fragment.profileImage = userInformation.profileImage
        fragment.ratingBarVar = userInformation.ratingBarVar
        fragment.job = userInformation.job
        fragment.userJob = userInformation.jobDaily
        fragment.userSector = userInformation.sector
        fragment.userOccupation = userInformation.occupation
        fragment.usersName = userInformation.name
        fragment.phone = userInformation.phone
        fragment.level = userInformation.animals
        fragment.city = userInformation.city
        fragment.state = userInformation.state
        fragment.country = userInformation.country
        fragment.latitudeVar = userInformation.latitudeVar
        fragment.longitudeVar  = userInformation.longitudeVar
    }
}
