/*
 * Builds FeedFragmentViewModel for a ViewModelProvider, taking the status checker from the
 * fragment's DI component.
 */
package com.dravador.feed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent

class FeedFragmentViewModelFactory(
        private val context: Context,
        private val fragmentComponent: FragmentComponent
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This throws IllegalArgumentException unless FeedFragmentViewModel is assignable to the
        // requested class, which makes the unchecked cast below hold.
        require(modelClass.isAssignableFrom(FeedFragmentViewModel::class.java))

        @Suppress("UNCHECKED_CAST")
        return FeedFragmentViewModel(
                fragmentComponent.storyCollectionStatusChecker
        ) as T
    }
}
