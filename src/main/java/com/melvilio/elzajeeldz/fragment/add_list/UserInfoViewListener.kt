/*
 * Copies a UsersJobAdd record's name, image, rating, job, sector, occupation, phone and location
 * fields into the fragment's properties. It leaves latitudeVar and longitudeVar unchanged.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import com.melvilio.elzajeeldz.model.UsersJobAdd

internal class UserInfoViewListener(private val fragment: AddListNewExtensionSecondFragment) :
    (UsersJobAdd) -> Unit {
    override fun invoke(userInformation: UsersJobAdd) {
        fragment.usersName = userInformation.name
        fragment.profileImage = userInformation.profileImage
        fragment.ratingBarVar = userInformation.ratingBarVar
        fragment.job = userInformation.job
        // userJob takes jobDaily, while job keeps the separate job value.
        fragment.userJob = userInformation.jobDaily
        fragment.userSector = userInformation.sector
        fragment.userOccupation = userInformation.occupation
        fragment.usersName = userInformation.name
        fragment.phone = userInformation.phone
        // level is filled from the record's products field.
        fragment.level = userInformation.products
        fragment.city = userInformation.city
        fragment.state = userInformation.state
        fragment.country = userInformation.country
        fragment.jobClaas = userInformation.jobClaas
    }
}
