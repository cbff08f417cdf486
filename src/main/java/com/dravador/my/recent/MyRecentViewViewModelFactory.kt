/*
 * Builds MyRecentViewViewModel for a fragment, with the user repository from the fragment's
 * component and Dispatchers.IO for loading.
 */
package com.dravador.my.recent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import kotlinx.coroutines.Dispatchers

class MyRecentViewViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val userId: String
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a requested supertype such as ViewModel, and any other
        // class throws.
        return if (modelClass.isAssignableFrom(MyRecentViewViewModel::class.java)) {
            MyRecentViewViewModel(
                userRepository = fragmentComponent.userRepository,
                userId = userId,
                ioDispatcher = Dispatchers.IO,
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel Class ${modelClass.simpleName}")
        }
    }
}
