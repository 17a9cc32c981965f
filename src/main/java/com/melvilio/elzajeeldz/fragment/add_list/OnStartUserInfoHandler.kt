/*
 * Copies a UsersJobAdd record field by field into AddListNewFragment's state, including latitude
 * and longitude, so later reads by the fragment, such as userJob when navigating back, see these
 * values.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import com.melvilio.elzajeeldz.model.UsersJobAdd

internal class OnStartUserInfoHandler(private val fragment: AddListNewFragment) : (UsersJobAdd) -> Unit{
    override fun invoke(p1: UsersJobAdd) {
        fragment.usersName = p1.name
        fragment.profileImage = p1.profileImage
        fragment.ratingBarVar = p1.ratingBarVar
        fragment.job = p1.job
        // jobDaily, not job, becomes userJob, and that is the value the back navigation sends on.
        fragment.userJob = p1.jobDaily
        fragment.userSector = p1.sector
        fragment.userOccupation = p1.occupation
        fragment.usersName = p1.name
        fragment.phone = p1.phone
        // The record's products value is stored in the fragment's level field.
        fragment.level = p1.products
        fragment.city = p1.city
        fragment.state = p1.state
        fragment.country = p1.country
        fragment.latitudeVar = p1.latitudeVar
        fragment.longitudeVar = p1.longitudeVar
    }
}
