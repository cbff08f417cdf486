/*
 * Drives runtime permission requests for a fragment over a fixed list, choosing between the system
 * prompt and an in-app dialog for permissions the user has permanently denied. PermissionState
 * remembers which permissions were ever prompted; that flag, the rationale check and the live
 * grant check together define "always denied". Every system prompt fires view analytics and marks
 * its permissions shown. Click analytics come from trackPermissionDialogClick, which takes the
 * parallel permission and result arrays of a request callback.
 */
package com.dravador.utils.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PermissionAlwaysDeniedDialog
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import timber.log.Timber

class PermissionHelper(
    private val fragment: PMFragment,
    private val permissionState: PermissionState,
    private val permissions: List<String> // this is the list of all permissions managed by this class
) {

    private val eventTrackingManager =
        EventTrackingManager.getInstance()

    // true if all permissions for this helper have been shown
    fun isPermissionsShown(): Boolean =
        permissions.all { permissionState.isPermissionShown(it) }

    /**
     * A permission that was never marked shown is included even if it is already granted.
     */
    fun requestPermissions() {
        // get all denied but it is not always denied
        val permissionsToShow = permissions
            .filter { isPermissionAlwaysDenied(it).not() && it.isGranted.not() }

        // check if any permission not yet shown
        val firstOrNotYetShownPermissions = permissions.filterNot { permissionState.isPermissionShown(it) }
        // union keeps permissionsToShow order, then appends new ones without duplicates, e.g.
        // denied-but-askable CAMERA plus never-shown RECORD_AUDIO gives [CAMERA, RECORD_AUDIO].
        val notYetShownPermissions = permissionsToShow.union(firstOrNotYetShownPermissions).toList()

        // Empty means every permission was shown before and is either granted or always denied;
        // only the first ungranted one gets the dialog.
        if (notYetShownPermissions.isEmpty()) {
            // if any permission is not granted, we need to open our dialog
            permissions.firstOrNull { it.isGranted.not() }?.let {
                launchPermanentlyDeniedDialog(it)
            }
        } else {
            // we can show native dialog as something not yet shown
            fragment.requestPermissions(notYetShownPermissions.toTypedArray(), 0)
            fireViewEvents(notYetShownPermissions)
            // Marking shown after the prompt is what later lets isPermissionAlwaysDenied return
            // true for these permissions.
            setPermissionShown(notYetShownPermissions)
        }
    }

    /**
     * A permission that is granted and not always denied leads to no action.
     */
    fun requestPermission(permission: String) {
        if (isPermissionAlwaysDenied(permission)) {
            launchPermanentlyDeniedDialog(permission)
        } else if (permission.isGranted.not()) {
            val permissionsList = listOf(permission)
            fragment.requestPermissions(permissionsList.toTypedArray(), 0)
            fireViewEvents(permissionsList)
            setPermissionShown(permissionsList)
        }
    }

    /**
     * grantResults must have at least as many entries as permissions, matched by index; a shorter
     * array throws.
     */
    fun trackPermissionDialogClick(permissions: Array<String>, grantResults: IntArray) {
        permissions.forEachIndexed { index, permission ->
            firePermissionDialogAnalytics(permission, grantResults[index] == PackageManager.PERMISSION_GRANTED)
        }
    }

    // true if all permissions for this helper granted
    fun isPermissionsGranted(): Boolean = permissions.all { it.isGranted }

    /**
     * Checked live on every access, so it needs the fragment attached; requireActivity throws
     * otherwise.
     */
    private val String.isGranted: Boolean
        get() = ContextCompat.checkSelfPermission(
            fragment.requireActivity(),
            this
        ) == PackageManager.PERMISSION_GRANTED


    /**
     * Permission is "always denied"
     * if it has been shown, no rationale should be shown and it is not granted
     * */
    fun isPermissionAlwaysDenied(permission: String): Boolean {
        val activity = fragment.requireActivity()
        val shouldShowRequestPermissionRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        val shown = permissionState.isPermissionShown(permission)
        val isGranted = permission.isGranted
        Timber.v("Permission Permission: $permission, Rationale: $shouldShowRequestPermissionRationale, Shown: $shown")
        // The rationale check is false both before the first prompt and after a permanent denial,
        // so the shown flag separates them: shown, no rationale and not granted gives true.
        return shown && shouldShowRequestPermissionRationale.not() && isGranted.not()
    }

    private fun setPermissionShown(permissions: List<String>) {
        permissions.forEach {
            permissionState.setPermissionShown(it)
        }
    }

    private fun fireViewEvents(permissions: List<String>) {
        val fragmentScreenName = fragment.trackingScreenName
        val screenEventObj =
            Event.getScreenObject("screen", fragmentScreenName, null)
        permissions.forEach {
            // One separate view event per permission, each with the same screen object.
            eventTrackingManager.track("view", getScreenObject(it), screenEventObj, fragment.eventScreenProperties)
        }
    }

    private fun firePermissionDialogAnalytics(permission: String, allow: Boolean) {
        val screenEventObj =
            Event.getActionObject(
                "button",
                "${if (allow) "allow_" else "donotallow_"}${analyticsString(permission)}"
            )
        eventTrackingManager.track(
            "click",
            screenEventObj,
            getScreenObject(permission),
            fragment.eventScreenProperties
        )
    }

    private fun getScreenObject(permission: String): Event.EventDetails {
        // For example, CAMERA produces "camera_permission".
        return Event.getScreenObject("popup", "${analyticsString(permission)}_permission", null)
    }

    private fun launchPermanentlyDeniedDialog(permission: String) {
        val bundle = Bundle()
        // The dialog receives both the raw permission and its analytics name.
        bundle.putString("permission", permission)
        bundle.putString("ARGS_ANALYTICS_NAME", analyticsString(permission))
        (this.fragment.requireActivity() as PMActivity).launchAsDialog(
            bundle,
            PermissionAlwaysDeniedDialog::class.java,
            null,
            fragment,
            146,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
        )
    }
}
