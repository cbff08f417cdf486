/*
 * Names the tray's host, viewer and co-host roles per show phase.
 */
package com.dravador.ui.fragments.livestream.listingstray.models

enum class Mode {
    HOST_PRE_SHOW,
    HOST_LIVE,
    HOST_LIVE_REJOINED,
    VIEWER_PRE_SHOW,
    VIEWER_LIVE,
    CO_HOST_LIVE,
    CO_HOST_LIVE_REJOINED,
}
