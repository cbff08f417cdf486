/*
 * Builds the CommentViewModel for a fixed comment mode from the fragment component's user
 * repository, the session's user id and the IO dispatcher.
 */
package com.dravador.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import kotlinx.coroutines.Dispatchers

class CommentsViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val commentMode: CommentMode
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requesting any unrelated ViewModel class throws IllegalStateException.
        check(modelClass.isAssignableFrom(CommentViewModel::class.java))
        // Throws IllegalArgumentException when the session has no user id.
        val userId = requireNotNull(PMApplicationSession.GetPMSession().userId)
        return CommentViewModel(
            fragmentComponent.userRepository,
            userId,
            commentMode,
            Dispatchers.IO
        ) as T
    }
}
