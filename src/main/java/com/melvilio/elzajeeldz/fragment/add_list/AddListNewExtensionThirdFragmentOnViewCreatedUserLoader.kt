/*
 * Copies a loaded UsersJobAdd record into the fragment's public properties, using the same mapping
 * as the onStart loader except that latitudeVar and longitudeVar are left untouched.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import com.melvilio.elzajeeldz.model.UsersJobAdd

internal class AddListNewExtensionThirdFragmentOnViewCreatedUserLoader(userInformation: AddListNewExtensionThirdFragment) :
    Function1<UsersJobAdd, Unit> {
    private val userInformation: AddListNewExtensionThirdFragment

    init{
        this.userInformation = userInformation
    }

    /**
     * Each call overwrites the fields it sets; jobDaily goes to userJob, which the back-press
     * handler later puts in the navigation bundle, and products goes to level.
     */
    override fun invoke(userDetails: UsersJobAdd) {
        userInformation.usersName = userDetails.name
        userInformation.profileImage = userDetails.profileImage
        userInformation.ratingBarVar = userDetails.ratingBarVar
        userInformation.job = userDetails.job
        userInformation.userJob = userDetails.jobDaily
        userInformation.userSector = userDetails.sector
        userInformation.userOccupation = userDetails.occupation

        userInformation.usersName = userDetails.name
        userInformation.phone = userDetails.phone
        userInformation.level = userDetails.products

        userInformation.city = userDetails.city
        userInformation.state = userDetails.state
        userInformation.country = userDetails.country
        userInformation.jobClaas = userDetails.jobClaas


    }
}
