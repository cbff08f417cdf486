/*
 * Shows a panel of actions for one listing, with bundle, like and share rows, a title and a
 * rounded cover image. Taps are sent to the view model only as events. The view model answers
 * through `uiState`, and each emission redraws the whole panel. Click listeners are set once per
 * view in `onViewCreated`. State collection is tied to `viewLifecycleOwner`, so it ends when the
 * view goes away. A pending result in the state is handed to the navigator for this page and then
 * reported back as consumed.
 */
package com.dravador.listing.actions

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dravador.anvil.annotation.ContributesInterFragment
import com.dravador.core.fragments.BarColorHolder
import com.dravador.core.fragments.BaseDependencyHolder
import com.dravador.core.fragments.BaseFragment
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.design.helpers.loadImage
import com.dravador.design.image.TransformType
import com.dravador.di.qualifier.Light
import com.dravador.listing.actions.databinding.FragmentListingActionsBinding
import com.dravador.navigation.pages.ListingActions
import com.dravador.tracking.ScreenTrackingDataProvider
import com.dravador.utils.view.viewBinding
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

@ContributesInterFragment
class ListingActionsFragment @Inject constructor(
    holder: BaseDependencyHolder,
    @Light barColorHolder: BarColorHolder,
) : BaseFragment<ListingActions>(
    holder,
    barColorHolder,
    R.layout.fragment_listing_actions
) {

    /**
     * Binds to the view already inflated from the layout passed to `BaseFragment`, so it is only
     * usable between view creation and view destruction.
     */
    private val binding by viewBinding { FragmentListingActionsBinding.bind(it) }

    /**
     * The view model is scoped to this fragment, so it outlives view recreation and its state is
     * re-collected by the new view.
     */
    private val viewModel by viewModels<ListingActionsViewModel>()

    /**
     * The view model also supplies the screen tracking data, so tracking and UI state come from
     * the same object.
     */
    override fun trackingDataProvider(): ScreenTrackingDataProvider = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Listeners do not change the UI directly; any visible change arrives later through
            // `uiState`.
            bundleSection.setOnClickListener { viewModel.take(Event.OnBundleClick) }
            likeSection.setOnClickListener { viewModel.take(Event.OnLikeClick) }
            shareSection.setOnClickListener { viewModel.take(Event.OnShareClick) }
        }

        // Every field is set on each emission, so no view keeps a value from an earlier state.
        viewModel.uiState.onEach { uiState ->
            with(binding) {
                title.setText(uiState.title)
                covershot.loadImage(
                    uiState.coverShot,
                    TransformType.Rounded(4f)
                )
                // A null bundle hides the whole section instead of leaving an old icon and text
                // visible.
                uiState.bundle.let { bundle ->
                    if (bundle != null) {
                        bundleSection.isVisible = true
                        bundleIcon.setImageResource(bundle.iconRes)
                        bundleText.setText(bundle.text)
                    } else {
                        bundleSection.isVisible = false
                    }
                }

                // `tint` is a color resource id; when it is null the tint list becomes null, which
                // clears any earlier tint.
                uiState.like.let { like ->
                    likeIcon.imageTintList = like.tint
                        ?.let { ContextCompat.getColor(likeIcon.context, it) }
                        ?.let { ColorStateList.valueOf(it) }
                    likeIcon.setImageResource(like.iconRes)
                    likeText.setText(like.text)
                }
                // Deliver a pending result once, then tell the view model it was consumed.
                uiState.result?.let {
                    navigator.deliverResult(pageData, it)
                    // Without this event, any later emission, such as one after a like toggle,
                    // would deliver the same result again.
                    viewModel.take(Event.OnConsume)
                }
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }
}
