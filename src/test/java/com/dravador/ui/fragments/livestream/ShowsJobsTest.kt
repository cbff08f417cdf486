/*
 * Job 59 through the app's own graph against the backend stand-in: browsing and searching shows
 * with status filters, and saving shows.
 */
package com.dravador.ui.fragments.livestream

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import org.robolectric.RuntimeEnvironment
import com.dravador.application.PMApplication
import com.dravador.application.PMApplicationSession
import com.dravador.models.domains.Money
import com.dravador.models.i18n.Currency
import com.dravador.models.livestream.ShowStatus
import com.dravador.models.livestream.chat.UserDetails
import com.dravador.models.livestream.chat.UserMessage
import com.dravador.models.livestream.chat.UserMessageData
import com.dravador.network.json.livestream.ShowStatusJson
import com.dravador.network.payload.livestream.ShowCreationPayload
import com.dravador.network.payload.livestream.ShowRequestPayloadJson
import com.dravador.network.payload.livestream.StatusFilterJson
import com.dravador.network.payload.livestream.auction.CreateAuctionPayload
import com.dravador.network.payload.livestream.auction.PlaceBidPayload
import com.dravador.stubs.server.StubServer
import com.dravador.ui.fragments.livestream.hostcertification.ShowHostCertificationViewModel
import com.dravador.ui.fragments.livestream.hostcertification.Step1UiUseCase
import com.dravador.ui.fragments.livestream.hostcertification.Step2UiUseCase
import com.dravador.ui.fragments.livestream.models.agora.AgoraChatHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.io.File
import java.math.BigDecimal
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = PMApplication::class)
class ShowsJobsTest {

    companion object {
        private lateinit var stub: StubServer

        @JvmStatic
        @BeforeClass
        fun startStub() {
            stub = StubServer.start(0)
            System.setProperty("dravador.env.server", stub.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopStub() = stub.stop()
    }

    private val app: PMApplication = RuntimeEnvironment.getApplication() as PMApplication
    private val graph get() = app.applicationShadowComponent
    private val shows get() = graph.liveStreamRepository

    /** Signs in as a seed user the way the email login screen does, and returns the user's id. */
    private fun signIn(email: String, password: String): String = runBlocking {
        val user = graph.userRepository.loginAndGetUserInfo(email, password, null, emptyMap(), "US", null)
        PMApplicationSession.GetPMSession().saveSession(user)
        graph.sessionStore.loggedInUser().id
    }

    private fun <T> await(what: String, value: () -> T?): T {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("Timed out waiting for $what")
    }


    @Test
    fun showsAreSearchedFilteredAndSaved() = runBlocking {
        val me = signIn("ben@example.com", "ben-secret")
        val vintage = shows.getAllShows(ShowRequestPayloadJson(query = "vintage"))
        assertEquals(listOf("s1"), vintage.shows.map { it.id })
        assertTrue(shows.getAllShows(ShowRequestPayloadJson(query = "zebra")).shows.isEmpty())
        val endedOnly = ShowRequestPayloadJson(filters = StatusFilterJson(status = listOf(ShowStatusJson.COMPLETED)))
        assertTrue(shows.getAllShows(endedOnly).shows.isEmpty())

        shows.addBookmarkedShow("s1", me)
        val saved = shows.getSavedShows(me).shows.single()
        assertEquals("s1", saved.id)
        assertTrue(saved.isBookmarked)
        shows.removeBookmarkedShow("s1", me)
        assertTrue(shows.getSavedShows(me).shows.isEmpty())
    }
}
