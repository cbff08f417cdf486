/*
 * Builds PoshBundleLikesViewModel from the bundle repository of the fragment component plus the
 * seller, buyer, bundle and search values. It passes Dispatchers.IO in as the view model's
 * dispatcher. Only bundleId may be null.
 */
package com.dravador.ui.fragments.bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import kotlinx.coroutines.Dispatchers

class PoshBundleLikesViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val sellerId: String,
    private val buyerId: String,
    private val bundleId: String?,
    private val sellerUsername: String,
    private val buyerUsername: String,
    private val isSeller: Boolean,
    private val firstSearchString: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This throws IllegalArgumentException for any class that PoshBundleLikesViewModel cannot
        // be assigned to, which keeps the unchecked cast below sound.
        require(modelClass.isAssignableFrom(PoshBundleLikesViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return PoshBundleLikesViewModel(
            fragmentComponent.bundleRepository,
            sellerId,
            buyerId,
            bundleId,
            sellerUsername,
            buyerUsername,
            isSeller,
            firstSearchString,
            Dispatchers.IO
        ) as T
    }
}
