/*
 * Room DAO for the stories being made on this device (new_stories) and the listings tagged in them
 * (tagged_listings). Stories are found by their local id before the server knows them and by
 * their server id after.
 */
package com.dravador.stories.creation.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravador.stories.creation.model.NewStory
import com.dravador.stories.creation.model.NewStoryStatus
import com.dravador.stories.creation.model.TaggedListing

@Dao
interface StoryCreationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(newStory: NewStory)

    @Query("UPDATE new_stories SET server_id = :serverId WHERE local_id = :localId")
    suspend fun updateStoryWithServerId(localId: String, serverId: String)

    @Query("UPDATE new_stories SET status = :status WHERE server_id = :serverId")
    suspend fun updateStoryStatus(serverId: String, status: NewStoryStatus)

    @Query("UPDATE new_stories SET status = :status WHERE server_id IN (:serverIds)")
    suspend fun updateStoryStatus(serverIds: List<String>, status: NewStoryStatus)

    @Query("UPDATE new_stories SET story_file_path = :storyFilePath WHERE local_id = :localId")
    suspend fun updateStoryFilePath(localId: String, storyFilePath: String)

    @Query("UPDATE new_stories SET overlay_file_path = :overlayFilePath WHERE server_id = :serverId")
    suspend fun updateOverlayFilePath(serverId: String, overlayFilePath: String)

    @Query("SELECT * FROM new_stories WHERE local_id = :localId")
    suspend fun getNewStoryForLocalId(localId: String): NewStory?

    @Query("SELECT * FROM new_stories WHERE local_id = :localId")
    fun getNewStoryLiveData(localId: String): LiveData<NewStory>

    @Query("SELECT * FROM new_stories WHERE server_id = :serverId")
    suspend fun getNewStoryForServerId(serverId: String): NewStory?

    @Query("SELECT * FROM new_stories WHERE server_id IN (:serverIds)")
    suspend fun getNewStoriesForServerIds(serverIds: List<String>): List<NewStory>

    /**
     * Every story not in the given status, oldest first; callers pass INITIALIZED to leave out
     * stories still being made.
     */
    @Query("SELECT * FROM new_stories WHERE status != :status ORDER BY id")
    suspend fun getNewStories(status: NewStoryStatus): List<NewStory>

    @Query("DELETE FROM new_stories")
    suspend fun delete()

    @Query("DELETE FROM new_stories WHERE local_id = :localStoryId")
    suspend fun delete(localStoryId: String)

    @Query("DELETE FROM new_stories WHERE server_id IN (:serverStoryIds)")
    suspend fun delete(serverStoryIds: List<String>)

    /**
     * Removes the other stories left in the given status, keeping the one with localId.
     */
    @Query("DELETE FROM new_stories WHERE status = :status AND local_id != :localId")
    suspend fun deleteForStoriesStatusExceptId(localId: String, status: NewStoryStatus)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaggedListing(taggedListing: TaggedListing)

    @Query("SELECT * FROM tagged_listings WHERE local_story_id = :localStoryId")
    suspend fun getTaggedListingsForNewStory(localStoryId: String): List<TaggedListing>

    @Query("DELETE FROM tagged_listings WHERE local_story_id = :localId AND listing_id = :listingId")
    suspend fun deleteTaggedListingForNewStory(localId: String, listingId: String)
}
