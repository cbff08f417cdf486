/*
 * Lists report reasons. Each one is paired with a fixed lowercase string, exposed as trackingName.
 */
package com.dravador.ui.fragments.livestream.moderation

enum class ReportAction(val trackingName: String) {
    NUDITY("nudity"),
    HARASSMENT("harassment"),
    GAMBLING("gambling"),
    DECEPTIVE("deceptive"),
    OFFLINE_TRANSACTION("offline_transaction"),
    NOT_ALLOWED("not_allowed"),
    SPAM("spam"),
    OFFENSIVE_COMMENT("offensive"),
    UNSAFE_ACTIVITIES("unsafe_activities")
}
