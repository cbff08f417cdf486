/*
 * Builds the livestream editor view model from the fragment's dependency component and a
 * SavedStateHandle. The handle is seeded from the fragment's arguments. One LivestreamFormModel is
 * created per view model, and each use case is handed one of its fields together with the same
 * handle, so all of them share a single form state. The enabled state of the action button is
 * derived from six of those fields.
 */
package com.dravador.ui.fragments.livestream.create

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.create.form.LivestreamFormModel
import com.dravador.ui.fragments.livestream.create.usecase.ActionButtonEnabledUiUseCase
import com.dravador.ui.fragments.livestream.create.usecase.ImagesUiUseCase
import com.dravador.ui.fragments.livestream.create.usecase.ImagesUseCase
import com.dravador.ui.fragments.livestream.create.usecase.ShowTagsUseCase
import com.dravador.ui.fragments.livestream.create.usecase.ShowTypeUseCase
import com.dravador.ui.fragments.livestream.create.usecase.StartTimeUseCase
import com.dravador.ui.fragments.livestream.create.usecase.TitleUseCase

/**
 * The fragment serves as the saved-state owner, and its arguments become the handle's default
 * values.
 */
class LivestreamEditorViewModelFactory(
    private val fragment: PMFragment
) :
    AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    /**
     * The key and modelClass are ignored: every call builds a LivestreamEditorViewModel and casts
     * it to T, so this factory suits only that view model.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = with(fragment.fragmentComponent) {
        val repository: LiveStreamRepository = liveStreamRepository
        val model = LivestreamFormModel(handle, repository)
        LivestreamEditorViewModel(
            handle,
            repository,
            showUpdater,
            sessionStore,
            model,
            timeFormatter,
            ImagesUseCase(model.images, handle),
            ImagesUiUseCase(),
            TitleUseCase(model.title, handle),
            StartTimeUseCase(model.startTime, handle),
            ShowTagsUseCase(model.showTags, handle),
            ActionButtonEnabledUiUseCase(
                model.title,
                model.images,
                model.startTime,
                model.showTags,
                model.showDetails,
                model.showType
            ),
            ShowTypeUseCase(model.showType, handle)
        )
    } as T
}
