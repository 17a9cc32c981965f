/*
 * Checks the contact list reached from a services provider's page. setUp signs a user in and
 * stores a provider, karim, with a phone and coordinates. contacts() walks the drawer, the
 * provider page and its contact icon, and asserts that it arrived. The tests then tap rows and
 * read the next intent Robolectric recorded for the activity, which shows a dial or map launch
 * without leaving the test.
 */
package com.melvilio.elzajeeldz.fragment.services

import android.content.Intent
import androidx.core.os.bundleOf
import com.google.android.material.navigation.NavigationView
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentServicesInformationBinding
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.list
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A provider's page opens the services contact list, whose rows reach the provider. */
@RunWith(RobolectricTestRunner::class)
class ServicesContactTest {

    @Before
    fun setUp() {
        AnimalsTestSupport.reset()
        // Clears the package-level place values so an earlier test's place is not in effect.
        mCountry = ""; mState = ""; mCity = ""
        // signIn returns the signed-in user's id, which names that user's document.
        val me = AnimalsTestSupport.signIn()
        db.document("users/$me").set(mapOf("name" to "Amina", "country" to "algeria", "state" to "oran", "city" to "oran"))
        // The phone and the latitude/longitude here are the values the dial and map intents are
        // expected to carry.
        db.document("users/karim").set(mapOf("name" to "Karim", "phone" to "0555123456",
            "latitude" to 35.7, "longitude" to -0.6, "country" to "algeria", "state" to "oran", "city" to "oran"))
    }

    /** Drawer "Services", a provider's page, its contact icon. */
    private fun contacts(provider: String): MainActivity {
        val activity = AnimalsTestSupport.startMain()
        // The drawer's services item is triggered first, so the provider page sits above the
        // services screen on the back stack.
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.services_navigation, 0)
        idle()
        // currentSellerId names the user document that the page and its contact list read; "gone"
        // in the second test has no document.
        AnimalsTestSupport.navigate(activity, R.id.servicesInformationFragment,
            bundleOf("currentSellerId" to provider, "services" to "repair", "servicesVal" to "ServicesCityListFragment"))
        FragmentServicesInformationBinding.bind(current(activity).requireView()).imageLocalServices.performClick()
        idle()
        assertEquals(R.id.servicesContactInformationFragment, nav(activity).currentDestination!!.id)
        return activity
    }

    @Test
    fun callAndFindAProviderFromTheContactList() {
        val activity = contacts("karim")
        val rows = list(activity, R.id.servicesContactInformationRecycler)
        assertEquals(7, rows.adapter!!.itemCount)
        clickRow(rows, 0)
        // nextStartedActivity returns and removes the oldest recorded intent, so each call reads
        // the next launch.
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:0555123456", call.data.toString())
        clickRow(rows, 4)
        // Row 4 builds a geo URI from the stored coordinates: latitude 35.7 and longitude -0.6
        // give "geo:35.7,-0.6".
        assertEquals("geo:35.7,-0.6", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun aProviderWithoutARecordCannotBeReached() {
        val activity = contacts("gone")
        clickRow(list(activity, R.id.servicesContactInformationRecycler), 0)
        // With no provider record, tapping the first row launches nothing, so no intent is
        // recorded.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
