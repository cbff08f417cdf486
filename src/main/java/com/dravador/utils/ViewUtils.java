/*
 * View helpers shared by the screens: dp to pixel conversion, visibility changes, the screen size,
 * elevation on and off, animated scaling, a view's position on screen, background resources, empty
 * spacer rows and the row of party host avatars.
 */
package com.dravador.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dravador.data_model.models.inner_models.Host;

import java.util.List;

public class ViewUtils {

    /** The elevation addElevation gives a view, in dp. */
    private static final float RAISED_ELEVATION_DP = 4f;
    private static final long SCALE_DURATION_MS = 200L;
    private static final int HOST_AVATAR_DP = 32;
    private static final int HOST_AVATAR_GAP_DP = 4;

    public static float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    public static float dpToPx(float dp, Context context) {
        return dipToPixels(context, dp);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /** Width and height of the display in pixels, in that order. */
    public static int[] getScreenDimension(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static void addElevation(View view) {
        view.setElevation(dipToPixels(view.getContext(), RAISED_ELEVATION_DP));
    }

    public static void removeElevation(View view) {
        view.setElevation(0f);
    }

    /** Animates the view's scale from where it stands to the given one. */
    public static void smoothScale(View view, float scale) {
        view.animate().cancel();
        view.animate().scaleX(scale).scaleY(scale).setDuration(SCALE_DURATION_MS).start();
    }

    /** Animates the view's scale from fromScale to scale. */
    public static void smoothScale(View view, float scale, float fromScale) {
        view.animate().cancel();
        view.setScaleX(fromScale);
        view.setScaleY(fromScale);
        smoothScale(view, scale);
    }

    public static void setBackgroundDrawable(View view, int drawableRes) {
        view.setBackground(ContextCompat.getDrawable(view.getContext(), drawableRes));
    }

    /**
     * The view's top-left corner on the screen, less the top of the activity's content (the status
     * bar), so that it can place overlays in the content's coordinates.
     */
    public static Point getViewPosition(Activity activity, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int[] contentLocation = new int[2];
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (content != null) {
            content.getLocationOnScreen(contentLocation);
        }
        return new Point(location[0] - contentLocation[0], location[1] - contentLocation[1]);
    }

    /** Adds an empty view heightDp high (wide when horizontal) to the layout, as spacing. */
    public static void addEmptyView(Context context, LinearLayout layout, int heightDp, boolean horizontal) {
        View empty = new View(context);
        int size = (int) dipToPixels(context, heightDp);
        if (horizontal) {
            empty.setLayoutParams(new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            empty.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        }
        layout.addView(empty);
    }

    /** Fills the layout with one round avatar a host, in the hosts' order. */
    public static void populatePartyHostsInLayout(Activity activity, List<Host> hosts, ViewGroup layout) {
        layout.removeAllViews();
        if (activity == null || hosts == null) {
            return;
        }
        int size = (int) dipToPixels(activity, HOST_AVATAR_DP);
        int gap = (int) dipToPixels(activity, HOST_AVATAR_GAP_DP);
        for (Host host : hosts) {
            // the app's avatar view: its default picture shows until (or where) the host's photo loads
            com.dravador.ui.customviews.PMAvataarGlideImageView avatar = new com.dravador.ui.customviews.PMAvataarGlideImageView(activity);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
            params.setMargins(0, 0, gap, 0);
            avatar.setLayoutParams(params);
            avatar.setContentDescription(host.getUsername());
            layout.addView(avatar);
            avatar.loadImage(host.getAvataar());
        }
    }
}
