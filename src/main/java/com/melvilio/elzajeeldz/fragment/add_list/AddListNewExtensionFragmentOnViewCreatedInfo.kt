/*
 * Performs the same copy as the onStart callback, from a UsersJobAdd into the fragment's fields.
 * It leaves latitudeVar and longitudeVar untouched, so they keep any earlier values.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import com.melvilio.elzajeeldz.model.UsersJobAdd

class AddListNewExtensionFragmentOnViewCreatedInfo(
    private val fragment: AddListNewExtensionFragment
) : Function1<UsersJobAdd, Unit> {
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
        // level takes the record's products value.
        fragment.level = userInformation.products
        fragment.city = userInformation.city
        fragment.state = userInformation.state
        fragment.country = userInformation.country
    }
}
