/*
 * The listing video upload job keeps each video in the app's Room database while it uploads: the
 * video is stored, read back by listing, moved through its upload states, and the failed ones are
 * found for the retry dialog. The search screens keep the user's saved searches there too: the
 * server's list replaces the stored one, and brand searches are listed by department and keyword
 * searches matched by pattern. Runs on the committed PoshDatabase, in memory on Robolectric's SQLite.
 */
package com.dravador.database

import androidx.room.Room
import com.dravador.db.listing.video.model.ListingVideo
import com.dravador.db.listing.video.model.ListingVideoStatus
import com.dravador.db.saved_search.model.SavedSearch
import com.dravador.db.saved_search.model.SearchType
import com.dravador.repository.saved_search.SavedSearchRepositoryImpl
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

/**
 * Robolectric provides the Android SQLite that Room runs on here.
 */
@RunWith(RobolectricTestRunner::class)
class PoshDatabaseTest {
    /**
     * A new in-memory database is built for each test instance, so every test starts empty.
     * allowMainThreadQueries lets any non-suspending DAO call run on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PoshDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    /**
     * Closing after each test releases the in-memory database with everything written to it.
     */
    @After
    fun close() = database.close()

    /**
     * Every video starts INITIALIZED and lasts 12.5 s, and its server id and file uri are built
     * from the listing id.
     */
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
        // A fixed UTC time makes the stored createdAt comparable.
        val created = ZonedDateTime.of(2024, 5, 1, 10, 0, 0, 0, ZoneId.of("UTC"))
        dao.insert(video("l1", created))
        // l1 gets two videos five minutes apart, so the lookup below shows which one a listing
        // read returns.
        dao.insert(video("l1", created.plusMinutes(5)))
        dao.insert(video("l2", created))

        // The read by listing returns l1's newest row. Comparing instants keeps the check
        // independent of the zone the stored time comes back in.
        val latest = dao.getListingVideo("l1")!!
        assertEquals(created.plusMinutes(5).toInstant(), latest.createdAt.toInstant())
        assertEquals(Duration.ofMillis(12_500), latest.duration)
        // All three rows start in INITIALIZED.
        assertEquals(3, dao.getListingVideos(ListingVideoStatus.INITIALIZED).size)

        // The status is updated by listing id, and a query over a list of statuses returns only
        // l2, the one row now failed.
        dao.updateListingVideoStatus("l2", ListingVideoStatus.SUBMIT_FAILED)
        val failed = dao.getListingVideos(listOf(ListingVideoStatus.SUBMIT_FAILED, ListingVideoStatus.VIDEO_UPLOAD_FAILED))
        assertEquals(listOf("l2"), failed.map { it.listingId })

        // Deleting by listing id removes both l1 rows and leaves l2 as it was.
        dao.delete("l1")
        assertNull(dao.getListingVideo("l1"))
        assertEquals(listOf("l2"), dao.getListingVideos(listOf(ListingVideoStatus.SUBMIT_FAILED)).map { it.listingId })
    }

    /**
     * A brand search without a keyword gets the name "Brand <serverId>".
     */
    private fun saved(serverId: String, type: String, deptId: String, keyword: String?) =
        SavedSearch(keyword, keyword ?: "Brand $serverId", type, deptId, serverId, null, "2024-05-01T10:00:00Z")

    @Test
    fun savedSearchesFollowTheServerListAndAreFoundByDepartmentAndKeyword() = runBlocking {
        val repository = SavedSearchRepositoryImpl(database.savedSearchDao())
        // The "old" search is inserted before updateAll, and the empty result for "old%" below
        // shows that the server list replaced it.
        repository.insert(saved("old", SearchType.KW, "ALL", "old boots"))
        repository.updateAll(listOf(
            saved("b1", SearchType.BRAND, "women", null),
            saved("b2", SearchType.BRAND, "women", null),
            saved("b3", SearchType.BRAND, "men", null),
            saved("k1", SearchType.KW, "women", "red dress"),
            saved("k2", SearchType.KW, "ALL", "red shoes"),
        ))

        assertEquals(emptyList<SavedSearch>(), repository.getAllPartiallyMatchingSavedSearches("old%"))
        // Only brand searches come back for "women". k1 is also in women but is a keyword search,
        // so it is left out. The ids are sorted because the order is not checked.
        assertEquals(listOf("b1", "b2"), repository.getAllSavedSearches("women").map { it.serverId }.sorted())
        // The second argument caps the result at one row.
        assertEquals(1, repository.getAllSavedSearches("women", 1).size)
        assertEquals(listOf("b1", "b2", "b3"), repository.getAllSavedSearchesForDeptIds(listOf("men", "women")).map { it.serverId }.sorted())
        // The pattern uses SQL LIKE, where % matches any suffix. It finds keyword searches in any
        // department, and adding "women" drops k2, whose department is "ALL".
        assertEquals(listOf("k1", "k2"), repository.getAllPartiallyMatchingSavedSearches("red%").map { it.serverId }.sorted())
        assertEquals(listOf("k1"), repository.getAllPartiallyMatchingSavedSearches("red%", "women").map { it.serverId })

        // Deleting by server id leaves b2 as the only brand search in women.
        repository.deleteSavedSearch("b1")
        assertEquals(listOf("b2"), repository.getAllSavedSearches("women").map { it.serverId })
    }
}
