/*
 * Stand-in for the MiSnap capture SDK's camera manager (the SDK is not served). Capture devices
 * are not rebuilt: no camera is opened, so miSnapCamera is always null and the capture screens
 * report that the camera could not be had. The preview surface is still made, for the layout.
 */
package com.lanlazo.misnap

import android.content.Context
import android.view.SurfaceView

class CameraMgr(context: Context) {
    /** A camera that hands frames to its frame handlers. */
    interface MiSnapCamera {
        fun addFrameHandler(handler: IFrameHandler)
    }

    val surfaceView: SurfaceView = SurfaceView(context)

    val miSnapCamera: MiSnapCamera? = null
}
