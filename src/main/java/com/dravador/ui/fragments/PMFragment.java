/*
 * The base of the app's screens. Every page is a PMFragment shown by a PMActivity, either inside
 * the activity's page container or as a dialog. It hands its page its dependency graph
 * (fragmentComponent), the session's domains and market, the activity's tool bar, screen tracking
 * (a "view" event on resume, and the screen info other events carry), blocking progress and alert
 * dialogs, and the legacy result flow: a page started for a result knows its caller by identifier
 * and request code and passes its result back to the caller's onActivityResult.
 */
package com.dravador.ui.fragments;

import com.dravador.ui.customviews.PMSwipeRefreshLayout;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dravador.application.PMApplicationSession;
import com.dravador.application.di.FragmentComponent;
import com.dravador.application.di.FragmentComponentImpl;
import com.dravador.application.di.FragmentModule;
import com.dravador.bar.nav.NavBarColorHandler;
import com.dravador.bar.status.StatusBarColorHandler;
import com.dravador.data_model.models.Domain;
import com.dravador.notifications.PMNotificationListener;
import com.dravador.navigation.pages.results.Cancel;
import com.dravador.navigation.pages.results.Success;
import com.dravador.ui.fragments.base.PMFragmentViewModel;
import com.dravador.ui.fragments.markets.SharedUserExperienceViewModel;
import com.dravador.ui.fragments.markets.handlers.LocalUserExperienceHandler;
import com.dravador.ui.fragments.markets.handlers.UserExperienceHandler;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMDrawerLayout;
import com.dravador.ui.customviews.PMProgressDialog;
import com.dravador.ui.customviews.PMToolbar;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.cache.DomainListCacheHelper;
import com.dravador.utils.ScreenStackEntry;
import com.dravador.utils.permissions.PermissionHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class PMFragment extends DialogFragment implements PMNotificationListener {

    /** How a page started as a dialog is presented. */
    public enum FRAGMENT_DIALOG_TYPE {
        FRAGMENT_DIALOG_TYPE_DEFAULT,
        FRAGMENT_DIALOG_TYPE_ACTION_SHEET,
        FRAGMENT_DIALOG_TYPE_FULLSCREEN
    }

    /** Whether the activity's bottom tab bar shows while this page is on top. */
    public enum TAB_BAR_VISIBILITY {
        SHOW,
        HIDE
    }

    /** A page in the page container, or one that lives in a side drawer. */
    public enum FRAGMENT_TYPE {
        REGULAR,
        DRAWER
    }

    public static final String KEY_IDENTIFIER = "PM_FRAGMENT_IDENTIFIER";
    public static final String KEY_TARGET_IDENTIFIER = "PM_FRAGMENT_TARGET_IDENTIFIER";
    public static final String KEY_TARGET_REQUEST_CODE = "PM_FRAGMENT_TARGET_REQUEST_CODE";
    public static final String KEY_DIALOG_TYPE = "PM_FRAGMENT_DIALOG_TYPE";

    public static final String TRACKING_TYPE_SCREEN = "screen";

    protected Domain homeDomain;
    protected UserExperienceHandler userExperienceHandler;
    protected Domain viewingDomain;
    protected String localExperience;
    /** The page's pull-to-refresh wrapper, for pages whose layout has one. */
    protected PMSwipeRefreshLayout pullToRefreshContainer;
    protected FRAGMENT_TYPE fragmentType = FRAGMENT_TYPE.REGULAR;
    protected FRAGMENT_DIALOG_TYPE dialogType = FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_DEFAULT;

    /** Asks for the permissions the page names in permissionsToAskFor; null when it names none. */
    @Nullable
    protected PermissionHelper permissionHelper;

    /**
     * The screens open when this page was opened, newest (this page) first: each one's tracking
     * label (else its screen name) and arguments.
     */
    protected List<ScreenStackEntry> newScreenStack = new ArrayList<>();

    /** What this page shows, as shared links name it (a show and its id, say); null when unset. */
    @Nullable
    protected String entityType;
    @Nullable
    protected String entityId;

    /** This page's identifier: results and child pages find it by this. */
    protected UUID fragmentId = UUID.randomUUID();
    /** The request code under which this page reports its result to its caller. */
    protected int requestCode = Integer.MIN_VALUE;

    /** The app's event tracker, which the page's events go to. */
    protected EventTrackingManager eventTrackingManager = EventTrackingManager.getInstance();

    /** The app-wide market and viewing domain, shared by the activity's pages; set in onCreate. */
    protected SharedUserExperienceViewModel sharedUserExperienceViewModel;

    /**
     * Set by a page whose content went stale while it was away (a like, an edit on another
     * page): it reloads the next time it shows, then clears the flag.
     */
    protected boolean bUpdateOnShow;

    /** Set (before the view is made) by a full-screen page that hides the activity's tool bar. */
    protected boolean bShouldHideActionBar;

    /**
     * The page's own last hideActionBar request (a dialog's from its onCreate on, a page's once it is created): the
     * bar's set-up keeps it, as bShouldHideActionBar. A page's request in onCreate comes before the set-up, which
     * shows the activity's bar again.
     */
    private boolean ownHideActionBar;

    /** A tool bar back button: the page may take the back (handleBack), else it closes. */
    protected final View.OnClickListener backButtonClickListener = v -> closeOnBackButton();

    private UUID targetIdentifier;
    @Nullable
    private List<ScreenStackEntry> navigationList;
    @Nullable
    private String trackingLabel;
    private Object fragmentData;
    private FragmentComponent fragmentComponent;
    private PMProgressDialog progressDialog;
    private boolean fragmentVisible;
    private boolean resultPassed;
    private boolean openedAsDialog;
    private boolean pageInPager;
    /** The title the page last gave its tool bar. */
    private CharSequence pageTitle;

    public PMFragment() {
        // A page shows inside its container unless it is launched as a dialog.
        setShowsDialog(false);
    }

    // ---- dependencies and session

    /** The page's graph, built once on first use from the activity's graph. */
    public FragmentComponent getFragmentComponent() {
        if (fragmentComponent == null) {
            PMActivity activity = getParentActivity();
            fragmentComponent = new FragmentComponentImpl(
                    new FragmentModule(this, activity.getActivityComponent()),
                    activity.getActivityComponent());
        }
        return fragmentComponent;
    }

    public EventTrackingManager getEventTrackingManager() {
        return eventTrackingManager;
    }

    public PMActivity getParentActivity() {
        return (PMActivity) getActivity();
    }

    /** The activity whose lifecycle the page follows (its host activity). */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public Domain getHomeDomain() {
        return homeDomain;
    }

    public Domain getViewingDomain() {
        return viewingDomain;
    }

    /** The domain whose listings this page shows: the viewing domain, else the home domain. */
    public Domain getLocalViewingDomain() {
        return viewingDomain != null ? viewingDomain : homeDomain;
    }

    public String getLocalExperience() {
        return localExperience;
    }

    /** Switches the market this page shows and remembers it in the session. */
    public void changeLocalExperience(String experience) {
        localExperience = experience;
        PMApplicationSession.GetPMSession().setLocalMarket(experience);
    }

    /** The domain and market this page shows, as its handler keeps them. */
    public UserExperienceHandler getUserExperienceHandler() {
        return userExperienceHandler;
    }

    /**
     * Builds the page's experience handler: by default the session's local viewing domain and
     * market; pages that follow the app-wide ones return another handler.
     */
    protected UserExperienceHandler getUserExperienceHandler(SharedUserExperienceViewModel viewModel) {
        FragmentComponent component = getFragmentComponent();
        return new LocalUserExperienceHandler(component.getDomainListCacheHelper(),
                component.getLocaleProvider(), component.getSession(), viewModel);
    }

    /** The session's domains (by name) as the domain objects the page works with. */
    private void readSession() {
        PMApplicationSession session = PMApplicationSession.GetPMSession();
        readSessionDomains(session);
        if (localExperience == null) {
            localExperience = session.getLocalMarket();
        }
    }

    private void readSessionDomains(PMApplicationSession session) {
        DomainListCacheHelper domains = getFragmentComponent().getDomainListCacheHelper();
        homeDomain = domains.getOrDefaultDomain(session.getHomeDomain());
        viewingDomain = domains.getOrDefaultDomain(session.getLocalViewingDomain());
    }

    /**
     * Tells the page when the market or viewing domain it shows was switched in the session while
     * it was away: a new viewing domain goes to onViewingDomainChange (with the market), a new
     * market alone to onMarketChanged.
     */
    private void notifySessionChanges() {
        PMApplicationSession session = PMApplicationSession.GetPMSession();
        String newDomainName = session.getLocalViewingDomain();
        String newExperience = session.getLocalMarket();
        String oldDomainName = viewingDomain != null ? viewingDomain.getName() : null;
        boolean domainChanged = newDomainName != null && !newDomainName.equals(oldDomainName);
        boolean marketChanged = newExperience != null && !newExperience.equals(localExperience);
        readSessionDomains(session);
        localExperience = newExperience != null ? newExperience : localExperience;
        if (domainChanged) {
            onViewingDomainChange(newDomainName, localExperience);
        } else if (marketChanged) {
            onMarketChanged(localExperience);
        }
    }

    /** The session's viewing domain was switched; the page reloads what it shows. */
    protected void onViewingDomainChange(@NonNull String viewingDomain, @NonNull String market) {
        onMarketChanged(market);
    }

    /**
     * The session's market was switched; pages whose content depends on the market override it to
     * reload. A page that shows nothing market-bound has nothing to redo.
     */
    protected void onMarketChanged(@NonNull String market) {
    }

    // ---- identity, data and results

    public UUID getIdentifier() {
        return fragmentId;
    }

    public FRAGMENT_TYPE getFragmentType() {
        return fragmentType;
    }

    public void setFragmentType(FRAGMENT_TYPE type) {
        fragmentType = type;
    }

    public FRAGMENT_DIALOG_TYPE getDialogType() {
        return dialogType;
    }

    public void setDialogType(FRAGMENT_DIALOG_TYPE type) {
        dialogType = type;
    }

    /** The object that the launcher handed this page beside its arguments. */
    public void setFragmentData(Object data) {
        fragmentData = data;
    }

    public Object getFragmentData() {
        return fragmentData;
    }

    /** The launch data, when it is of the given type; null otherwise. */
    public <T> T getFragmentDataOfType(Class<T> type) {
        return type.isInstance(fragmentData) ? type.cast(fragmentData) : null;
    }

    /** Names the page (by identifier) that gets this page's result, and under which request code. */
    public void setPMTargetFragment(UUID target, int requestCode) {
        targetIdentifier = target;
        this.requestCode = requestCode;
    }

    public void setPMTargetFragment(PMFragment target, int requestCode) {
        setPMTargetFragment(target != null ? target.getIdentifier() : null, requestCode);
    }

    public UUID getPMTargetIdentifier() {
        return targetIdentifier;
    }

    public int getPMTargetRequestCode() {
        return requestCode;
    }

    /** The page that gets this page's result, if it is still there. */
    @Nullable
    public PMFragment getPMTargetFragment() {
        PMActivity activity = getParentActivity();
        if (targetIdentifier == null || activity == null) {
            return null;
        }
        return activity.findFragmentByIdentifier(targetIdentifier);
    }

    /** Finds, under this page, the child page with the given identifier. */
    @Nullable
    public PMFragment findChildByIdentifier(UUID id) {
        if (!isAdded()) {
            return null;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof PMFragment) {
                PMFragment pm = (PMFragment) child;
                if (id.equals(pm.getIdentifier())) {
                    return pm;
                }
                PMFragment found = pm.findChildByIdentifier(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Hands the result to the caller's onActivityResult, under the request code it was started
     * with (a navigator page gets it among its results), then closes this page.
     */
    public void passBackResults(int resultCode, Intent data) {
        deliverResult(resultCode, data);
        PMActivity activity = getParentActivity();
        if (activity != null) {
            activity.finishFragment(this);
        }
    }

    /**
     * As passBackResults; a page that is the only page of an activity started for a result
     * returns the result through that activity instead.
     */
    public void passBackResultsV2(int resultCode, Intent data) {
        PMActivity activity = getParentActivity();
        if (activity != null && activity.isStartedForResult() && activity.isRootFragment(this)) {
            resultPassed = true;
            activity.setResult(resultCode, data);
            activity.finish();
            return;
        }
        passBackResults(resultCode, data);
    }

    /**
     * A dialog's result: the bundle goes back in an intent, as its extras and under
     * RETURNED_RESULTS (where the pickers' callers read it), and the dialog closes.
     */
    public void passBackDialogResults(Bundle bundle, int resultCode) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
            intent.putExtra("RETURNED_RESULTS", bundle);
        }
        deliverResult(resultCode, intent);
        if (getShowsDialog()) {
            dismissAllowingStateLoss();
        } else if (getParentActivity() != null) {
            getParentActivity().finishFragment(this);
        }
    }

    /** Ends the hosting activity with a result. */
    public void finishActivityWithResult(int resultCode, Intent data) {
        Activity activity = getActivity();
        if (activity != null) {
            resultPassed = true;
            activity.setResult(resultCode, data);
            activity.finish();
        }
    }

    private void deliverResult(int resultCode, Intent data) {
        if (resultPassed) {
            return;
        }
        resultPassed = true;
        PMFragment target = getPMTargetFragment();
        if (target != null) {
            target.onActivityResult(requestCode, resultCode, data);
        } else if (targetIdentifier != null && getParentActivity() != null) {
            // The caller is a navigator page (no PMFragment): the result reaches its observeResults.
            getParentActivity().getActivityComponent().interModuleNavigator().deliverResult(targetIdentifier,
                    resultCode == Activity.RESULT_CANCELED ? new Cancel(requestCode) : new Success(requestCode));
        }
    }

    /**
     * Back press: true when the page handled it. The base lets the activity pop the page; a page
     * started for a result then reports a cancel to its caller.
     */
    public boolean handleBack() {
        if (targetIdentifier != null && !resultPassed) {
            deliverResult(Activity.RESULT_CANCELED, new Intent());
        }
        return false;
    }

    /**
     * Whether back may pop this page once handleBack has declined it; pages that move back
     * through their own steps return false.
     */
    public boolean enableDefaultBackPress() {
        return true;
    }

    // ---- lifecycle

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        openedAsDialog = true;
        super.show(manager, tag);
    }

    @Override
    public int show(@NonNull androidx.fragment.app.FragmentTransaction transaction, @Nullable String tag) {
        openedAsDialog = true;
        return super.show(transaction, tag);
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        openedAsDialog = true;
        super.showNow(manager, tag);
    }

    /**
     * DialogFragment makes every page added without a container a dialog, and ViewPager2 adds its pages so: a
     * pager's page not opened as a dialog shows in the pager, with no empty dialog window of its own over the
     * screen. Such a page keeps the tool bar and bars as a dialog does (pageInPager).
     */
    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null && getShowsDialog() && getId() == 0 && !openedAsDialog && getParentFragment() != null) {
            pageInPager = true;
            setShowsDialog(false);
        }
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String id = savedInstanceState.getString(KEY_IDENTIFIER);
            if (id != null) {
                fragmentId = UUID.fromString(id);
            }
            String target = savedInstanceState.getString(KEY_TARGET_IDENTIFIER);
            if (target != null) {
                targetIdentifier = UUID.fromString(target);
            }
            requestCode = savedInstanceState.getInt(KEY_TARGET_REQUEST_CODE, requestCode);
            pageInPager = savedInstanceState.getBoolean("PM_FRAGMENT_IN_PAGER");
            Object type = savedInstanceState.getSerializable(KEY_DIALOG_TYPE);
            if (type instanceof FRAGMENT_DIALOG_TYPE) {
                dialogType = (FRAGMENT_DIALOG_TYPE) type;
            }
        }
        if (getActivity() instanceof PMActivity) {
            ((PMActivity) getActivity()).registerPage(this);
        }
        readSession();
        pullParametersFromState(savedInstanceState);
        sharedUserExperienceViewModel = new ViewModelProvider(requireActivity()).get(SharedUserExperienceViewModel.class);
        userExperienceHandler = getUserExperienceHandler(sharedUserExperienceViewModel);
        userExperienceHandler.init();
        List<String> permissions = permissionsToAskFor();
        if (!permissions.isEmpty()) {
            permissionHelper = new PermissionHelper(this, getFragmentComponent().getPermissionState(), permissions);
        }
        // A full-screen dialog takes a theme without a title bar rather than a window feature: a
        // page whose onCreateDialog sets its dialog's content (a bottom sheet) could no longer
        // request one.
        if (getShowsDialog() && dialogType == FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN) {
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar);
        }
        // The page's own entry names it by getTrackingScreenName, which may read what the page's
        // onCreate sets after this one returns: the stack is built once that has run (ON_CREATE).
        getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_CREATE) {
                List<ScreenStackEntry> stack = buildScreenStack();
                if (!newScreenStack.isEmpty()) stack.set(0, newScreenStack.get(0));
                newScreenStack = stack;
            }
        });
    }

    /**
     * This page's entry, then the entries of the pages under it: the ancestors its container
     * handed it (setNavigationList), else the pages of its fragment manager, newest first. A page
     * already on the stack gives its own entry, with what it added to it.
     */
    private List<ScreenStackEntry> buildScreenStack() {
        List<ScreenStackEntry> stack = new ArrayList<>();
        stack.add(ownScreenStackEntry(null, null));
        if (navigationList != null) {
            stack.addAll(navigationList);
            return stack;
        }
        List<Fragment> pages = new ArrayList<>(getParentFragmentManager().getFragments());
        Collections.reverse(pages);
        for (Fragment page : pages) {
            if (page instanceof PMFragment && page != this) {
                PMFragment pmPage = (PMFragment) page;
                stack.add(!pmPage.newScreenStack.isEmpty()
                        ? pmPage.newScreenStack.get(0) : pmPage.ownScreenStackEntry(null, null));
            }
        }
        return stack;
    }

    /** This page's stack entry: the given label (else its tracking label or screen name) and arguments. */
    private ScreenStackEntry ownScreenStackEntry(@Nullable String label, @Nullable Bundle arguments) {
        if (label == null) {
            label = getTrackingLabel() != null ? getTrackingLabel() : getTrackingScreenName();
        }
        return new ScreenStackEntry(label, arguments != null ? arguments : getArguments());
    }

    /** Replaces this page's (the first) entry of its screen stack. */
    private void replaceOwnScreenStackEntry(ScreenStackEntry entry) {
        if (newScreenStack.isEmpty()) {
            newScreenStack.add(entry);
        } else {
            newScreenStack.set(0, entry);
        }
    }

    /** The screens up to and including this one, newest first: the ancestors of a page it makes. */
    public List<ScreenStackEntry> getNavigationAncestorList() {
        return new ArrayList<>(newScreenStack);
    }

    /**
     * Hands a page made by a container (a tab) the screens under it, which its own fragment
     * manager does not hold; set before the page is created.
     */
    public void setNavigationList(@Nullable List<ScreenStackEntry> ancestors) {
        navigationList = ancestors != null ? new ArrayList<>(ancestors) : null;
    }

    public int getNewScreenStackSize() {
        return newScreenStack.size();
    }

    /**
     * Adds the values of the bundle to this page's screen stack entry, where later pages find
     * them (the buyer a bundle page is open for, say).
     */
    public void addBundleToTrackingEntry(Bundle data) {
        ScreenStackEntry own = !newScreenStack.isEmpty() ? newScreenStack.get(0) : ownScreenStackEntry(null, null);
        Bundle arguments = own.getArguments() != null ? new Bundle(own.getArguments()) : new Bundle();
        arguments.putAll(data);
        replaceOwnScreenStackEntry(new ScreenStackEntry(own.getScreenTag(), arguments));
    }

    /** Names this page, in its events and its screen stack entry, by the label. */
    public void setTrackingLabel(@Nullable String label) {
        trackingLabel = label;
        ScreenStackEntry own = !newScreenStack.isEmpty() ? newScreenStack.get(0) : null;
        replaceOwnScreenStackEntry(ownScreenStackEntry(label, own != null ? own.getArguments() : null));
    }

    /** The page now shows something else (another sort, another mode): its label changes to it. */
    public void replaceTrackingLabel(@Nullable String label) {
        setTrackingLabel(label);
    }

    /** Names what this page shows (its kind and id), as shared links and events name it. */
    public void setEntity(@Nullable String type, @Nullable String id) {
        entityType = type;
        entityId = id;
    }

    /** The tool bar's back button: the page may take it (handleBack); otherwise the page closes. */
    private void closeOnBackButton() {
        if (!handleBack()) {
            PMActivity activity = getParentActivity();
            if (activity != null) {
                activity.finishFragment(this);
            }
        }
    }

    /**
     * Pages read back here what they put in their saved state; null on first creation. Runs in
     * onCreate, after the base has restored its own identifiers.
     */
    protected void pullParametersFromState(@Nullable Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The tool bar is set up once the page's own onViewCreated is done: pages hook it to views they
     * set up there, and each new view starts without one.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        setupPageToolbar();
    }

    /** A page kept hidden under the page it opened (PMActivity.addPage) sets its bar up again as it shows. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) setupPageToolbar();
    }

    protected void setupPageToolbar() {
        // A dialog page whose own bar shows sets it up as a page does, and keeps it hidden where its code hides it; one
        // with no bar of its own on screen leaves the bar of the page under it alone.
        View ownBar = getShowsDialog() && getView() != null ? getView().findViewById(com.dravador.app.R.id.pmToolBar) : null;
        if (ownBar != null && ownBar.getVisibility() == View.VISIBLE) {
            setupToolbar();
            if (bShouldHideActionBar || ownHideActionBar) hideActionBar(true);
        }
        if (!getShowsDialog() && !pageInPager && fragmentType == FRAGMENT_TYPE.REGULAR) {
            setupToolbar();
            // the set-up clears the bar's title: a title the page gave while making its view stays
            if (pageTitle != null) setTitle(pageTitle);
            if (bShouldHideActionBar || ownHideActionBar) {
                hideActionBar(true);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialogType == FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(android.view.Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (getShowsDialog() && dialog != null && dialog.getWindow() != null) {
            if (dialogType == FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else if (dialogType == FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentVisible = true;
        onPMResume();
    }

    /**
     * Runs on each resume: applies the page's bar colours and tab bar mode, and tracks the screen
     * view unless the page does that itself.
     */
    public void onPMResume() {
        notifySessionChanges();
        FragmentActivity activity = getActivity();
        if (activity != null && !getShowsDialog() && !pageInPager && fragmentType == FRAGMENT_TYPE.REGULAR) {
            StatusBarColorHandler status = getStatusBarColorHandler(activity);
            if (status != null) {
                status.setStatusBarColor();
            }
            NavBarColorHandler nav = getBottomNavBarColorHandler(activity);
            if (nav != null) {
                nav.setNavBarColor();
            }
            // a pager's page (added without a container) leaves the tab bar to the page around it
            if (activity instanceof PMActivity && (getId() != 0 || getParentFragment() == null)) {
                ((PMActivity) activity).applyTabBarVisibility(getTabBarVisibilityMode());
            }
        }
        logScreenTracking();
    }

    /**
     * Logs this screen's view on resume, where fireOnResumeViewTracking allows it; a screen that
     * logs its view elsewhere overrides this.
     */
    public void logScreenTracking() {
        if (fireOnResumeViewTracking()) {
            trackScreenViewEvent();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentVisible = false;
        hideKeyboard();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_IDENTIFIER, fragmentId.toString());
        if (targetIdentifier != null) {
            outState.putString(KEY_TARGET_IDENTIFIER, targetIdentifier.toString());
        }
        outState.putInt(KEY_TARGET_REQUEST_CODE, requestCode);
        outState.putSerializable(KEY_DIALOG_TYPE, dialogType);
        outState.putBoolean("PM_FRAGMENT_IN_PAGER", pageInPager);
    }

    @Override
    public void onDestroyView() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            // The adapter outlives the view; let go of the view it holds.
            recyclerView.setAdapter(null);
        }
        hideProgressDialog();
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (targetIdentifier != null && !resultPassed && getShowsDialog()) {
            deliverResult(Activity.RESULT_CANCELED, new Intent());
        }
    }

    /** The runtime permissions this page needs; the base then builds its permissionHelper. */
    public List<String> permissionsToAskFor() {
        return Collections.emptyList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.trackPermissionDialogClick(permissions, grantResults);
        }
    }

    /** True between resume and pause. */
    public boolean isFragmentVisible() {
        return fragmentVisible && isAdded();
    }

    /** In-process notifications the page registered for; pages that register override this. */
    @Override
    public void handleNotification(Intent intent) {
    }

    /** The recycler view of a list page, which the base detaches when the view goes. */
    @Nullable
    public RecyclerView getRecyclerView() {
        return null;
    }

    /** Brings the page's list back to its first item (the tab of the page was tapped again). */
    public void scrollToTop() {
        View list = getListView();
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(0);
        } else if (list instanceof AbsListView) {
            ((AbsListView) list).setSelection(0);
        }
    }

    /** The page's list (a RecyclerView, or a ListView on older pages); null for none. */
    @Nullable
    protected View getListView() {
        return getRecyclerView();
    }

    /** The adapter of the page's list; null for none. */
    @Nullable
    protected Object getAdapter() {
        return getRecyclerViewAdapter();
    }

    @Nullable
    public RecyclerView.Adapter<?> getRecyclerViewAdapter() {
        RecyclerView recyclerView = getRecyclerView();
        return recyclerView != null ? recyclerView.getAdapter() : null;
    }

    // ---- side drawer

    /** What a page runs when its drawer button is tapped, before the drawer opens; null for nothing. */
    protected View.OnClickListener drawerButtonListener;

    /**
     * Makes button toggle a side drawer of owner's activity: a tap runs listener, then shows a
     * drawerClass page (given data, kept under the tag drawerId so it is made only once) in the
     * drawer at gravity and opens or closes the drawer. In an activity without a drawer the tap
     * only runs listener. The drawer page is put in place with the button too, so that a link
     * that opens the drawer (action/show_market_list) finds it there.
     */
    public void setUpDrawerButton(PMFragment owner, Class<? extends PMFragment> drawerClass, View button,
                                  @Nullable Object data, int gravity, String drawerId,
                                  @Nullable View.OnClickListener listener) {
        FragmentActivity host = owner.getActivity();
        if (host != null && host.findViewById(com.dravador.app.R.id.drawerLayout) != null
                && host.getSupportFragmentManager().findFragmentByTag(drawerId) == null) {
            PMFragment drawer = (PMFragment) host.getSupportFragmentManager().getFragmentFactory()
                    .instantiate(host.getClassLoader(), drawerClass.getName());
            drawer.setFragmentType(FRAGMENT_TYPE.DRAWER);
            drawer.setFragmentData(data);
            host.getSupportFragmentManager().beginTransaction()
                    .replace(com.dravador.app.R.id.drawer, drawer, drawerId)
                    .commit();
        }
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            FragmentActivity activity = owner.getActivity();
            PMDrawerLayout drawerLayout = activity != null ? activity.findViewById(com.dravador.app.R.id.drawerLayout) : null;
            if (drawerLayout == null) {
                return;
            }
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager.findFragmentByTag(drawerId) == null) {
                PMFragment drawer = (PMFragment) fragmentManager.getFragmentFactory()
                        .instantiate(activity.getClassLoader(), drawerClass.getName());
                drawer.setFragmentType(FRAGMENT_TYPE.DRAWER);
                drawer.setFragmentData(data);
                fragmentManager.beginTransaction()
                        .replace(com.dravador.app.R.id.drawer, drawer, drawerId)
                        .commitNow();
            }
            drawerLayout.setCurrentGravity(gravity);
            drawerLayout.toggleDrawer();
        });
    }

    // ---- bars and tool bar

    /** The status bar colour the page wants; null leaves the bar as it is. */
    @Nullable
    protected StatusBarColorHandler getStatusBarColorHandler(FragmentActivity activity) {
        return getStatusBarColorHandler((Activity) activity);
    }

    /** The older form of getStatusBarColorHandler, which some pages still override. */
    @Nullable
    protected com.dravador.core.util.StatusBarColorHandler getStatusBarColorHandler(Activity activity) {
        return null;
    }

    /** The navigation bar colour the page wants; null leaves the bar as it is. */
    @Nullable
    protected NavBarColorHandler getBottomNavBarColorHandler(FragmentActivity activity) {
        return getBottomNavBarColorHandler((Activity) activity);
    }

    @Nullable
    protected com.dravador.core.util.BottomNavBarColorHandler getBottomNavBarColorHandler(Activity activity) {
        return null;
    }

    /** The animation the page comes in with when the activity opens it; 0 for none. */
    public int getFragmentEntryAnimation() {
        return 0;
    }

    /** The animation the page under it goes out with meanwhile; 0 for none. */
    public int getFragmentExitAnimation() {
        return 0;
    }

    public TAB_BAR_VISIBILITY getTabBarVisibilityMode() {
        return TAB_BAR_VISIBILITY.SHOW;
    }

    /**
     * The activity's tool bar (null only in an activity without one); a page shown as a dialog, and
     * the pages inside it, have the one of its own layout where it holds one, and leave the page's
     * behind it as it is.
     */
    public PMToolbar getToolbar() {
        PMToolbar own = (getShowsDialog() || pageInPager) && getView() != null ? getView().findViewById(com.dravador.app.R.id.pmToolBar) : null;
        if (own != null) {
            return own;
        }
        // A page inside a dialog page (a tab of its pager) shares that dialog's tool bar.
        if (getParentFragment() instanceof PMFragment && ((PMFragment) getParentFragment()).getShowsDialog()) {
            return ((PMFragment) getParentFragment()).getToolbar();
        }
        // A page inside another page's view uses that page's own tool bar where its layout has one.
        Fragment parent = getParentFragment();
        PMToolbar parentOwn = parent instanceof PMFragment && parent.getView() != null ? parent.getView().findViewById(com.dravador.app.R.id.pmToolBar) : null;
        if (parentOwn != null) {
            return parentOwn;
        }
        PMActivity activity = getParentActivity();
        return activity != null ? activity.getToolbar() : null;
    }

    /**
     * Resets the tool bar for this page: shown, no title, back arrow that handles back; through
     * setupToolbar(int), where pages that lay out their own bar (title, Done) do it.
     */
    public void setupToolbar() {
        // A page inside another page (a tab of its pager) leaves the tool bar as the page around it set it up.
        if (!(getParentFragment() instanceof PMFragment)) {
            setupToolbar(0);
        }
    }

    private void resetActivityToolbar() {
        PMToolbar toolbar = getToolbar();
        PMActivity activity = getParentActivity();
        if (activity != null && toolbar == activity.getToolbar()) {
            activity.resetToolbar();
        } else if (toolbar != null) {
            // A dialog's own tool bar (hidden in its layout while the page shows in the activity):
            // shown, and the custom view of its last set-up goes.
            toolbar.setVisibility(View.VISIBLE);
            if (toolbar.getCustomView() != null) {
                toolbar.removeView(toolbar.getCustomView());
            }
        }
    }

    /**
     * As setupToolbar, with the given layout (0: none) as the tool bar's custom view. Pages call it
     * from their own setupToolbar, so it resets the tool bar itself rather than through setupToolbar.
     */
    public void setupToolbar(int layoutResourceId) {
        resetActivityToolbar();
        PMToolbar toolbar = getToolbar();
        if (toolbar != null && layoutResourceId != 0) {
            toolbar.addView(LayoutInflater.from(toolbar.getContext()).inflate(layoutResourceId, toolbar, false));
        }
    }

    public void setTitle(@Nullable CharSequence title) {
        pageTitle = title;
        PMToolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void setTitle(@StringRes int title) {
        setTitle(getString(title));
    }

    public void setSubTitle(@Nullable String subTitle) {
        PMToolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setSubtitle(subTitle);
        }
    }

    public void hideActionBar(boolean hide) {
        if (getShowsDialog() || getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) ownHideActionBar = hide;
        // A dialog page asks this of its own bar before its view (and bar) exists: the page under it keeps its bar.
        if (getShowsDialog() && getView() == null) {
            return;
        }
        PMToolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    public void hideKeyboard() {
        View view = getView();
        Context context = getContext();
        if (view != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /** Hides the keyboard that the given field brought up. */
    public void hideKeyboard(@Nullable View view) {
        Context context = getContext();
        if (view != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /** Hides the keyboard; with clearFocus, the focused field also gives up its focus. */
    public void hideKeyboard(boolean clearFocus) {
        View view = getView();
        if (clearFocus && view != null && view.findFocus() != null) {
            view.findFocus().clearFocus();
        }
        hideKeyboard();
    }

    public void showKeyboard(View view) {
        Context context = getContext();
        if (view != null && context != null) {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    // ---- tracking

    /** The name screen events carry; pages override it. */
    public String getTrackingScreenName() {
        return getClass().getSimpleName();
    }

    protected String getTrackingType() {
        return TRACKING_TYPE_SCREEN;
    }

    @Nullable
    private String trackingTabName;

    @Nullable
    private PMFragmentViewModel pmFragmentViewModel;

    /** Results of the captcha and passcode checks that this page's requests ran into. */
    public PMFragmentViewModel getPmFragmentViewModel() {
        if (pmFragmentViewModel == null) {
            pmFragmentViewModel = new ViewModelProvider(this).get(PMFragmentViewModel.class);
        }
        return pmFragmentViewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PMFragmentViewModel.REQUEST_CODE_CAPTCHA) {
            getPmFragmentViewModel().onCaptchaResult(resultCode, data);
        } else if (requestCode == PMFragmentViewModel.REQUEST_CODE_OTP) {
            getPmFragmentViewModel().onOtpResult(resultCode);
        }
    }

    /** The tab of this page that its events name, for pages with tabs; null for none. */
    @Nullable
    public String getTrackingTabName() {
        return trackingTabName;
    }

    public void setTrackingTabName(@Nullable String trackingTabName) {
        this.trackingTabName = trackingTabName;
    }

    @Nullable
    protected String getTrackingLabel() {
        return trackingLabel;
    }

    /** Properties added to this page's screen view event; pages add theirs to this empty set (or give none). */
    protected EventProperties<String, Object> getTrackingProperties() {
        return new EventProperties<>();
    }

    /** Whether the base tracks the screen view on each resume. */
    protected boolean fireOnResumeViewTracking() {
        return true;
    }

    /** The screen object that this page's events carry. */
    public Event.EventDetails getEventScreenInfo() {
        return Event.getScreenObject(getTrackingType(), getTrackingScreenName(), getTrackingTabName());
    }

    /** Properties that this page's events carry. */
    public EventProperties<String, Object> getEventScreenProperties() {
        EventProperties<String, Object> properties = new EventProperties<>();
        if (entityType != null && entityId != null) {
            properties.put("entity_type", entityType);
            properties.put("entity_id", entityId);
        }
        EventProperties<String, Object> own = getTrackingProperties();
        if (own != null) {
            properties.putAll(own);
        }
        return properties;
    }

    /** Sends the "view" event of this screen. */
    public void trackScreenViewEvent() {
        if (getActivity() == null) {
            return;
        }
        getEventTrackingManager().track("view", getEventScreenInfo(), getEventScreenProperties());
    }

    // ---- dialogs

    private PMProgressDialog progressDialog() {
        if (progressDialog == null) {
            progressDialog = new PMProgressDialog(requireContext());
        }
        return progressDialog;
    }

    public void showProgressDialogWithMessage(String message) {
        if (isAdded()) {
            progressDialog().showProgress(message);
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    public void showLoadingSpinner() {
        showProgressDialogWithMessage(null);
    }

    public void hideLoadingSpinner() {
        hideProgressDialog();
    }

    /** Shows the message for a moment, then calls the listener. */
    public void showAutoHideProgressDialogWithMessage(String message, PMProgressDialog.ProgressDialogAutoDismissListener listener) {
        if (isAdded()) {
            progressDialog().showAutoHide(message, listener);
        } else if (listener != null) {
            listener.dialogDismissed();
        }
    }

    public void showAutoHideProgressDialogWithMessage(String message) {
        showAutoHideProgressDialogWithMessage(message, null);
    }

    public void showAutoHideSuccessMessage(String message) {
        showAutoHideProgressDialogWithMessage(message, null);
    }

    /** The spinner with the message, on a card of the given layout (until hideProgressDialog). */
    public void showProgressDialogWithMessage(@LayoutRes int layout, String message) {
        if (isAdded()) {
            hideProgressDialog();
            progressDialog = new PMProgressDialog(requireContext(), layout);
            progressDialog.showProgress(message);
        }
    }

    /** A success message with an icon that closes itself. */
    public void showAutoHideSuccessMessageWithDrawable(CharSequence message, @Nullable Drawable icon) {
        showAutoHideSuccessMessageWithDrawableAndListener(message, icon, null);
    }

    /** A success message with an icon, on a card of the given layout, that closes itself, then calls the listener. */
    public void showAutoHideSuccessMessageWithDrawableAndListener(@LayoutRes int layout, CharSequence message, Drawable icon,
                                                                  PMProgressDialog.ProgressDialogAutoDismissListener listener) {
        if (isAdded()) {
            hideProgressDialog();
            progressDialog = new PMProgressDialog(requireContext(), layout);
            progressDialog.showAutoHide(message, icon, listener);
        } else if (listener != null) {
            listener.dialogDismissed();
        }
    }

    /** A success message (styled text) with a leading icon that closes itself, then calls the listener. */
    public void showAutoHideSuccessMessageWithDrawableAndListener(CharSequence message, Drawable icon,
                                                                  PMProgressDialog.ProgressDialogAutoDismissListener listener) {
        if (isAdded()) {
            progressDialog().showAutoHide(message, icon, listener);
        } else if (listener != null) {
            listener.dialogDismissed();
        }
    }

    /** A success message that closes itself, then calls the listener. */
    public void showAutoHideSuccessMessageWithListener(String message, PMProgressDialog.ProgressDialogAutoDismissListener listener) {
        showAutoHideProgressDialogWithMessage(message, listener);
    }

    /** A styled success message that closes itself, then calls the listener. */
    public void showAutoHideSuccessSpannableMessageWithListener(CharSequence message, PMProgressDialog.ProgressDialogAutoDismissListener listener) {
        if (isAdded()) {
            progressDialog().showAutoHide(message, listener);
        } else if (listener != null) {
            listener.dialogDismissed();
        }
    }

    /** The same with an icon drawn before the text, when there is one. */
    public void showAutoHideSuccessSpannableMessageWithDrawableAndListener(CharSequence content, @Nullable Drawable leadingIcon, PMProgressDialog.ProgressDialogAutoDismissListener listener) {
        CharSequence message = content;
        if (leadingIcon != null) {
            leadingIcon.setBounds(0, 0, leadingIcon.getIntrinsicWidth(), leadingIcon.getIntrinsicHeight());
            SpannableStringBuilder builder = new SpannableStringBuilder("  ");
            builder.setSpan(new ImageSpan(leadingIcon, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(content);
            message = builder;
        }
        showAutoHideSuccessSpannableMessageWithListener(message, listener);
    }

    /**
     * Shows an API error as its context asks: a HIGH one in an alert the user closes, under its
     * title where it has one; a LOW one as a message that hides by itself. Without any message
     * the generic error text shows.
     */
    public void showError(ActionErrorContext errorContext) {
        showError(errorContext, null);
    }

    /** As showError, and runs afterAction once the message has gone (the alert closed, or the message hid). */
    public void showError(ActionErrorContext errorContext, @Nullable Runnable afterAction) {
        if (errorContext.severity == ActionErrorContext.Severity.LOW) {
            showAutoHideProgressDialogWithMessage(errorMessage(errorContext), afterAction != null ? afterAction::run : null);
        } else {
            showAlertMessage(errorContext, afterAction != null ? dialog -> afterAction.run() : null);
        }
    }

    /** An API error in an alert the user closes, under its title where it has one; the listener hears when it closes. */
    public void showAlertMessage(ActionErrorContext errorContext, @Nullable DialogInterface.OnDismissListener listener) {
        showAlertMessage(errorContext.title, errorMessage(errorContext), listener);
    }

    private String errorMessage(ActionErrorContext errorContext) {
        return errorContext.message != null ? errorContext.message : getString(com.dravador.resources.R.string.error);
    }

    public void showAlertMessage(String title, String message) {
        showAlertMessage(title, message, true, null, null);
    }

    public void showAlertMessage(String title, String message, DialogInterface.OnDismissListener listener) {
        showAlertMessage(title, message, true, null, listener);
    }

    public void showAlertMessage(String title, String message, boolean cancelable, DialogInterface.OnDismissListener listener) {
        showAlertMessage(title, message, cancelable, null, listener);
    }

    /** An alert with one button (OK unless named); the listener hears when it closes. */
    public void showAlertMessage(String title, String message, boolean cancelable, String buttonText,
                                 DialogInterface.OnDismissListener listener) {
        if (!isAdded()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(buttonText != null ? buttonText : getString(android.R.string.ok), null);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        if (listener != null) {
            builder.setOnDismissListener(listener);
        }
        builder.show();
    }

    public void showConfirmationMessage(String title, String message, DialogInterface.OnClickListener listener) {
        showConfirmationMessage(true, title, message, getString(android.R.string.ok), getString(android.R.string.cancel), null, listener);
    }

    public void showConfirmationMessage(String title, String message, String positive, String negative,
                                        DialogInterface.OnClickListener listener) {
        showConfirmationMessage(true, title, message, positive, negative, null, listener);
    }

    public void showConfirmationMessage(boolean cancelable, String title, String message, String positive, String negative,
                                        DialogInterface.OnClickListener listener) {
        showConfirmationMessage(cancelable, title, message, positive, negative, null, listener);
    }

    public void showConfirmationMessage(String title, String message, String positive, String negative, String neutral,
                                        DialogInterface.OnClickListener listener) {
        showConfirmationMessage(true, title, message, positive, negative, neutral, listener);
    }

    /**
     * Asks the user; the listener gets DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or
     * BUTTON_NEUTRAL for the button pressed.
     */
    public void showConfirmationMessage(boolean cancelable, String title, String message, String positive, String negative,
                                        String neutral, DialogInterface.OnClickListener listener) {
        if (!isAdded()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, listener);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        if (negative != null) {
            builder.setNegativeButton(negative, listener);
        }
        if (neutral != null) {
            builder.setNeutralButton(neutral, listener);
        }
        builder.show();
    }
}
