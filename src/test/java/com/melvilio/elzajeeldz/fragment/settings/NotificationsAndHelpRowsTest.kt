/*
 * Taps every row of the notifications list, and of the three help topic lists reached from
 * settings. Each tap must open its screen with the tapped row's label as the action bar title.
 * tapRow() reads a row's label before clicking it. After each check the back stack is popped, so
 * the next row is tapped on the same list.
 */
package com.melvilio.elzajeeldz.fragment.settings

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.melvilio.elzajeeldz.AccountTestSupport
import com.melvilio.elzajeeldz.AccountTestSupport.idle
import com.melvilio.elzajeeldz.AccountTestSupport.nav
import com.melvilio.elzajeeldz.AccountTestSupport.screen
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notifications rows and the help topic rows open their screens. */
@RunWith(RobolectricTestRunner::class)
class NotificationsAndHelpRowsTest {

    @Before
    fun signedIn() {
        // Stores are reset and a user is signed in with no profile fields before each test.
        AccountTestSupport.resetStores()
        AccountTestSupport.signedIn(emptyMap())
    }

    /**
     * Activities started by a test are closed after it.
     */
    @After
    fun close() = AccountTestSupport.closeActivities()

    private fun openSettings(): MainActivity {
        val activity = AccountTestSupport.startMain()
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.settings_navigation, 0)
        idle()
        return activity
    }

    /** Taps row [position] of the list [listId] on screen and returns the label the row showed. */
    private fun tapRow(activity: MainActivity, listId: Int, position: Int): String {
        val list = activity.findViewById<RecyclerView>(listId)
        // Scrolling first makes the RecyclerView bind a view holder for rows beyond the visible
        // area; without it the lookup returns null and the !! fails.
        list.scrollToPosition(position)
        idle()
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        // A row without textViewSettings gives null, and null.toString() yields "null", which the
        // title would then have to equal.
        val label = row.findViewById<TextView?>(R.id.textViewSettings)?.text.toString()
        row.performClick()
        idle()
        return label
    }

    private fun title(activity: MainActivity) = activity.supportActionBar!!.title.toString()

    @Test
    fun everyNotificationsRowOpensItsCategoryScreen() {
        val activity = openSettings()
        // Settings row 2 opens the notifications list.
        tapRow(activity, R.id.settingsRecyclerView, 2)
        // Entry n names the screen that row n opens: position 1 gives "Maps", so
        // SettingsNotificationsMapsFragment.
        val screens = listOf(
            "Main", "Maps", "Transport", "Health", "Animals", "Tourist",
            "Services", "Marketplace", "Nurseries", "RealEstate", "Industry", "VisitCard"
        )
        screens.forEachIndexed { position, area ->
            val label = tapRow(activity, R.id.notificationRecyclerView, position)
            assertEquals("SettingsNotifications${area}Fragment", screen(activity).javaClass.simpleName)
            assertEquals(label, title(activity))
            nav(activity).popBackStack()
            idle()
        }
    }

    @Test
    fun everyHelpTopicRowOpensItsComponentScreenWithTheTopicItWasHanded() {
        val activity = openSettings()
        tapRow(activity, R.id.settingsRecyclerView, 4)
        // home help rows: settings, search, announcements; the settings help row "Help" (4) has no topic
        val lists = listOf(
            Triple(0, R.id.settingsHelpRecyclerView, (0..10) - 4),
            Triple(1, R.id.searchHelpRecyclerView, 0..11),
            Triple(2, R.id.announcementsHelpRecyclerView, 0..11)
        )
        val targets = listOf(R.id.settingsComponentsHelpFragment, R.id.searchComponentsHelpFragment,
            R.id.announcementsComponentsHelpFragment)
        // Counts the rows opened: 10 settings topics (0 to 10 without 4), 12 search and 12
        // announcements, 34 in all.
        var opened = 0
        for ((homeRow, listId, rows) in lists) {
            // The home help row selects which topic list the inner loop taps.
            tapRow(activity, R.id.homeHelpRecyclerView, homeRow)
            for (position in rows) {
                val label = tapRow(activity, listId, position)
                assertEquals(targets[homeRow], nav(activity).currentDestination!!.id)
                assertEquals(label, title(activity))
                nav(activity).popBackStack()
                idle()
                opened++
            }
            // Pops the topic list back to the home help list before the next home row.
            nav(activity).popBackStack()
            idle()
        }
        assertEquals(34, opened)
    }
}
