/*
 * Full-screen prompt shown for a permission that stays refused, explaining why it is needed and
 * offering a button to the app's system settings page. The permission name and an analytics prefix
 * arrive as arguments and are read in onCreate, which must run before onViewCreated picks the
 * artwork and text and before getTrackingScreenName builds its name. The user cannot cancel the
 * prompt, and it closes itself when the settings button is pressed or whenever it is paused.
 */
package com.dravador.ui.fragments

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dravador.app.R as AppR
import com.dravador.resources.R
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager

class PermissionAlwaysDeniedDialog : PMFragment() {
    /**
     * Manifest permission name read from the "permission" argument; it selects which image and
     * strings are shown.
     */
    private lateinit var permission: String
    /**
     * Prefix for the tracked screen name and click element, e.g. "camera" gives
     * "camera_soft_prompt" and "camera_open_settings".
     */
    private lateinit var permissionAnalyticsString: String

    companion object {
        const val ARGS_ANALYTICS_NAME = "ARGS_ANALYTICS_NAME"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false

        requireArguments().let { args ->
            permission = requireNotNull(args.getString("permission")) { "String for \"permission\" not found." }
            permissionAnalyticsString = requireNotNull(args.getString(ARGS_ANALYTICS_NAME)) { "String for \"ARGS_ANALYTICS_NAME\" not found." }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(AppR.layout.dialog_permission_denied, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imgPermissionDenied: ImageView = view.findViewById(AppR.id.permission_denied_img)
        val tvPermissionDeniedTitle: TextView = view.findViewById(AppR.id.permission_denied_title)
        val tvPermissionDeniedDetails: TextView = view.findViewById(AppR.id.permission_denied_details)

        // Only these four permissions are matched; any other value leaves the image and text views
        // as the layout inflated them.
        when(permission) {
            Manifest.permission.CAMERA -> {
                imgPermissionDenied.setImageResource(R.drawable.img_permissions_camera)
                tvPermissionDeniedTitle.setText(R.string.no_camera_permission_message)
                tvPermissionDeniedDetails.setText(R.string.no_permission_details_camera)
            }
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                imgPermissionDenied.setImageResource(R.drawable.img_permissions_photos)
                tvPermissionDeniedTitle.setText(R.string.no_storage_permission_message)
                tvPermissionDeniedDetails.setText(R.string.no_permission_details_storage)
            }
            Manifest.permission.RECORD_AUDIO -> {
                imgPermissionDenied.setImageResource(R.drawable.img_permissions_microphone)
                tvPermissionDeniedTitle.setText(R.string.no_mic_permission_message)
                tvPermissionDeniedDetails.setText(R.string.no_permission_details_mic)
            }
            Manifest.permission.READ_CONTACTS -> {
                imgPermissionDenied.setImageResource(R.drawable.img_permissions_contacts)
                tvPermissionDeniedTitle.setText(R.string.no_contact_permission_message)
                tvPermissionDeniedDetails.setText(R.string.no_permission_details_contact)
            }
        }

        val goToSettings: Button = view.findViewById(AppR.id.no_permissions_enable_button)

        goToSettings.setOnClickListener {
            EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "${permissionAnalyticsString}_open_settings"), eventScreenInfo, eventScreenProperties)
            // Opens the system details screen for this app's own package, where the user can grant
            // the permission by hand; the package name comes from the hosting activity.
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", requireActivity().packageName, null)
            }
            requireActivity().startActivity(intent)
            dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // Any pause, including the one caused by opening settings, closes the prompt, so it is not
        // still showing when the user comes back.
        dismiss()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        getToolbar()?.visibility = View.GONE
    }

    override fun getTrackingScreenName(): String {
        return "${permissionAnalyticsString}_soft_prompt"
    }
}
