/*
 * Drives the seller tools action sheet. On creation, one coroutine reads the logged-in user's tags
 * and show-host certification flag from the session store to pick the My Posh Shows state, then
 * loads the first current party. Observers read party as LiveData and myPoshShowsUiData as a
 * StateFlow. Taps go through handleOnActionClicked, which turns a view ID into a
 * SellerToolsUiEvent sent with offerUiEvent. The share-to-party branch needs the party load to
 * have finished with a result.
 */
package com.dravador.ui.fragments.sellertools

import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.db.parties.model.Party
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.parties.PartyRepository
import com.dravador.resources.R
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.eldarix.android.R as AffirmR
import com.dravador.app.R as AppR

class SellerToolsActionSheetViewModel(
    partyRepository: PartyRepository,
    private val sessionStore: SessionStore,
    webUrl: String,
    userId: String,
    private val isMyPoshShowsMenuEnabled: Boolean,
    @Suppress("unused") private val isMyPoshShowsNewTagEnabled: Boolean
) : BaseViewModel() {

    /**
     * An instance whose badgeData is null is not the same as the flow holding null: init emits a
     * badge-less instance for hosts, certified eligible users and users in the certification
     * queue, and emits null only when no tag applies and the menu flag is off.
     */
    data class MyPoshShowsUiData(
        val badgeData: BadgeData? = null,
    ) {
        data class BadgeData(
            val message: Format,
            @ColorRes val bgColor: Int
        )
    }

    /**
     * Stays unset until the repository call in init returns, and holds null afterwards if there is
     * no current party.
     */
    private val _party = MutableLiveData<Party>()
    val party: LiveData<Party> get() = _party

    private val _myPoshShowsUiData = MutableStateFlow<MyPoshShowsUiData?>(null)
    val myPoshShowsUiData: StateFlow<MyPoshShowsUiData?> = _myPoshShowsUiData.asStateFlow()

    /**
     * With webUrl "W" and userId "42" this gives "W/mapp/users/42/seller_tools/seller_discounts".
     * webUrl is joined as is, so a trailing slash on it would produce a double slash.
     */
    private val sellerDiscountsUrl = "$webUrl${"/mapp/users/%s/seller_tools/seller_discounts".format(userId)}"
    private val sellerToolsUrl = "$webUrl${"/mapp/users/%s/seller_tools/?pageName=SELLER_TOOLS&pageType=new".format(userId)}"
    private val hostWaitlistUrl = "$webUrl/mapp/host-waitlist"

    /**
     * Both steps run in order in one coroutine, so the badge state is published before the party
     * request starts. An exception in the session reads would also skip the party load.
     */
    init {
        viewModelScope.launch {
            val loggedInUserData = sessionStore.loggedInUser()
            val userTags = loggedInUserData.tags
            val isShowHostCertified = sessionStore.userSessionFlags().isShowHostCertified
            // Hosts and certified eligible users get no badge; otherwise the badge depends on host status
            val myPoshShowsUiData: MyPoshShowsUiData? =
                when {
                    // Branch order matters: a user tagged both eligible and in the certification
                    // queue gets the "host today" badge when uncertified, because the eligible
                    // check comes first.
                    userTags.isShowHost || (userTags.isShowHostEligible && isShowHostCertified) -> {
                        MyPoshShowsUiData()
                    }
                    userTags.isShowHostEligible -> {
                        MyPoshShowsUiData(
                            badgeData = MyPoshShowsUiData.BadgeData(
                                message = StringResOnly(R.string.host_today),
                                bgColor = R.color.soft_red
                            )
                        )
                    }
                    userTags.isShowHostCertificationQueue -> MyPoshShowsUiData()
                    else -> {
                        // The feature flag is checked only after every tag-based branch has failed
                        // to match.
                        if (isMyPoshShowsMenuEnabled) {
                            MyPoshShowsUiData(
                                badgeData = MyPoshShowsUiData.BadgeData(
                                    message = StringResOnly(R.string.new_str_all_caps),
                                    bgColor = R.color.red
                                )
                            )
                        } else {
                            null
                        }
                    }
                }

            _myPoshShowsUiData.value = myPoshShowsUiData

            // The query uses the current time. firstOrNull gives null when the returned list is
            // empty.
            _party.value =
                partyRepository.getCurrentParties(ZonedDateTime.now()).firstOrNull()
        }
    }

    /**
     * View IDs that are not listed throw IllegalStateException, so every new action view on the
     * sheet needs a matching branch here.
     */
    fun handleOnActionClicked(@IdRes viewId: Int) {
        when (viewId) {
            AppR.id.edit_listing_price -> offerUiEvent(SellerToolsUiEvent.ReturnResult(SellerToolsAction.EditPriceAction))
            AppR.id.make_offer_to_likers -> offerUiEvent(SellerToolsUiEvent.ReturnResult(SellerToolsAction.MakeOfferAction))
            AppR.id.share_to_party -> {
                // Throws if tapped before init has set a party, or after init found none.
                val party =
                    requireNotNull(_party.value) { "View should only be visible when party is not null" }
                offerUiEvent(
                    SellerToolsUiEvent.ReturnResult(
                        SellerToolsAction.ShareToPartyAction(
                            party.id,
                            party.name
                        )
                    )
                )
            }
            AppR.id.my_shoppers -> offerUiEvent(SellerToolsUiEvent.ReturnResult(SellerToolsAction.MyShoppersAction))
            AppR.id.share_my_closet -> offerUiEvent(SellerToolsUiEvent.ReturnResult(SellerToolsAction.ShareClosetAction))
            AppR.id.share_to_followers -> offerUiEvent(SellerToolsUiEvent.ReturnResult(SellerToolsAction.ShareToFollowersAction))
            AppR.id.my_seller_discounts -> offerUiEvent(
                SellerToolsUiEvent.ReturnResult(
                    SellerToolsAction.LaunchMappAction(sellerDiscountsUrl)
                )
            )
            AppR.id.more_seller_tools -> offerUiEvent(
                SellerToolsUiEvent.ReturnResult(
                    SellerToolsAction.LaunchMappAction(sellerToolsUrl)
                )
            )
            AppR.id.my_posh_shows -> {
                handleMyPoshShowsClick()
            }
            else -> throw IllegalStateException("Unknown view for respective action")
        }
    }

    /**
     * Tags are read again so the outcome reflects the session at tap time. Unlike the badge,
     * isShowHostCertified is not checked here: any eligible user gets MyLivestreamsAction, whether
     * certified or not.
     */
    private fun handleMyPoshShowsClick() {
        viewModelScope.launch {
            val loggedInUserData = sessionStore.loggedInUser()
            val userTags = loggedInUserData.tags
            if (userTags.isShowHost || userTags.isShowHostEligible) {
                offerUiEvent(SellerToolsUiEvent.ReturnResult(SellerToolsAction.MyLivestreamsAction))
            } else if (userTags.isShowHostCertificationQueue) {
                offerUiEvent(
                    SellerToolsUiEvent.ShowAlert(
                        title = StringResOnly(R.string.on_host_waitlist_title),
                        message = StringResOnly(R.string.on_host_waitlist_message),
                        buttonPositiveLabel = StringResOnly(AffirmR.string.got_it),
                        trackingScreenName = "error_in_shows_waitlist"
                    )
                )
            } else {
                // Every remaining user goes to the host waitlist page, including users who saw no
                // badge because the menu flag was off.
                offerUiEvent(SellerToolsUiEvent.ReturnResult(SellerToolsAction.LaunchMappAction(hostWaitlistUrl)))
            }
        }
    }

    sealed class SellerToolsUiEvent : UiEvent {
        data class ReturnResult(val action: SellerToolsAction) : SellerToolsUiEvent()
        data class ShowAlert(
            val title: Format? = null,
            val message: Format,
            val buttonPositiveLabel: Format,
            val trackingScreenName: String? = null
        ) : SellerToolsUiEvent()
    }
}
