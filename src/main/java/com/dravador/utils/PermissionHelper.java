/*
 * Drives a runtime request for one permission on behalf of a fragment and reports the flow to
 * event tracking. requestPermission marks the request as asked, then does one of two things. If
 * the permission was shown before and the system no longer offers a rationale, it opens a help
 * prompt that leads to the app's settings page. Otherwise it asks the system directly. A
 * per-permission preference flag records that the request has been shown at least once. The
 * in-memory asked state survives recreation only through onSaveInstanceState and onRestoreState,
 * and the fragment passes the permission results to trackPermissionDialogClick.
 */
package com.dravador.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dravador.application.PMApplication;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.PermissionAlwaysDeniedHelpPrompt;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;

public class PermissionHelper {
    public interface PermissionAlwaysDeniedHelpPromptListener {
        void askPermission();
    }

    /**
     * The state is saved by its ordinal, so reordering these constants would change what a
     * restored bundle means.
     */
    public enum STATE {
        NONE,
        ASKED
    }

    private STATE permissionState = STATE.NONE;
    private SharedPreferences permissionPreferences;
    private PMFragment fragment;
    private final String permission;

    // Opens the app's system settings page so the user can grant a permanently denied permission
    private PermissionAlwaysDeniedHelpPromptListener listener = new PermissionAlwaysDeniedHelpPromptListener() {
        @Override
        public void askPermission() {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", PMApplication.getContext().getPackageName(), null);
            intent.setData(uri);
            fragment.getParentActivity().startActivity(intent);
        }
    };

    public PermissionHelper(PMFragment fragment, String permission) {
        Context context = PMApplication.getContext();
        this.permissionPreferences = context.getSharedPreferences("permissionShownState", 0);
        this.fragment = fragment;
        this.permission = permission;
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt("PERMISSION_STATE", permissionState.ordinal());
    }

    public void onRestoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing key defaults to ordinal 0, which is NONE.
            permissionState = STATE.values()[savedInstanceState.getInt("PERMISSION_STATE", 0)];
        }
    }

    public boolean isPermissionStateAsked() {
        return permissionState == STATE.ASKED;
    }

    public boolean isPermissionGranted() {
        return isPermissionGranted(permission);
    }

    public static boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(PMApplication.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void setPermissionShown() {
        permissionPreferences.edit().putBoolean(permission, true).commit();
    }

    public boolean isPermissionShown() {
        return permissionPreferences.getBoolean(permission, false);
    }

    /**
     * Before any request, shouldShowRequestPermissionRationale is also false, so the shown flag is
     * what separates a never-asked permission from a permanently denied one.
     */
    private boolean isPermissionAlwaysDenied() {
        return  isPermissionShown() &&
                !ActivityCompat.shouldShowRequestPermissionRationale(fragment.getParentActivity(),
                        permission);
    }

    public void requestPermission() {
        permissionState = STATE.ASKED;
        if (isPermissionAlwaysDenied()) {
            Bundle bundle = new Bundle();
            bundle.putString("permission", permission);
            fragment.getParentActivity().launchDialogFragmentForResult(bundle,
                    PermissionAlwaysDeniedHelpPrompt.class, listener, fragment,
                    146, 0);
        } else {
            fragment.requestPermissions(new String[] {permission}, 0);
            // The view event fires only on the system-dialog path, never when the help prompt is
            // launched.
            fireViewEvent();
        }
        // Recorded after either branch, so that later calls can detect the always-denied case.
        setPermissionShown();
    }

    public void trackPermissionDialogClick(String[] permissions, int[] grantResults) {
        // Entries for other permissions are ignored, and each matching entry fires one event, so a
        // duplicate in the array is tracked twice. grantResults is indexed in step with
        // permissions.
        if(permissions == null || TextUtils.isEmpty(permission))
            return;

        for (int i = 0; i < permissions.length; i++) {
            if(permission.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                firePermissionDialogAnalitics(true);
            } else
            if (permission.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                firePermissionDialogAnalitics(false);
            }
        }
    }

    /**
     * Any permission not listed maps to an empty string, so its events carry names like allow_ and
     * _permission.
     */
    public static String getPermissionAnalyticsString(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA :
                return "camera";
            case Manifest.permission.READ_CONTACTS :
                return "contacts";
            case Manifest.permission.WRITE_EXTERNAL_STORAGE :
                return "photo_library";
        }
        return "";
    }

    public void firePermissionDialogAnalitics(boolean granted) {
        String permissionAnalyticsString = getPermissionAnalyticsString(permission);
        // For example, a granted CAMERA request gives allow_camera and a denied one gives
        // donotallow_camera.
        String result = (granted ? "allow_" : "donotallow_") + permissionAnalyticsString;
        EventTrackingManager.getInstance().track("click",
                Event.getActionObject("button", result),
                getScreenObject(),
                fragment.getEventScreenProperties());
    }

    private void fireViewEvent() {
        EventTrackingManager.getInstance().track("view",
                getScreenObject(),
                Event.getScreenObject("screen", fragment.getTrackingScreenName(), null) ,
                null);

    }

    private Event.EventDetails getScreenObject(){
        // For CAMERA the popup name is camera_permission; the same screen object serves as the
        // view event's subject and as the screen of click events.
        return Event.getScreenObject("popup", getPermissionAnalyticsString(permission) + "_permission", null);
    }
}
