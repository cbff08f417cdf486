/*
 * Sign-in, sign-out and the other app events reach the screens through PMNotificationManager: a
 * registered listener gets the action with the data fired along, and stops getting it once it
 * unregisters.
 */
package com.dravador.notifications

import android.content.Intent
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PMNotificationManagerTest {

    @Test
    fun firedActionsReachTheirListenersUntilTheyUnregister() {
        val received = mutableListOf<Intent>()
        val listener = PMNotificationListener { received.add(it) }
        val manager = PMNotificationManager.getNotificationManager()
        manager.registerForEvent("com.dravador.intents.LOGIN_COMPLETE", listener)
        manager.registerForEvent("BOX_UPDATE", listener)

        PMNotificationManager.fireNotification("com.dravador.intents.LOGIN_COMPLETE")
        PMNotificationManager.fireNotification("BOX_UPDATE", bundleOf("SELLER_ID" to "s1"))
        PMNotificationManager.fireNotification("com.dravador.intents.LOGOUT_COMPLETE")

        assertEquals(listOf("com.dravador.intents.LOGIN_COMPLETE", "BOX_UPDATE"), received.map { it.action })
        assertEquals("s1", received[1].getBundleExtra("RESULT")?.getString("SELLER_ID"))

        manager.unregisterAllEvents(listener)
        PMNotificationManager.fireNotification("com.dravador.intents.LOGIN_COMPLETE")
        assertEquals(2, received.size)
    }
}
