/*
 * Pairs every incoming title with the full catalog department list, fetching the list on the first
 * title and reusing it afterwards.
 */
package com.dravador.listing.editor.v2.ui.usecase.autofill

import com.dravador.listing.editor.v2.ui.ListingEditor.Mode
import com.dravador.models.listing.catalog.Department
import com.dravador.repository.catalog.CatalogRepository
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

/**
 * Use case pairing each title with the catalog departments for autofill, loading the departments once.
 */
class AutofillUseCase(
    private val catalogRepository: CatalogRepository,
    private val isAutofillEnabled: Boolean
) {

    operator fun invoke(title: Flow<String>, mode: Mode): Flow<Pair<String, List<Department>>> {
        // The cache belongs to one invoke call, so each returned flow loads the departments once.
        val departments = AtomicReference<List<Department>>()

        return if (isAutofillEnabled(mode)) {
            title.map { suggest ->
                suggest to (departments.get() ?: catalogRepository.getAllDepartments()
                    .map { Department(it.id, it.name, it.messageId) }.also {
                        // compareAndSet succeeds only while the cache is empty; if another
                        // collection filled it first, check throws IllegalStateException.
                        check(departments.compareAndSet(null, it)) { "Failed to update the value." }
                    })
            }
        } else emptyFlow()
    }

    private fun isAutofillEnabled(mode: Mode): Boolean {
        // Only New or Skeleton mode with the flag on yields suggestions; otherwise invoke returns
        // a flow that completes without emitting.
        return (mode == Mode.New || mode is Mode.Skeleton) && isAutofillEnabled
    }
}
