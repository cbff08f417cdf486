/*
 * Lets the user write and post a comment. onCreate turns the fragment arguments into a CommentMode
 * and builds a CommentViewModel for it through CommentsViewModelFactory. While the user types,
 * CommentEditText reports possible user handles to userHandleListener, which shrinks the comment
 * container, shows the handle list and asks the view model to filter it. Tapping a handle splices
 * it into the text. The toolbar's post button sends the text to viewModel.postComment, and the
 * outcome comes back on commentUiLiveData. onCreate must run before the views are wired, since the
 * observers and listeners rely on viewModel, preFillCommentText and commentMinHeight.
 */
package com.dravador.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.ListingSocial
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.notifications.ListingNotificationManager
import com.dravador.notifications.PMNotificationManager
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.showError

class CommentFragment : PMFragment() {

    companion object {
        /**
         * Argument keys read in onCreate; when both are present, the reply handle is placed before
         * the prefilled text.
         */
        const val PRE_FILL_TEXT = "PRE_FILL_TEXT"
        const val REPLY_TO_HANDLE = "REPLY_TO_HANDLE"
    }

    private lateinit var session: PMApplicationSession
    private lateinit var viewModel: CommentViewModel
    private lateinit var commentTextView: CommentEditText
    private lateinit var userAvatar: PMGlideImageView
    private lateinit var commentsContainer: ScrollView
    private lateinit var userHandleRecycler: RecyclerView
    private lateinit var userHandleDivider: View
    /**
     * Built at construction with userHandleClick as its item callback, and filled from
     * userReferencesLiveData once the view exists.
     */
    private val adapter = UserHandlesRecyclerAdapter(::userHandleClick)
    /**
     * Built in onCreate from the reply handle and prefill text; it stays empty when both are
     * missing or blank.
     */
    private var preFillCommentText: String = ""
    /**
     * Set once a result has been passed back in bulk action mode, so a later back press is let
     * through instead of passing a second result.
     */
    private var resultsPassed = false
    /**
     * Pixel height from the minimum_comment_height dimension, used to clamp the container while
     * the handle list is showing.
     */
    private var commentMinHeight = 0

    private val userHandleListener = object : UserHandleListener {

        // Remembered so that noHandleFound only undoes the layout change when a handle was
        // actually being shown; repeated calls with no handle do nothing.
        private var potentialUserHandle: PotentialUserHandle? = null

        override fun onHandleFound(potentialUserHandle: PotentialUserHandle) {
            val layoutParams = commentsContainer.layoutParams
            this.potentialUserHandle = potentialUserHandle
            toggleUserHandleListVisibility(true)
            // Clamping the container to commentMinHeight leaves room on screen for the handle list
            // below it.
            layoutParams.height = commentMinHeight
            commentsContainer.layoutParams = layoutParams
            viewModel.filterUserHandle(potentialUserHandle)
        }

        override fun noHandleFound() {
            potentialUserHandle?.let {
                val layoutParams = commentsContainer.layoutParams
                toggleUserHandleListVisibility(false)
                viewModel.resetSearch()
                // Restores the natural height, undoing the clamp applied in onHandleFound.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                commentsContainer.layoutParams = layoutParams
                potentialUserHandle = null
            }
        }
    }

    /**
     * Read from the "MODE" argument; when that value is missing or of another type, onCreate falls
     * back to LISTING.
     */
    enum class Mode {
        LISTING,
        BUNDLE,
        BULK_ACTION
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        session = PMApplicationSession.GetPMSession()

        val args = arguments

        // Without arguments no mode can be built, so the fragment fails fast here.
        if (args == null) {
            throw IllegalArgumentException("We need to have the parent id at least for the comment to be associated with something.")
        }

        val articleId = args.getString("ID")
        // The as? cast means a value that is not a Mode yields LISTING instead of throwing a
        // ClassCastException.
        val articleMode = args.getSerializable("MODE") as? Mode ?: Mode.LISTING

        // Buyer Id and Seller id are only needed for V2 Comments, when there is no box id
        val buyerId = args.getString("BUYER_ID")
        val sellerId = args.getString("SELLER_ID")
        // Only listing mode uses this; it is null when no ListingSocial fragment data is attached.
        val communitySocial = getFragmentDataOfType(ListingSocial::class.java) as? ListingSocial

        val mode: CommentMode = when (articleMode) {
            Mode.LISTING -> {
                requireNotNull(articleId) {
                    "For mode listing we need the listing id."
                }
                CommentMode.ListingCommentMode(articleId, communitySocial)
            }
            // Bundle mode prefers ID. The buyer and seller IDs are checked only when ID is absent,
            // and each missing one makes requireNotNull throw IllegalArgumentException.
            Mode.BUNDLE -> {
                if (articleId != null) {
                    CommentMode.BundleV3CommentMode(articleId)
                } else {
                    requireNotNull(buyerId) {
                        "We need Buyer id and seller id if there is no box id"
                    }
                    requireNotNull(sellerId) {
                        "We need Buyer id and seller id if there is no box id"
                    }
                    CommentMode.BundleV2CommentMode(buyerId, sellerId)
                }
            }
            Mode.BULK_ACTION -> CommentMode.BulkActionCommentMode
        }

        val replyToHandle =
            args.getString(REPLY_TO_HANDLE)

        val preFillText =
            args.getString(PRE_FILL_TEXT)

        // Example: a reply handle "@ann" and prefill "hi" give "@ann hi". The handle alone gives
        // "@ann " with a trailing space, so typing starts after it. Blank values are skipped.
        val str = StringBuilder()

        if (!replyToHandle.isNullOrBlank()) {
            str.append(replyToHandle).append(" ")
        }

        if (!preFillText.isNullOrBlank()) {
            str.append(preFillText)
        }

        preFillCommentText = str.toString()

        val width = requireContext().resources.getDimension(R.dimen.minimum_comment_height)
        commentMinHeight = width.toInt()

        val factory = CommentsViewModelFactory(fragmentComponent, mode)
        // The provider is scoped to this fragment, so an existing view model is reused across
        // configuration changes and the factory only builds one when none exists.
        viewModel = ViewModelProvider(this, factory)[CommentViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_comment_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = requireContext()

        userAvatar = view.findViewById(R.id.comment_avatar)
        userAvatar.setTransformation(2)
        userAvatar.loadImage(session.picUrl)

        commentTextView = view.findViewById(R.id.comment_text)

        if (viewModel.commentMode is CommentMode.BulkActionCommentMode) {
            commentTextView.hint = getString(R.string.shopper_action_bundle_comment_hint)
        }

        commentTextView.setText(preFillCommentText)
        // Places the cursor at the end of the prefilled text so that typing continues after it.
        commentTextView.setSelection(preFillCommentText.length)
        commentTextView.requestFocus()
        commentTextView.userHandleListener = userHandleListener
        commentTextView.setKeyboardDismissListener { handleDismiss() }
        showKeyboard(commentTextView)

        commentsContainer = view.findViewById(R.id.comment_container)

        // The divider drawable is required; if it cannot be loaded, an IllegalArgumentException is
        // thrown.
        val divider = DividerItemDecoration(ctx, LinearLayoutManager.VERTICAL)
        val dividerDrawable =
            ContextCompat.getDrawable(ctx, R.drawable.line_divider)
                ?: throw IllegalArgumentException("Required value was null.")
        divider.setDrawable(dividerDrawable)

        userHandleRecycler = view.findViewById(R.id.comment_user_handle_recycler)
        userHandleRecycler.layoutManager = LinearLayoutManager(ctx)
        userHandleRecycler.adapter = adapter
        userHandleRecycler.addItemDecoration(divider)

        userHandleDivider = view.findViewById(R.id.comment_user_handle_divider)

        // FilteredData shows the divider only when it has matches, while InitialData always hides
        // it. In both cases the list is handed to adapter.setContent.
        viewModel.userReferencesLiveData.observe(viewLifecycleOwner) {
            val model = requireNotNull(it)
            val userFollowingReferences = when (model) {
                is UserHandleUiModel.FilteredData -> {
                    val toReturn = model.filteredUserReferences
                    userHandleDivider.visibility = if (toReturn.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    toReturn
                }
                is UserHandleUiModel.InitialData -> {
                    userHandleDivider.visibility = View.GONE
                    model.userReferences
                }
            }

            adapter.setContent(userFollowingReferences)
        }

        // Every state hides the keyboard first, Loading included. Listing and both bundle results
        // finish the fragment only when the host is a PMActivity; otherwise the fragment stays
        // open.
        viewModel.commentUiLiveData.observe(viewLifecycleOwner) {
            val ui = requireNotNull(it)
            hideKeyboard(commentTextView)

            when (ui) {
                is CommentUiModel.Loading -> showLoadingSpinner()
                is CommentUiModel.ListingCommentUiModel -> {
                    // Tracks the listing's social data, cast to ListingSummary?, before firing the
                    // listing comment message for the posted comment.
                    getFragmentComponent().externalAnalyticsHelper.track(
                        ExternalTrackingData.ListingCommentTrackData(ui.commentMode.listingSocial as ListingSummary?)
                    )
                    ListingNotificationManager.getListingNotificationManager()
                        .fireListingCommentMessage(ui.commentMode.listingId, ui.comment)

                    val act = requireActivity()

                    if (act is PMActivity) {
                        act.finishFragment(this)
                    }
                }
                is CommentUiModel.BundleV2CommentUiModel -> {
                    PMNotificationManager.fireNotification(
                        "COMMENT_POSTED",
                        null
                    )

                    val act = requireActivity()

                    if (act is PMActivity) {
                        act.finishFragment(this)
                    }
                }
                is CommentUiModel.BundleV3CommentUiModel -> {

                    // The v3 result passes the bundle id as PARENT_ID, whereas the v2 result fires
                    // the same COMMENT_POSTED notification with no extras.
                    val b = Bundle()
                    b.putString("PARENT_ID", ui.commentMode.bundleId)
                    PMNotificationManager.fireNotification("COMMENT_POSTED", b)

                    val act = requireActivity()

                    if (act is PMActivity) {
                        act.finishFragment(this)
                    }
                }
                is CommentUiModel.BulkActionCommentUiModel -> {
                    hideLoadingSpinner()

                    val i = Intent()
                    i.putExtra("COMMENT_POSTED", ui.comment)
                    // Set before passing the result so that a later back press makes handleBack
                    // return false rather than sending RESULT_CANCELED on top of RESULT_OK.
                    resultsPassed = true
                    passBackResultsV2(
                        Activity.RESULT_OK,
                        i
                    )
                }
                is CommentUiModel.ErrorCommentUiModel -> {
                    // On error the spinner is hidden and the fragment stays open with its text, so
                    // the user can post again.
                    hideLoadingSpinner()
                    showError(this, ui.uiErrorData)
                }
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Both the toolbar and its next button are optional; if either is absent, setup stops
        // early and no post button is shown.
        val tb = toolbar ?: return
        tb.title = getString(R.string.comment)
        tb.setCloseIcon()

        val nextButton = tb.nextActionButton ?: return
        nextButton.visibility = View.VISIBLE
        nextButton.isAllCaps = true
        nextButton.setText(R.string.post)
        // Each click records a tracking event and then posts the current text exactly as typed,
        // untrimmed.
        nextButton.setOnClickListener {
            val eventProperties = Event.getActionObject("button", "post")
            val screenInfo = eventScreenInfo
            val properties = eventScreenProperties
            fragmentComponent.eventTrackingManager.track("click", eventProperties, screenInfo, properties)
            val str = commentTextView.text.toString()
            viewModel.postComment(str)
        }
    }

    override fun handleBack(): Boolean {
        // In bulk action mode the first back press sends RESULT_CANCELED and returns true to
        // consume the event. Once any result has been passed, it returns false. Other modes defer
        // to the superclass.
        return if (viewModel.commentMode is CommentMode.BulkActionCommentMode) {
            if (resultsPassed) {
                false
            } else {
                resultsPassed = true
                passBackResultsV2(
                    Activity.RESULT_CANCELED,
                    Intent()
                )
                true
            }
        } else {
            super.handleBack()
        }
    }

    override fun onDestroyView() {
        // Puts the back icon back on the toolbar, since setupToolbar replaced it with the close
        // icon.
        toolbar?.setBackIcon()
        super.onDestroyView()
    }

    override fun getTabBarVisibilityMode() = TAB_BAR_VISIBILITY.HIDE

    override fun getTrackingScreenName(): String {
        // Bulk action mode reports its own screen name and, in getTrackingProperties, a "cause"
        // property; all other modes use the defaults.
        return if (viewModel.commentMode == CommentMode.BulkActionCommentMode) {
            "add_comment"
        } else {
            "add_comment_screen"
        }
    }

    override fun getTrackingProperties(): EventProperties<String, Any> {
        return if (viewModel.commentMode == CommentMode.BulkActionCommentMode)
            eventPropertiesOf("cause" to "send_comment")
        else super.getTrackingProperties()
    }

    private fun userHandleClick(userReference: UserReference) {

        // Requires the view model to hold the handle currently being typed; tapping an item
        // without one throws IllegalArgumentException.
        val potentialUserHandle = viewModel.potentialUserHandle
            ?: throw IllegalArgumentException("Required value was null.")

        val userHandle = requireContext()
            .getString(R.string.user_handle_format, userReference.displayHandle)

        val editTextString = CommentViewModel.insertUserHandle(
            potentialUserHandle,
            commentTextView.text.toString(),
            userHandle
        )

        // Place the cursor right after the inserted handle and its trailing space
        val selection = potentialUserHandle.position.first + userHandle.length + 1

        // The search is reset before the text is replaced, so the list state no longer refers to
        // the handle that was just completed.
        viewModel.resetSearch()
        commentTextView.setText(editTextString)
        commentTextView.setSelection(selection)
    }

    private fun toggleUserHandleListVisibility(visibility: Boolean) {
        userHandleDivider.visibility = if (visibility) View.VISIBLE else View.GONE
        userHandleRecycler.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Runs when the keyboard is dismissed. It first closes the handle list if that is showing.
     * Otherwise, if the text is blank, it hides the keyboard and finishes the fragment, casting
     * the activity to PMActivity, which throws for any other host. With text present it returns
     * false, leaving the dismissal unhandled.
     */
    private fun handleDismiss(): Boolean {
        when {
            userHandleRecycler.visibility == View.VISIBLE -> toggleUserHandleListVisibility(false)
            commentTextView.text.isNullOrBlank() -> {
                hideKeyboard(commentTextView)
                (requireActivity() as PMActivity).finishFragment(this)
            }
            else -> return false
        }

        // Returning true tells the caller that the dismissal was handled here.
        return true
    }
}
