/*
 * Top-level helpers that derive strings from the share model without keeping state. One builds a
 * toggle's on or off label key. The other splits the ids of enabled toggles by their implicit
 * flag.
 */
@file:JvmName("ListingShareUiModelKt")

package com.dravador.listing.editor.share.model

/**
 * For example, toggleLabel "x" gives "x_on" when on is true and "x_off" otherwise.
 */
fun ToggleInfo.switchLabel(on: Boolean) = if (on) "${toggleLabel}_on" else "${toggleLabel}_off"

// Returns the ids of the enabled toggles as (implicit, explicit).
fun ListingShareUiModel.splitExplicitAndImplicitShares(): Pair<List<String>, List<String>> {
    val explicit = mutableListOf<String>()
    val implicit = mutableListOf<String>()
    // Ids are added in the order fb, twitter, tumblr, snap, pin, which differs from the field
    // order. A toggle that is off goes in neither list.
    if (fbToggleInfo.isOn) {
        if (fbToggleInfo.isImplicit) implicit.add(fbToggleInfo.id) else explicit.add(fbToggleInfo.id)
    }
    if (twitterToggleInfo.isOn) {
        if (twitterToggleInfo.isImplicit) implicit.add(twitterToggleInfo.id) else explicit.add(twitterToggleInfo.id)
    }
    if (tumblrToggleInfo.isOn) {
        if (tumblrToggleInfo.isImplicit) implicit.add(tumblrToggleInfo.id) else explicit.add(tumblrToggleInfo.id)
    }
    if (snapToggleInfo.isOn) {
        if (snapToggleInfo.isImplicit) implicit.add(snapToggleInfo.id) else explicit.add(snapToggleInfo.id)
    }
    if (pinToggleInfo.isOn) {
        if (pinToggleInfo.isImplicit) implicit.add(pinToggleInfo.id) else explicit.add(pinToggleInfo.id)
    }
    return implicit to explicit
}
