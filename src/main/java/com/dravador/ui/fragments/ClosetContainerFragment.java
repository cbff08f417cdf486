/*
 * Shows one user's closet: a header card with avatar, cover image, stats, follow controls and a
 * stories ring, a toolbar, an optional promo banner and three tabs of ClosetContentFragmentV2.
 * onCreate works out which closet to open and builds the ClosetContainerViewModel. onViewCreated
 * builds the views and then observes the view model's LiveData and flows, so results always arrive
 * after the views exist. A successful load stores the UserProfile in profileData, which is the
 * fragment's shared state. Follow, block and notification handlers then change that copy locally
 * and push it back through viewModel.updateProfileData. Seller-tools actions run from a bottom
 * sheet, through facet loading, to bulk-action screens whose results come back through
 * onActivityResult by request code.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.bundles.PoshBundleContainerFragment;
import com.dravador.closet.BitmapToUriEvent;
import com.dravador.closet.ClosetContainerViewModel;
import com.dravador.closet.ClosetContainerViewModelFactory;
import com.dravador.closet.ClosetNotificationBottomSheet;
import com.dravador.closet.ClosetUiEvent;
import com.dravador.closet.StoryStatusUiModel;
import com.dravador.closet.UiModel;
import com.dravador.core.EventObserver;
import com.dravador.core.util.flow.FlowUtilsKt;
import com.dravador.core.viewmodel.UiEventKt;
import com.dravador.data_model.models.Facets;
import com.dravador.data_model.models.inner_models.AppSuggestedUserBadges;
import com.dravador.design.helpers.ViewHelpers;
import com.dravador.http.api.PMApiError;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.models.presentation.banner.PromoBanner;
import com.dravador.models.story.StoryCollectionStatus;
import com.dravador.models.story.feed.StoryOwnerInfo;
import com.dravador.models.target.Target;
import com.dravador.models.user.UserAggregates;
import com.dravador.models.user.UserInfoDetails;
import com.dravador.models.user.profile.UserProfile;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.stories.consumption.ui.container.StoriesContainerFragment;
import com.dravador.stories.creation.ui.StoriesCreationFragment;
import com.dravador.ui.PMActivity;
import com.dravador.ui.behaviors.ContainerOffsetChangeListener;
import com.dravador.ui.customviews.ClosetMenuPopup;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMPopupWindow;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PoshTabLayout;
import com.dravador.ui.customviews.UserFollowButtonLayout;
import com.dravador.ui.fragments.bulkactions.BulkActionFragment;
import com.dravador.ui.fragments.bulkactions.BulkActionMode;
import com.dravador.ui.fragments.bulkactions.BulkActionSearchInfo;
import com.dravador.ui.fragments.bulkactions.editprice.BulkEditPriceFragment;
import com.dravador.ui.fragments.bulkactions.otl.BulkMakeOfferToLikersFragment;
import com.dravador.ui.fragments.livestream.AllLivestreamsFragment;
import com.dravador.ui.fragments.myshoppers.MyShoppersDashboardFragment;
import com.dravador.ui.fragments.profile.edit.EditProfileFormFragment;
import com.dravador.ui.fragments.sellertools.SellerToolsAction;
import com.dravador.ui.fragments.sellertools.SellerToolsActionSheet;
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment;
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode;
import com.dravador.ui.fragments.upgrade.UpgradeAppFragment;
import com.dravador.ui.fragments.usershares.UserSharesFragment;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.ColorConverter;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.FilterResultsManager;
import com.dravador.utils.SearchFilterModel;
import com.dravador.utils.StringUtils;
import com.dravador.utils.UserInfoDetailsUtilsKt;
import com.dravador.utils.color.ColorUtils;
import com.dravador.utils.target.TargetUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.tracking.TrackingUtilsKt;
import com.dravador.utils.view.FragmentUtilsKt;
import com.dravador.utils.view_holders.ClosetHeaderViewHolder;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt;

/**
 * Fields such as currentTab, tabMap, adapter, viewPager, fragmentId and eventTrackingManager are
 * not declared here and come from the superclass chain. Tab content exists only after tabMap is
 * filled by setupTabs, which needs a loaded profile.
 */
public class ClosetContainerFragment extends PMTabsContainerFragment {

    /**
     * Created once in onCreate through ViewModelProvider scoped to this fragment, so every
     * observer set up in onViewCreated reads the same instance.
     */
    private ClosetContainerViewModel viewModel;
    /**
     * Comes from the USER_ID, ID or NAME argument, whichever is first non-empty, so it can hold a
     * name rather than an id. reportUser and the lister_id tracking property use it, while most
     * other actions use the id from profileData.
     */
    private String closetOwnerId;
    /**
     * A non-empty value marks a visit as a "just in" visit (see isJustInVisit) and is also handed
     * to the view model factory.
     */
    private String queryParams;
    /**
     * Stays null until the first UiModel.Success. Almost every click handler and action checks for
     * null first and does nothing until data has loaded.
     */
    private UserProfile profileData = null;
    /**
     * Filled by setupHeaderView during setupView. The observers registered in onViewCreated read
     * it, which is why setupView has to run before them.
     */
    private ClosetHeaderViewHolder closetHeaderViewHolder;
    /**
     * For "just in" visits this comes from the server's callerJustInVisitAt, or from saved state
     * after recreation. It is put only into the bundle of the tab that is current when setupTabs
     * runs.
     */
    private Date visitedTime;

    private RelativeLayout bottomBanner;

    private AppBarLayout appbarLayout;
    /**
     * Kept so that setupToolbar, which runs on every data load, can remove the previous listener
     * before it adds a new one.
     */
    private ContainerOffsetChangeListener offsetChangeListener;

    private FeatureManager featureManager;
    private EventTrackingManager trackingManager;

    /**
     * Cleared just before it is saved, so the FRAGMENTS entry in saved state always holds an empty
     * list.
     */
    private final List<String> fragmentTags = new ArrayList<>();
    /**
     * Read from the launch arguments and copied into every tab's bundle in getTabFragment.
     */
    private boolean addToBundleLaunch = false;

    protected PoshTabLayout tabs;
    /**
     * One-shot flag that makes the first load result, whether success or error, fire exactly one
     * screen-view event. fireOnResumeViewTracking also reads it while profileData is still null.
     */
    private boolean fireOnResumeTracking = false;

    /**
     * At most one tooltip exists at a time: setupToolTip creates one only when this is null, and
     * handleTooltipDismiss sets it back to null.
     */
    private Tooltip toolTip = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the "closet" performance trace. The UI observer stops it with false on success
        // and true on error, so a trace stays open until the first load result.
        getFragmentComponent().getFirebasePerformanceMonitoringHelper().startTrace(savedInstanceState,"closet");
        featureManager = FeatureManager.getGlobalFeatureManager();
        trackingManager = EventTrackingManager.getInstance();

        // The owner key falls through USER_ID, then ID, then NAME. For example, arguments with
        // only ID="abc" give "abc". An empty USER_ID counts as missing because the check uses
        // TextUtils.isEmpty.
        Bundle bdl = requireArguments();
        closetOwnerId = bdl.getString("USER_ID");
        if (TextUtils.isEmpty(closetOwnerId)) {
            closetOwnerId = bdl.getString("ID");
        }
        if (TextUtils.isEmpty(closetOwnerId)) {
            closetOwnerId = bdl.getString("NAME");
        }
        // If all three arguments are missing, creation fails here with a NullPointerException.
        Objects.requireNonNull(closetOwnerId, "We need to have name or id of the user to open the page");

        // Strips outer whitespace and any embedded newlines, so " ja\nne " becomes "jane" before
        // the id reaches the view model and the API calls.
        closetOwnerId = closetOwnerId.trim().replaceAll("\n", "");

        String tabName = bdl.getString("DEEPLINK_TAB");
        addToBundleLaunch = bdl.getBoolean("ADD_TO_BUNDLE_LAUNCH", false);
        // The deep-link tab is applied only on a fresh start. After recreation, onActivityCreated
        // restores the saved CURRENT_TAB instead.
        if (savedInstanceState == null) {
            setCurrentTabByDeeplink(tabName);
        }
        this.queryParams = bdl.getString("QUERY_PARAMS");
        // visitedTime is restored only for "just in" visits. For other visits it stays null and
        // setupTabs puts a null VISITED_TIME into the current tab's bundle.
        if (isJustInVisit() && savedInstanceState != null) {
            visitedTime = (Date) savedInstanceState.getSerializable("VISITED_TIME");
        }
        // All six registrations are undone together by unregisterAllEvents in onDestroy. The
        // events arrive in handleNotification.
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.BLOCK_USER_ACTION", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.UNBLOCK_USER_ACTION", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.REPORT_USER_ACTION", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.SHARE_CLOSET_ACTION", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.USER_FOLLOW_STATUS_CHANGED", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.VIEW_DRESSING_ROOM_ACTION", this);

        // Requires a signed-in session. requireNonNull throws if there is no current user id.
        String currentUser = Objects.requireNonNull(PMApplicationSession.GetPMSession().requireUserId());
        ClosetContainerViewModelFactory factory = new ClosetContainerViewModelFactory(requireContext(), getFragmentComponent(), currentUser, closetOwnerId, queryParams);
        viewModel = new ViewModelProvider(this, factory).get(ClosetContainerViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is built for its side effects only; the layout inflated below is
        // what this fragment returns.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.closet_container_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the observers below, because they read closetHeaderViewHolder, tabs and
        // bottomBanner, which setupView creates.
        setupView(view);

        // Success feeds onDataLoad, which redraws the header, toolbar and tabs. Error shows the
        // error and still fires the one-time screen view. Any other UiModel subtype throws
        // IllegalStateException.
        viewModel.getUiLiveData().observe(getViewLifecycleOwner(), model -> {
            if (model instanceof UiModel.Success) {
                UiModel.Success success = (UiModel.Success) model;
                onDataLoad(success.getUser());
                getFragmentComponent().getFirebasePerformanceMonitoringHelper().stopTrace("closet",false);
            } else if (model instanceof UiModel.Error) {
                // show closet tracking event
                if (!fireOnResumeTracking) {
                    fireOnResumeTracking = true;
                    trackScreenViewEvent();
                }
                FragmentUtilsKt.showError(this, ((UiModel.Error) model).getUiErrorData());
                getFragmentComponent().getFirebasePerformanceMonitoringHelper().stopTrace("closet",true);
            } else {
                throw new IllegalStateException("Unknown ui model");
            }
        });

        // Reacts to the screenshot-to-Uri work started by shareCloset: Saving shows a spinner, and
        // Saved or Error hides it and turns off the drawing cache that shareCloset turned on. On
        // Saved, a null Uri is passed on as a null string inside ShareFlowMode.ClosetMode.
        viewModel.getBitmapToUriEventLiveData().observe(getViewLifecycleOwner(), new EventObserver<>(event -> {

            if (event instanceof BitmapToUriEvent.Saving) {
                showLoadingSpinner();
            } else if (event instanceof BitmapToUriEvent.Saved) {
                BitmapToUriEvent.Saved saved = (BitmapToUriEvent.Saved) event;
                hideLoadingSpinner();
                view.setDrawingCacheEnabled(false);
                Uri bitmapUri = saved.getUri();
                Bundle bdl = new Bundle();
                String parsedBitmapUri = bitmapUri != null ? bitmapUri.toString() : null;
                bdl.putParcelable("MODE", new ShareFlowMode.ClosetMode(saved.getUserId(), parsedBitmapUri));
                getParentActivity().launchFragment(bdl, ShareFlowFragment.class, null);
            } else if (event instanceof BitmapToUriEvent.Error) {
                hideLoadingSpinner();
                view.setDrawingCacheEnabled(false);
            }
            return null;
        }));

        // Collected only while the view lifecycle is at least started. Null emissions are ignored,
        // show=true builds the tooltip, and show=false dismisses any open one.
        FlowUtilsKt.observeOnStartIn(FlowKt.onEach(viewModel.getClosetNotificationTooltip(), (tooltip, continuation) -> {
            if (tooltip != null) {
                if (tooltip.getShow()) setupToolTip();
                else handleTooltipDismiss();
            }
            return Unit.INSTANCE;
        }), getViewLifecycleOwner());

        // One-off UI events from the view model. FacetData continues a seller-tools bulk action
        // started by handleLaunchBulkActionEvent. Events not matched here go to
        // FragmentUtilsKt.handleDefaults.
        UiEventKt.observeUiEventIn(FlowKt.onEach(viewModel.getUiEvents(), (event, continuation) -> {
            if (event instanceof ClosetUiEvent.FacetData) {
                handleFacetData((ClosetUiEvent.FacetData) event);
            } else if (event instanceof ClosetUiEvent.LaunchMyShoppers) {
                launchMyShoppers();
            } else if (event instanceof ClosetUiEvent.ShareCloset) {
                shareCloset();
            } else if (event instanceof ClosetUiEvent.LaunchMappPage) {
                launchMappPage(((ClosetUiEvent.LaunchMappPage) event).getUrl());
            } else if (event instanceof ClosetUiEvent.LaunchBulkAction) {
                handleLaunchBulkActionEvent(((ClosetUiEvent.LaunchBulkAction) event).getAction());
            } else if (event instanceof ClosetUiEvent.FinishAndShowAppUpdateScreen) {
                // This fragment is finished before the upgrade screen is launched, so going back
                // does not return to this closet.
                PMActivity parentActivity = getParentActivity();
                parentActivity.finishFragment(this);
                parentActivity.launchFragment(null, UpgradeAppFragment.class, null);
            } else if (event instanceof ClosetUiEvent.LaunchMyLivestreams) {
                launchMyLivestreams();
            } else if (event instanceof ClosetUiEvent.LaunchClosetNotificationSheet) {
                launchClosetNotificationSheet((ClosetUiEvent.LaunchClosetNotificationSheet) event);
            } else {
                FragmentUtilsKt.handleDefaults(ClosetContainerFragment.this, event);
            }
            return Unit.INSTANCE;
        }), getViewLifecycleOwner());

        // Resets the avatar to its default image with no click action until the story status
        // observer below assigns one.
        final PMAvataarGlideImageView avatarImageView = closetHeaderViewHolder.avatarImageView;
        avatarImageView.setOnClickListener(null);
        avatarImageView.loadDefaultImage();

        LottieAnimationView poshStoryStatus = closetHeaderViewHolder.poshStoryStatus;
        poshStoryStatus.setImageResource(com.dravador.resources.R.drawable.icon_stories_ring_placeholder);

        // Each story status sets three things: the ring (poshStoryStatus), the small badge
        // (postStoriesAddOrError) and what an avatar tap does. Only NewStoryStatus models are
        // handled; any other model leaves the views unchanged.
        viewModel.getStoryStatusUiModelLiveData().observe(getViewLifecycleOwner(), (statusUiModel) -> {
            ImageView postStoriesAddOrError = closetHeaderViewHolder.postStoriesAddOrError;

            if (statusUiModel instanceof StoryStatusUiModel.NewStoryStatus) {
                StoryStatusUiModel.NewStoryStatus newStoryStatus = (StoryStatusUiModel.NewStoryStatus) statusUiModel;
                StoryCollectionStatus storyStatus = newStoryStatus.getStoryCollectionStatus();

                if (storyStatus != null) {
                    switch (storyStatus) {
                        // NEW_STORY hides the ring and shows the badge, with the create icon and
                        // listener only when shouldShowCreateStory is true. An avatar tap opens
                        // story creation.
                        case NEW_STORY:
                            if (newStoryStatus.getShouldShowCreateStory()) {
                                postStoriesAddOrError.setImageResource(com.dravador.resources.R.drawable.icon_create_story);
                                postStoriesAddOrError.setOnClickListener(createPoshStories);
                            }
                            ViewHelpers.visible(postStoriesAddOrError);

                            poshStoryStatus.cancelAnimation();
                            ViewHelpers.invisible(poshStoryStatus);

                            avatarImageView.setOnClickListener(createPoshStories);
                            break;

                        // LOADING loops the loading animation without end. The isAnimating check
                        // stops repeated LOADING emissions from restarting it. An avatar tap opens
                        // the story viewer.
                        case LOADING:
                            if (newStoryStatus.getShouldShowCreateStory()) {
                                postStoriesAddOrError.setImageResource(com.dravador.resources.R.drawable.icon_create_story);
                                postStoriesAddOrError.setOnClickListener(createPoshStories);
                                ViewHelpers.visible(postStoriesAddOrError);
                            }

                            ViewHelpers.visible(poshStoryStatus);
                            avatarImageView.setOnClickListener(launchPoshStories);

                            if (!poshStoryStatus.isAnimating()) {
                                poshStoryStatus.setAnimation(com.dravador.resources.R.raw.posh_stories_loading);
                                poshStoryStatus.setRepeatCount(LottieDrawable.INFINITE);
                                poshStoryStatus.playAnimation();
                            }
                            break;

                        // UNSEEN stops any loading animation and shows the static unseen ring. An
                        // avatar tap opens the viewer for this owner.
                        case UNSEEN:
                            poshStoryStatus.cancelAnimation();
                            poshStoryStatus.setImageResource(com.dravador.resources.R.drawable.icon_stories_ring_unseen);
                            ViewHelpers.visible(poshStoryStatus);

                            if (newStoryStatus.getShouldShowCreateStory()) {
                                postStoriesAddOrError.setImageResource(com.dravador.resources.R.drawable.icon_create_story);
                                postStoriesAddOrError.setOnClickListener(createPoshStories);
                                ViewHelpers.visible(postStoriesAddOrError);
                            }
                            avatarImageView.setOnClickListener(launchPoshStories);
                            break;

                        // SEEN works like UNSEEN but with the seen ring. onActivityResult sets
                        // this status when the story viewer reports this owner as seen.
                        case SEEN:
                            poshStoryStatus.cancelAnimation();
                            poshStoryStatus.setImageResource(com.dravador.resources.R.drawable.icon_stories_ring_seen);
                            ViewHelpers.visible(poshStoryStatus);

                            if (newStoryStatus.getShouldShowCreateStory()) {
                                postStoriesAddOrError.setImageResource(com.dravador.resources.R.drawable.icon_create_story);
                                postStoriesAddOrError.setOnClickListener(createPoshStories);
                                ViewHelpers.visible(postStoriesAddOrError);
                            }
                            avatarImageView.setOnClickListener(launchPoshStories);
                            break;

                        // FAILED shows a red error badge with no click action and keeps the unseen
                        // ring. An avatar tap still opens the viewer.
                        case FAILED:
                            postStoriesAddOrError.setImageResource(R.drawable.icon_error_filled_red);
                            postStoriesAddOrError.setOnClickListener(null);
                            ViewHelpers.visible(postStoriesAddOrError);

                            poshStoryStatus.cancelAnimation();
                            poshStoryStatus.setImageResource(com.dravador.resources.R.drawable.icon_stories_ring_unseen);
                            ViewHelpers.visible(poshStoryStatus);

                            avatarImageView.setOnClickListener(launchPoshStories);
                            break;

                        // NO_STORY hides both the ring and the badge. The avatar then opens the
                        // About page, like the About button.
                        case NO_STORY:
                            poshStoryStatus.cancelAnimation();
                            ViewHelpers.invisible(poshStoryStatus);
                            postStoriesAddOrError.setOnClickListener(null);
                            ViewHelpers.gone(postStoriesAddOrError);

                            avatarImageView.setOnClickListener(aboutButtonClickListener);
                            break;

                    }
                } else {
                    // A null story status is treated the same as NO_STORY.
                    poshStoryStatus.cancelAnimation();
                    ViewHelpers.invisible(poshStoryStatus);
                    postStoriesAddOrError.setOnClickListener(null);
                    ViewHelpers.gone(postStoriesAddOrError);

                    avatarImageView.setOnClickListener(aboutButtonClickListener);
                }
            }
        });
    }

    /**
     * Safe to call repeatedly: after the first dismiss toolTip is null and later calls do nothing.
     */
    private void handleTooltipDismiss() {
        if (toolTip != null) {
            toolTip.dismiss();
            toolTip = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // CURRENT_TAB and VISITED_TIME written here are read back in onActivityCreated and
        // onCreate.
        super.onSaveInstanceState(outState);
        fragmentTags.clear();
        // TODO If there are any fragments that are being added to the state,
        // 		save them here as a list of Strings
        outState.putString("FRAGMENTS", StringUtils.toJson(fragmentTags));
        outState.putInt("CURRENT_TAB", currentTab);
        outState.putSerializable("VISITED_TIME", visitedTime);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // activity is being restored from a previous state
            currentTab = savedInstanceState.getInt("CURRENT_TAB", currentTab);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every registration made in onCreate. Without it the manager would keep calling
        // handleNotification on a destroyed fragment.
        PMNotificationManager.getNotificationManager().unregisterAllEvents(this);
    }

    private void setupView(final View rootView) {
        View headerCardContainer = rootView.findViewById(R.id.header_container);
        appbarLayout = rootView.findViewById(R.id.closet_appbar_layout);
        setupHeaderView(headerCardContainer);
        viewPager = rootView.findViewById(R.id.closet_view_pager);
        // A limit of 2 on each side of the current page keeps all three tab pages alive at once.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Swipe is off, so the page changes only through tab taps or a child fragment's
        // interaction code 157 in onFragmentInteraction.
        viewPager.setHorizontalSwipeEnabled(false);
        tabs = rootView.findViewById(R.id.tabs);
        tabs.setTabDisplayPercentPeek(0);
        tabs.setSelectedTabIndicatorColor(getResources().getColor(com.dravador.resources.R.color.bgColorLightBurgundy));
        tabs.setTabTextColors(getResources().getColor(com.dravador.resources.R.color.textColorGray),
                getResources().getColor(com.dravador.resources.R.color.textColorBlack));
        // At this point tabMap is still empty. setupTabs links the tabs again after the data load
        // fills it.
        tabs.setupWithViewPager(viewPager);
        tabs.setTabRippleColor(null);

        bottomBanner = rootView.findViewById(R.id.closet_promo_banner);

    }

    public void showPopupMenu(View view) {
        // Does nothing before the profile loads. The menu's choices come back through
        // popupWindowListener.
        if (profileData != null) {
            ClosetMenuPopup menu = new ClosetMenuPopup(this, profileData, popupWindowListener);
            menu.showPopup(view);
        }
    }

    /**
     * Runs on every successful load, from onDataLoad. Before data arrives it shows an empty title
     * and hides the overflow menu. After load, the owner sees the seller-tools menu and any other
     * viewer sees the report/block popup menu.
     */
    public void setupToolbar() {
        super.setupToolbar(R.layout.actionbar_closet);
        View actionbarLayout = getToolbar().getCustomView();
        LinearLayout dressingRoomBtnLayout = actionbarLayout.findViewById(R.id.dressing_room_button_layout);
        PMGlideImageView sellerImageView = actionbarLayout.findViewById(R.id.dressing_room_seller_image);
        PMGlideImageView hangerImageView = actionbarLayout.findViewById(R.id.hanger_image);
        ImageView dressingRoomButton = actionbarLayout.findViewById(R.id.all_dressing_room_button);
        ImageView menuButton = actionbarLayout.findViewById(R.id.menuButton);
        ImageView sellerToolsMenu = actionbarLayout.findViewById(R.id.seller_tools_menu);

        sellerImageView.setBorderType(PMGlideImageView.BorderType.CIRCULAR_BORDER);
        sellerImageView.setShowBorder(true);
        sellerImageView.setBorderStrokeWidth(1);
        sellerImageView.setBorderColor(com.dravador.resources.R.color.borderColorLightGray);

        if (profileData == null) {
            setTitle("");
            sellerImageView.loadImage(null);
            menuButton.setVisibility(View.GONE);
        } else {
            final UserInfoDetails owner = profileData.getData();
            String displayStatus = owner.getDisplayStatus();
            // The subtitle is set only when displayStatus is non-null; otherwise any earlier
            // subtitle is left in place.
            if (displayStatus != null) {
                setSubTitle(displayStatus);
            }
            setTitle("@" + owner.getDisplayHandle());
            String currentUser = getFragmentComponent().getSession().requireUserId();
            if(currentUser.equals(owner.getId())) {
                menuButton.setVisibility(View.GONE);
                sellerToolsMenu.setVisibility(View.VISIBLE);
                sellerToolsMenu.setOnClickListener((view) -> {
                   launchSellerToolsActionBottomSheet();
                });
            } else {
                sellerToolsMenu.setVisibility(View.GONE);
                menuButton.setVisibility(View.VISIBLE);
                menuButton.setOnClickListener(this::showPopupMenu);
            }


            dressingRoomBtnLayout.setVisibility(View.VISIBLE);
            // Tracks "my_bundles" when the viewer owns the closet, or "bundle" with lister_id
            // (owner) and buyer_id (viewer) otherwise. Both cases then open the bundle screen
            // through launchPoshBundle.
            dressingRoomBtnLayout.setOnClickListener(view -> {
                String queueListerId = PMApplicationSession.GetPMSession().requireUserId();
                String sellerId = owner.getId();
                if (sellerId.equals(queueListerId)) {
                    EventTrackingManager.getInstance().track("click", Event.getActionObject("button","my_bundles"),
                            getEventScreenInfo(), getEventScreenProperties());
                } else {
                    EventProperties<String, Object> properties = getEventScreenProperties();
                    properties.put("lister_id", sellerId);
                    properties.put("buyer_id", queueListerId);
                    EventTrackingManager.getInstance().track("click", Event.getActionObject("button","bundle"),
                            getEventScreenInfo(), properties);
                }

                launchPoshBundle();
            });

            // On the viewer's own closet only the dressing-room button shows. On someone else's
            // closet the owner's small cover shot and the hanger icon show instead.
            if (owner.getId().equals(PMApplicationSession.GetPMSession().requireUserId())) {
                sellerImageView.setVisibility(View.GONE);
                hangerImageView.setVisibility(View.GONE);
                dressingRoomButton.setVisibility(View.VISIBLE);
            } else {
                sellerImageView.loadImage(owner.getCoverShot().getUriSmall().toString());
                sellerImageView.setVisibility(View.VISIBLE);
                hangerImageView.setVisibility(View.VISIBLE);
                dressingRoomButton.setVisibility(View.GONE);
            }
        }
        // Without this removal, each reload would add another listener and every offset change
        // would reach the view model once per load.
        if (offsetChangeListener != null) {
            appbarLayout.removeOnOffsetChangedListener(offsetChangeListener);
        }
        // offsetCallback forwards each vertical offset of the app bar to
        // viewModel.onVerticalOffsetChanged.
        offsetChangeListener = new ContainerOffsetChangeListener(getToolbar(), offsetCallback);
        appbarLayout.addOnOffsetChangedListener(offsetChangeListener);
    }

    private void setupHeaderView(View view) {
        // Only looks up views and wires the stats click listeners; the text and images are filled
        // later by updateProfileCard.
        closetHeaderViewHolder = new ClosetHeaderViewHolder();

        closetHeaderViewHolder.bgCovershotImageView = view.findViewById(R.id.closet_cover_shot);
        closetHeaderViewHolder.avatarImageView = view.findViewById(R.id.closet_owner_avatar);
        closetHeaderViewHolder.closetTitleView = view.findViewById(R.id.closet_title);
        closetHeaderViewHolder.suggestedUserBadge = view.findViewById(R.id.suggested_user_badge);
        closetHeaderViewHolder.closetStatsContainer = view.findViewById(R.id.closet_stats_container);
        closetHeaderViewHolder.listingsCountView = view.findViewById(R.id.closet_listings_count);
        closetHeaderViewHolder.listingsLableView = view.findViewById(R.id.closet_listings_label);
        closetHeaderViewHolder.followerCountView = view.findViewById(R.id.closet_follower_count);
        closetHeaderViewHolder.followerLabelView = view.findViewById(R.id.closet_follower_label);
        closetHeaderViewHolder.followingCountView = view.findViewById(R.id.closet_following_count);
        closetHeaderViewHolder.followingLabelView = view.findViewById(R.id.closet_following_label);
        closetHeaderViewHolder.sharesCountView = view.findViewById(R.id.closet_shares_count);
        closetHeaderViewHolder.sharesLabelView = view.findViewById(R.id.closet_shares_label);
        closetHeaderViewHolder.userFollowButtonLayout = view.findViewById(R.id.closet_follow_following_button_layout);
        closetHeaderViewHolder.editProfileButton = view.findViewById(R.id.closet_edit_profile);
        closetHeaderViewHolder.aboutButton = view.findViewById(R.id.closet_about_owner);
        closetHeaderViewHolder.poshStoryStatus = view.findViewById(R.id.closet_posh_stories_status);
        closetHeaderViewHolder.postStoriesAddOrError = view.findViewById(R.id.closet_posh_stories_add_or_error);


        // The count and its label share one listener, so a tap on either opens the same list.
        closetHeaderViewHolder.followerLabelView.setOnClickListener(followerOnClickListener);
        closetHeaderViewHolder.followerCountView.setOnClickListener(followerOnClickListener);
        closetHeaderViewHolder.followingLabelView.setOnClickListener(followingOnClickListener);
        closetHeaderViewHolder.followingCountView.setOnClickListener(followingOnClickListener);
        closetHeaderViewHolder.sharesCountView.setOnClickListener(sharesOnClickListener);
        closetHeaderViewHolder.sharesLabelView.setOnClickListener(sharesOnClickListener);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in setupToolbar so the app bar does not keep a reference to
        // this fragment's toolbar callback.
        appbarLayout.removeOnOffsetChangedListener(offsetChangeListener);
        // The tooltip is anchored to a header view, so it is dismissed before that view goes away.
        handleTooltipDismiss();
        tabs.setupWithViewPager(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The story viewer returns the owners whose stories were seen. If this closet's owner is
        // among them, the ring switches to SEEN without a reload.
        if (requestCode == STORY_STATUS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if(data != null) {
                ArrayList<String> seenStories = data.getStringArrayListExtra("RESULT_SEEN_STORY_OWNERS");

                if(profileData != null && seenStories.contains(profileData.getData().getId())){
                    viewModel.setStatus(StoryCollectionStatus.SEEN);
                }
            }
        } else if(requestCode == 213 && resultCode == Activity.RESULT_OK) {
            if(data != null) {
                Bundle b  = data.getBundleExtra("RETURNED_RESULTS");

                if(b != null) {
                    viewModel.handleSellerToolsAction(b);
                }
            }
        } else if ((resultCode == Activity.RESULT_OK && requestCode == 214) ||
                requestCode == 216) {
            if(data != null) {
                int numberOfFavoritersCompleted = data.getIntExtra("RETURNED_RESULTS", 0);
                if(numberOfFavoritersCompleted > 0) {
                    ClosetContentFragmentV2 fragment = getCurrentFragment();
                    if(fragment != null) {
                        fragment.setUpdateOnShow(true);
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1679887001 && featureManager.isClosetNotificationsEnabled()) {
            if (data != null) {
                Bundle returnedData = data.getBundleExtra("RETURNED_RESULTS");
                if (returnedData != null && profileData != null) {
                    handleFollow(false); // TODO - need to handle possible unfollow failure?
                }
            }

        } else {
            // Codes not matched above, including 215 from the make-offer screen, go to the
            // superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Updates the local profile, without a network call, for a follow or unfollow. It sets
     * callerIsFollowing and moves the follower count by one, never below zero: 10 becomes 9 on
     * unfollow, 0 stays 0, and a null count becomes 1 on follow. If there are no aggregates, only
     * the following flag changes. The button is reset only on unfollow. The result is always
     * pushed to the view model.
     */
    private void handleFollow(boolean followStatus) {
        UserInfoDetails updatedUserData = profileData.getData().copyWithCallerIsFollowing(followStatus);
        profileData = profileData.copyWithData(updatedUserData);

        UserAggregates aggregates = updatedUserData.getAggregates();
        if (aggregates != null) {
            int closetOwnerFollowercountInt = aggregates.getFollowers() != null ? aggregates.getFollowers() : 0;
            UserAggregates updatedAggregates;
            if (!followStatus) {
                updatedAggregates = updatedUserData.getAggregates().copyWithFollowers(Math.max(0, closetOwnerFollowercountInt - 1));
            } else {
                updatedAggregates = updatedUserData.getAggregates().copyWithFollowers(Math.max(0, closetOwnerFollowercountInt + 1));
            }
            UserInfoDetails updatedUserDataWithFollowers = updatedUserData.copyWithUserAggregate(updatedAggregates);
            profileData = profileData.copyWithData(updatedUserDataWithFollowers);

            String newNumFollowers;
            if (updatedAggregates.getFollowers() != null) {
                newNumFollowers = StringUtils.abbreviatedStringRepresentationOfNumber(updatedAggregates.getFollowers());
            } else {
                newNumFollowers = "0";
            }

            closetHeaderViewHolder.followerCountView.setText(newNumFollowers);
            if (!followStatus) {
                closetHeaderViewHolder.userFollowButtonLayout.setUnfollow();
            }
        }
        //Set State to update Bundle Data with isFollowing: Boolean
        viewModel.updateProfileData(profileData);
    }

    /**
     * profileData is set first because every step below reads it. The order then runs tracking,
     * then the header and banner, the toolbar, and finally the tabs.
     */
    private void onDataLoad(UserProfile data) {
        profileData = data;
        // For "just in" visits the server's callerJustInVisitAt replaces visitedTime. If the
        // server sends none, the restored or null value stays.
        if (isJustInVisit()) {
            ZonedDateTime zoned = data.getData().getCallerJustInVisitAt();
            if (zoned != null) {
                Date justInVisitDate = Date.from(zoned.toInstant());
                if (justInVisitDate == null) {
                    justInVisitDate = new Date();
                }
                this.visitedTime = justInVisitDate;
            }
        }

        if(!fireOnResumeTracking) {
            fireOnResumeTracking = true;
            trackScreenViewEvent();
        }

        updateContainerViews();
        setupToolbar();
        setupTabs(data);
    }

    private void setupToolTip() {
        // The tooltip hangs off the follow button's drop-down. Its dismiss callback tells the view
        // model, and a tap asks for notification settings.
        if(toolTip == null) {
            toolTip = new Tooltip(this, closetHeaderViewHolder.userFollowButtonLayout.getFollowingButtonDropDownView(),
                    TooltipType.Companion.getCLOSET_NOTIFICATION(),
                    onTooltipDismiss,
                    clickTooltip, false);
        }
    }

    private void updateProfileCard() {
        // Returns early when the fragment is not the user-visible one or before data loads, so the
        // header then keeps its previous contents.
        if(!getUserVisibleHint() || profileData == null) return;
        View contentView = getView();
        final PMAvataarGlideImageView avatarImageView = closetHeaderViewHolder.avatarImageView;
        UserInfoDetails owner = profileData.getData();
        if(avatarImageView != null) {
            avatarImageView.loadImage(owner.getCoverShot().getUriSmall().toString());
        }
        if(closetHeaderViewHolder.bgCovershotImageView != null) {
            // Background preference: the header image, then the small cover shot, then the default
            // profile cover when the cover-shot URI string is empty.
            if(owner.getHeaderImage() != null) {
                String uri = owner.getHeaderImage().getUri().toString();
                
                closetHeaderViewHolder.bgCovershotImageView.loadImage(uri);
                
            } else {
                String uri = owner.getCoverShot().getUriSmall().toString();
                if (!TextUtils.isEmpty(uri)) {
                    
                    closetHeaderViewHolder.bgCovershotImageView.loadImage(uri);
                } else {
                    
                    closetHeaderViewHolder.bgCovershotImageView.setDefaultImage(R.drawable.default_profile_cover);
                    closetHeaderViewHolder.bgCovershotImageView.loadDefaultImage();
                }
            }
        }

        setTitle("@" + owner.getDisplayHandle());
        // Shows "First L." style text (first name plus last-name initial) when both names are
        // non-empty. For example "Ana" and "Lopez" give "Ana L"; if either is empty the handle is
        // shown as "@handle".
        String name = (owner.getFirstName().isEmpty() || owner.getLastName().isEmpty()) ?
                "@" + owner.getDisplayHandle() : owner.getFirstName() + " " + owner.getLastName().charAt(0);
        closetHeaderViewHolder.closetTitleView.setText(name);

        // The badge appears only when the feature is on and the owner's suLevel has a presentation
        // entry. A null suLevel leaves the badge's visibility as it was.
        if (featureManager.isAppSuggestedUserBadgesEnabled() && (profileData != null)) {
            String levelKey = profileData.getData().getSuLevel();
            if (levelKey != null) {
                AppSuggestedUserBadges.SuggestedUserLevelPresentation pres = (AppSuggestedUserBadges.SuggestedUserLevelPresentation) featureManager.getAppSuggestedUserBadgesLevelPresentations().get(levelKey);
                if (pres != null) {
                    closetHeaderViewHolder.suggestedUserBadge.setVisibility(View.VISIBLE);
                    // Server hex values come without '#', so one is added before Color.parseColor,
                    // which throws IllegalArgumentException on malformed text. The badge
                    // background then becomes a gradient from bgColor to bgGradient.
                    String colorHex = String.format("#%s",pres.getBgColor());
                    String gradientHex = String.format("#%s",pres.getBgGradient());
                    String badgeImageUrl = pres.getIconImage().getUrl();
                    int color = Color.parseColor(colorHex );
                    int gradient = Color.parseColor(gradientHex);

                    ((GradientDrawable)closetHeaderViewHolder.suggestedUserBadge.getBackground()).setColors(new int[]{color, gradient});
                    closetHeaderViewHolder.suggestedUserBadge.loadImage(badgeImageUrl);
                } else {
                    closetHeaderViewHolder.suggestedUserBadge.setVisibility(View.GONE);
                }
            }
        } else {
            closetHeaderViewHolder.suggestedUserBadge.setVisibility(View.GONE);
        }

        closetHeaderViewHolder.closetStatsContainer.setVisibility(View.VISIBLE);
        int closetOwnerListingsCountInt = owner.getAggregates() != null && owner.getAggregates().getPosts() != null ? owner.getAggregates().getPosts() : 0;
        // Only counts above one use the plural label, so both 0 and 1 use the singular resource.
        if (closetOwnerListingsCountInt > 1) {
            closetHeaderViewHolder.listingsLableView.setText(getString(com.dravador.resources.R.string.listings));
        } else {
            closetHeaderViewHolder.listingsLableView.setText(getString(com.dravador.resources.R.string.listing));
        }

        closetHeaderViewHolder.listingsCountView.setText(String.format(Locale.getDefault(), "%d", closetOwnerListingsCountInt));

        UserAggregates aggregates = profileData.getData().getAggregates();
        // A missing aggregates object or follower count shows as 0.
        int closetOwnerFollowercountInt = aggregates != null && aggregates.getFollowers() != null ? aggregates.getFollowers() : 0;
        if (closetOwnerFollowercountInt > 1) {
            closetHeaderViewHolder.followerLabelView.setText(getString(com.dravador.resources.R.string.followers));
        } else {
            closetHeaderViewHolder.followerLabelView.setText(getString(com.dravador.resources.R.string.follower));
        }
        int followers = 0;
        int following = 0;
        int shares = 0;
        if (aggregates != null) {
            followers = aggregates.getFollowers() != null ? aggregates.getFollowers() : 0;
            following = aggregates.getFollowing() != null ? aggregates.getFollowing() : 0;
            shares = aggregates.getShares() != null ? aggregates.getShares() : 0;
        }
        String newNumFollowers = StringUtils.abbreviatedStringRepresentationOfNumber(followers);
        closetHeaderViewHolder.followerCountView.setText(newNumFollowers);

        String newNumFollowing = StringUtils.abbreviatedStringRepresentationOfNumber(following);
        closetHeaderViewHolder.followingCountView.setText(newNumFollowing);

        String newNumShares = StringUtils.abbreviatedStringRepresentationOfNumber(shares);
        closetHeaderViewHolder.sharesCountView.setText(newNumShares);

        closetHeaderViewHolder.aboutButton.setVisibility(View.VISIBLE);
        closetHeaderViewHolder.aboutButton.setOnClickListener(aboutButtonClickListener);

        // Another user's closet gets the follow button, in notification mode when that feature is
        // on. The owner's own closet gets the edit-profile button instead.
        if (!owner.getId().equals(PMApplicationSession.GetPMSession().requireUserId())) {
            if(featureManager.isClosetNotificationsEnabled()) {
                closetHeaderViewHolder.userFollowButtonLayout.notificationMode();
            }
            closetHeaderViewHolder.userFollowButtonLayout.setVisibility(View.VISIBLE);
            // A null callerIsFollowing counts as not following.
            boolean isFollowing = owner.getCallerIsFollowing() != null && owner.getCallerIsFollowing();
            closetHeaderViewHolder.userFollowButtonLayout.setUser(owner.getId(), isFollowing);
            closetHeaderViewHolder.userFollowButtonLayout.setListener(new UserFollowButtonLayout.UserFollowButtonListener() {
                @Override
                public void onFollowingClick() {
                    if(featureManager.isClosetNotificationsEnabled()) {
                        viewModel.getClosetNotificationSettings();
                    } else {
                        EventTrackingManager.getInstance().track("click", Event.getActionObject("button","unfollow_user"), getEventScreenInfo(), getEventScreenProperties());
                        handleFollow(false);
                    }
                }

                @Override
                public void onFollowClick() {
                    EventTrackingManager.getInstance().track("click", Event.getActionObject("button","follow_user"), getEventScreenInfo(), getEventScreenProperties());
                    handleFollow(true);
                }

                @Override
                public void onError(PMApiError apiError) {
                    // Follow API errors are shown only while the fragment is visible; otherwise
                    // they are dropped.
                    if (isFragmentVisible()) {
                        ActionErrorContext alertPopupData = new ActionErrorContext(apiError, null);
                        showError(alertPopupData);
                    }
                }
            });
            if (contentView != null) contentView.invalidate();
        } else {
            closetHeaderViewHolder.editProfileButton.setVisibility(View.VISIBLE);
            closetHeaderViewHolder.editProfileButton.setOnClickListener((view) -> {
                PMActivity activity =  (PMActivity) requireActivity();
                activity.launchFragment(new Bundle(), EditProfileFormFragment.class, null);
            });
        }
    }

    public boolean isWholesaleUser(){
        // Returns false until the profile loads, and also when aggregates or the wholesale flag is
        // missing.
        if(profileData == null) {
            return false;
        }
        return profileData.getData().getAggregates() != null && profileData.getData().getAggregates().getWholesaleSeller() != null
                    && profileData.getData().getAggregates().getWholesaleSeller();
    }

    /**
     * Tab bundles are keyed by position: 0 is ALL, 1 is CLOSET, and 2 is WHOLESALE for wholesale
     * sellers or BOUTIQUE otherwise. Only the tab that is current now gets visitedTime. A tab with
     * no posts of its kind gets a light-gray title through TITLE_COLOR.
     */
    private void setupTabs(UserProfile data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MODE", ClosetContentFragmentV2.MODE.ALL);
        UserInfoDetails owner = data.getData();
        bundle.putString("USER_ID", owner.getId());
        bundle.putString("USER_NAME", owner.getFirstName());
        bundle.putString("TITLE", getString(com.dravador.resources.R.string.all));
        bundle.putInt("TAB_INDEX", 0);
        if (currentTab == 0) {
            bundle.putSerializable("VISITED_TIME", visitedTime);
        }
        tabMap.put(0, bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("MODE", ClosetContentFragmentV2.MODE.CLOSET);
        bundle1.putString("USER_ID", owner.getId());
        bundle1.putString("USER_NAME", owner.getFirstName());
        // For example, resalePosts of 0 or null counts as empty and grays the CLOSET title.
        boolean hasClosetItems = owner.getAggregates() != null &&
                                 owner.getAggregates().getResalePosts() != null &&
                                 owner.getAggregates().getResalePosts() > 0;
        if (!hasClosetItems) {
            bundle1.putInt("TITLE_COLOR", com.dravador.resources.R.color.textColorLightGray);
        }
        bundle1.putString("TITLE", getString(com.dravador.resources.R.string.closet));
        bundle1.putInt("TAB_INDEX", 1);
        if (currentTab == 1) {
            bundle1.putSerializable("VISITED_TIME", visitedTime);
        }
        tabMap.put(1, bundle1);

        if (owner.getAggregates() != null && (owner.getAggregates().getWholesaleSeller() != null) && owner
                .getAggregates()
                .getWholesaleSeller()) {
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("MODE", ClosetContentFragmentV2.MODE.WHOLESALE);
            bundle2.putString("USER_ID", owner.getId());
            bundle2.putString("USER_NAME", owner.getFirstName());
            bundle2.putString("TITLE", getString(com.dravador.resources.R.string.wholesale));
            hasClosetItems = (owner.getAggregates().getWholesalePosts() != null) && (owner
                    .getAggregates()
                    .getWholesalePosts() > 0);
            if (!hasClosetItems) {
                bundle2.putInt("TITLE_COLOR", com.dravador.resources.R.color.textColorLightGray);
            }
            bundle2.putInt("TAB_INDEX", 2);
            if (currentTab == 2) {
                bundle2.putSerializable("VISITED_TIME", visitedTime);
            }
            tabMap.put(2, bundle2);
        } else {
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("MODE", ClosetContentFragmentV2.MODE.BOUTIQUE);
            bundle2.putString("USER_ID", owner.getId());
            bundle2.putString("USER_NAME", owner.getFirstName());
            bundle2.putString("TITLE", getString(com.dravador.resources.R.string.boutique));
            hasClosetItems = owner.getAggregates() != null && (owner.getAggregates().getRetailPosts() != null) && (owner
                    .getAggregates()
                    .getRetailPosts() > 0);
            if (!hasClosetItems) {
                bundle2.putInt("TITLE_COLOR", com.dravador.resources.R.color.textColorLightGray);
            }
            bundle2.putInt("TAB_INDEX", 2);
            if (currentTab == 2) {
                bundle2.putSerializable("VISITED_TIME", visitedTime);
            }
            tabMap.put(2, bundle2);
        }
        // After the map is rebuilt the adapter is refreshed, the tab strip is relinked, and the
        // pager moves to currentTab. That can be the deep-linked tab or the restored one.
        adapter.notifyDataSetChanged();
        tabs.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(currentTab);
    }

    public void updateContainerViews() {
        // Runs the superclass update first, then redraws the header card and the promo banner from
        // profileData.
        super.updateContainerViews();
        updateProfileCard();
        setupPromoBanner();
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // Requests from child tab fragments. Code 266 sets the banner's visibility (default
        // INVISIBLE) but only when a promo exists. Code 119 opens user shares. Code 157 moves to
        // the TAB_INDEX given, keeping the current tab when that key is absent.
        int requestCode = bundle.getInt("REQUEST_CODE");
        switch (requestCode) {
            case 266: {
                if (bottomBanner != null && isPromoAvailable()) {
                    int visibility = bundle.getInt("PROMO_VISIBILITY", View.INVISIBLE);
                    bottomBanner.setVisibility(visibility);
                }
                break;
            }
            case 119: {
                showUserShares();
                break;
            }
            case 157: {
                currentTab = bundle.getInt("TAB_INDEX", currentTab);
                viewPager.setCurrentItem(currentTab);
                break;
            }
        }
    }
    
    public PMTabItemFragment getTabFragment(int tabIndex) {
        // Returns null when the position has no bundle or before the profile loads. The stored
        // bundle is changed in place to add the display name, the add-to-bundle flag and the home
        // domain.
        if (tabMap.containsKey(tabIndex) && profileData != null) {
            Bundle bdl = tabMap.get(tabIndex);
            UserInfoDetails owner = profileData.getData();
            if (bdl != null) {
                bdl.putString("DISPLAY_NAME", owner.getDisplayHandle());
                bdl.putBoolean("ADD_TO_BUNDLE_LAUNCH", addToBundleLaunch);
                bdl.putString("DOMAIN_ID", owner.getHomeDomain());
            }
            
            PMTabItemFragment fragment = new ClosetContentFragmentV2();
            fragment.setArguments(bdl);
            fragment.setNavigationList(this.getNavigationAncestorList());
            // Only the tab being created at the current position gets the container's
            // SearchFilterModel.
            if (currentTab == tabIndex) {
                SearchFilterModel filterModel = (SearchFilterModel) getFragmentDataOfType(SearchFilterModel.class);
                fragment.setFragmentData(filterModel);
            }
            return fragment;
        }
        return null;
    }

    public int getTabCount() {
        return tabMap.size();
    }

    public CharSequence getPageTitle(int position) {
        Bundle bundle = tabMap.get(position);
        // Returns the title from the tab bundle, or an empty string for a position with no bundle.
        return bundle != null ? bundle.getString("TITLE") : "";
    }
    
    public int getPageTitleColor(int position) {
        Bundle bundle = tabMap.get(position);
        // A result of 0 means no TITLE_COLOR was set, i.e. the tab has items or no bundle exists.
        return bundle != null ? bundle.getInt("TITLE_COLOR", 0) : 0;
    }

    /**
     * Block, unblock, report and share act only when the PARENT_ID in the result matches this
     * fragment's fragmentId, so events meant for another closet screen are ignored. Follow-status
     * changes match on user id, ignoring case, and update the flag and button but not the follower
     * count. Dressing-room events are not filtered.
     */
    public void handleNotification(final Intent intent) {
        if (intent.getAction().equals("com.dravador.intents.BLOCK_USER_ACTION")) {
            Bundle b = intent.getBundleExtra("RESULT");
            ParcelUuid id = (ParcelUuid) b.getParcelable("PARENT_ID");

            if (fragmentId.equals(id.getUuid())) {
                blockUser();
            }
        } else if (intent.getAction().equals("com.dravador.intents.UNBLOCK_USER_ACTION")) {
            Bundle b = intent.getBundleExtra("RESULT");
            ParcelUuid id = (ParcelUuid) b.getParcelable("PARENT_ID");

            if (fragmentId.equals(id.getUuid())) {
                unblockUser();
            }
        } else if (intent.getAction().equals("com.dravador.intents.REPORT_USER_ACTION")) {
            Bundle b = intent.getBundleExtra("RESULT");
            ParcelUuid id = (ParcelUuid) b.getParcelable("PARENT_ID");
            String reportReason = b.getString("REPORT_REASON");

            if (fragmentId.equals(id.getUuid())) {
                reportUser(reportReason);
            }
        } else if (intent.getAction().equals("com.dravador.intents.SHARE_CLOSET_ACTION")) {
            Bundle b = intent.getBundleExtra("RESULT");
            ParcelUuid id = (ParcelUuid) b.getParcelable("PARENT_ID");
            if (fragmentId.equals(id.getUuid())) {
                shareCloset();
            }

        } else if (intent.getAction().equals("com.dravador.intents.USER_FOLLOW_STATUS_CHANGED")) {
            Bundle b = intent.getBundleExtra("RESULT");
            String notificationUserId = b.getString("USER");
            boolean notificationFollowingStatus = b.getBoolean("IS_FOLLOWING");
            if (profileData != null && notificationUserId != null && notificationUserId.equalsIgnoreCase(profileData.getData().getId())) {
                UserInfoDetails updatedUserDataIfFollow = profileData.getData().copyWithCallerIsFollowing(notificationFollowingStatus);
                profileData = profileData.copyWithData(updatedUserDataIfFollow);
                viewModel.updateProfileData(profileData);
                closetHeaderViewHolder.userFollowButtonLayout.setUser(notificationUserId, notificationFollowingStatus);
            }
        } else if (intent.getAction().equals("com.dravador.intents.VIEW_DRESSING_ROOM_ACTION")) {
                launchPoshBundle();
        } else {
            super.handleNotification(intent);
        }
    }

    private void showUserShares() {
        PMActivity parentActivity = (PMActivity) getActivity();
        // Opens only while the activity is in the foreground and after the profile has loaded.
        if(parentActivity != null && profileData != null && parentActivity.isActivityInForeground()) {
            UserSharesFragment.UserShareData shareData = UserInfoDetailsUtilsKt.toUserShareData(profileData.getData());
            Bundle args = new Bundle();
            args.putString("NAME", profileData.getData().getId());
            args.putParcelable("USER_SHARE_DETAILS", shareData);
            parentActivity.launchFragment(args, UserSharesFragment.class, null);
        }
    }

    /**
     * Reports by closetOwnerId from the arguments. The callback does nothing once the fragment is
     * detached, so the dialog and messages touch only an attached fragment.
     */
    private void reportUser(String reason) {
        showProgressDialogWithMessage(getString(com.dravador.resources.R.string.reporting));
        PMApiV2.reportUser(closetOwnerId, reason, response -> {
            if (isAdded()) {
                hideProgressDialog();
                if (!response.hasError()) {
                    showAutoHideSuccessMessage(getString(com.dravador.resources.R.string.reported));
                } else {
                    ActionErrorContext alertPopupData = new ActionErrorContext(response.apiError,
                            ActionErrorContext.ActionContext.REPORT_USER,
                            PMApplication.getContext().getString(com.dravador.resources.R.string.error_report));
                    showError(alertPopupData);
                }
            }
        });
    }

    private void shareCloset(){
        // Takes a screenshot of the whole root view from its drawing cache and hands it to the
        // view model for conversion. The observer on getBitmapToUriEventLiveData turns the cache
        // off again on Saved or Error.
        final View rootView = requireView();
        // enable the drawing cache
        rootView.setDrawingCacheEnabled(true);
        Bitmap b = rootView.getDrawingCache();
        viewModel.handleBitmapToUri(b);
    }

    /**
     * Waits for the server before marking the local profile as blocked. It then broadcasts
     * SET_BLOCK_USER_STATUS_ACTION tagged with this fragment's id so that listeners can update
     * their block state.
     */
    private void blockUser() {
        showProgressDialogWithMessage(getString(com.dravador.resources.R.string.processing));
        if (profileData != null) {
            PMApiV2.blockUser(profileData.getData().getId(), response -> {
                if (isAdded()) {
                    hideProgressDialog();
                    if (!response.hasError()) {
                        UserInfoDetails updatedUserData = profileData.getData().copyWithBlocked(true);
                        profileData = profileData.copyWithData(updatedUserData);
                        viewModel.updateProfileData(profileData);
                        
                        showAutoHideSuccessMessage(getString(com.dravador.resources.R.string.user_blocked));
                        Bundle b = new Bundle();
                        b.putParcelable("PARENT_ID", new ParcelUuid(fragmentId));
                        b.putBoolean("BLOCK_USER_STATUS", true);

                        PMNotificationManager.fireNotification("com.dravador.intents.SET_BLOCK_USER_STATUS_ACTION", b);
                    } else {
                        ActionErrorContext alertPopupData = new ActionErrorContext(response.apiError,
                                ActionErrorContext.ActionContext.BLOCK_USER,
                                getString(com.dravador.resources.R.string.error_block_user));
                        showError(alertPopupData);
                    }
                }
            });
        }
    }

    /**
     * Mirrors blockUser: on success it clears the blocked flag, updates the view model and
     * broadcasts the status with BLOCK_USER_STATUS false.
     */
    private void unblockUser() {
        showProgressDialogWithMessage(getString(com.dravador.resources.R.string.processing));
        if (profileData != null) {
            PMApiV2.unblockUser(profileData.getData().getId(), response -> {
                if (isAdded()) {
                    hideProgressDialog();
                    if (!response.hasError()) {
                        showAutoHideSuccessMessage(getString(com.dravador.resources.R.string.user_unblocked));
                        UserInfoDetails updatedUserData = profileData.getData().copyWithBlocked(false);
                        profileData = profileData.copyWithData(updatedUserData);
                        viewModel.updateProfileData(profileData);
                        Bundle b = new Bundle();
                        b.putParcelable("PARENT_ID", new ParcelUuid(fragmentId));
                        b.putBoolean("BLOCK_USER_STATUS", false);
                        PMNotificationManager.fireNotification("com.dravador.intents.SET_BLOCK_USER_STATUS_ACTION", b);
                    } else {
                        ActionErrorContext alertPopupData = new ActionErrorContext(response.apiError,
                                ActionErrorContext.ActionContext.UNBLOCK_USER,
                                getString(com.dravador.resources.R.string.error_unblock_user));
                        showError(alertPopupData);
                    }
                }
            });
        }
    }


    /**
     * "resale" selects tab 1 and "retail" selects tab 2; null or any other value selects tab 0.
     * Tab 2 may turn out to be the wholesale tab for wholesale sellers.
     */
    private void setCurrentTabByDeeplink(String deeplinkArg) {
        if (deeplinkArg == null) {
            currentTab = 0;
        } else if (deeplinkArg.equals("resale")) {
            currentTab = 1;
        } else if (deeplinkArg.equals("retail")) {
            currentTab = 2;
        } else {
            currentTab = 0;
        }
    }

    /**
     * Fills the banner from the profile's PromoBanner: an optional icon through Glide, HTML text,
     * and text and background colors that fall back to white text and a light burgundy background.
     * The banner becomes visible even when the banner object has no fields set.
     */
    private void setupPromoBanner() {
        if (isPromoAvailable() && profileData != null && profileData.getPresentation() != null) {
            final PromoBanner promoBanner = profileData.getPresentation().getIb();
            if (promoBanner != null) {
                if (promoBanner.getImageIcon() != null) {
                    ImageView promoImage = bottomBanner.findViewById(R.id.promo_image);
                    Glide.with(this)
                            .load(promoBanner.getImageIcon().getUri().toString())
                            .into(promoImage);
                }
                PMTextView promoText = bottomBanner.findViewById(R.id.promo_text);
                // The color resource is read as a ColorDrawable so its int value can serve as the
                // fallback for a missing or bad text color.
                int defaultTextColor = ((ColorDrawable) getResources().getDrawable(com.dravador.resources.R.color.textColorWhite)).getColor();
                if(promoBanner.getText() != null) {
                    promoText.setText(Html.fromHtml(promoBanner.getText()));
                }
                if(promoBanner.getTextColor() != null) {
                    promoText.setTextColor(ColorConverter.getColorValueFromHexString(promoBanner.getTextColor(), defaultTextColor));
                }
                int defaultColor = ((ColorDrawable) getResources().getDrawable(com.dravador.resources.R.color.bgColorLightBurgundy)).getColor();
                int bgColor;
                if(promoBanner.getBgColor() != null) {
                    bgColor = ColorUtils.hexToColor(promoBanner.getBgColor(), defaultColor);
                } else {
                    bgColor = ColorConverter.getColorValueFromHexString(promoBanner.getBgColor(), defaultColor);
                }
                // set bg color for this banner
                bottomBanner.getBackground().setColorFilter(bgColor, PorterDuff.Mode.SRC_OVER);

                // handle the deeplink to in-app screen
                final String trackingName = promoBanner.getName();
                final Target target = promoBanner.getTarget();
                if(target != null) {
                    // The Target is turned into a deep-link string with the environment's scheme.
                    // A click handler is attached only when that string is non-null, so a banner
                    // without a target stays inert.
                    String parsedDeeplinkTarget = TargetUtils.getDeepLink(TargetUtils.toOld(target), getFragmentComponent().getEnvironment().getDeepLinkScheme());
                    if(parsedDeeplinkTarget != null) {
                        bottomBanner.setOnClickListener((view) -> {
                            // The banner's name is the tracked item when present; otherwise the
                            // literal "lsh" is used.
                            String tarkingItem = "lsh";
                            if(null != trackingName) {
                                tarkingItem = trackingName;
                            }
                            eventTrackingManager.track("click", Event.getActionObject("inline_banner", tarkingItem), getEventScreenInfo(), getEventScreenProperties());
                            getParentActivity().launchDeeplink(parsedDeeplinkTarget, false);
                        });
                    }
                }
            }
            bottomBanner.setVisibility(View.VISIBLE);
        }
    }

    private boolean isPromoAvailable() {
        // True only when profileData, its presentation and the PromoBanner are all present.
        // onFragmentInteraction uses it to ignore visibility requests when there is no banner.
        return profileData != null && profileData.getPresentation() != null && profileData.getPresentation().getIb() != null;
    }

    private boolean isJustInVisit(){
        // Any non-empty QUERY_PARAMS argument counts as a "just in" visit.
        return queryParams != null && ! queryParams.isEmpty();
    }

    /**
     * In this method sellerId holds the signed-in user and buyerId holds the closet owner. On the
     * viewer's own closet it opens the bundle container on its SELLER tab. On anyone else's closet
     * it opens PoshBundleFragment with BUYER_ID set to the viewer and SELLER_ID set to the owner.
     */
    private void launchPoshBundle(){
        PMActivity parent = (PMActivity)getActivity();
        if(parent != null && parent.isActivityInForeground() && profileData != null){
            Bundle bundle = new Bundle();
            String sellerId = PMApplicationSession.GetPMSession().requireUserId();
            String buyerId = profileData.getData().getId();

            if(buyerId.equals(sellerId)){
                Bundle sellerBundle = new Bundle();
                String DEFAULT_TAB = "SELLER";
                sellerBundle.putString("DEFAULT_TAB", DEFAULT_TAB);
                getParentActivity().launchFragment(sellerBundle, PoshBundleContainerFragment.class, null);
            }else{
                bundle.putString("BUYER_ID", sellerId);
                bundle.putString("SELLER_ID", buyerId);
                parent.launchFragment(bundle, PoshBundleFragment.class, null);
            }
        }
    }

    /**
     * Builds the seller-tools web page URL from the web base URL and the signed-in user's id, not
     * the closet owner's id.
     */
    private void launchSellerTools(){
        PMActivity parent = (PMActivity) getActivity();
        if(parent != null && parent.isActivityInForeground()){
            Bundle bundle = new Bundle();
            String sellerId = PMApplicationSession.GetPMSession().requireUserId();
            String url = getFragmentComponent().getEnvironment().getBaseUrls().getWeb() +"/mapp/users/"+sellerId+"/seller_tools";

            bundle.putString("URL", url);
            parent.launchFragment(bundle, MappPageFragment.class, null);
        }
    }

    /**
     * Opens the bundle container for the closet owner with SELL_ONLY set to true.
     */
    private void launchClosetOwnerBundle(){
        PMActivity parent = (PMActivity) getActivity();
        if(parent != null && parent.isActivityInForeground() && profileData != null){
            Bundle bundle = new Bundle();
            bundle.putBoolean("SELL_ONLY", true);
            UserInfoDetails ownerInfo = profileData.getData();
            bundle.putString("USER_ID", ownerInfo.getId());
            bundle.putString("USER_NAME", ownerInfo.getUsername());

            getParentActivity().launchFragment(bundle, PoshBundleContainerFragment.class, null);
        }
    }

    /**
     * Tracking happens only when the profile has loaded, but the sheet opens in every case. Its
     * choice comes back under request code 213 in onActivityResult.
     */
    private void launchSellerToolsActionBottomSheet() {
        if (profileData != null) {
            String sellerId = profileData.getData().getId();
            EventProperties<String, Object> props = getEventScreenProperties();
            props.put("lister_id", sellerId);
            trackingManager.track(
                    "click",
                    Event.getActionObject("button", "seller_tools"),
                    getEventScreenInfo(),
                    TrackingUtilsKt.mergeWith(getEventScreenProperties(), props));
        }

        PMActivity pmActivity = getParentActivity();
        pmActivity.launchAsDialog(null,
                SellerToolsActionSheet.class,
                null,
                this,
                213,
                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET);
    }

    private void launchMappPage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        // Opens the page in a new activity, unlike launchSellerTools, which opens MappPageFragment
        // in the current one.
        getParentActivity().launchFragmentInNewActivity(bundle, MappPageFragment.class, null);
    }

    /**
     * Uses the facets cached on the current tab when it has them. Otherwise it sets the tab's
     * search count to "0", builds the search query and asks the view model to load facets. The
     * view model answers with a FacetData event that resumes the action in handleFacetData. With
     * no current tab nothing happens.
     */
    private void handleLaunchBulkActionEvent(SellerToolsAction action) {
        ClosetContentFragmentV2 fragmentV2 = getCurrentFragment();
        if(fragmentV2 != null) {
            Facets facets = fragmentV2.getFacetLists();

            if (facets != null) {
                handleAction(action, facets);
            } else if(profileData != null){
                String sellerId = profileData.getData().getId();
                FilterResultsManager manager =  fragmentV2.getFilterManager();
                // facets is null so we need to request new facets
                SearchFilterModel filterModel = manager.getSearchModel();
                filterModel.setCount("0");
                String query = manager.getSearchRequestString(false);
                viewModel.loadFacets(action, sellerId, query);
            }
        }
    }

    /**
     * Clears the count set before the facet request, caches the facets on the tab so the next
     * action skips the request, and then runs the pending action.
     */
    private void handleFacetData(ClosetUiEvent.FacetData facetData) {
        // retrieve data from event and handle action
        ClosetContentFragmentV2 fragmentV2 = getCurrentFragment();
        if(fragmentV2 != null) {
            fragmentV2.getFilterManager().getSearchModel().clearCount();
            Facets facets = facetData.getFacets();
            // store for later
            fragmentV2.saveFacetLists(facets);
            handleAction(facetData.getAction(), facets);
        }
    }

    /**
     * The two share modes need the loaded profile for the seller id. Make-offer and edit-price
     * need only the facets. Other action types are ignored.
     */
    private void handleAction(SellerToolsAction action, Facets facets) {
        if (action instanceof SellerToolsAction.ShareToFollowersAction) {
            if (profileData != null) {
                // launch share to follower with bulkactionfragemnt
                String sellerId = profileData.getData().getId();
                launchBulkActionFragment(new BulkActionMode.ShareToFollowersMode(sellerId), facets);
            }
        } else if (action instanceof SellerToolsAction.ShareToPartyAction) {
            if (profileData != null) {
                String sellerId = profileData.getData().getId();
                SellerToolsAction.ShareToPartyAction shareToPartyAction = (SellerToolsAction.ShareToPartyAction) action;
                launchBulkActionFragment(new BulkActionMode.ShareToPartyMode(sellerId, shareToPartyAction.getPartyId(), shareToPartyAction.getPartyName()), facets);
            }
        } else if (action instanceof SellerToolsAction.MakeOfferAction) {
            launchBulkMakeOfferToLikersFragment(facets);
        } else if (action instanceof SellerToolsAction.EditPriceAction) {
            launchBulkEditPriceFragment(facets);
        }
    }

    /**
     * Each bulk screen has its own request code (214 here, 215 and 216 below), which
     * onActivityResult uses to tell the results apart.
     */
    private void launchBulkActionFragment(BulkActionMode mode, Facets facets) {
        BulkActionSearchInfo info = getBulkActionSearchInfo(facets);
        if(info != null) {
            Bundle b = new Bundle();
            b.putParcelable("MODE", mode);
            PMActivity pmActivity = getParentActivity();
            pmActivity.launchFragmentInNewActivityForResult(b, BulkActionFragment.class, info, this, 214);
        }
    }

    private void launchBulkMakeOfferToLikersFragment(Facets facets) {
        BulkActionSearchInfo info = getBulkActionSearchInfo(facets);
        if (info != null) {
            PMActivity pmActivity = getParentActivity();
            pmActivity.launchFragmentInNewActivityForResult(null, BulkMakeOfferToLikersFragment.class, info, this, 215);
        }
    }

    private void launchBulkEditPriceFragment(Facets facets) {
        BulkActionSearchInfo info = getBulkActionSearchInfo(facets);
        if (info != null) {
            PMActivity pmActivity = getParentActivity();
            pmActivity.launchFragmentInNewActivityForResult(null, BulkEditPriceFragment.class, info, this, 216);
        }
    }

    private void launchMyShoppers() {
        PMActivity pmActivity = getParentActivity();
        pmActivity.launchFragment(null, MyShoppersDashboardFragment.class, null);
    }


    private void launchMyLivestreams() {
        final AllLivestreamsFragment.Mode mode = AllLivestreamsFragment.Mode.MY_LIVESTREAMS;
        Bundle b = new Bundle();
        b.putSerializable("KEY_MODE", mode);
        getParentActivity().launchFragment(b, AllLivestreamsFragment.class, null);
    }

    /**
     * Without a loaded profile the sheet still opens, but with an empty bundle. Its result comes
     * back under request code 1679887001.
     */
    private void launchClosetNotificationSheet(ClosetUiEvent.LaunchClosetNotificationSheet settings) {
        Bundle bdl = new Bundle();
        if(this.profileData != null) {
            UserInfoDetails closetOwnerData = this.profileData.getData();
            bdl.putParcelable("DATA_SELECTED",  settings.getData());
            bdl.putString("SELLER_ID", closetOwnerData.getId());
            bdl.putString("USER_ID", PMApplicationSession.GetPMSession().requireUserId());
            bdl.putString("USER_NAME", closetOwnerData.getUsername());
        }

        getParentActivity().launchAsDialog(
                bdl,
                ClosetNotificationBottomSheet.class,
                null,
                this,
                1679887001,
                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET);
    }

    /**
     * Pairs a new SearchFilterModel built from the current tab's model with the given facets. It
     * returns null when there is no current tab, and the bulk launchers then do nothing.
     */
    private BulkActionSearchInfo getBulkActionSearchInfo(Facets facets) {
        ClosetContentFragmentV2 fragmentV2 = getCurrentFragment();
        if (fragmentV2 != null) {
            FilterResultsManager manager = fragmentV2.getFilterManager();
            SearchFilterModel searchFilterModel = manager.getSearchModel();
            searchFilterModel = new SearchFilterModel(searchFilterModel);
            BulkActionSearchInfo info = new BulkActionSearchInfo(searchFilterModel, facets);
            return info;
        }
        return null;
    }

    private ClosetContentFragmentV2 getCurrentFragment() {
        // The cast holds because getTabFragment only ever creates ClosetContentFragmentV2 pages.
        return (ClosetContentFragmentV2) adapter.getCurrentFragment();
    }

    /**
     * The tab name for position 2 depends on the loaded profile, "wholesale" or "boutique". Before
     * the profile loads, and for unknown positions, the name is null.
     */
    @Override
    public String getTrackingTabName() {
        switch (currentTab) {
            case 0: {
                return "all";
            }
            case 1: {
                return "closet";
            }
            case 2: {
                if (profileData != null) {
                    return isWholesaleUser() ? "wholesale" : "boutique";
                }
                return null;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    protected EventProperties<String, Object> getTrackingProperties() {
        // lister_id is the id or name used to open the closet. level is added only when the loaded
        // owner has an suLevel.
        EventProperties<String, Object> properties = new EventProperties<>();
        if (!TextUtils.isEmpty(closetOwnerId)) properties.put("lister_id", closetOwnerId);
        if(profileData != null) {
            String level = profileData.getData().getSuLevel();
            if(level != null) {
                properties.put("level", level);
            }
        }
        return properties;
    }

    @Override
    public void positionTabs() {
        // Intentionally a no-op: tabs stay where the layout puts them.
    }

    /**
     * Once the profile has loaded, resume tracking always fires. Before that it fires only if an
     * error result has already set fireOnResumeTracking.
     */
    @Override
    protected boolean fireOnResumeViewTracking() {
        if(profileData != null) {
            return true;
        } else {
            return fireOnResumeTracking;
        }
    }

    @Override
    public String getTrackingScreenName() {
        return "closet";
    }

    /**
     * Handles choices from the ClosetMenuPopup opened by showPopupMenu. These call the action
     * methods directly, without the PARENT_ID check used in handleNotification. Empty or unknown
     * actions are ignored.
     */
    private final PMPopupWindow.Listener popupWindowListener = (eventData) -> {
        String action = eventData.getString("ACTION");
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "com.dravador.intents.REPORT_USER_ACTION":
                    String reason = eventData.getString("REPORT_REASON");
                    reportUser(reason);
                    break;
                case "com.dravador.intents.BLOCK_USER_ACTION":
                    blockUser();
                    break;
                case "com.dravador.intents.UNBLOCK_USER_ACTION":
                    unblockUser();
                    break;
                case "com.dravador.intents.VIEW_BUNDLE":
                    launchPoshBundle();
                    break;
                case "com.dravador.intents.VIEW_SELLER_TOOLS_ACTION":
                    launchSellerTools();
                    break;
                case "com.dravador.intents.VIEW_CLOSET_OWNER_BUNDLES":
                    launchClosetOwnerBundle();
                    break;
                case "com.dravador.intents.SHARE_CLOSET_ACTION":
                    shareCloset();
                    break;
            }
        }
    };

    /**
     * Handed to the ContainerOffsetChangeListener created in setupToolbar.
     */
    private final Function1<Integer, Unit> offsetCallback = (v) -> {
        viewModel.onVerticalOffsetChanged(v);
        return Unit.INSTANCE;
    };

    /**
     * Passed to the Tooltip so the view model records the dismissal.
     */
    private final Function0<Unit> onTooltipDismiss = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            viewModel.dismissTooltip();
            return Unit.INSTANCE;
        }
    };

    /**
     * A tap on the tooltip opens the same notification-settings path as the "following" button.
     */
    private final Function0<Unit> clickTooltip = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            viewModel.getClosetNotificationSettings();
            return Unit.INSTANCE;
        }
    };

    /**
     * Tracks the avatar click and opens story creation. It is attached to the avatar and to the
     * create badge.
     */
    private final View.OnClickListener createPoshStories = (view) -> {
        trackAvatarImageClickEvent();
        PMActivity pmActivity = (PMActivity) requireActivity();
        pmActivity.launchFragment(null, StoriesCreationFragment.class, null);
    };

    /**
     * Opens the story viewer for this owner only and asks for a result. The seen-owner list comes
     * back under STORY_STATUS_REQUEST_CODE and can switch the ring to SEEN.
     */
    private final View.OnClickListener launchPoshStories = (view) -> {
        if(profileData != null) {
            trackAvatarImageClickEvent();
            String userId = profileData.getData().getId();
            PMActivity pmActivity = (PMActivity) requireActivity();

            Bundle bdl = new Bundle();
            ArrayList<StoryOwnerInfo> listOfUserInfo = new ArrayList<>(1);
            listOfUserInfo.add(new StoryOwnerInfo(userId, false, false));
            bdl.putParcelableArrayList("ARGS_LIST_OF_USER_INFO", listOfUserInfo);
            bdl.putString("ARGS_VIEW_USER_ID", userId);
            bdl.putBoolean("ARGS_PASS_RESULT_BACK", true);
            bdl.putString("LOCAL_MARKET", "all");

            pmActivity.launchFragmentForResult(
                    bdl,
                    StoriesContainerFragment.class,
                    null,
                    getIdentifier(),
                    STORY_STATUS_REQUEST_CODE,
                    com.dravador.resources.R.animator.slide_in,
                    com.dravador.resources.R.animator.slide_out,
                    0,
                    com.dravador.resources.R.animator.slide_out
            );
        }
    };

    /**
     * DISPLAY_COUNT is passed only when the follower count is known. The list opens only while the
     * activity is in the foreground.
     */
    private final View.OnClickListener followerOnClickListener = (view) -> {
        if(profileData != null) {
            Bundle args = new Bundle();
            args.putString("MODE", UserListV2Fragment.USER_LIST_MODE.PM_FOLLOWERS_MODE.name());
            UserInfoDetails info = profileData.getData();
            args.putString("ID", info.getId());
            if (info.getAggregates() != null && info.getAggregates().getFollowers() != null) {
                args.putInt("DISPLAY_COUNT", info.getAggregates().getFollowers());
            }

            PMActivity parentActivity = (PMActivity) getActivity();
            if (parentActivity != null && parentActivity.isActivityInForeground()) {
                parentActivity.launchFragment(args, UserListV2Fragment.class, null);
            }
        }
    };

    /**
     * Same as the follower listener, but opens the following list with the following count.
     */
    private final View.OnClickListener followingOnClickListener = (view) -> {
        if(profileData != null) {
            Bundle args = new Bundle();
            args.putString("MODE", UserListV2Fragment.USER_LIST_MODE.PM_FOLLOWING_MODE.name());
            UserInfoDetails info = profileData.getData();
            args.putString("ID", info.getId());
            if (info.getAggregates() != null && info.getAggregates().getFollowing() != null) {
                args.putInt("DISPLAY_COUNT", info.getAggregates().getFollowing());
            }
            PMActivity parentActivity = (PMActivity) getActivity();

            if (parentActivity != null && parentActivity.isActivityInForeground()) {
                parentActivity.launchFragment(args, UserListV2Fragment.class, null);
            }
        }
    };

    private final View.OnClickListener sharesOnClickListener = (view) -> {
        if(profileData != null) {
            // showUserShares checks the activity and profile again before it opens the screen.
            showUserShares();
        }
    };

    /**
     * Builds the About page URL from the web base URL and the owner's id and tracks it as the same
     * avatar click. The avatar reuses this listener when the owner has no stories.
     */
    private final View.OnClickListener aboutButtonClickListener = (view) -> {
        if(profileData != null) {
            trackAvatarImageClickEvent();
            Bundle args = new Bundle();
            String aboutMeUrl = getFragmentComponent().getEnvironment().getBaseUrls().getWeb() + "/mapp/users/"+profileData.getData().getId()+"/about_me";
            args.putString("URL", aboutMeUrl);
            args.putString("ANALYTICS_PAGE_NAME", "AboutPage");
            ((PMActivity)requireActivity()).launchFragment(args, AboutMePageFragment.class, null);
        }
    };

    private void trackAvatarImageClickEvent() {
        trackingManager.track("click", Event.getActionObject("image","profile"),
                getEventScreenInfo(), getEventScreenProperties());
    }

    /**
     * Ties the story viewer launched by launchPoshStories to its branch in onActivityResult.
     */
    private static final int STORY_STATUS_REQUEST_CODE = 1579840779;

    /**
     * Before the active fragment is told through code 116, currentTab is updated to the selected
     * position. A screen view is tracked only when the new tab's tracking name differs from the
     * one last recorded in the screen info, so selecting a tab with the same name does not track
     * twice.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Bundle msg = new Bundle();
            msg.putInt("REQUEST_CODE", 116);
            PMTabItemFragment activeFragment = adapter.getCurrentFragment();
            currentTab = position;
            if(activeFragment != null) {
                activeFragment.onContainerInteraction(msg);
            }
            if(null != getTrackingTabName() && !getTrackingTabName().equals(getEventScreenInfo().getTabName())) {
                trackScreenViewEvent();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
