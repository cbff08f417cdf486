/*
 * Builds the quick-list view model from the fragment's component and a SavedStateHandle seeded
 * with the fragment's arguments ("show_id"). One QuickListFormModel is made per view model, and
 * each use case gets one of its fields with the same handle, so they share one form state.
 */
package com.dravador.ui.fragments.livestream.create.quicklist

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.data_model.models.toNew
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.create.quicklist.form.QuickListFormModel
import com.dravador.ui.fragments.livestream.create.quicklist.usecase.CatalogUiUseCase
import com.dravador.ui.fragments.livestream.create.quicklist.usecase.CatalogUseCase
import com.dravador.ui.fragments.livestream.create.quicklist.usecase.InventoryUseCase
import com.dravador.ui.fragments.livestream.create.quicklist.usecase.IsListButtonEnabledUiUseCase
import com.dravador.ui.fragments.livestream.create.quicklist.usecase.SizeUiUseCase
import com.dravador.ui.fragments.livestream.create.quicklist.usecase.TitleUseCase

class QuickListViewModelFactory(
    private val fragment: PMFragment
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = with(fragment.fragmentComponent) {
        val model = QuickListFormModel(handle)
        QuickListViewModel(
            listingRepository = listingRepositoryV2,
            liveStreamRepository = liveStreamRepository,
            sessionStore = sessionStore,
            formModel = model,
            handle = handle,
            homeDomain = fragment.homeDomain.toNew(),
            webUrl = environment.baseUrls.web,
            titleUseCase = TitleUseCase(model.title, handle),
            catalogUseCase = CatalogUseCase(model.catalog, model.inventory, handle),
            catalogUiUseCase = CatalogUiUseCase(),
            inventoryUseCase = InventoryUseCase(model.inventory, handle),
            sizeUiUseCase = SizeUiUseCase(),
            isListButtonEnabledUiUseCase = IsListButtonEnabledUiUseCase(model.title, model.catalog, model.inventory),
        )
    } as T
}
