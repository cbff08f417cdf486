/*
 * Defines the story data contract, which spans two stores. One is draft NewStory records kept
 * locally through a DAO, reachable by local or server id along with their tagged listings. The
 * other is remote calls that upload media and overlays, build and submit stories, and read, like,
 * share, report or delete published ones. Every method except getNewStoryLiveData suspends, so
 * callers need a coroutine. The companion's getInstance wires these calls to StoryRepositoryImpl.
 */
package com.dravador.repository.stories

import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.Gson
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.data_model.models.story.MediaType
import com.dravador.data_model.models.story.StoriesStatuses
import com.dravador.data_model.models.story.Story
import com.dravador.data_model.models.story.StoryType
import com.dravador.data_model.models.video.Overlay
import com.dravador.http.api.v3.service.StoryService
import com.dravador.http.api.v3.service.UploadService
import com.dravador.models.listing.IdContainer
import com.dravador.stories.consumption.model.ReportReason
import com.dravador.stories.creation.dao.StoryCreationDao
import com.dravador.stories.creation.model.NewStory
import com.dravador.stories.creation.model.NewStoryStatus

interface StoryRepository {
    suspend fun insert(newStory: NewStory)
    suspend fun deleteLocalStory(localStoryId: String)
    /**
     * Takes server ids despite its name, unlike deleteLocalStory, which takes a local id.
     */
    suspend fun deleteLocalStories(serverStoryIds: List<String>)
    suspend fun getNewStoryForLocalId(localId: String): NewStory?
    suspend fun getNewStoryForServerId(serverId: String): NewStory?
    suspend fun getNewStoriesForServerIds(serverIds: List<String>): List<NewStory>
    suspend fun getNewStories(): List<NewStory>
    suspend fun deleteStories()
    suspend fun updateStoryWithServerId(localId: String, serverId: String)
    suspend fun updateStoryFilePath(localId: String, storyFilePath: String)
    suspend fun updateOverlayFilePath(serverId: String, overlayFilePath: String)
    suspend fun deleteExceptId(localId: String)
    suspend fun updateStoryStatus(serverId: String, status: NewStoryStatus)
    /**
     * Not suspending: returns a LiveData that observers read, rather than a single value.
     */
    fun getNewStoryLiveData(localId: String): LiveData<NewStory>
    /**
     * Overload of the single-id status update that applies one status to every listed server id.
     */
    suspend fun updateStoryStatus(serverIds: List<String>, status: NewStoryStatus)
    suspend fun getTaggedListingsForNewStory(storyId: String): List<ListingSummary>
    suspend fun insertTaggedListing(storyId: String, listingId: String, taggedListing: ListingSummary)
    suspend fun deleteTaggedListingForNewStory(localId: String, listingId: String)
    suspend fun getTaggedListingsForStory(storyId: String): ListingSummaryCollection

    suspend fun uploadMedia(storyId: String, mediaType: MediaType, fileUri: String)
    suspend fun uploadOverlay(storyId: String, fileUri: String)
    suspend fun createStoryShell(userId: String): IdContainer
    /**
     * Overlays and listing ids are nullable, so either may be passed as null.
     */
    suspend fun fillStoryShell(storyId: String, overlays: List<Overlay>?, listingIds: List<String>?)
    suspend fun submitStory(storyId: String)
    suspend fun getStoriesStatus(userId: String, storyIds: List<String>): StoriesStatuses
    suspend fun getStory(storyId: String) : Story
    suspend fun deleteStory(serverId: String)
    /**
     * Overload with a user id and a nullable story type, beside the one that takes only a server
     * id.
     */
    suspend fun deleteStory(userId: String, storyId: String, storyType: StoryType?)
    suspend fun shareStory(userId: String, storyId: String)
    suspend fun likeStory(storyId: String, actorId: String)
    suspend fun unlikeStory(storyId: String, actorId: String)
    suspend fun markStoryAsWatched(loggedInUserId: String, storyOwnerId: String, storyId: String, storyType: StoryType, source: String )
    suspend fun reportStory(userId: String, storyId: String, reportReason: ReportReason)
    companion object {

        // Builds a new StoryRepositoryImpl on every call; nothing is cached here, unlike
        // TimeStampRepository.getInstance.
        fun getInstance(application: Application, storyService: StoryService,
                        uploadService: UploadService,
                        storyCreationDao: StoryCreationDao,
                        gson: Gson): StoryRepository {

            // Only the content resolver is taken from the application, not the application itself.
            return StoryRepositoryImpl(application.contentResolver, storyService, uploadService, storyCreationDao, gson)
        }
    }
}
