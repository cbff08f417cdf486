/*
 * Binds one shopper row: avatar, names, bundle counts, the latest activity line and the selection
 * checkbox. The model's viewing experience picks the mode. In selection mode the processing
 * overlay is hidden and click listeners are attached. In processing mode the overlay shows an
 * optional progress bar and message, and onBind leaves the listeners as they were. The adapter can
 * also change parts of an already bound row, without a full rebind, through onSelectionChanged,
 * updateProcessingState and refreshItemViews.
 */
package com.dravador.ui.fragments.myshoppers.adapter

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dravador.app.databinding.MyShopperItemBinding
import com.dravador.core.string.Format
import com.dravador.core.string.getString
import com.dravador.font.Fonts
import com.dravador.ui.fragments.myshoppers.model.ShopperInteraction
import com.dravador.ui.fragments.myshoppers.model.ShopperItemViewingExperience
import com.dravador.ui.fragments.myshoppers.model.ShopperUiModel

class MyShopperViewHolder(
    private val binding: MyShopperItemBinding,
    override val interactionCallback: (ShopperInteraction) -> Unit,
    private val fonts: Fonts
) : BaseMyShopperViewHolder(binding) {

    fun onBind(model: ShopperUiModel, position: Int) {
        binding.apply {
            val context = itemView.context
            buyerAvatar.loadImage(model.buyerPictureUrl)
            buyerFullName.text = model.buyerFullName
            buyerUsername.text = context.getString(model.buyerUsernameFormat)

            setupViews(model)

            when (val viewingExperience = model.viewingExperience) {
                is ShopperItemViewingExperience.SelectionExperience -> {
                    clearActionProcessingViews()
                    setupListeners(model, position)
                }

                is ShopperItemViewingExperience.ProcessingExperience -> {
                    // Same overlay logic as updateProcessingState; isGone collapses the bar or
                    // message so no empty space is left.
                    actionProcessingContainer.isVisible = true
                    with(processingProgressBar) {
                        if (viewingExperience.showProgressBar) {
                            isVisible = true
                        } else {
                            isGone = true
                        }
                    }
                    if (viewingExperience.message != null) {
                        with(processingMessage) {
                            isVisible = true
                            text = context.getString(viewingExperience.message)
                        }
                    } else {
                        with(processingMessage) {
                            isGone = true
                            text = null
                        }
                    }
                }
            }
        }
    }

    private fun setupViews(uiModel: ShopperUiModel) {
        binding.apply {
            selectionCheckbox.isChecked = uiModel.isSelected
            bundleItemCount.text = uiModel.bundlePostCount.toString()
            bundleCommentCount.text = uiModel.bundleCommentCount.toString()
            likesCount.text = uiModel.likeCount.toString()
            // With no activity message, the text and dot turn invisible rather than gone, so the
            // row keeps its layout space.
            if (uiModel.activityTimestampMessage != null) {
                buyerInteraction.isVisible = true
                buyerInteraction.text = itemView.context.getString(uiModel.activityTimestampMessage)
                // Both the dot and the typeface are set on each branch, because a recycled view
                // keeps whatever the previous row left behind.
                if (uiModel.isActivityNew){
                    interactionDotIndicator.isVisible = true
                    buyerInteraction.typeface = fonts.quasimoda.semiBold
                } else {
                    interactionDotIndicator.isInvisible = true
                    buyerInteraction.typeface = fonts.quasimoda.regular
                }
            } else {
                buyerInteraction.isInvisible = true
                interactionDotIndicator.isInvisible = true
            }
        }
    }

    /**
     * Updates only the checkbox, then re-registers listeners so later clicks carry this model
     * instead of the one captured earlier.
     */
    fun onSelectionChanged(model: ShopperUiModel, position: Int) {
        binding.selectionCheckbox.isChecked = model.isSelected
        setupListeners(model, position)
    }

    /**
     * Shows the overlay in place without touching listeners or the row's data views.
     */
    fun updateProcessingState(
        showProgressBar: Boolean,
        message: Format?
    ) {
        with(binding) {
            actionProcessingContainer.isVisible = true
            with(processingProgressBar) {
                if (showProgressBar) {
                    isVisible = true
                } else {
                    isGone = true
                }
            }
            if (message != null) {
                with(processingMessage) {
                    isVisible = true
                    text = itemView.context.getString(message)
                }
            } else {
                with(processingMessage) {
                    isGone = true
                    text = null
                }
            }
        }
    }

    /**
     * Hides the overlay and both of its children; selection mode calls this before attaching
     * listeners.
     */
    fun clearActionProcessingViews() {
        with(binding) {
            actionProcessingContainer.isGone = true
            processingProgressBar.isGone = true
            processingMessage.isGone = true
        }
    }

    /**
     * Returns a row from processing to selection state: hide the overlay, redraw the data, then
     * reattach listeners with the new model.
     */
    fun refreshItemViews(
        model: ShopperUiModel,
        position: Int
    ) {
        clearActionProcessingViews()
        setupViews(model)
        setupListeners(model, position)
    }

    /**
     * Each lambda captures uiModel and adapterPosition at call time, so this must run again
     * whenever either changes. The whole root opens bundle details, while the checkbox container
     * and the avatar send their own interactions.
     */
    private fun setupListeners(uiModel: ShopperUiModel, adapterPosition: Int) {
        with(binding) {
            selectionCheckboxContainer.setOnClickListener {
                interactionCallback.invoke(
                    ShopperInteraction.ShopperSelected(uiModel, adapterPosition)
                )
            }
            buyerAvatar.setOnClickListener {
                interactionCallback.invoke(
                    ShopperInteraction.ViewUserCloset(uiModel, adapterPosition)
                )
            }
            root.setOnClickListener {
                interactionCallback.invoke(
                    ShopperInteraction.ViewBundleDetails(uiModel, adapterPosition)
                )
            }
        }
    }
}
