/*
 * Connects the story feature to two stores: the remote story endpoints, reached through
 * StoryService and UploadService, and a local draft table, reached through StoryCreationDao.
 * Remote calls mostly reshape arguments into what the endpoints take: overlay and listing ids
 * packed into a Gson-serialized shell, files wrapped as multipart parts next to a small text part
 * naming the media kind, and enums mapped to lowercase API strings. Local calls keep drafts and
 * their tagged listings, storing each ListingSummary as a JSON string and decoding it on read. The
 * class holds no state beyond its injected collaborators and never checks the order of the calls
 * made on it.
 */
package com.dravador.repository.stories

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.data_model.models.story.MediaType
import com.dravador.data_model.models.story.StoriesStatuses
import com.dravador.data_model.models.story.Story
import com.dravador.data_model.models.story.StoryType
import com.dravador.data_model.models.video.Overlay
import com.dravador.data_model.models.video.overlay.OverlayContentType
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.http.api.v3.service.StoryService
import com.dravador.http.api.v3.service.UploadService
import com.dravador.network.body.ContentUriRequestBody
import com.dravador.repository.models.SubmitVideoShell
import com.dravador.stories.consumption.model.ReportReason
import com.dravador.stories.creation.dao.StoryCreationDao
import com.dravador.stories.creation.model.NewStory
import com.dravador.stories.creation.model.NewStoryStatus
import com.dravador.stories.creation.model.TaggedListing
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One instance exists per AppComponent, and Anvil binds it as the StoryRepository implementation,
 * so callers see only the interface.
 */
@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class StoryRepositoryImpl @Inject constructor(
    private val contentResolver: ContentResolver,
    private val storyService: StoryService,
    private val uploadService: UploadService,
    private val storyCreationDao: StoryCreationDao,
    private val gson: Gson
) : StoryRepository {
    /**
     * Returns the service result unchanged, with no mapping or validation.
     */
    override suspend fun createStoryShell(userId: String) = storyService.createStoryShell(userId)

    override suspend fun fillStoryShell(
        storyId: String,
        overlays: List<Overlay>?,
        listingIds: List<String>?
    ) {
        // At least one of the two lists must carry something. For example, overlays = [] with
        // listingIds = null throws IllegalArgumentException before any request is made.
        if (overlays.isNullOrEmpty() && listingIds.isNullOrEmpty())
            throw IllegalArgumentException("We should not be making this call when there is no information to update.")

        val userIds = mutableListOf<String>()
        val brandIds = mutableListOf<String>()

        // Only user and brand overlays carry an id; text overlays are skipped.
        overlays.orEmpty().forEach { overlay ->
            when (overlay.type) {
                // If a user or brand overlay has a null id, the whole call fails before any
                // request. Text overlays never reach that id check, because their branch yields
                // null and the safe call skips add.
                OverlayContentType.USER -> userIds
                OverlayContentType.BRAND -> brandIds
                OverlayContentType.TEXT -> null
            }?.add(overlay.id ?: throw IllegalArgumentException("Only text can be with out id"))
        }
        // The full overlays list, text overlays included, is sent as-is next to the split ids.
        // ifEmpty { null } replaces each empty list with null. Example: overlays [USER u1, TEXT,
        // BRAND b1] with listingIds [] gives userIds [u1], brandIds [b1] and listingIds null.
        val storyShell = StoryShell(
            overlay = overlays,
            users = userIds.ifEmpty { null },
            posts = listingIds?.ifEmpty { null },
            brands = brandIds.ifEmpty { null }
        )
        val json = gson.toJson(storyShell)
        // This is the same update endpoint that submitStory uses; here the shell carries content
        // instead of a status.
        storyService.updateStoryShell(
            storyId = storyId,
            shell = json
        )
    }

    override suspend fun uploadOverlay(storyId: String, fileUri: String) {
        // Overlays are always sent as PNG named file.png, and their content-type part is always
        // "image", whatever the URI holds.
        val requestBody = ContentUriRequestBody(
            contentResolver = contentResolver,
            contentUri = Uri.parse(fileUri),
            mediaType = "image/png".toMediaTypeOrNull()
        )
        val part = MultipartBody.Part.createFormData("file", "file.png", requestBody)
        uploadService.uploadOverlay(
            storyId = storyId,
            contentType = getContentType(MediaType.IMAGE),
            file = part
        )
    }

    override suspend fun uploadMedia(storyId: String, mediaType: MediaType, fileUri: String) {
        val uri = Uri.parse(fileUri)
        // The filename and MIME type are chosen together from the media type. For example, VIDEO
        // gives file.mp4 with video/mp4, and IMAGE gives file.jpeg with image/jpeg.
        val filenameAndRequestBody = when (mediaType) {
            MediaType.IMAGE -> "file.jpeg" to ContentUriRequestBody(
                contentResolver = contentResolver,
                contentUri = uri,
                mediaType = "image/jpeg".toMediaTypeOrNull()
            )
            MediaType.VIDEO -> "file.mp4" to ContentUriRequestBody(
                contentResolver = contentResolver,
                contentUri = uri,
                mediaType = "video/mp4".toMediaTypeOrNull()
            )
        }
        // Both upload paths use the form field name "file".
        val part = MultipartBody.Part.createFormData(
            "file",
            filenameAndRequestBody.first,
            filenameAndRequestBody.second
        )
        uploadService.uploadMedia(
            storyId = storyId,
            contentType = getContentType(mediaType),
            file = part
        )
    }

    override suspend fun submitStory(storyId: String) {
        // Submitting is a shell update that carries only the status, sent through the same
        // endpoint as fillStoryShell.
        val json = gson.toJson(SubmitVideoShell(status = "submitted"))
        storyService.updateStoryShell(
            storyId = storyId,
            shell = json
        )
    }

    override suspend fun shareStory(userId: String, storyId: String) {
        storyService.shareStory(
            userId = userId,
            storyId = storyId
        )
    }

    /**
     * The enum is turned into the server's reason string by the private extension at the bottom of
     * the class.
     */
    override suspend fun reportStory(userId: String, storyId: String, reportReason: ReportReason) {
        storyService.reportStory(
            userId = userId,
            storyId = storyId,
            reportReason = reportReason.getApiString()
        )
    }

    override suspend fun getStoriesStatus(userId: String, storyIds: List<String>): StoriesStatuses {
        // An empty id list is rejected with IllegalArgumentException before any request is made.
        if (storyIds.isEmpty()) throw IllegalArgumentException("We need at least one id to make this call")
        // Both query values are JSON arrays encoded as strings. For example, ["s1","s2"] becomes
        // the text ["s1","s2"], and fields is always ["status"].
        val list = gson.toJson(storyIds)
        val fields = gson.toJson(listOf("status"))
        return storyService.getStoriesStatus(
            userId = userId,
            list = list,
            fields = fields
        )
    }

    override suspend fun insert(newStory: NewStory) {
        storyCreationDao.insert(newStory)
    }

    /**
     * Links a local draft to the id the server assigned. The status and overlay-path updates below
     * are keyed by that server id, so this call must happen before them.
     */
    override suspend fun updateStoryWithServerId(localId: String, serverId: String) {
        storyCreationDao.updateStoryWithServerId(localId, serverId)
    }

    override suspend fun updateStoryStatus(serverId: String, status: NewStoryStatus) {
        storyCreationDao.updateStoryStatus(serverId, status)
    }

    override suspend fun updateStoryStatus(serverIds: List<String>, status: NewStoryStatus) {
        storyCreationDao.updateStoryStatus(serverIds, status)
    }

    override suspend fun updateStoryFilePath(localId: String, storyFilePath: String) {
        storyCreationDao.updateStoryFilePath(localId, storyFilePath)
    }

    override suspend fun updateOverlayFilePath(serverId: String, overlayFilePath: String) {
        storyCreationDao.updateOverlayFilePath(serverId, overlayFilePath)
    }

    override suspend fun getNewStoryForLocalId(localId: String) =
        storyCreationDao.getNewStoryForLocalId(localId)

    override suspend fun getNewStoryForServerId(serverId: String) =
        storyCreationDao.getNewStoryForServerId(serverId)

    override suspend fun getNewStoriesForServerIds(serverIds: List<String>) =
        storyCreationDao.getNewStoriesForServerIds(serverIds)

    /**
     * Passes INITIALIZED as the status argument to the DAO query.
     */
    override suspend fun getNewStories() =
        storyCreationDao.getNewStories(NewStoryStatus.INITIALIZED)

    override suspend fun deleteStories() {
        storyCreationDao.delete()
    }

    override suspend fun deleteLocalStory(localStoryId: String) {
        storyCreationDao.delete(localStoryId)
    }

    override suspend fun deleteLocalStories(serverStoryIds: List<String>) {
        // An empty list throws IllegalStateException here, unlike getStoriesStatus, which throws
        // IllegalArgumentException.
        if (serverStoryIds.isEmpty()) throw IllegalStateException("We cannot delete ids that are not present.")
        storyCreationDao.delete(serverStoryIds)
    }

    override suspend fun deleteStory(serverId: String) {
        storyService.deleteStory(
            storyId = serverId
        )
    }

    /**
     * ORIGINAL ignores userId and goes through the server-id delete above. SHARED and MENTIONED
     * use a separate endpoint and pass the same literal that getApiString would return.
     */
    override suspend fun deleteStory(userId: String, storyId: String, storyType: StoryType?) {
        when (storyType) {
            StoryType.ORIGINAL, null -> deleteStory(storyId)
            StoryType.SHARED -> storyService.deleteNonOriginalStory(
                userId = userId,
                storyId = storyId,
                storyType = "shared"
            )
            StoryType.MENTIONED -> storyService.deleteNonOriginalStory(
                userId = userId,
                storyId = storyId,
                storyType = "mentioned"
            )
        }
    }

    override suspend fun getStory(storyId: String): Story {
        // Unwraps the response and returns only its data field.
        return storyService.getStory(storyId).data
    }

    override suspend fun likeStory(storyId: String, actorId: String) {
        storyService.likeStory(storyId = storyId, actorId = actorId)
    }

    override suspend fun unlikeStory(storyId: String, actorId: String) {
        storyService.unlikeStory(storyId = storyId, actorId = actorId)
    }

    override suspend fun getTaggedListingsForStory(storyId: String): ListingSummaryCollection {
        return storyService.getTaggedListingsForStory(storyId = storyId)
    }

    /**
     * Each stored row holds a ListingSummary as JSON written by insertTaggedListing. A row Gson
     * cannot parse makes the whole call throw.
     */
    override suspend fun getTaggedListingsForNewStory(storyId: String): List<ListingSummary> {
        return storyCreationDao.getTaggedListingsForNewStory(storyId)
            .map {
                gson.fromJson(it.listingSummary, ListingSummary::class.java)
            }
    }

    override suspend fun deleteTaggedListingForNewStory(localId: String, listingId: String) {
        storyCreationDao.deleteTaggedListingForNewStory(localId, listingId)
    }

    override suspend fun insertTaggedListing(
        storyId: String,
        listingId: String,
        taggedListing: ListingSummary
    ) {
        // The listing is serialized with the same Gson instance that getTaggedListingsForNewStory
        // uses to decode it. storyId is stored as TaggedListing.localStoryId.
        val json = gson.toJson(taggedListing)
        storyCreationDao.insertTaggedListing(
            TaggedListing(
                localStoryId = storyId,
                listingId = listingId,
                listingSummary = json
            )
        )
    }

    /**
     * Passes localId and INITIALIZED to the DAO, which decides which rows are removed.
     */
    override suspend fun deleteExceptId(localId: String) {
        storyCreationDao.deleteForStoriesStatusExceptId(localId, NewStoryStatus.INITIALIZED)
    }

    override suspend fun markStoryAsWatched(
        loggedInUserId: String,
        storyOwnerId: String,
        storyId: String,
        storyType: StoryType,
        source: String
    ) {
        // Arguments are passed by name because the service's parameter order differs from this
        // method's. The story type is converted with getApiString.
        storyService.markStoryAsWatched(
            actorId = loggedInUserId,
            storyId = storyId,
            storyOwnerId = storyOwnerId,
            storyType = getApiString(storyType),
            source = source
        )
    }

    /**
     * Unlike the other methods this is not suspending: it returns the DAO's LiveData directly for
     * observation.
     */
    override fun getNewStoryLiveData(localId: String): LiveData<NewStory> {
        return storyCreationDao.getNewStoryLiveData(localId)
    }

    private fun getApiString(storyType: StoryType): String {
        // This when is used as an expression, so it must be exhaustive: a new StoryType value will
        // not compile until it is mapped here.
        return when (storyType) {
            StoryType.ORIGINAL -> "original"
            StoryType.SHARED -> "shared"
            StoryType.MENTIONED -> "mentioned"
        }
    }

    /**
     * Builds the small text part sent as contentType next to each file, with the body "image" or
     * "video" and a form-urlencoded media type.
     */
    private fun getContentType(mediaType: MediaType): RequestBody {
        val contentType = "application/x-www-form-urlencoded".toMediaTypeOrNull()

        val text = when (mediaType) {
            MediaType.IMAGE -> "image"
            MediaType.VIDEO -> "video"
        }
        return text.toRequestBody(contentType)
    }

    /**
     * This is also an exhaustive when expression, so every ReportReason value must map to a string
     * before the code compiles.
     */
    private fun ReportReason.getApiString(): String {
        return when (this) {
            ReportReason.TRANSACTION_OFF_DRAVADOR -> "offline_transaction"
            ReportReason.SPAM -> "spam"
            ReportReason.OFFENSIVE_CONTENT -> "offensive_content"
            ReportReason.HARASSMENT -> "harassment"
            ReportReason.PROMOTING_REPLICAS -> "promoting_replicas"
        }
    }
}
