/*
 * Copies a UsersJobAdd record into AddListNewRegionFragment's fields as a (UsersJobAdd) -> Unit
 * callback. It works like OnStartUserInfoLambda but leaves latitudeVar and longitudeVar untouched.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import com.melvilio.elzajeeldz.model.UsersJobAdd

internal class OnViewCreatedUserInfoLambda(private val fragment: AddListNewRegionFragment) :
    (UsersJobAdd) -> Unit {
    override fun invoke(userInformation: UsersJobAdd) {
        fragment.run {
            usersName = userInformation.name
            profileImage = userInformation.profileImage
            ratingBarVar = userInformation.ratingBarVar
            job = userInformation.job
            // userJob is filled from jobDaily, and BackPressedNavigationLambda later puts that
            // value in its Bundle.
            userJob = userInformation.jobDaily
            userSector = userInformation.sector
            userOccupation = userInformation.occupation
            usersName = userInformation.name
            phone = userInformation.phone
            level = userInformation.products
            city = userInformation.city
            state = userInformation.state
            country = userInformation.country
        }
    }
}
