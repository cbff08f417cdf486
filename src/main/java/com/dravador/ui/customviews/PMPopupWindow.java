/*
 * Inflates a layout into a focusable, outside-touchable popup with a transparent background, sized
 * from the owning fragment's view width, and shows it next to an anchor view at a position picked
 * by a gravity code. Each successful show logs a "view" tracking event. That event's screen object
 * and properties are rebuilt from overridable getTracking hooks every time, while the parent
 * fragment supplies the "on" screen and the default properties. Subclasses rename the tracked
 * screen by overriding those hooks.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dravador.design.helpers.ColorHelpers;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.util.HashMap;
import java.util.Map;

public class PMPopupWindow extends PopupWindow {

    protected Context context;
    protected View popupView;
    protected PMFragment parentFragment;
    protected Listener listener;
    private Event.EventDetails eventScreenInfo = new Event.EventDetails();
    private Map eventProperties = new HashMap();
    private boolean useFullWidth = false;

    public interface Listener {
        void onOptionSelected(Bundle result);
    }

    public PMPopupWindow(PMFragment parent, int resourceID, Listener listener) {
        init(parent, resourceID, listener);
    }

    public PMPopupWindow(PMFragment parent, int resourceID, Listener listener, boolean useFullWidth) {
        this.useFullWidth = useFullWidth;
        init(parent, resourceID, listener);
    }

    /**
     * Listener and fragment are stored before setup runs, because setup reads the fragment's
     * activity and view. The fragment's view must already be laid out, or the width comes out as
     * 0.
     */
    private void init(PMFragment parent, int resourceID, Listener listener) {
        this.listener = listener;
        this.parentFragment = parent;
        this.context = parent.getActivity();
        setOutsideTouchable(true);
        setFocusable(true);
        setup(resourceID);
    }

    private void setup(int resourceID) {
        LayoutInflater inflater = LayoutInflater.from(parentFragment.getActivity());
        popupView = inflater.inflate(resourceID, null);
        int screenWidth = 0;
        if(parentFragment != null) {
            screenWidth = parentFragment.requireView().getWidth();
        }
        setBackgroundDrawable(new ColorDrawable(ColorHelpers.getColorCompat(context, android.R.color.transparent)));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        if(!useFullWidth) {
            // The popup takes two thirds of the fragment width, so a width of 900 gives 900 - 300
            // = 600.
            setWidth(screenWidth - screenWidth / 3);
        } else {
            setWidth(screenWidth);
        }
        this.setContentView(popupView);
    }

    public void showPopup(View parent) {
        showPopup(parent, 0);
    }

    public void showPopup(View parent, int gravity) {
        // A null window token means the anchor is not attached to a window, so nothing is shown
        // and no event is tracked.
        if(parent.getWindowToken()!=null){
            int screenWidth = 0;
            int[] location = new int[2];

            if(parentFragment != null) {
                screenWidth = parentFragment.requireView().getWidth();
            }

            parent.getLocationOnScreen(location);
            View contentView = getContentView();

            if (gravity == 0) {
                // The x position puts the popup 10 px left of the one-third mark, so a width of
                // 900 gives 590. The y position is 5 px below the anchor's top on screen.
                showAtLocation(parent, Gravity.NO_GRAVITY, screenWidth - screenWidth / 3 - 10, location[1] + 5);
            } else if(gravity == (Gravity.TOP | Gravity.LEFT)) {
                // show above
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // The content is measured unconstrained first so its natural height is known,
                // which puts the popup's bottom edge at the anchor's top.
                showAtLocation(parent, gravity, location[0], location[1] - contentView.getMeasuredHeight());

            } else if(gravity == (Gravity.TOP | Gravity.CENTER_HORIZONTAL)) {
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Same as above, but lifted a further 10 px above the anchor.
                showAtLocation(parent, gravity, location[0], location[1] - contentView.getMeasuredHeight() - 10);
            } else if(gravity == (Gravity.START | Gravity.CENTER_VERTICAL)) {
                // This drops down below the anchor, then shifts up by half the anchor's height so
                // it sits at the anchor's vertical middle.
                showAsDropDown(parent, 0, -parent.getHeight()/2);
            } else if(gravity == (Gravity.LEFT | Gravity.CENTER_VERTICAL)) {
                showAsDropDown(parent, 0, -parent.getHeight()/2);
            } else {
                return;
            }
            trackScreenViewEvent();
        }
    }

    public void hidePopup() {
        dismiss();
    }

    protected String getTrackingScreenName() {
        return "unspecified";
    }

    protected String getTrackingTabName() {
        return null;
    }

    protected String getTrackingType() {
        return "action_sheet";
    }


    private void setupScreenEventTracking() {
        // This is rebuilt on every show so subclass overrides and the fragment's current
        // properties are read fresh.
        eventScreenInfo = Event.getScreenObject(getTrackingType(), getTrackingScreenName(), getTrackingTabName());
        eventProperties = getTrackingProperties();
    }

    protected EventProperties getTrackingProperties() {
        return parentFragment.getEventScreenProperties();
    }

    private Event.EventDetails getOn() {
        return parentFragment.getEventScreenInfo();
    }

    public void trackScreenViewEvent() {
        setupScreenEventTracking();
        // The popup's own screen object is the subject, and the parent fragment's screen is the
        // context it appeared on.
        EventTrackingManager.getInstance().track("view", eventScreenInfo, getOn(), eventProperties);
    }

    public Event.EventDetails getEventScreenInfo() {
        return eventScreenInfo;
    }

    public Map getEventScreenProperties() {
        // The stored map is wrapped in a new EventProperties on each call.
        return new EventProperties(eventProperties);
    }
}
