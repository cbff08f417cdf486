/*
 * Lists the listings a user has shared, under a header with the user's cover shot, the
 * "shop closet" title and a follow button. The user comes by name under "NAME", with their
 * details under "USER_SHARE_DETAILS" when the caller already has them; otherwise the view model
 * fetches them. The grid is the shared listing summary list.
 */
package com.dravador.ui.fragments.usershares

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.UserSharesFragmentHeaderBinding
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.toNew
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.listing.summary.ListingSummaryViewModel.ListingSummaryUiData
import com.dravador.listing.summary.ListingSummaryViewModel.ListingSummaryUiEvents
import com.dravador.listing.summary.adapter.ListingSummaryAdapter
import com.dravador.listing.summary.adapter.ListingSummaryInteraction
import com.dravador.listing.summary.datasource.UserSharesListingSummaryDataSource
import com.dravador.models.user.CoverShot
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.utils.event_tracking.track
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.showError
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Builds its view model once in onCreate from the arguments, binds the header and grid in
 * onViewCreated, and then reacts to three streams from that view model: header state, list state,
 * and one-off events. The events open the closet, the listing details or the share flow. Follow
 * taps go straight to the user repository and report the outcome back through the view model.
 */
class UserSharesFragment : PMFragment() {

    /** The user whose shares are listed, as the header shows them. */
    data class UserShareData(
        val id: String,
        val username: String,
        val displayHandle: String,
        val displayStatus: String?,
        val coverShot: CoverShot,
        val isFollowing: Boolean
    ) : Parcelable {
        /**
         * No file descriptors or other special objects are written, so the contents mask is 0.
         */
        override fun describeContents(): Int = 0

        /**
         * The write order must match createFromParcel exactly: id, username, displayHandle,
         * displayStatus, cover shot, then the follow flag. Reordering either side shifts every
         * later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(username)
            parcel.writeString(displayHandle)
            // displayStatus may be null. writeString stores the null and readString gives it back
            // as null.
            parcel.writeString(displayStatus)
            // The cover shot is written inline with its own writeToParcel and read back with
            // CoverShot.CREATOR, so both sides depend on the cover shot's own layout.
            coverShot.writeToParcel(parcel, flags)
            // The flag travels as 1 or 0 because Parcel is read here with readInt, and only 1
            // reads back as true.
            parcel.writeInt(if (isFollowing) 1 else 0)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up to unparcel it.
         */
        companion object CREATOR : Parcelable.Creator<UserShareData> {
            /** Builds the data under the names the older user details use. */
            fun create(
                pmUserId: String,
                userName: String,
                displayHandle: String,
                displayStatus: String?,
                coverShot: CoverShot,
                callerIsFollowing: Boolean
            ) = UserShareData(pmUserId, userName, displayHandle, displayStatus, coverShot, callerIsFollowing)

            /**
             * The first three strings are forced non-null with !!, so a parcel holding a null id,
             * username or handle throws NullPointerException here.
             */
            override fun createFromParcel(parcel: Parcel) = UserShareData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                CoverShot.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 1
            )

            /**
             * Used by Android when it unparcels arrays of this type.
             */
            override fun newArray(size: Int): Array<UserShareData?> = arrayOfNulls(size)
        }
    }

    /**
     * Set in onCreate, before any view callback reads it.
     */
    private lateinit var viewModel: UserSharesViewModel
    /**
     * Created in onViewCreated, so it belongs to the current view.
     */
    private lateinit var adapter: ListingSummaryAdapter
    /**
     * Cleared in onDestroyView so the binding is not held past its view. bindFollowButton returns
     * early while it is null.
     */
    private var header: UserSharesFragmentHeaderBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // A missing "NAME" argument fails here with IllegalArgumentException and that message.
        val userName = requireNotNull(args.getString("NAME")) { "String for \"NAME\" not found." }
        // This argument is optional. When it is null, the view model gets no user data and has to
        // load it.
        val userShareData = args.getParcelable<UserShareData>("USER_SHARE_DETAILS")
        // The data source is keyed by the username, not the id, and is handed both user
        // repositories.
        val dataSource = UserSharesListingSummaryDataSource(fragmentComponent.userRepository, userName, fragmentComponent.userRepositoryV2)
        val factory = UserShareViewModelFactory(
            userName,
            userShareData,
            dataSource,
            requireNotNull(homeDomain).toNew(),
            viewingDomain?.toNew(),
            fragmentComponent
        )
        // The provider is scoped to this fragment. On recreation it returns the existing view
        // model and the factory, with its arguments, is not used again.
        viewModel = ViewModelProvider(this, factory).get(UserSharesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_user_shares, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is an included layout bound by its id, so its binding lives apart from the
        // rest of the view.
        val header = UserSharesFragmentHeaderBinding.bind(view.findViewById(R.id.user_shares_header))
        this.header = header
        val list = view.findViewById<PMRecyclerView>(R.id.user_shares_list)
        val empty = view.findViewById<android.widget.TextView>(R.id.user_shares_empty)
        // Every tap or action on a grid cell goes through handleInteraction.
        adapter = ListingSummaryAdapter(::handleInteraction)
        // The grid shows two listings per row.
        list.layoutManager = GridLayoutManager(context, 2)
        list.adapter = adapter

        // The avatar and the title both only ask the view model. The navigation itself happens
        // when it answers with a LaunchUserCloset event below.
        header.closetOwnerAvataar.setOnClickListener { viewModel.launchUserCloset() }
        header.title.setOnClickListener { viewModel.launchUserCloset() }

        // A null title clears the text. While userShareData is null, the images and the follow
        // button keep whatever they showed before.
        viewModel.userSharesUiState.onEach { uiData ->
            val context = requireContext()
            header.title.text = uiData.title?.let { context.getString(it) }
            uiData.userShareData?.let { user ->
                user.coverShot.url?.let { header.bgCovershotImageView.loadImage(it) }
                header.closetOwnerAvataar.loadImage(user.coverShot.uriSmall.toString())
                // The follow button is offered only to a signed-in viewer who is not looking at
                // their own shares.
                bindFollowButton(user, uiData.isLoggedIn && !uiData.isCurrentUser)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // Exactly one of the list and the empty view is visible. The two empty cases differ only
        // in which text they put in it.
        viewModel.listingSummaryUiData.observe(viewLifecycleOwner) { data ->
            when (data) {
                is ListingSummaryUiData.Data -> {
                    list.isVisible = true
                    empty.isVisible = false
                    adapter.submitList(data.list)
                }
                is ListingSummaryUiData.EmptyUiData -> {
                    list.isVisible = false
                    empty.isVisible = true
                    empty.text = requireContext().getString(data.emptyMessage)
                }
                is ListingSummaryUiData.EmptyUiDataFirstTime -> {
                    list.isVisible = false
                    empty.isVisible = true
                    empty.text = requireContext().getString(data.emptyBody)
                }
            }
        }

        // The closet opens by USER_ID, listing details by ID, and the share flow in listing mode
        // for the tapped listing. Any other event goes to the shared default handling.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is LaunchUserCloset -> parentActivity.launchFragment(
                    bundleOf("USER_ID" to event.closetId), ClosetContainerFragment::class.java, null
                )
                is ListingSummaryUiEvents.LaunchListingDetails -> parentActivity.launchFragment(
                    bundleOf("ID" to event.listingSummaryUiModel.listingId), ListingDetailsFragment::class.java, null
                )
                is ListingSummaryUiEvents.LaunchShare -> parentActivity.launchFragment(
                    bundleOf("MODE" to ShareFlowMode.ListingMode(event.listingSummaryUiModel.listingId)),
                    ShareFlowFragment::class.java,
                    null
                )
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the base class finishes its own teardown first.
        header = null
    }

    override fun getTrackingScreenName(): String = "user_shares"

    /**
     * The follow button shows only to a signed-in user looking at someone else; a tap follows or
     * unfollows at once and the header follows the result.
     */
    private fun bindFollowButton(user: UserShareData, canFollow: Boolean) {
        // A tap can outlive the view, so a cleared header ends the binding here.
        val header = header ?: return
        val button = header.followFollowingButtonLayout.followFollowingButton
        // The wrapper and the inner layout are toggled together, so neither shows alone.
        header.followFollowingButtonWrapper.isVisible = canFollow
        header.followFollowingButtonLayout.root.isVisible = canFollow
        // The label reflects the user data that bound the button, not the result of a later tap.
        button.setText(if (user.isFollowing) R.string.following else R.string.follow)
        button.setOnClickListener {
            // The direction is taken from the user captured at bind time. For example, a user with
            // isFollowing true gets an unfollow. The label changes only when a new header state
            // rebinds the button.
            val follow = !user.isFollowing
            // The launch is tied to the view's lifecycle, so the request is cancelled if the view
            // is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    // Any exception from the session or either repository call lands in the catch.
                    // The view model is then not told, and the header stays as it was.
                    val userId = fragmentComponent.session.requireUserId()
                    if (follow) {
                        fragmentComponent.userRepository.followUser(user.id, userId)
                    } else {
                        fragmentComponent.userRepository.unfollowUser(user.id, userId)
                    }
                    // Reached only after the repository call returns without throwing.
                    viewModel.updateFollowing(user.id, follow)
                } catch (e: Exception) {
                    showError(e.toDravadorException().toUiErrorData())
                }
            }
        }
    }

    /**
     * Tracking runs only when the interaction carries tracking data. The view model gets the
     * interaction in every case.
     */
    private fun handleInteraction(interaction: ListingSummaryInteraction) {
        interaction.trackingData?.apply {
            eventTrackingManager.track(this, eventScreenInfo, eventScreenProperties)
        }
        viewModel.handleListingSummaryInteraction(interaction)
    }
}
