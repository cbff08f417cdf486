/*
 * Renders a list row that combines an in-app update banner with the user's profile header. Both
 * parts read their state from the owning fragment on every render, and that fragment must be a
 * UserAccountFragment or the cast throws. Taps are not handled here: they become
 * FeedItemInteraction values passed to the optional handler, so when the handler is null every
 * button does nothing. A feature flag chooses which of two header layouts is shown.
 */
package com.dravador.feed.adapters

import android.view.View
import android.view.ViewGroup
import com.dravador.app.databinding.ItemAppUpdateAndProfileBinding
import com.dravador.core.string.getString
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.Domain
import com.dravador.resources.R
import com.dravador.ui.fragments.feed.FeedItemInteraction
import com.dravador.ui.fragments.useraccount.InAppUpdateInteraction
import com.dravador.ui.fragments.useraccount.UserAccountFragment
import com.dravador.utils.FeatureManager

class FeedAppUpdateProfileViewHolder(
    view: ViewGroup,
    adapter: PMFeedUnitAdapter,
    viewType: Int,
    homeDomain: Domain?,
    private val feedInteractionHandler: ((FeedItemInteraction) -> Unit)?,
) : FeedBaseViewHolder(
    view,
    adapter,
    viewType,
    homeDomain,
) {
    private val binding = ItemAppUpdateAndProfileBinding.bind(view)
    private val featureManager = FeatureManager.getGlobalFeatureManager()

    override fun render(position: Int) {
        super.render(position)
        (adapter.ownerFragment as UserAccountFragment).updateButtonContainer?.let { container ->
            binding.inAppUpdateContainer.apply {
                // Every visibility and text is set in both directions on each render, so a reused
                // holder keeps nothing from the row it showed before.
                if (container.containerVisibility) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }

            }
            binding.inAppUpdateButton.apply {
                // A null resource gives an empty label rather than leaving the old text; for
                // example, a null buttonText shows a blank button.
                text = container.buttonText?.let { getString(context, it) } ?: ""
            }
            binding.inAppUpdateText.apply {
                text = container.label?.let { getString(context, it) } ?: ""
            }
            binding.inAppUpdateText.contentDescription = container.automationId
            binding.inAppUpdateProgressbar.apply {
                visibility = if (container.progressBarVisibility) View.VISIBLE
                else View.GONE
            }
            binding.inAppUpdateButton.apply {
                visibility = if (container.updateAppButtonVisibility) View.VISIBLE
                else View.GONE
            }
            // The listener reads container.interaction when tapped, not when bound. Update passes
            // its appUpdateInfo to UpdateApp, and Restart maps to RestartApp.
            binding.inAppUpdateButton.setOnClickListener {
                when (container.interaction) {
                    is InAppUpdateInteraction.Update -> {
                        feedInteractionHandler?.invoke(
                            FeedItemInteraction.UpdateApp(
                                (container.interaction as InAppUpdateInteraction.Update).appUpdateInfo
                            )
                        )
                    }

                    is InAppUpdateInteraction.Restart -> feedInteractionHandler?.invoke(FeedItemInteraction.RestartApp)
                    // With no interaction set, a tap does nothing.
                    null, InAppUpdateInteraction.Progress -> null
                }
            }
        } ?: run {
            // Only the banner is hidden; the profile header below still renders.
            binding.inAppUpdateContainer.visibility = View.GONE
        }

        // The profile may be null; the image loader then receives null and the names fall back to
        // an empty string.
        val profile = (adapter.ownerFragment as UserAccountFragment).profile
        binding.profilePicture.loadImage(profile?.profilePicture)

        // Each branch sets all five visibilities, so a reused holder never shows both layouts at
        // once.
        if (featureManager.isMyDravadorCreateListingEnabled()) {
            binding.username.visibility = View.VISIBLE
            binding.createListing.visibility = View.VISIBLE
            binding.viewCloset.visibility = View.VISIBLE

            binding.usernameVariant2.visibility = View.GONE
            binding.viewClosetVariant2.visibility = View.GONE

            binding.username.text = itemView.context.getString(
                R.string.user_account_name_format,
                profile?.userName ?: ""
            )
            binding.createListing.setOnClickListener {
                feedInteractionHandler?.invoke(FeedItemInteraction.CreateListing)
            }

            // The profile is captured at render time; if its username is null when tapped,
            // return@setOnClickListener leaves the listener without calling the handler.
            binding.viewCloset.setOnClickListener {
                feedInteractionHandler?.invoke(
                    FeedItemInteraction.ViewCloset(
                        profile?.userName ?: return@setOnClickListener
                    )
                )
            }


        } else {
            binding.username.visibility = View.GONE
            binding.createListing.visibility = View.GONE
            binding.viewCloset.visibility = View.GONE
            binding.usernameVariant2.visibility = View.VISIBLE
            binding.viewClosetVariant2.visibility = View.VISIBLE

            // This layout uses the handle format instead of the name format, filled with the
            // username or an empty string.
            binding.usernameVariant2.text = itemView.context.getString(
                R.string.user_handle_format,
                profile?.userName ?: ""
            )

            binding.viewClosetVariant2.setOnClickListener {
                feedInteractionHandler?.invoke(
                    FeedItemInteraction.ViewCloset(
                        profile?.userName ?: return@setOnClickListener
                    )
                )
            }
        }

    }
}
