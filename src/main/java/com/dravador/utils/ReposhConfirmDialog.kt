/*
 * Copies an existing listing for the current user and opens the listing editor on the copy.
 * onCreate reads the listing id and flow type from the fragment arguments, so those arguments must
 * be set before the fragment is created. onViewCreated either shows a confirmation popup, whose
 * yes button starts the copy, or starts the copy at once. copyListing posts the copy request. Its
 * callback either shows an error alert that closes this fragment on dismiss, or launches the
 * editor in a new activity and finishes this fragment.
 */
package com.dravador.utils

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.data.models.toDraftDetails
import com.dravador.http.api.v2.PMApiV2
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.ListingEditorFragment
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager

class ReposhConfirmDialog : PMFragment() {
    private lateinit var listingId: String
    private lateinit var listingFlowType: ListingFlowType
    private var isConfirmationDialogEnabled = false
    private lateinit var popup: LinearLayout
    private lateinit var title: PMTextView
    private lateinit var cancel: PMTextView
    private lateinit var yes: PMTextView

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        val bundle = requireArguments()
        // A missing id throws IllegalArgumentException here. A missing flow type makes the
        // non-null cast on the next line throw.
        listingId = bundle.getString(POSH_ID_KEY) ?: throw IllegalArgumentException("String for \"${POSH_ID_KEY}\" not found.")
        listingFlowType = bundle.getSerializable(FLOW_TYPE) as ListingFlowType
        // Only LIST_SIMILAR_LISTING gets the confirmation popup. Every other flow type starts
        // copying directly from onViewCreated.
        isConfirmationDialogEnabled = listingFlowType.equals(ListingFlowType.LIST_SIMILAR_LISTING)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view from super is discarded, and this layout is inflated without a parent view.
        return inflater.inflate(R.layout.reposh_confirm_dialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popup = view.findViewById(R.id.popup);

        title = view.findViewById(R.id.title);
        cancel = view.findViewById(R.id.cancel);
        yes = view.findViewById(R.id.yes);
        // Only RELIST_LISTING gets the repost title. Any other flow type shows the list-similar
        // wording.
        if(listingFlowType.equals(ListingFlowType.RELIST_LISTING))
            title.setText(R.string.reposh_title)
        else
            title.setText(R.string.list_similar_title)

        // The popup is made visible and wired only in confirmation mode. Otherwise no click
        // listeners are set and the copy begins immediately.
        if(isConfirmationDialogEnabled){
            popup.visibility = View.VISIBLE
            cancel.setOnClickListener {
                // Each button click is tracked before it acts. The screen properties are cast to
                // Map<String, Any> without a check.
                EventTrackingManager.getInstance().track(
                    "click",
                    Event.getActionObject("button", "cancel"),
                    eventScreenInfo,
                    eventScreenProperties as Map<String,Any>
                );
                // Cancel closes the fragment without copying anything.
                dismiss();
            }
            yes.setOnClickListener {
                EventTrackingManager.getInstance().track(
                    "click",
                    Event.getActionObject("button", "yes"),
                    eventScreenInfo,
                    eventScreenProperties as Map<String,Any>
                );
                copyListing();
            }
        }
        else{
            copyListing()
        }
    }

    override fun setupToolbar() {
        // No operation
    }

    override fun getTrackingType(): String {
        return "popup"
    }

    /**
     * Confirmation screens report their own name, chosen by flow type. Without a confirmation
     * step, the parent's screen name is used.
     */
    override fun getTrackingScreenName(): String {
        val screenName: String
        if(isConfirmationDialogEnabled){
            screenName = if(listingFlowType.equals(ListingFlowType.RELIST_LISTING)){
                "reposh_confirmation"
            }else "list_similar_confirmation";
        } else {
            screenName = super.getTrackingScreenName()
        }
        return screenName;
    }

    private fun copyListing() {
        val dialog = dialog
        // The dialog window, if there is one, is hidden rather than dismissed, so the fragment
        // stays alive while the progress dialog shows during the request.
        dialog?.hide()
        showProgressDialogWithMessage(getString(R.string.loading_listing_copy))

        val currentUserId = PMApplicationSession.GetPMSession().userId
        // The copy request is posted only when the session holds a non-empty user id.
        if (!currentUserId.isNullOrEmpty()) {
            PMApiV2.postListingCopy(currentUserId, listingId) { result ->
                if (isVisible) {
                    hideProgressDialog()
                    if (result.hasError()) {
                        // Listing copy failed
                        val dismissListener =
                            DialogInterface.OnDismissListener { dialog -> parentActivity.finishFragment(this@ReposhConfirmDialog) }
                        // A server error with an empty user message falls back to the default
                        // text. Both alerts finish this fragment when dismissed.
                        if (TextUtils.isEmpty(result.apiError.userMessage)) {
                            showAlertMessage(
                                getString(R.string.oops),
                                getString(R.string.error_default_message),
                                dismissListener)
                        } else {
                            showAlertMessage(
                                getString(R.string.oops),
                                result.apiError.userMessage,
                                dismissListener)
                        }
                    } else {
                        // Start ListingEditor
                        val activity = requireActivity() as PMActivity
                        // The copied listing becomes draft details, wrapped in a RePosh or
                        // ListSimilar skeleton according to the flow type. Any other flow type
                        // throws IllegalStateException through error().
                        val mode = result.data.toDraftDetails().let { when (this.listingFlowType) {
                            ListingFlowType.RELIST_LISTING -> ListingEditor.Mode.Skeleton.RePosh(it)
                            ListingFlowType.LIST_SIMILAR_LISTING -> ListingEditor.Mode.Skeleton.ListSimilar(it)
                            else -> error("Cannot handle ${this.listingFlowType} from here.")
                        }}
                        // The editor receives the mode under KEY_MODE in a new activity, and this
                        // fragment finishes straight after the launch.
                        activity.launchFragmentInNewActivity(bundleOf("KEY_MODE" to mode), ListingEditorFragment::class.java, null)
                        activity.finishFragment(this@ReposhConfirmDialog)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Argument keys read in onCreate for the listing id and the serialized flow type.
         */
        private const val POSH_ID_KEY = "ID"
        private const val FLOW_TYPE = "flow_type"
    }
}
