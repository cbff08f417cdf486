/*
 * Builds JustPickedViewModel with the application's user repository, the given userId and
 * Dispatchers.IO, and rejects any other requested class.
 */
package com.dravador.ui.fragments.just_picked

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravador.application.PMApplication

import kotlinx.coroutines.Dispatchers

class JustPickedViewModelFactory(
    private val context: Context,
    private val userId: String,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, and the unchecked
        // cast below still holds for them.
        if (!modelClass.isAssignableFrom(JustPickedViewModel::class.java))
            throw IllegalArgumentException("Unknown ViewModel Class ${modelClass.simpleName}")
        return JustPickedViewModel(
            PMApplication.getUserRepository(context),
            userId,
            Dispatchers.IO
        ) as T
    }
}
