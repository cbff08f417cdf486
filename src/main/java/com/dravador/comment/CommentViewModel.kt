/*
 * Backs a comment-composing screen. It loads the user's interactions once as @-mention candidates,
 * narrows them as a handle is typed, and posts the comment to the target that commentMode
 * describes. Mention state lives in userReferencesLiveData, and its current value is the only
 * source of the full list for later filtering or resets. Post results go to commentUiLiveData,
 * which shows Loading before the final model. Repository work runs on ioDispatcher, and LiveData
 * values are assigned back inside viewModelScope.
 */
package com.dravador.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravador.app.R
import com.dravador.core.error.AlertType
import com.dravador.http.api.v3.error.EmptyDataException
import com.dravador.core.error.ErrorType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.repository.user.UserRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommentViewModel(private val userRepository: UserRepository,
                       userId: String,
                       val commentMode: CommentMode,
                       private val ioDispatcher: CoroutineDispatcher): ViewModel() {

    companion object {
        fun insertUserHandle(potentialUserHandle: PotentialUserHandle, fullText: String, selectedHandle: String) =
            fullText.replaceRange(
                potentialUserHandle.position.first,
                potentialUserHandle.position.last + 1,
                "$selectedHandle "
            )
    }

    /**
     * Handle currently being typed in the comment, including the '@' symbol preceding the characters
     * being referenced
     */
    var potentialUserHandle: PotentialUserHandle? = null
        /**
         * Assigned only in filterUserHandle and resetSearch, so callers can read it to learn which
         * span insertUserHandle should replace.
         */
        private set

    /**
     * Holds either InitialData or FilteredData. Both carry the unfiltered list, so the full set
     * can always be recovered from the current value.
     */
    private val _userReferencesLiveData: MutableLiveData<UserHandleUiModel> = MutableLiveData()
    val userReferencesLiveData: LiveData<UserHandleUiModel> = _userReferencesLiveData

    private val _commentUiLiveData: MutableLiveData<CommentUiModel> = MutableLiveData()
    val commentUiLiveData: LiveData<CommentUiModel> = _commentUiLiveData

    init {
        // Runs once per ViewModel instance. Until it completes, the LiveData holds no value, so a
        // filter requested in that window works on an empty list.
        viewModelScope.launch {
            _userReferencesLiveData.value = withContext(ioDispatcher) {
                try {
                    val usersInteractions = userRepository.getUsersInteractions(userId)
                    if (commentMode is CommentMode.ListingCommentMode) {
                        // Listing comments merge the listing's social data into the interactions
                        // before their data is read.
                        usersInteractions.addContextualData(commentMode.listingSocial)
                    }
                    UserHandleUiModel.InitialData(usersInteractions.data)
                } catch (e: Exception) {
                    // On failure, fall back to no user references so a comment can still be posted
                    UserHandleUiModel.InitialData(emptyList())
                }
            }
        }
    }

    fun filterUserHandle(potentialUserHandle: PotentialUserHandle) {
        viewModelScope.launch {
            // Set on the launching coroutine before the IO switch, so it reflects the newest
            // request even while an earlier filter is still running.
            this@CommentViewModel.potentialUserHandle = potentialUserHandle
            _userReferencesLiveData.value = withContext(ioDispatcher) {
                // The list is taken from the current LiveData value rather than the repository.
                // Each filter therefore starts from the complete set, not from the previous
                // filtered subset.
                val fullUserReferencesList = getFullUserReferencesList(userReferencesLiveData)
                UserHandleUiModel.FilteredData(
                        userReferences = fullUserReferencesList,
                        filteredUserReferences = fullUserReferencesList.filter {
                            // Every '@' is stripped from the search text and matched as a
                            // case-sensitive prefix. For example, "@an" keeps "anna" but drops
                            // "Anna" and "joanne".
                            it.displayHandle.startsWith(
                                potentialUserHandle.searchHandle.toString().replace(
                                    "@",
                                    ""
                                )
                            )
                        }
                )
            }
        }
    }

    /**
     * Runs synchronously and assigns the value directly, so it must be called on the main thread.
     * It republishes the full list as unfiltered data.
     */
    fun resetSearch() {
        potentialUserHandle = null
        _userReferencesLiveData.value = UserHandleUiModel.InitialData(getFullUserReferencesList(userReferencesLiveData))
    }

    fun postComment(commentText: String) {
        viewModelScope.launch {
            // Loading is set before the IO switch, so observers see it even when the post fails at
            // once.
            _commentUiLiveData.value = CommentUiModel.Loading
            _commentUiLiveData.value = withContext(ioDispatcher) {
                try {
                    // Blank text becomes an error without any repository call, using its own
                    // message rather than the listing error title.
                    if (commentText.isBlank()) {
                        CommentUiModel.ErrorCommentUiModel(
                            uiErrorData = EmptyDataException("Comment is empty").toDravadorException().toUiErrorData(
                                alternateErrorFormat = StringResOnly(R.string.add_comment_you_want_to_post)
                            )
                        )
                    } else {
                        // The when covers each CommentMode subtype. Bulk-action mode makes no
                        // request and simply hands the text back to the observer.
                        when (commentMode) {
                            is CommentMode.ListingCommentMode -> {
                                CommentUiModel.ListingCommentUiModel(
                                    comment = userRepository.postListingComment(commentMode.listingId, commentText),
                                    commentMode = commentMode
                                )
                            }
                            is CommentMode.BundleV2CommentMode -> {
                                CommentUiModel.BundleV2CommentUiModel(
                                    comment = userRepository.postBundleV2Comment(
                                        buyerId = commentMode.buyerId,
                                        sellerId = commentMode.sellerId,
                                        comment = commentText
                                    ),
                                    commentMode = commentMode
                                )
                            }
                            is CommentMode.BundleV3CommentMode -> {
                                CommentUiModel.BundleV3CommentUiModel(
                                    comment = userRepository.postBundleV3Comment(
                                        bundleId = commentMode.bundleId,
                                        comment = commentText
                                    ),
                                    commentMode = commentMode
                                )
                            }
                            is CommentMode.BulkActionCommentMode -> {
                                CommentUiModel.BulkActionCommentUiModel(
                                    comment = commentText
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Only listing mode supplies a user name for the blocked message. Other modes
                    // use an empty name.
                    val listingUserName = (commentMode as? CommentMode.ListingCommentMode)?.listingSocial?.userName ?: ""
                    val dravadorException = e.toDravadorException()
                    CommentUiModel.ErrorCommentUiModel(
                        uiErrorData = if (dravadorException.exceptionDetails.errorType == ErrorType.INSUFFICIENT_PRIVILEGES_ERROR) {
                            dravadorException.toUiErrorData(
                                alertType =  AlertType.CANCELLABLE,
                                titleFormat = StringResOnly(R.string.error_add_comment_to_listing),
                                alternateErrorFormat = StringResArgs(R.string.error_add_comment_blocked, *arrayOf(listingUserName))
                            )
                        } else {
                            dravadorException.toUiErrorData(
                                alertType = AlertType.CANCELLABLE,
                                titleFormat = StringResOnly(R.string.error_add_comment_to_listing),
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * A null value means the initial load has not finished, so an empty list is returned.
     */
    private fun getFullUserReferencesList(liveData: LiveData<UserHandleUiModel>) = when (val value = liveData.value) {
            is UserHandleUiModel.InitialData -> value.userReferences
            is UserHandleUiModel.FilteredData -> value.userReferences
            null -> emptyList()
        }
}
