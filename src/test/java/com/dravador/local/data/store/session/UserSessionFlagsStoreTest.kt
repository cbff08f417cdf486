/*
 * The session flags job: a flag the user sets (a dialog seen, a tooltip shown) is written to the
 * session-flags preferences as JSON and is still set when the store opens again on the next start;
 * clearing the flags brings the defaults back, the GTIN tip on again.
 */
package com.dravador.local.data.store.session

import android.app.Application
import android.content.Context
import com.dravador.local.data.store.adapters.UserSessionFlagsAdapter
import com.dravador.local.data.store.di.ShareAdaptersModule
import com.dravador.local.data.store.models.CacheMetaData
import com.dravador.local.data.store.session.impl.UserSessionFlagsStoreImpl
import com.dravador.local.data.store.stores.CacheStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserSessionFlagsStoreTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Its cacheKey names both the preferences file and the entry inside it that holds the JSON.
     */
    private val metaData = CacheMetaData("session_flags")
    /**
     * One CacheStore is shared by every store this test opens, so a reopened store reads what an
     * earlier one wrote.
     */
    private val cacheStore = CacheStore(
        application.getSharedPreferences(metaData.cacheKey, Context.MODE_PRIVATE),
        metaData,
        ShareAdaptersModule.moshi(setOf(UserSessionFlagsAdapter()), emptySet()),
    )

    /**
     * With Unconfined, work the store launches in this scope starts at once on the calling thread
     * instead of waiting for another dispatcher.
     */
    private fun openStore() = UserSessionFlagsStoreImpl(cacheStore, CoroutineScope(Dispatchers.Unconfined))

    @Test
    fun flagsSurviveARestartAndClearingRestoresTheDefaults() = runBlocking {
        val store = openStore()
        assertTrue(store.userSessionFlags.value.gtinShowTip)
        // Four flags of different kinds change: one boolean set, one cleared, one count and one
        // more boolean, so the reopen below checks each kind.
        store.updateTwitterImplicitDialogShown(true)
        store.updateGTINPhotoTips(false)
        store.updateOfferAmountInfoTextCount(3)
        store.updateIsShowHostCertified(true)

        val reopened = openStore().userSessionFlags.value
        assertTrue(reopened.twitterImplicitShareDialogShown)
        assertFalse(reopened.gtinShowTip)
        assertEquals(3, reopened.offerAmountInfoTextCount)
        assertTrue(reopened.isShowHostCertified)

        openStore().clearSessionFlags()
        // Clearing brings every flag back to DEFAULT_SESSION_FLAGS, which includes gtinShowTip
        // being on again.
        assertEquals(UserSessionFlagsStoreImpl.DEFAULT_SESSION_FLAGS, openStore().userSessionFlags.value)
    }

    @Test
    fun flagsSavedInAnOlderShapeOpenAsTheDefaults() {
        // commit writes synchronously, so the stored number, where gtinShowTip now holds a
        // boolean, is in place before the store reads it; the store must then open with the
        // defaults rather than fail.
        cacheStore.preferences.edit().putString(metaData.cacheKey, """{"gtin_show_tip":0}""").commit()
        assertEquals(UserSessionFlagsStoreImpl.DEFAULT_SESSION_FLAGS, openStore().userSessionFlags.value)
    }
}
