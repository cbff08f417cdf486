/*
 * Routes results that other screens send back to the live show into LiveShowViewModel.
 * onActivityResult switches on the request code, and most branches act only on RESULT_OK. Each
 * branch reads one typed value and passes it to a single view-model callback. The value comes
 * either straight from the returned Intent or from a nested "RETURNED_RESULTS" Bundle, and can be
 * a Parcelable, a Serializable, a String or a Boolean. A few branches also react to cancellation
 * by telling the view model to drop the pending flow. Required extras that are missing fail fast
 * through requireNotNull, which throws IllegalArgumentException naming the key.
 */
package com.dravador.ui.fragments.livestream

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.dravador.core.ErrorModel
import com.dravador.listing.editor.v2.ui.capture.MediaResult
import com.dravador.listing.editor.v2.ui.preview.VideoPreviewResult
import com.dravador.livestream.auctions.create.CreateAuctionBottomSheet
import com.dravador.livestream.auctions.shippingpaymentinfo.ShippingPaymentResult
import com.dravador.livestream.info.ShowInfoBottomSheet
import com.dravador.models.address.Address
import com.dravador.models.domains.Money
import com.dravador.models.listing.size.SizeQuantity
import com.dravador.payment.v2.PurchaseResult
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.coHost.GeneralPopupInteraction
import com.dravador.ui.fragments.livestream.create.addlisting.AddListingType
import com.dravador.ui.fragments.livestream.exit.ShowExitBottomSheet
import com.dravador.ui.fragments.livestream.listingstray.ListingsTrayActionSheet
import com.dravador.ui.fragments.livestream.moderation.ChatMode
import com.dravador.ui.fragments.livestream.moderation.PoshShowCommentActionSheet
import com.dravador.ui.fragments.livestream.supportshow.models.SupportShowInfo
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModel

// Excerpt of LiveShowFragment. This part handles the results that other screens
// return to the fragment in onActivityResult, passing each one to the view model.
// Members used here but declared in other parts of the class:
//   fun getLiveShowSharedViewModel(): LiveShowSharedViewModel
//   private fun handleSuccessAction(successAction: SuccessAction)
class LiveShowFragment : PMFragment() {

    /**
     * Must be assigned before any result is delivered; every branch but the purchase and
     * follow-prompt-cancel ones reads it, and an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LiveShowViewModel

    /**
     * The suppression covers both this overridden callback and the untyped
     * getParcelableExtra/getSerializable calls used on the pre-33 paths.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base class sees every result before the routing below, and this method goes on to
        // handle the result whatever super did with it.
        super.onActivityResult(requestCode, resultCode, data)
        // The when has no else branch, so a request code not listed here is ignored without error.
        when (requestCode) {
            263 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // From API 33 the class-typed getter is used, and below it the older
                        // generic one, whose type is inferred from the declared PurchaseResult?
                        // variable; every branch repeats this split.
                        val purchaseResult: PurchaseResult? = if (Build.VERSION.SDK_INT >= 33) {
                            data?.getParcelableExtra("RETURNED_RESULTS", PurchaseResult::class.java)
                        } else {
                            data?.getParcelableExtra("RETURNED_RESULTS")
                        }
                        // Unlike most branches, nothing here throws: a null Intent, a missing
                        // extra or a null action all end with no call.
                        purchaseResult?.action?.let { handleSuccessAction(it) }
                    }
                }
            }

            1662406555 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A RESULT_OK with no Intent is treated as a broken contract and throws
                        // here rather than being skipped.
                        val intent = requireNotNull(data)
                        val extra = if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra("PAYMENT_SHIPPING_RESULT", ShippingPaymentResult::class.java)
                        } else {
                            intent.getParcelableExtra<ShippingPaymentResult>("PAYMENT_SHIPPING_RESULT")
                        }
                        // The message names the missing key, so a crash report shows which extra
                        // the caller failed to put.
                        val result = requireNotNull(extra) { "Parcelable for \"PAYMENT_SHIPPING_RESULT\" not found." }
                        viewModel.onShippingPaymentResultReceived(result)
                    }
                }
            }

            // This is the only branch whose else covers every non-OK code, so the view model is
            // always told the outcome.
            229 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val intent = requireNotNull(data)
                        val extra = if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra("SELECTED_ADDRESS", Address::class.java)
                        } else {
                            intent.getParcelableExtra<Address>("SELECTED_ADDRESS")
                        }
                        val selectedAddress = requireNotNull(extra) { "Parcelable for \"SELECTED_ADDRESS\" not found." }
                        // A non-null Address is only forwarded on RESULT_OK; every other result
                        // code reaches the else below.
                        viewModel.onAddressSelected(selectedAddress)
                    }
                    else -> {
                        // user aborted the address selection flow
                        viewModel.onAddressSelected(null)
                    }
                }
            }

            // Unlike the Intent-extra branches, this one reads the whole extras Bundle of the
            // Intent; a null Intent or null extras both throw with the given message.
            1664434814 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    val extras = requireNotNull(data?.extras) { "We should have a selection type result" }
                    val serializable = if (Build.VERSION.SDK_INT >= 33) {
                        extras.getSerializable("ADD_LISTING_TYPE", AddListingType::class.java)
                    } else {
                        // The cast is to a nullable type, so an absent key yields null and is
                        // caught by the requireNotNull below, while a value of another type would
                        // throw ClassCastException here.
                        extras.getSerializable("ADD_LISTING_TYPE") as AddListingType?
                    }
                    val type = requireNotNull(serializable) { "Serializable for \"ADD_LISTING_TYPE\" not found." }
                    viewModel.onAddListingSelectionResult(type)
                }
            }

            // Only the fact of success matters; the Intent is never read, so a null data is fine.
            182 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.onAddListingResultReceived()
                }
            }

            // Same callback as the request code above, so both flows end in the same refresh of
            // the listing state.
            1664434822 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.onAddListingResultReceived()
                }
            }
            // Two request codes share this branch, and requestCode is passed on so the view model
            // can tell which screen answered.
            245, 1664434923 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A missing "RETURNED_RESULTS" bundle is skipped silently, but a bundle
                        // without "MODEL" throws at the requireNotNull below.
                        val bundle = data?.getBundleExtra("RETURNED_RESULTS")
                        bundle?.let {
                            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                                it.getParcelable("MODEL", SizeQuantity::class.java)
                            } else {
                                it.getParcelable<SizeQuantity>("MODEL")
                            }
                            val quantity = requireNotNull(parcelable) { "Parcelable for \"MODEL\" not found." }
                            viewModel.onSizeItemReceived(quantity, requestCode)
                        }
                    }
                }
            }
            // A non-OK result or a null Intent is ignored, but once data exists both the bundle
            // and the reason string are mandatory.
            258 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = requireNotNull(data.getBundleExtra("RETURNED_RESULTS"))
                    val reason = requireNotNull(bundle.getString("SELECTED_REASON")) {
                        "String for \"SELECTED_REASON\" not found."
                    }
                    viewModel.onReportShowActionReceived(reason)
                }
            }

            // Besides RESULT_OK, RESULT_CANCELED has its own action; any other result code does
            // nothing.
            259 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val intent = requireNotNull(data)
                        val extra = if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra("RESULT", ListingsTrayActionSheet.ListingTrayResult::class.java)
                        } else {
                            intent.getParcelableExtra<ListingsTrayActionSheet.ListingTrayResult>("RESULT")
                        }
                        val result = requireNotNull(extra) { "Parcelable for \"RESULT\" not found." }
                        viewModel.onListingsTrayResultReceived(result)
                    }

                    // Cancelling the tray sheet stops the slide show rather than leaving it
                    // running.
                    Activity.RESULT_CANCELED -> {
                        viewModel.cancelSlideShow()
                    }
                }
            }

            // Two values come from the same bundle and both are required; MODE is read first, so
            // when both are absent the error names MODE.
            260 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = requireNotNull(data.getBundleExtra("RETURNED_RESULTS"))
                    val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("MODE", ChatMode::class.java)
                    } else {
                        bundle.getParcelable<ChatMode>("MODE")
                    }
                    val mode = requireNotNull(parcelable) { "Parcelable for \"MODE\" not found." }
                    val serializable = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getSerializable("ACTION_TYPE", PoshShowCommentActionSheet.UserCommentAction::class.java)
                    } else {
                        // The nullable cast lets an absent ACTION_TYPE reach requireNotNull, while
                        // a wrong type fails with ClassCastException.
                        bundle.getSerializable("ACTION_TYPE") as PoshShowCommentActionSheet.UserCommentAction?
                    }
                    val actionType = requireNotNull(serializable) { "Serializable for \"ACTION_TYPE\" not found." }
                    viewModel.onCommentActionReceived(mode, actionType)
                }
            }
            // Reads MODE as ChatMode.Comment, a narrower type than the ChatMode accepted by the
            // branch above, together with a required reason string.
            261 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = requireNotNull(data.getBundleExtra("RETURNED_RESULTS"))
                    val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("MODE", ChatMode.Comment::class.java)
                    } else {
                        bundle.getParcelable<ChatMode.Comment>("MODE")
                    }
                    val comment = requireNotNull(parcelable) { "Parcelable for \"MODE\" not found." }
                    val reason = requireNotNull(bundle.getString("SELECTED_REASON")) {
                        "String for \"SELECTED_REASON\" not found."
                    }
                    viewModel.onReportCommentActionReceived(comment, reason)
                }
            }
            // Only RESULT_OK is handled; a dismissed info sheet sends nothing to the view model.
            1670402170 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val intent = requireNotNull(data)
                        val extra = if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra("RESULT", ShowInfoBottomSheet.ShowInfoResult::class.java)
                        } else {
                            intent.getParcelableExtra<ShowInfoBottomSheet.ShowInfoResult>("RESULT")
                        }
                        val showInfoResult = requireNotNull(extra) { "Parcelable for \"RESULT\" not found." }
                        viewModel.onShowInfoResultReceived(showInfoResult)
                    }
                }
            }
            // A RESULT_OK is only acted on when an error model comes back; with no error model
            // this branch does nothing.
            1662406541 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Both values are declared without initialisers and assigned once in
                        // whichever SDK branch runs, which lets them stay vals.
                        val errorModel: ErrorModel?
                        val customBidAmount: Money?
                        if (Build.VERSION.SDK_INT >= 33) {
                            errorModel = data?.getParcelableExtra("LAUNCH_ERROR_MODEL", ErrorModel::class.java)
                            customBidAmount = data?.getParcelableExtra("CUSTOM_BID_AMOUNT", Money::class.java)
                        } else {
                            errorModel = data?.getParcelableExtra("LAUNCH_ERROR_MODEL")
                            customBidAmount = data?.getParcelableExtra("CUSTOM_BID_AMOUNT")
                        }
                        // The bid amount is optional and may be passed as null alongside a
                        // non-null error model.
                        errorModel?.let { viewModel.handleCustomBidErrorModel(it, customBidAmount) }
                    }
                }
            }
            // A non-OK result or a null Intent is ignored; otherwise the bundle and the SELECTION
            // option are both required.
            1667536521 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = requireNotNull(data.getBundleExtra("RETURNED_RESULTS"))
                    val serializable = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getSerializable("SELECTION", ShowExitBottomSheet.ExitOption::class.java)
                    } else {
                        bundle.getSerializable("SELECTION") as ShowExitBottomSheet.ExitOption?
                    }
                    val exitOption = requireNotNull(serializable) { "Serializable for \"SELECTION\" not found." }
                    viewModel.handleShowExitResult(exitOption)
                }
            }
            // This branch and the next unpack the same "POPUP_RESULT" key identically; only the
            // request code decides which view-model callback receives it.
            1679506278 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = requireNotNull(data.getBundleExtra("RETURNED_RESULTS"))
                    val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("POPUP_RESULT", GeneralPopupInteraction::class.java)
                    } else {
                        bundle.getParcelable<GeneralPopupInteraction>("POPUP_RESULT")
                    }
                    val result = requireNotNull(parcelable) { "Parcelable for \"POPUP_RESULT\" not found." }
                    viewModel.onInvitationResultReceived(result)
                }
            }
            // Same extraction as the branch above, routed to the update-app callback instead of
            // the invitation one.
            1687295379 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = requireNotNull(data.getBundleExtra("RETURNED_RESULTS"))
                    val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("POPUP_RESULT", GeneralPopupInteraction::class.java)
                    } else {
                        bundle.getParcelable<GeneralPopupInteraction>("POPUP_RESULT")
                    }
                    val result = requireNotNull(parcelable) { "Parcelable for \"POPUP_RESULT\" not found." }
                    viewModel.onUpdateAppResultReceived(result)
                }
            }
            // The explicit empty else documents that every non-OK result from the auction sheet is
            // deliberately dropped.
            1662186266 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    val intent = requireNotNull(data)
                    val extra = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("RESULT", CreateAuctionBottomSheet.PageResult::class.java)
                    } else {
                        intent.getParcelableExtra<CreateAuctionBottomSheet.PageResult>("RESULT")
                    }
                    val result = requireNotNull(extra) { "Parcelable for \"RESULT\" not found." }
                    viewModel.createAuctionResultReceived(result)
                }
                else -> {}
            }

            // RESULT_CANCELED gets its own callback so the view model can leave its capture state;
            // any other result code is ignored.
            1627590622 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // The message distinguishes a missing Intent from the missing-extra failure a
                    // few lines below.
                    val intent = requireNotNull(data) { "We should have a result for media capture" }
                    val extra = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("RESULT", MediaResult::class.java)
                    } else {
                        intent.getParcelableExtra<MediaResult>("RESULT")
                    }
                    val result = requireNotNull(extra) { "Parcelable for \"RESULT\" not found." }
                    viewModel.onCaptureResult(result)
                }
                Activity.RESULT_CANCELED -> viewModel.onCaptureCanceled()
            }

            // Only success is handled; a cancelled preview sends nothing, unlike the capture and
            // edit flows around it.
            1627515352 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    val intent = requireNotNull(data) { "We should have a result for video preview" }
                    val extra = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("RESULT", VideoPreviewResult::class.java)
                    } else {
                        intent.getParcelableExtra<VideoPreviewResult>("RESULT")
                    }
                    val result = requireNotNull(extra) { "Parcelable for \"RESULT\" not found." }
                    viewModel.onVideoPreviewResult(result)
                }
            }

            // The edited video comes back as a bare Uri under "VIDEO_URI", not wrapped in a result
            // model.
            1627518422 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    val intent = requireNotNull(data) { "We should have a result for video edit" }
                    val extra = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("VIDEO_URI", Uri::class.java)
                    } else {
                        intent.getParcelableExtra<Uri>("VIDEO_URI")
                    }
                    val result = requireNotNull(extra) { "Parcelable for \"VIDEO_URI\" not found." }
                    viewModel.onVideoEditResult(result)
                }
                // Cancelling the edit is reported to the view model, so capture and edit both have
                // a cancel path.
                Activity.RESULT_CANCELED -> viewModel.videoEditCanceled()
            }

            // The Intent is never read; only the result code picks between the two calls.
            1621818720 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // On success, handleFollowClicked is called with false.
                    viewModel.handleFollowClicked(false)
                } else {
                    // Any non-OK result, not just RESULT_CANCELED, goes to the shared view model,
                    // which sets the follow prompt flag to false.
                    getLiveShowSharedViewModel().onShowFollowPromptChanged(false)
                }
            }

            // A non-OK result or a null Intent is ignored; otherwise the bundle and
            // SUPPORT_SHOW_INFO are both required.
            1667236521 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = requireNotNull(data.getBundleExtra("RETURNED_RESULTS"))
                    val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("SUPPORT_SHOW_INFO", SupportShowInfo::class.java)
                    } else {
                        bundle.getParcelable<SupportShowInfo>("SUPPORT_SHOW_INFO")
                    }
                    val result = requireNotNull(parcelable) { "Parcelable for \"SUPPORT_SHOW_INFO\" not found." }
                    viewModel.handleSupportShowResult(result)
                }
            }

            // The one Boolean result: no requireNotNull is used.
            1614590655 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A null Intent and a missing "show_deleted" extra both collapse to false, so,
                    // for example, an OK result with no data calls refreshShow(false).
                    val wasDeleted = data?.getBooleanExtra("show_deleted", false) ?: false
                    viewModel.refreshShow(wasDeleted)
                }
            }
        }
    }
}
