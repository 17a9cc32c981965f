/*
 * Copies a UsersJobAdd record into AddListNewRegionFragment's fields when called as a
 * (UsersJobAdd) -> Unit callback. The fragment reads these fields afterwards, as
 * BackPressedNavigationLambda does with userJob.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import com.melvilio.elzajeeldz.model.UsersJobAdd

internal class OnStartUserInfoLambda(private val fragment: AddListNewRegionFragment) :
    (UsersJobAdd) -> Unit {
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
        // level takes the record's products value, not a field named level.
        fragment.level = userInformation.products
        fragment.city = userInformation.city
        fragment.state = userInformation.state
        fragment.country = userInformation.country
        // Unlike OnViewCreatedUserInfoLambda, this copy also fills the coordinates.
        fragment.latitudeVar = userInformation.latitudeVar
        fragment.longitudeVar = userInformation.longitudeVar
    }
}
