/*
 * Builds NewsFeedViewModel instances for a ViewModelProvider, each bound to one fixed user id.
 */
package com.dravador.ui.fragments.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Deprecated(
    "Deprecated in favor of the newer implementation",
    ReplaceWith("NewsFeedViewModelFactory", "com.dravador.news.NewsFeedViewModelFactory")
)
class NewsFeedViewModelFactory(
    private val userId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, so the cast below
        // holds for those requests too.
        return if (modelClass.isAssignableFrom(NewsFeedViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            NewsFeedViewModel(userId) as T
        } else {
            // Any unrelated class request fails here.
            throw IllegalArgumentException("Unknown model class $modelClass")
        }
    }

}
