/*
 * Turns a LegacyPageData description of a destination into one call on LegacyLauncher. Each call
 * picks a fragment class, builds its argument Bundle and often adds a data object that travels
 * beside the bundle. The public launch method branches on the page data type: direct pages come
 * first, and every DeeplinkPageData subtype is handled in a nested branch. Four private helpers
 * forward to the launcher's plain, for-result, dialog and new-activity-for-result entry points,
 * and the last three also pass the page data's from and requestCode. Environment supplies web
 * URLs, FeatureManager chooses between fragment versions, ShowFilterRequestConverter parses show
 * filters, and the activity is used only by the external-link branch.
 */
package com.dravador.navigation.navigator

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.dravador.bundles.PoshBundleContainerFragment
import com.dravador.categories.CategoriesFragment
import com.dravador.categories.CategoriesViewModel
import com.dravador.comment.CommentFragment
import com.dravador.data_model.models.CategoryContainerInfo
import com.dravador.data_model.models.Facets
import com.dravador.data.models.PartyEvent
import com.dravador.data.models.toOld
import com.dravador.data.models.toOld as toOldLocation
import com.dravador.environment.Environment
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.listing.editor.tags.style.StyleTagsFragment
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.ListingEditorFragment
import com.dravador.listing.generic.ListingGridWithBannerFragment
import com.dravador.livestream.LiveShowActivity
import com.dravador.my.likes.MyLikesFragment
import com.dravador.my.orders.purchases.MyPurchasesFragment
import com.dravador.my.orders.sales.MySalesFragment
import com.dravador.my.recent.MyRecentViewsFragment
import com.dravador.navigation.pages.AccountDataSharingPageData
import com.dravador.navigation.pages.AccountInfoPageData
import com.dravador.navigation.pages.ActiveOffersPageData
import com.dravador.navigation.pages.AllPartiesPageData
import com.dravador.navigation.pages.AllShowsPageData
import com.dravador.navigation.pages.BrandPageData
import com.dravador.navigation.pages.BrandSearchPageData
import com.dravador.navigation.pages.BundleContainerPageData
import com.dravador.navigation.pages.BundlePageData
import com.dravador.navigation.pages.BundlePageDataVariant2
import com.dravador.navigation.pages.Captcha
import com.dravador.navigation.pages.CategoryPageData
import com.dravador.navigation.pages.ChannelGroup
import com.dravador.navigation.pages.ChannelGroupPageData
import com.dravador.navigation.pages.ChannelPageData
import com.dravador.navigation.pages.Closet
import com.dravador.navigation.pages.ClosetInsightsPageData
import com.dravador.navigation.pages.CommentPageData
import com.dravador.navigation.pages.CreateListingPageData
import com.dravador.navigation.pages.CreateStoryPageData
import com.dravador.navigation.pages.DeeplinkPageData
import com.dravador.navigation.pages.DepartmentCategoriesPageData
import com.dravador.navigation.pages.DepartmentPageData
import com.dravador.navigation.pages.DraftsPageData
import com.dravador.navigation.pages.DressingRoomsPageData
import com.dravador.navigation.pages.DummyPageData
import com.dravador.navigation.pages.EditCollegePageData
import com.dravador.navigation.pages.EditLocationPageData
import com.dravador.navigation.pages.EditMySizePageData
import com.dravador.navigation.pages.EditProfilePageData
import com.dravador.navigation.pages.ExplicitSavedSearchPageData
import com.dravador.navigation.pages.ExternalPageData
import com.dravador.navigation.pages.FindPeoplePageData
import com.dravador.navigation.pages.IdentityVerificationFlowAsActivity
import com.dravador.navigation.pages.IdentityVerificationIntroFragmentInActivity
import com.dravador.navigation.pages.IdentityVerificationUserStateAsDialog
import com.dravador.navigation.pages.InviteFriendsPageData
import com.dravador.navigation.pages.LegacyPageData
import com.dravador.navigation.pages.ListingActiveOffersPageData
import com.dravador.navigation.pages.ListingDetails
import com.dravador.navigation.pages.ListingFlowType
import com.dravador.navigation.pages.ListingGridPageData
import com.dravador.navigation.pages.MakeSellerOfferPageData
import com.dravador.navigation.pages.MappPageData
import com.dravador.navigation.pages.MilestonePageData
import com.dravador.navigation.pages.MyCityPageData
import com.dravador.navigation.pages.MyCollegePageData
import com.dravador.navigation.pages.MyContactsPageData
import com.dravador.navigation.pages.MyInteractionsPageData
import com.dravador.navigation.pages.MyLikesPageData
import com.dravador.navigation.pages.MyOffersPageData
import com.dravador.navigation.pages.MyPurchasesPageData
import com.dravador.navigation.pages.MySalesPageData
import com.dravador.navigation.pages.MyShowsPageData
import com.dravador.navigation.pages.MyViewsPageData
import com.dravador.navigation.pages.OfferDetails
import com.dravador.navigation.pages.OfferDetailsPageData
import com.dravador.navigation.pages.PartyDetailPageData
import com.dravador.navigation.pages.PartyInvitePageData
import com.dravador.navigation.pages.PermissionAlwaysDenied
import com.dravador.navigation.pages.PoshShowPageData
import com.dravador.navigation.pages.ReposhConfirmDialogPageData
import com.dravador.navigation.pages.RequestOtp
import com.dravador.navigation.pages.SearchListings
import com.dravador.navigation.pages.SearchResultsPageData
import com.dravador.navigation.pages.SelectRecentUserDialog
import com.dravador.navigation.pages.SellSimilarDialog
import com.dravador.navigation.pages.ServiceDown
import com.dravador.navigation.pages.ShareListing
import com.dravador.navigation.pages.ShareListingWithId
import com.dravador.navigation.pages.ShareSettingsPageData
import com.dravador.navigation.pages.ShareToFollowersPageData
import com.dravador.navigation.pages.ShoppersPageData
import com.dravador.navigation.pages.ShowRoomPageData
import com.dravador.navigation.pages.ShowTagPageData
import com.dravador.navigation.pages.ShowsFilteredPageData
import com.dravador.navigation.pages.ShowsSearchPageData
import com.dravador.navigation.pages.SizeSelector
import com.dravador.navigation.pages.StoriesChannelPageData
import com.dravador.navigation.pages.StoryPageData
import com.dravador.navigation.pages.StyleTags
import com.dravador.navigation.pages.TwitterTumblrInfo
import com.dravador.navigation.pages.UserListFragmentPageData
import com.dravador.navigation.pages.UserListFragmentPageDataVariant2
import com.dravador.navigation.pages.UserSharesPageData
import com.dravador.navigation.pages.UsersChannelContainerPageData
import com.dravador.navigation.pages.VerificationDialog
import com.dravador.network.livestream.ShowFilterRequestConverter
import com.dravador.network.payload.livestream.ShowRequestPayloadJson
import com.dravador.offer.seller.MakeOfferSellerFragment
import com.dravador.optout.DoNotSellSettingsFragment
import com.dravador.presearch.PreSearchContainerFragment
import com.dravador.presearch.explicit.ExplicitSavedSearchFragment
import com.dravador.resources.R
import com.dravador.search.filters.ui.brand.BrandSearchContainerFragment
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.stories.channel.StoriesChannelFragment
import com.dravador.stories.consumption.ui.container.StoriesContainerFragment
import com.dravador.stories.creation.ui.StoriesCreationFragment
import com.dravador.ui.fragments.AccountInfoFragment
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.MyInteractionsFragment
import com.dravador.ui.fragments.MyLocationFragment
import com.dravador.ui.fragments.MySizeContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PartyInviteFragment
import com.dravador.ui.fragments.PartyV2Fragment
import com.dravador.ui.fragments.PermissionAlwaysDeniedDialog
import com.dravador.ui.fragments.PoshBundleFragment
import com.dravador.ui.fragments.SelectRecentUserDialogFragment
import com.dravador.ui.fragments.UserListV2Fragment
import com.dravador.ui.fragments.bulkactions.BulkActionFragment
import com.dravador.ui.fragments.bulkactions.BulkActionMode
import com.dravador.ui.fragments.bulkactions.BulkActionSearchInfo
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsFragment
import com.dravador.ui.fragments.college.CollegeSearchFragment
import com.dravador.ui.fragments.college.MyCollegeFragment
import com.dravador.ui.fragments.college.toCollege
import com.dravador.ui.fragments.college.toOld
import com.dravador.ui.fragments.findpeople.FindPeopleFragmentV2
import com.dravador.ui.fragments.identityverification.IdentityVerificationUserStateDialog
import com.dravador.ui.fragments.livestream.AllLivestreamsFragment
import com.dravador.ui.fragments.livestream.container.LiveShowContainerFragment
import com.dravador.ui.fragments.livestream.container.LiveShowContainerMode
import com.dravador.ui.fragments.livestream.feed.LivestreamFeedFragment
import com.dravador.ui.fragments.livestream.search.result.PoshShowSearchResultsFragment
import com.dravador.ui.fragments.milestone.MilestoneFragment
import com.dravador.ui.fragments.mydrafts.MyDraftsFragment
import com.dravador.ui.fragments.myshoppers.MyShoppersDashboardFragment
import com.dravador.ui.fragments.offers.ActiveOffersFragment
import com.dravador.ui.fragments.offers.ListingActiveOffersFragment
import com.dravador.ui.fragments.offers.MyOffersFragment
import com.dravador.ui.fragments.offers.details.OfferDetailsFragment
import com.dravador.ui.fragments.party.AllPartiesFragment
import com.dravador.ui.fragments.profile.edit.EditProfileFormFragment
import com.dravador.ui.fragments.sellsimilar.SellSimilarConfirmationDialog
import com.dravador.ui.fragments.sizeselector.SizeSelectorDialogFragment
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.settings.ShareSettingFragment
import com.dravador.ui.fragments.twittertumblrinfo.TwitterTumblrInfoDialog
import com.dravador.ui.fragments.twittertumblrinfo.TwitterTumblrInfoDialogViewModel
import com.dravador.ui.fragments.usershares.UserSharesFragment
import com.dravador.utils.DeepLinkUtils
import com.dravador.utils.ExternalAppUtils
import com.dravador.utils.FeatureManager
import com.dravador.utils.IdentityVerificationFlowFragment
import com.dravador.utils.IdentityVerificationIntroFragment
import com.dravador.utils.PeopleFilterModel
import com.dravador.utils.ReposhConfirmDialog
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.StringUtils
import javax.inject.Inject

/**
 * All dependencies are injected. legacyLauncher receives every navigation call made here. activity
 * is read only for a toolbar color, a drawable and the package manager when an external URL is
 * opened; the other branches never touch it.
 */
class LegacyLauncherDelegate @Inject constructor(
    private val legacyLauncher: LegacyLauncher,
    private val environment: Environment,
    private val featureManager: FeatureManager,
    private val showFilterRequestConverter: ShowFilterRequestConverter,
    private val activity: FragmentActivity,
) {

    /**
     * Each branch starts at most one screen and returns nothing. Branches that parse a query
     * string differ when parsing yields null. Category, ShowsFiltered and UserListFragment pages
     * then open nothing. Brand, Department, MyLikes, ShowRoom and the post channel target still
     * launch, with null data.
     */
    fun launch(pageData: LegacyPageData) {
        // DummyPageData has no destination, so it always throws IllegalStateException and callers
        // must never route it here.
        when (pageData) {
            is DummyPageData -> throw IllegalStateException("We cannot launch dummy!!")
            is Captcha -> {
                // This is a var because the context query parameter is added only when
                // pageData.context is non-null. For example, a context of abc gives the web base
                // followed by /mapp/app_captcha?context=abc. With no context, the bare captcha
                // path is used.
                var captchaUrl = "${environment.baseUrls.web}/mapp/app_captcha"
                pageData.context?.let { context ->
                    captchaUrl =
                        Uri.parse(captchaUrl).buildUpon()
                            .appendQueryParameter("context", context)
                            .toString()
                }
                // Opens the web fragment in a new activity for result, with pageData.from and
                // pageData.requestCode passed alongside the URL argument.
                launchInActivityForResult(
                    legacyLauncher,
                    MappPageFragment::class.java,
                    pageData,
                    bundleOf(
                        "URL" to captchaUrl
                    )
                )
            }
            is ListingDetails -> {
                // This is a plain launch, so no request code is passed. Every listing field goes
                // into the bundle as given, nulls included, under keys the details fragment reads.
                launch(
                    legacyLauncher,
                    ListingDetailsFragment::class.java,
                    bundleOf(
                        "ID" to pageData.listingId,
                        "referrer_opts" to pageData.referrerOpts,
                        "SCROLL_TO" to pageData.scrollTo,
                        "banner_json" to pageData.bannerJson,
                    )
                )
            }
            is PermissionAlwaysDenied -> {
                // Full-screen dialog. The Bundle is filled with putString rather than bundleOf, so
                // both values are stored as strings even when null.
                launchDialog(
                    legacyLauncher,
                    PermissionAlwaysDeniedDialog::class.java,
                    pageData,
                    Bundle().apply {
                        putString("permission", pageData.permission)
                        putString("ARGS_ANALYTICS_NAME", pageData.analyticsName)
                    },
                    dialogType = PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
                )
            }
            is OfferDetails -> {
                // Same fragment and OFFER_ID key as OfferDetailsPageData in the deeplink branch,
                // but this one is reached without a deeplink.
                launch(
                    legacyLauncher,
                    OfferDetailsFragment::class.java,
                    bundleOf("OFFER_ID" to pageData.offerId)
                )
            }
            is RequestOtp -> {
                // encodedPath replaces any path on the web base URL. The user id is formatted into
                // it without encoding; for user id u1 the path becomes mapp/users/u1/otp/verify.
                val builder = Uri.parse(environment.baseUrls.web).buildUpon()
                    .encodedPath("mapp/users/%s/otp/verify".format(pageData.userId))
                // Either the OTP call or the plain call is forwarded, the OTP call taking precedence
                if (pageData.otpCall != null) {
                    builder.appendQueryParameter("otp_call", pageData.otpCall)
                } else if (pageData.call != null) {
                    builder.appendQueryParameter("call", pageData.call)
                }
                // error_type and is_referrer_app are appended in every case, after the optional
                // call parameter. The query therefore carries at most one of otp_call or call,
                // then these two.
                builder.appendQueryParameter("error_type", pageData.errorType)
                builder.appendQueryParameter("is_referrer_app", "true")
                // Opened in a new activity for result, like the captcha page, so from and
                // requestCode from this page data reach the launcher.
                launchInActivityForResult(
                    legacyLauncher,
                    MappPageFragment::class.java,
                    pageData,
                    bundleOf(
                        "URL" to builder.toString()
                    )
                )
            }
            is SelectRecentUserDialog -> {
                // Action-sheet dialog with no bundle. The listing summary, converted with toOld,
                // travels only as the data object.
                launchDialog(
                    legacyLauncher,
                    SelectRecentUserDialogFragment::class.java,
                    pageData,
                    data = pageData.listingSummary.toOld(),
                    dialogType = PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
                )
            }
            is ServiceDown -> {
                // The service status page is shown in the generic web fragment from
                // environment.statusUrl, with no result requested.
                launch(
                    legacyLauncher,
                    MappPageFragment::class.java,
                    bundleOf("URL" to environment.statusUrl)
                )
            }
            is ShareListing -> {
                // The share image prefers the large covershot URI and falls back to the regular
                // one, then is turned into a string for ListingMode. The listing itself, converted
                // with toOld, is passed as the data object as well.
                val listing = pageData.listing
                launch(
                    legacyLauncher,
                    ShareFlowFragment::class.java,
                    bundleOf(
                        "MODE" to ShareFlowMode.ListingMode(
                            listing.id,
                            (listing.covershot.uriLarge ?: listing.covershot.uri).toString(),
                        )
                    ),
                    listing.toOld()
                )
            }
            is SizeSelector -> {
                val listing = pageData.listingSummary
                // Size quantities are copied into an ArrayList, a Serializable list type that
                // bundleOf can store whatever list the inventory holds. The dialog opens as an
                // action sheet in NEW mode for that listing id.
                launchDialog(
                    legacyLauncher,
                    SizeSelectorDialogFragment::class.java,
                    pageData,
                    bundleOf(
                        "LISTING_ID" to listing.id,
                        "MODE" to SizeSelectorDialogFragment.Mode.NEW,
                        "SIZE_QUANTITIES" to ArrayList(listing.inventory.sizeQuantities)
                    ),
                    dialogType = PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
                )
            }
            is StyleTags -> {
                // This is the only caller of launchForResult, so all four animation parameters
                // keep their Int.MIN_VALUE defaults. The current tags are passed in under TAGS,
                // and from and requestCode go along for the result.
                launchForResult(
                    legacyLauncher,
                    StyleTagsFragment::class.java,
                    pageData,
                    bundleOf(
                        "TAGS" to pageData.tags
                    )
                )
            }
            is VerificationDialog -> {
                // inProgress true maps to SUBMITTED and false to START. No dialogType is given, so
                // the helper's default dialog type applies.
                val state = if (pageData.inProgress) {
                    IdentityVerificationFlowFragment.ID_VERIFICATION_STATE.SUBMITTED
                } else {
                    IdentityVerificationFlowFragment.ID_VERIFICATION_STATE.START
                }
                launchDialog(
                    legacyLauncher,
                    IdentityVerificationUserStateDialog::class.java,
                    pageData,
                    bundleOf(
                        "flow_type" to pageData.flowType,
                        "IDENTITY_VERIFICATION_STATE" to state
                    )
                )

            }

            is TwitterTumblrInfo -> {
                // dialogType is used as an index into the DialogMode values, so it must lie
                // between 0 and values().size minus 1. Any other number throws
                // ArrayIndexOutOfBoundsException before the dialog opens. For example, 0 selects
                // the first declared mode.
                val values = TwitterTumblrInfoDialogViewModel.DialogMode.values()
                launchDialog(
                    legacyLauncher,
                    TwitterTumblrInfoDialog::class.java,
                    pageData,
                    bundleOf(
                        "DIALOG_MODE" to values[pageData.dialogType],
                        "SHOW_SHORT_DESC" to pageData.showShortDescription
                    )

                )
            }
            is DeeplinkPageData -> {
                // Nested branch over deeplink destinations. Most entries are one launch with fixed
                // keys. Pages carrying request JSON first parse it into a filter model that
                // travels as the data object.
                when (pageData) {
                    is AccountDataSharingPageData -> launch(legacyLauncher, DoNotSellSettingsFragment::class.java)
                    is AccountInfoPageData -> launch(legacyLauncher, AccountInfoFragment::class.java)
                    is ActiveOffersPageData -> launch(legacyLauncher, ActiveOffersFragment::class.java)
                    is AllShowsPageData -> launch(
                        legacyLauncher, LivestreamFeedFragment::class.java,
                        bundleOf(
                            "KEY_MODE" to LivestreamFeedFragment.Mode.ALL_LIVESTREAM
                        )
                    )

                    is AllPartiesPageData -> launch(legacyLauncher, AllPartiesFragment::class.java)
                    is BrandPageData -> {
                        // A filter model exists only when a request query param is given. The
                        // parse result, possibly null, is passed to fixInfoInModel; the
                        // adjustments below run only on a non-null model.
                        val filterModel = pageData.requestQueryParam?.let {
                            DeepLinkUtils.handleSearchJSON(it, true)
                                .also { model -> DeepLinkUtils.fixInfoInModel(model) }
                                ?.apply {
                                    // The search trigger is set to br and three facets are
                                    // requested.
                                    setSearchTrigger("br")
                                    setFacet("category_v2")
                                    setFacet("size")
                                    setFacet("department")
                                    // Any brand in the incoming JSON is cleared and replaced by
                                    // exactly this page's brand id. The filters' brand list is
                                    // emptied as well, and size then comes from the session.
                                    clearBrand()
                                    setBrand(listOf(pageData.brandId))
                                    filters.clearBrandList()
                                    DeepLinkUtils.setSizeFromSession(this)
                                }
                        }

                        // Launches even when filterModel is null. The brand id doubles as
                        // CHANNEL_TYPE within the BRAND channel group.
                        launch(
                            legacyLauncher,
                            ChannelContainerFragment::class.java,
                            bundleOf(
                                "CHANNEL_GROUP" to ChannelGroup.BRAND.value,
                                "CHANNEL_TYPE" to pageData.brandId,
                            ),
                            filterModel
                        )
                    }

                    is BrandSearchPageData -> launch(
                        legacyLauncher,
                        BrandSearchContainerFragment::class.java,
                        bundleOf("MODE" to pageData.mode)
                    )
                    is BundleContainerPageData -> launch(
                        legacyLauncher,
                        PoshBundleContainerFragment::class.java,
                        bundleOf(
                            "DEFAULT_TAB" to when (pageData.tab) {
                                // Only BUYER and SELLER become tab strings. UNKNOWN gives a null
                                // DEFAULT_TAB, so the fragment receives the key with no value.
                                BundleContainerPageData.Tab.BUYER -> "BUYER"
                                BundleContainerPageData.Tab.SELLER -> "SELLER"
                                BundleContainerPageData.Tab.UNKNOWN -> null
                            }
                        )
                    )
                    is BundlePageData -> launch(
                        legacyLauncher,
                        PoshBundleFragment::class.java,
                        bundleOf(
                            "BUYER_ID" to pageData.buyerId,
                            "SELLER_ID" to pageData.sellerId
                        )
                    )
                    is BundlePageDataVariant2 -> launch(
                        legacyLauncher,
                        PoshBundleFragment::class.java,
                        bundleOf(
                            "BUNDLE_ID" to pageData.bundleId
                        )
                    )
                    is CategoryPageData -> {
                        val requestQueryParam = pageData.requestQueryParam
                        // Without request JSON, a fresh SearchFilterModel is made and given the
                        // availability filter from the dropping-soon feature. With request JSON,
                        // the parsed model is used instead, and it may be null.
                        val filterModel = if (requestQueryParam != null) {
                            DeepLinkUtils.handleSearchJSON(requestQueryParam, true)
                        } else {
                            SearchFilterModel().apply {
                                setAvailability(featureManager.getDroppingSoonFeature().availabilityFilter)
                            }
                        }
                        // A null parsed model skips the launch entirely. Only a default model or a
                        // successful parse reaches the category screen.
                        filterModel?.let {
                            it.setFacet("brand")
                            it.setFacet("size")
                            it.setFacet("department")
                            // The category id is applied before the bundle is built, because
                            // CHANNEL_TYPE is read back from it.category after these calls, not
                            // from pageData.categoryId.
                            DeepLinkUtils.setCategoryDepartmentAndTrigger(pageData.categoryId, it)
                            DeepLinkUtils.fixInfoInModel(it)
                            DeepLinkUtils.setSizeFromSession(it)
                            // The adjusted model is both the source of CHANNEL_TYPE and the data
                            // object, so the two always agree.
                            launch(
                                legacyLauncher,
                                ChannelContainerFragment::class.java,
                                bundleOf(
                                    "CHANNEL_GROUP" to ChannelGroup.CATEGORY.value,
                                    "CHANNEL_TYPE" to it.category,
                                ),
                                it
                            )
                        }
                    }

                    is ChannelPageData -> launch(
                        legacyLauncher,
                        ChannelContainerFragment::class.java,
                        bundleOf(
                            "CHANNEL_GROUP" to pageData.channelGroup.value,
                            "CHANNEL_TYPE" to pageData.channelIdOrType,
                            "IS_DEEPLINK" to pageData.isDeeplinkFlag
                        )
                    )

                    is ChannelGroupPageData -> {
                        // Shared by every target. Here channelGroup is stored as given rather than
                        // through .value. The raw request string is kept under FILTER_MODEL next
                        // to any parsed model passed as data.
                        val bundle = bundleOf(
                            "CHANNEL_GROUP" to pageData.channelGroup,
                            "CHANNEL_TYPE" to pageData.channelIdOrType,
                            "IS_DEEPLINK" to pageData.isDeeplinkFlag,
                            "DEFAULT_TAB" to pageData.tab,
                            "FILTER_MODEL" to pageData.requestQueryParam
                        )
                        // target decides the data object: a people filter for user, a listing
                        // search filter for post, and nothing for any other value.
                        when (pageData.target) {
                            "user" -> {
                                // requestQueryParam is passed as-is, null included, to the people
                                // parser, and its result is launched as data without a null check.
                                val peopleFilterModel = DeepLinkUtils.handlePeopleSearchJSON(pageData.requestQueryParam)
                                launch(
                                    legacyLauncher,
                                    ChannelContainerFragment::class.java,
                                    bundle,
                                    peopleFilterModel
                                )
                            }

                            "post" -> {
                                // The post filter is parsed only when a query param exists. The
                                // launch at the end of this branch runs even when the filter is
                                // null.
                                val filterModel = pageData.requestQueryParam?.let {
                                    DeepLinkUtils.handleSearchJSON(it, true)
                                }
                                filterModel?.let {
                                    DeepLinkUtils.fixInfoInModel(it)
                                    // clearAllFacets runs before the six setFacet calls, so this
                                    // fixed list replaces the facets from the JSON instead of
                                    // adding to them.
                                    it.clearAllFacets()
                                    it.setFacet("category_v2")
                                    it.setFacet("size")
                                    it.setFacet("brand")
                                    it.setFacet("color")
                                    it.setFacet("category_feature")
                                    it.setFacet("department")
                                    // Size comes from the session only for brand, department and category groups
                                    if (com.dravador.data_model.models.ChannelGroup.isBrandGroup(pageData.channelGroup) ||
                                        com.dravador.data_model.models.ChannelGroup.isDepartmentGroup(pageData.channelGroup) ||
                                        com.dravador.data_model.models.ChannelGroup.isCategoryGroup(pageData.channelGroup)
                                    ) {
                                        DeepLinkUtils.setSizeFromSession(it)
                                    }
                                }
                                // Uses the same shared bundle as the other targets, with the
                                // possibly null listing filter as data.
                                launch(legacyLauncher, ChannelContainerFragment::class.java, bundle, filterModel)
                            }

                            else -> {
                                // Any target other than user or post gets the bundle alone, with
                                // no parsed model.
                                launch(legacyLauncher, ChannelContainerFragment::class.java, bundle)
                            }
                        }
                    }

                    is Closet -> launch(
                        legacyLauncher,
                        if (featureManager.isClosetRedesignEnabled()) {
                            // The closet redesign flag selects the V2 container. Both versions get
                            // the same bundle and data object.
                            ClosetContainerFragmentV2::class.java
                        } else {
                            ClosetContainerFragment::class.java
                        },
                        bundleOf(
                            "USER_ID" to pageData.closetId,
                            "DEEPLINK_TAB" to pageData.deeplinkTab,
                            "QUERY_PARAMS" to pageData.queryParams,
                        ),
                        pageData.requestJson?.let {
                            // Request JSON is parsed with false, where most listing pages pass
                            // true. The value returned by fixInfoInModel is what gets passed as
                            // data. Without request JSON, the data is null.
                            DeepLinkUtils.fixInfoInModel(DeepLinkUtils.handleSearchJSON(it, false))
                        }
                    )

                    is ClosetInsightsPageData -> launch(legacyLauncher, ClosetMetricsFragment::class.java)

                    is CommentPageData -> launch(
                        legacyLauncher, CommentFragment::class.java,
                        dataForFragment = bundleOf(
                            "ID" to pageData.listingId,
                            "PRE_FILL_TEXT" to pageData.prefillText
                        )
                    )

                    // The editor reads its mode from its activity's intent: it opens in an activity of its own.
                    is CreateListingPageData -> launchInActivityForResult(
                        legacyLauncher,
                        ListingEditorFragment::class.java,
                        pageData,
                        bundleOf("KEY_MODE" to ListingEditor.Mode.New)
                    )

                    is CreateStoryPageData -> launch(
                        legacyLauncher,
                        StoriesCreationFragment::class.java
                    )

                    is DepartmentCategoriesPageData -> launch(
                        legacyLauncher,
                        CategoriesFragment::class.java,
                        bundleOf(
                            "MODE" to CategoriesViewModel.MODE.DEPARTMENT,
                            "RETURN_RESULT" to false
                        ),
                        data = CategoryContainerInfo().apply {
                            // The department id travels inside a CategoryContainerInfo data
                            // object. The bundle asks for DEPARTMENT mode with RETURN_RESULT
                            // false.
                            setDepartment(pageData.departmentId)
                        }
                    )

                    is DepartmentPageData -> {
                        // searchFilter is null without request JSON. The page still launches, with
                        // the department id as CHANNEL_TYPE of the DEPARTMENT group.
                        val searchFilter = pageData.requestJson?.let { DeepLinkUtils.handleSearchJSON(it, true) }
                        searchFilter?.let {
                            it.setFacet("brand")
                            it.setFacet("size")
                            it.setFacet("color")
                            it.setFacet("department")
                            it.setFacet("category_v2")
                            it.setFacet("category_feature")
                            DeepLinkUtils.fixInfoInModel(it)
                            DeepLinkUtils.setSizeFromSession(it)
                            // The department is set last, after the session size, on the parsed
                            // model only.
                            it.setDepartment(pageData.departmentId)
                        }

                        // The data object may be null here, unlike CategoryPageData, which skips
                        // the launch in that case.
                        launch(
                            legacyLauncher,
                            ChannelContainerFragment::class.java,
                            bundleOf(
                                "CHANNEL_GROUP" to ChannelGroup.DEPARTMENT.value,
                                "CHANNEL_TYPE" to pageData.departmentId
                            ),
                            searchFilter
                        )
                    }

                    is DraftsPageData -> launch(
                        legacyLauncher, MyDraftsFragment::class.java,
                        bundleOf(
                            "MODE" to MyDraftsFragment.MyDraftsFlowType.valueOf(pageData.flowType.name)
                        )
                    )

                    is DressingRoomsPageData -> {
                        // The tab is passed through exactly as given, unlike
                        // BundleContainerPageData, which maps its enum to a string or null.
                        launch(
                            legacyLauncher, PoshBundleContainerFragment::class.java,
                            bundleOf(
                                "DEFAULT_TAB" to pageData.tab
                            )
                        )
                    }

                    is EditCollegePageData -> if (featureManager.isMyCollegeV2Enabled()) {
                        // The MyCollege V2 flag chooses the newer fragment, given the college and
                        // year through an UpdateAndDone mode. Otherwise the older fragment of the
                        // same simple name is used, given the raw collegeInfo as data.
                        launch(
                            legacyLauncher, MyCollegeFragment::class.java,
                            bundleOf(
                                "MODE" to MyCollegeFragment.Mode.UpdateAndDone(
                                    pageData.collegeInfo?.toCollege(),
                                    pageData.collegeInfo?.year,
                                    true
                                )
                            )
                        )
                    } else {
                        // The fully qualified name separates the older MyCollegeFragment from the
                        // imported one. It takes a TransitionMode rather than a Mode.
                        launch(
                            legacyLauncher, com.dravador.ui.fragments.MyCollegeFragment::class.java,
                            bundleOf(
                                "TRANSITION_MODE" to
                                    com.dravador.ui.fragments.MyCollegeFragment.TransitionMode.UPDATE_AND_DONE
                            ),
                            data = pageData.collegeInfo
                        )
                    }

                    is EditLocationPageData -> launch(
                        legacyLauncher, MyLocationFragment::class.java,
                        bundleOf(
                            "TRANSITION_MODE" to MyLocationFragment.TransitionMode.UPDATE_AND_DONE
                        ),
                        data = pageData.locationInfo?.toOldLocation()
                    )

                    is EditMySizePageData -> launch(
                        legacyLauncher, MySizeContainerFragment::class.java
                    )
                    is EditProfilePageData -> launch(legacyLauncher, EditProfileFormFragment::class.java)
                    is ExplicitSavedSearchPageData -> launch(
                        legacyLauncher,
                        ExplicitSavedSearchFragment::class.java,
                        bundleOf(
                            "LAUNCH_DATA" to pageData.launchData
                        )
                    )

                    is ExternalPageData -> {
                        // Parsed once and shared by the Custom Tab launch and both view-intent
                        // paths.
                        val parsedUri = Uri.parse(pageData.externalUrl)
                        // openInApp selects a Custom Tab. Otherwise the URL goes straight to an
                        // ACTION_VIEW intent.
                        if (pageData.openInApp) {
                            try {
                                // Builds the tab's look from app resources through the activity:
                                // toolbar color, back-arrow close icon, and a URL bar allowed to
                                // hide while scrolling.
                                val customTabsIntent = CustomTabsIntent.Builder().run {
                                    setDefaultColorSchemeParams(
                                        CustomTabColorSchemeParams.Builder().setToolbarColor(
                                            ContextCompat.getColor(
                                                activity, R.color.action_bar_bg
                                            )
                                        ).build()
                                    )
                                    setCloseButtonIcon(
                                        BitmapFactory.decodeResource(
                                            activity.resources, R.drawable.icon_arrow_back
                                        )
                                    )
                                    setUrlBarHidingEnabled(true)
                                    build()
                                }
                                // Runs on the built intent before launchUrl, so whatever it adds
                                // to the intent applies to this launch.
                                ExternalAppUtils.addChromePackageToIntent(activity, customTabsIntent.intent)
                                // A missing browser surfaces here as ActivityNotFoundException,
                                // which the catch below turns into the view-intent fallback.
                                customTabsIntent.launchUrl(activity, parsedUri)
                            } catch (e: ActivityNotFoundException) {
                                // The fallback uses the same parsed URI as the non-in-app path
                                // below.
                                val intent = Intent(Intent.ACTION_VIEW, parsedUri)
                                // resolveActivity guards startActivityFor. With no app able to
                                // view the URI, nothing starts and no error is shown.
                                if (intent.resolveActivity(activity.packageManager) != null) {
                                    legacyLauncher.startActivityFor(intent)
                                }
                            }
                        } else {
                            // Same resolve-then-start path as the Custom Tab fallback, used
                            // directly when openInApp is false.
                            val intent = Intent(Intent.ACTION_VIEW, parsedUri)
                            if (intent.resolveActivity(activity.packageManager) != null) {
                                legacyLauncher.startActivityFor(intent)
                            }
                        }
                    }
                    is FindPeoplePageData -> launch(legacyLauncher, FindPeopleFragmentV2::class.java)
                    is IdentityVerificationFlowAsActivity -> {
                        // The page's flow enum is mapped to the fragment's FLOW by name. A name
                        // missing from FLOW throws IllegalArgumentException.
                        val flow =
                            IdentityVerificationFlowFragment.FLOW.valueOf(pageData.flow.name)
                        // flowType is passed through its value property, not the enum itself. The
                        // same form is used by the intro and user-state pages below.
                        launchInActivityForResult(
                            legacyLauncher, IdentityVerificationFlowFragment::class.java, pageData,
                            bundleOf(
                                "SHOW_CONTINUE_SHOPPING" to pageData.showContinueShopping,
                                "flow_type" to pageData.flowType.value,
                                "IDENTITY_VERIFICATION_FLOW" to flow,
                            )
                        )
                    }
                    is IdentityVerificationIntroFragmentInActivity -> launchInActivityForResult(
                        legacyLauncher, IdentityVerificationIntroFragment::class.java, pageData,
                        bundleOf(
                            "flow_type" to pageData.flowType.value,
                        )
                    )
                    is IdentityVerificationUserStateAsDialog -> launchDialog(
                        legacyLauncher, IdentityVerificationUserStateDialog::class.java, pageData,
                        bundleOf(
                            "IDENTITY_VERIFICATION_STATE" to IdentityVerificationFlowFragment.ID_VERIFICATION_STATE
                                .valueOf(pageData.state.name),
                            "flow_type" to pageData.flowType.value

                        ),
                        dialogType = PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
                    )
                    is InviteFriendsPageData -> {
                        // InviteFriendsMode carries only the user id. It opens the same
                        // ShareFlowFragment that listing shares use, with a different MODE.
                        val mode = ShareFlowMode.InviteFriendsMode(pageData.userId)
                        launch(
                            legacyLauncher,
                            ShareFlowFragment::class.java,
                            bundleOf(
                                "MODE" to mode,
                            )
                        )
                    }
                    is ListingActiveOffersPageData -> launch(
                        legacyLauncher, ListingActiveOffersFragment::class.java,
                        bundleOf("LISTING_ID" to pageData.listingId)
                    )
                    is ListingGridPageData -> launch(
                        legacyLauncher,
                        ListingGridWithBannerFragment::class.java,
                        bundleOf(
                            "MODE" to pageData.mode

                        )
                    )
                    is MakeSellerOfferPageData -> launch(
                        legacyLauncher,
                        MakeOfferSellerFragment::class.java,
                        bundleOf(
                            "MODE" to pageData.mode
                        )
                    )
                    is MappPageData -> launch(
                        legacyLauncher, MappPageFragment::class.java,
                        bundleOf(
                            "URL" to pageData.url
                        )
                    )
                    is MilestonePageData -> launch(
                        legacyLauncher, MilestoneFragment::class.java,
                        bundleOf(
                            "milestone_type" to pageData.mileStoneId
                        )
                    )
                    is MyCityPageData -> {
                        // The location is converted to the old model. A missing location or a null
                        // or empty city_state_id sends the user to MyLocationFragment instead of
                        // the city channel.
                        val locationInfo = pageData.locationInfo?.toOldLocation()
                        if (locationInfo != null && !locationInfo.city_state_id.isNullOrEmpty()) {
                            // The people filter holds the location. city_state_id doubles as
                            // CHANNEL_TYPE of the CITY group, and FILTER_MODE is passed by its
                            // enum name.
                            val peopleFilterModel = PeopleFilterModel().also {
                                it.setLocation(locationInfo)
                            }
                            launch(
                                legacyLauncher,
                                ChannelContainerFragment::class.java,
                                dataForFragment = bundleOf(
                                    "MODE" to UserListV2Fragment.USER_LIST_MODE.FILTER_MODE.name,
                                    "CHANNEL_GROUP" to ChannelGroup.CITY.value,
                                    "CHANNEL_TYPE" to locationInfo.city_state_id
                                ),
                                data = peopleFilterModel
                            )
                        } else {
                            // UPDATE_AND_FORWARD is paired with ChannelContainerFragment as
                            // CLASS_NAME, and no location data is passed.
                            launch(
                                legacyLauncher, MyLocationFragment::class.java,
                                dataForFragment = bundleOf(
                                    "TRANSITION_MODE" to MyLocationFragment.TransitionMode.UPDATE_AND_FORWARD,
                                    "CLASS_NAME" to ChannelContainerFragment::class.java
                                )
                            )
                        }
                    }
                    is MyCollegePageData -> {
                        // Any college info converts to a college. Null info leads to a college
                        // picker chosen by the V2 flag.
                        val college = pageData.collegeInfo?.toCollege()

                        if (college != null) {
                            // searchTriggerMode is set to CITY here as well. The college is
                            // converted back to the old model for the filter, and college.id
                            // becomes CHANNEL_TYPE.
                            val peopleFilterModel = PeopleFilterModel().apply {
                                searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.CITY
                                setCollege(college.toOld())
                            }
                            launch(
                                legacyLauncher,
                                ChannelContainerFragment::class.java,
                                dataForFragment = bundleOf(
                                    "MODE" to UserListV2Fragment.USER_LIST_MODE.FILTER_MODE.name,
                                    "CHANNEL_GROUP" to ChannelGroup.COLLEGE.value,
                                    "CHANNEL_TYPE" to college.id
                                ),
                                data = peopleFilterModel
                            )
                        } else {
                            // The V2 picker gets ChannelContainerFragment inside its
                            // UpdateAndForward mode. The older fragment gets it as CLASS_NAME with
                            // a TransitionMode.
                            if (featureManager.isMyCollegeV2Enabled()) {
                                launch(
                                    legacyLauncher, CollegeSearchFragment::class.java,
                                    dataForFragment = bundleOf(
                                        "MODE" to CollegeSearchFragment.Mode.UpdateAndForward(
                                            ChannelContainerFragment::class.java
                                        )
                                    )
                                )
                            } else {
                                launch(
                                    legacyLauncher, com.dravador.ui.fragments.MyCollegeFragment::class.java,
                                    dataForFragment = bundleOf(
                                        "TRANSITION_MODE" to
                                            com.dravador.ui.fragments.MyCollegeFragment.TransitionMode.UPDATE_AND_FORWARD,
                                        "CLASS_NAME" to ChannelContainerFragment::class.java
                                    )
                                )
                            }
                        }
                    }

                    is MyContactsPageData -> launch(
                        legacyLauncher, MappPageFragment::class.java,
                        dataForFragment = bundleOf(
                            "URL" to "${environment.baseUrls.web}/mapp/find_people/contacts",
                            "permission" to Manifest.permission.READ_CONTACTS
                        )
                    )

                    is MyInteractionsPageData -> launch(legacyLauncher, MyInteractionsFragment::class.java)
                    is MyLikesPageData -> {
                        // Parsed with false. A null param or a null parse gives null data, and the
                        // likes page still opens. The search trigger mlk is set after the facets.
                        val filterModel = pageData.requestQueryParam?.let {
                            DeepLinkUtils.handleSearchJSON(it, false)?.apply {
                                DeepLinkUtils.fixInfoInModel(this)
                                setFacet("category_v2")
                                setFacet("size")
                                setFacet("brand")
                                setFacet("department")
                                setSearchTrigger("mlk")
                            }
                        }
                        // Only a data object is passed; the likes fragment gets no bundle.
                        launch(legacyLauncher, MyLikesFragment::class.java, data = filterModel)
                    }

                    is MyOffersPageData -> launch(
                        legacyLauncher, MyOffersFragment::class.java,
                        bundleOf(
                            "MODE" to pageData.mode
                        )
                    )
                    is MyPurchasesPageData -> launch(legacyLauncher, MyPurchasesFragment::class.java)
                    is MySalesPageData -> launch(legacyLauncher, MySalesFragment::class.java)
                    is MyShowsPageData -> launch(
                        legacyLauncher, AllLivestreamsFragment::class.java,
                        bundleOf(
                            "KEY_MODE" to AllLivestreamsFragment.Mode.MY_LIVESTREAMS
                        )
                    )
                    is MyViewsPageData -> launch(
                        legacyLauncher, MyRecentViewsFragment::class.java,
                        bundleOf(
                            "ARGUMENT_USER_ID" to pageData.userId
                        )
                    )
                    is OfferDetailsPageData -> launch(
                        legacyLauncher, OfferDetailsFragment::class.java,
                        bundleOf(
                            "OFFER_ID" to pageData.offerId
                        )
                    )
                    is PartyDetailPageData -> launch(
                        legacyLauncher, PartyV2Fragment::class.java,
                        dataForFragment = bundleOf(
                            "ID" to pageData.partyId
                        ),
                        data = StringUtils.fromJson(
                            pageData.partyEventJson, PartyEvent::class.java
                        )
                    )

                    is PartyInvitePageData -> launch(
                        legacyLauncher, PartyInviteFragment::class.java,
                        dataForFragment = bundleOf(
                            "ID" to pageData.partyId
                        ),
                        data = StringUtils.fromJson(
                            pageData.partyEventJson, PartyEvent::class.java
                        )
                    )

                    is ReposhConfirmDialogPageData -> {
                        // Maps the navigation ListingFlowType to the utils enum of the same names.
                        // As a when expression over an enum it must be exhaustive, so a new
                        // navigation constant stops compilation until it is mapped here.
                        val flowType = when (pageData.flowType) {
                            ListingFlowType.NEW_LISTING -> com.dravador.utils.ListingFlowType.NEW_LISTING
                            ListingFlowType.DRAFT_LISTING -> com.dravador.utils.ListingFlowType.DRAFT_LISTING
                            ListingFlowType.EDIT_LISTING -> com.dravador.utils.ListingFlowType.EDIT_LISTING
                            ListingFlowType.CLONE_LISTING -> com.dravador.utils.ListingFlowType.CLONE_LISTING
                            ListingFlowType.RELIST_LISTING -> com.dravador.utils.ListingFlowType.RELIST_LISTING
                            ListingFlowType.LIST_SIMILAR_LISTING ->
                                com.dravador.utils.ListingFlowType.LIST_SIMILAR_LISTING
                        }
                        // The mapped utils enum, not the navigation one, goes into flow_type.
                        val bundle = bundleOf(
                            "ID" to pageData.listingId,
                            "flow_type" to flowType
                        )
                        // dataForFragment is named because it follows dialogType out of parameter
                        // order.
                        launchDialog(
                            legacyLauncher, ReposhConfirmDialog::class.java,
                            pageData,
                            dialogType = PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN,
                            dataForFragment = bundle
                        )
                    }
                    is PoshShowPageData -> {
                        // Bypasses the helpers. The live show container opens inside
                        // LiveShowActivity in scrollable mode, with only the show id and no
                        // request code.
                        legacyLauncher.launchFragmentInActivity(
                            bundleOf(
                                "KEY_SHOW_ID" to pageData.showId,
                                "container_mode" to LiveShowContainerMode.SCROLLABLE
                            ),
                            LiveShowContainerFragment::class.java, LiveShowActivity::class.java
                        )
                    }

                    is SearchListings -> launch(
                        legacyLauncher, PreSearchContainerFragment::class.java,
                        bundleOf(
                            "PRE_SEARCH_MODE" to pageData.mode
                        )
                    )

                    is SearchResultsPageData -> launch(
                        legacyLauncher, SearchResultsFragment::class.java,
                        bundleOf(
                            "SEARCH_MODE" to pageData.searchLaunchMode
                        )
                    )
                    is SellSimilarDialog -> launchDialog(
                        legacyLauncher, SellSimilarConfirmationDialog::class.java,
                        pageData,
                        bundleOf(
                            "LISTING_ID" to pageData.listingId
                        ),
                        dialogType = PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
                    )
                    is ShareListingWithId -> {
                        // The image URI is null; only the listing id is available from this page
                        // data.
                        val mode = ShareFlowMode.ListingMode(
                            pageData.listingId,
                            null,
                        )
                        launch(
                            legacyLauncher,
                            ShareFlowFragment::class.java,
                            bundleOf("MODE" to mode)
                        )
                    }
                    is ShareSettingsPageData -> launch(legacyLauncher, ShareSettingFragment::class.java)
                    is ShareToFollowersPageData -> {
                        // ShareToFollowersMode wraps the user id for the bulk action screen, which
                        // closes itself without a search: the user's closet, as the seller tools hand it.
                        val mode = BulkActionMode.ShareToFollowersMode(pageData.userId)
                        val closet = SearchFilterModel().apply { primaryFilters.addCreatorId(pageData.userId) }
                        launch(
                            legacyLauncher,
                            BulkActionFragment::class.java,
                            bundleOf("MODE" to mode),
                            BulkActionSearchInfo(closet, Facets()),
                        )
                    }
                    is ShoppersPageData -> launch(legacyLauncher, MyShoppersDashboardFragment::class.java)
                    is ShowsFilteredPageData -> {
                        // Launches only when the query param is non-empty and the converter
                        // returns a payload. Otherwise nothing opens and no error is raised.
                        pageData.requestQueryParam?.takeIf { it.isNotEmpty() }?.let {
                            showFilterRequestConverter.toShowRequestPayloadJsonFromString(it)?.let {
                                // The payload goes under KEY_PAYLOAD together with
                                // FILTERED_LIVESTREAMS mode.
                                launch(
                                    legacyLauncher,
                                    AllLivestreamsFragment::class.java,
                                    bundleOf(
                                        "KEY_PAYLOAD" to it,
                                        "KEY_MODE" to AllLivestreamsFragment.Mode.FILTERED_LIVESTREAMS
                                    )
                                )
                            }
                        }
                    }
                    is ShowsSearchPageData -> {
                        // Unlike filtered shows, search results always open. A null or empty
                        // param, or a conversion returning null, leaves payload null.
                        val requestQueryParam = pageData.requestQueryParam
                        val payload =
                            if (requestQueryParam.isNullOrEmpty()) {
                                null
                            } else {
                                // The results page reads the (Parcelable) show request payload.
                                showFilterRequestConverter.toShowRequestPayloadJsonFromString(requestQueryParam)
                            }

                        // Falls back to an empty string, so QUERY always holds a string. For
                        // example, with no param the fragment gets QUERY set to an empty string
                        // and a null payload.
                        val query = payload?.query ?: ""
                        launch(
                            legacyLauncher,
                            PoshShowSearchResultsFragment::class.java,
                            dataForFragment = bundleOf(
                                "QUERY" to query,
                                "KEY_PAYLOAD" to payload
                            )
                        )
                    }

                    is ShowRoomPageData -> {
                        // Parsed with true. Compared with BrandPageData, no search trigger or
                        // session size is applied.
                        val filterModel = pageData.requestQueryParam?.let {
                            DeepLinkUtils.handleSearchJSON(it, true)?.apply {
                                DeepLinkUtils.fixInfoInModel(this)
                                setFacet("brand")
                                setFacet("category_v2")
                                setFacet("size")
                                setFacet("department")
                            }
                        }
                        // showroomId appears under both ID and CHANNEL_TYPE. The filter may be
                        // null and the launch still happens.
                        launch(
                            legacyLauncher,
                            ChannelContainerFragment::class.java,
                            bundleOf(
                                "ID" to pageData.showroomId,
                                "CHANNEL_GROUP" to ChannelGroup.SHOW_ROOM.value,
                                "CHANNEL_TYPE" to pageData.showroomId
                            ),
                            filterModel
                        )
                    }

                    is ShowTagPageData -> {
                        // The elvis default covers both a missing param and a conversion returning
                        // null, so query is never null. For example, with no param the fragment
                        // gets an empty ShowRequestPayloadJson.
                        val tagQuery =
                            pageData.requestQueryParam?.let { showFilterRequestConverter.toShowRequestPayloadJsonFromString(it) }
                                ?: ShowRequestPayloadJson()
                        // The payload goes under the lowercase key query, not KEY_PAYLOAD as in
                        // the other show pages, along with the tag id.
                        launch(
                            legacyLauncher,
                            LivestreamFeedFragment::class.java,
                            bundleOf(
                                "query" to tagQuery,
                                "KEY_MODE" to LivestreamFeedFragment.Mode.TAG_LIVESTREAM,
                                "KEY_TAG" to pageData.tagId
                            )
                        )
                    }
                    is StoriesChannelPageData -> launch(
                        legacyLauncher,
                        StoriesChannelFragment::class.java,
                        bundleOf(
                            "ARGS_STORY_CHANNEL_INFO" to pageData.storyChannelInfo
                        )
                    )
                    is StoryPageData -> launch(
                        legacyLauncher,
                        StoriesContainerFragment::class.java,
                        bundleOf(
                            "ARGS_STORY_ID" to pageData.storyId,
                            "LOCAL_MARKET" to "all"
                        )
                    )
                    is UsersChannelContainerPageData -> {
                        // A people filter exists only when a param exists. DEFAULT_TAB is fixed to
                        // user and IS_DEEPLINK to true whatever the input.
                        val usersFilterModel = if (pageData.requestQueryParam != null) {
                            DeepLinkUtils.handlePeopleSearchJSON(pageData.requestQueryParam)
                        } else {
                            null
                        }
                        // The raw param string is also stored under FILTER_MODEL, as in
                        // ChannelGroupPageData.
                        launch(
                            legacyLauncher,
                            ChannelContainerFragment::class.java,
                            bundleOf(
                                "CHANNEL_GROUP" to pageData.channelGroup.value,
                                "CHANNEL_TYPE" to pageData.channelType,
                                "DEFAULT_TAB" to "user",
                                "FILTER_MODEL" to pageData.requestQueryParam,
                                "IS_DEEPLINK" to true
                            ),
                            usersFilterModel
                        )
                    }
                    is UserListFragmentPageData -> {

                        // With no param, a fresh PeopleFilterModel is used. If a param's parse
                        // returns null, the launch is skipped, because it sits inside the
                        // safe-call apply.
                        val usersFilterModel = if (pageData.requestQueryParam != null) {
                            DeepLinkUtils.handlePeopleSearchJSON(pageData.requestQueryParam)
                        } else {
                            PeopleFilterModel()
                        }
                        usersFilterModel?.apply {
                            // The trigger mode is converted by name and set only when given;
                            // otherwise the model keeps its existing value.
                            pageData.peopleFilterSearchTriggerMode?.let {
                                searchTriggerMode =
                                    PeopleFilterModel.SEARCH_TRIGGER_MODE.valueOf(it.name)
                            }
                            // userListMode is mapped to the V2 enum by name and then turned back
                            // into that name as a string. An unmatched name throws
                            // IllegalArgumentException.
                            launch(
                                legacyLauncher,
                                UserListV2Fragment::class.java,
                                bundleOf(
                                    "MODE" to UserListV2Fragment.USER_LIST_MODE.valueOf(pageData.userListMode.name).name,
                                    "ID" to pageData.userId
                                ),
                                usersFilterModel
                            )
                        }

                    }
                    is UserListFragmentPageDataVariant2 -> launch(
                        legacyLauncher,
                        UserListV2Fragment::class.java,
                        bundleOf(
                            "MODE" to UserListV2Fragment.USER_LIST_MODE.valueOf(pageData.userListMode.name).name
                        )
                    )
                    is UserSharesPageData ->
                        launch(
                            legacyLauncher,
                            UserSharesFragment::class.java,
                            bundleOf(
                                "NAME" to pageData.userId
                            )
                        )
                }
            }
        }
    }

    /**
     * Plain fragment launch with no from or request code. Both payloads default to null, so a bare
     * call opens the fragment with no arguments.
     */
    private fun launch(
        legacyLauncher: LegacyLauncher,
        clazz: Class<*>,
        dataForFragment: Bundle? = null,
        data: Any? = null,
    ) {
        legacyLauncher.launchFragment(dataForFragment, clazz, data)
    }

    /**
     * For-result launch that takes from and requestCode off the page data. Each animation defaults
     * to Int.MIN_VALUE, and no caller in this class overrides them.
     */
    private fun launchForResult(
        legacyLauncher: LegacyLauncher,
        clazz: Class<*>,
        legacyPageData: LegacyPageData,
        dataForFragment: Bundle? = null,
        data: Any? = null,
        enterAnimation: Int = Int.MIN_VALUE,
        exitAnimation: Int = Int.MIN_VALUE,
        popEnterAnimation: Int = Int.MIN_VALUE,
        popExitAnimation: Int = Int.MIN_VALUE,
    ) {
        // Arguments are forwarded in the launcher's order: payloads first, then origin and request
        // code, then the four animations.
        legacyLauncher.launchFragmentForResult(
            dataForFragment,
            clazz,
            data,
            legacyPageData.from,
            legacyPageData.requestCode,
            enterAnimation,
            exitAnimation,
            popEnterAnimation,
            popExitAnimation
        )
    }

    /**
     * Dialog launch that carries from and requestCode. dialogType defaults to
     * FRAGMENT_DIALOG_TYPE_DEFAULT, which VerificationDialog and TwitterTumblrInfo rely on.
     */
    private fun launchDialog(
        legacyLauncher: LegacyLauncher,
        clazz: Class<*>,
        legacyPageData: LegacyPageData,
        dataForFragment: Bundle? = null,
        data: Any? = null,
        dialogType: PMFragment.FRAGMENT_DIALOG_TYPE = PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_DEFAULT,
    ) {
        // The last argument to launchAsDialog is always false from this class.
        legacyLauncher.launchAsDialog(
            dataForFragment,
            clazz,
            data,
            legacyPageData.from,
            legacyPageData.requestCode,
            dialogType,
            false
        )
    }

    /**
     * Starts the fragment in a new activity for result, with from and requestCode. It is used by
     * the captcha, OTP and identity verification flow and intro pages.
     */
    private fun launchInActivityForResult(
        legacyLauncher: LegacyLauncher,
        clazz: Class<*>,
        legacyPageData: LegacyPageData,
        dataForFragment: Bundle? = null,
        data: Any? = null,
    ) {
        legacyLauncher.launchFragmentInNewActivityForResult(
            dataForFragment,
            clazz,
            data,
            legacyPageData.from,
            legacyPageData.requestCode,
        )
    }
}
