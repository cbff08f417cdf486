/*
 * The listing video upload job keeps each video in the app's Room database while it uploads: the
 * video is stored, read back by listing, moved through its upload states, and the failed ones are
 * found for the retry dialog. Runs on the committed PoshDatabase, in memory on Robolectric's SQLite.
 */
package com.dravador.database

import androidx.room.Room
import com.dravador.db.listing.video.model.ListingVideo
import com.dravador.db.listing.video.model.ListingVideoStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class PoshDatabaseTest {
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PoshDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = database.close()

    private fun video(listingId: String, createdAt: ZonedDateTime) = ListingVideo(
        serverId = "v-$listingId",
        listingId = listingId,
        title = "Video of $listingId",
        videoUri = "file:///videos/$listingId.mp4",
        duration = Duration.ofMillis(12_500),
        overlayUri = null,
        status = ListingVideoStatus.INITIALIZED,
        createdAt = createdAt,
    )

    @Test
    fun listingVideoMovesThroughItsUploadStates() = runBlocking {
        val dao = database.listingVideoDao()
        val created = ZonedDateTime.of(2024, 5, 1, 10, 0, 0, 0, ZoneId.of("UTC"))
        dao.insert(video("l1", created))
        dao.insert(video("l1", created.plusMinutes(5)))
        dao.insert(video("l2", created))

        val latest = dao.getListingVideo("l1")!!
        assertEquals(created.plusMinutes(5).toInstant(), latest.createdAt.toInstant())
        assertEquals(Duration.ofMillis(12_500), latest.duration)
        assertEquals(3, dao.getListingVideos(ListingVideoStatus.INITIALIZED).size)

        dao.updateListingVideoStatus("l2", ListingVideoStatus.SUBMIT_FAILED)
        val failed = dao.getListingVideos(listOf(ListingVideoStatus.SUBMIT_FAILED, ListingVideoStatus.VIDEO_UPLOAD_FAILED))
        assertEquals(listOf("l2"), failed.map { it.listingId })

        dao.delete("l1")
        assertNull(dao.getListingVideo("l1"))
        assertEquals(listOf("l2"), dao.getListingVideos(listOf(ListingVideoStatus.SUBMIT_FAILED)).map { it.listingId })
    }
}
