/*
 * Holds short const string codes for tracking, mostly about shares: four entries ending in Key
 * ("act", "oid", "scr", "mdm") are key names, and the PMTrackingScreen, PMTrackingShareMedium and
 * PMTrackingAction entries grouped near them hold values. Every entry is const val, so each use
 * site gets the literal inlined at compile time.
 */
package com.dravador.utils.event_tracking.constants

object TrackingConstants {

    /** The module name a promo banner on the listing details screen is reported under. */
    const val LISTING_DETAILS_PROMOCODE_MODULE = "listing_details_promocode"

    /**
     * PMTrackingActionShareChannel sits beside the action key, while the other action values are
     * listed at the end of the object.
     */
    const val PMTrackingActionKey = "act"
    const val PMTrackingActionShareChannel = "sh_ch"
    const val PMTrackingObjectIdKey = "oid"

    const val PMTrackingScreenKey = "scr"
    const val PMTrackingScreenBrandShare = "br_s"
    const val PMTrackingScreenListingShare = "li_s"
    const val PMTrackingScreenShowroomShare = "sh_s"
    const val PMTrackingScreenJustInBrandShare = "brj_s"
    const val PMTrackingScreenPartyShare = "pa_s"
    const val PMTrackingScreenMilestoneShare = "mi_s"
    const val PMTrackingScreenClosetShare = "cl_s"

    const val PMTrackingScreenReferralCodeShare = "rc_s"


    const val PMTrackingMediumKey = "mdm"
    const val PMTrackingShareMediumEmail = "em"
    const val PMTrackingShareMediumSMS = "sms"
    const val PMTrackingShareMediumSnapchat = "sc"
    const val PMTrackingShareMediumPinterest = "pin"
    const val PMTrackingShareMediumInstagram = "ins"
    const val PMTrackingShareMediumFbDialog = "fbd"
    const val PMTrackingShareMediumFbMessenger = "fbm"

    const val PMTrackingActionShareMilestone = "sh_um"
    const val PMTrackingActionShareBrand = "sh_b"
    /**
     * PMTrackingActionShareShowroom and PMTrackingScreenShowroomShare are both "sh_s", so the
     * string alone identifies one only together with the key it was stored under.
     */
    const val PMTrackingActionShareShowroom = "sh_s"
    const val PMTrackingActionShareParty = "sh_p"
    const val PMTrackingActionShareListing = "sh_l"
    const val PMTrackingActionShareCloset = "sh_c"
    const val PMTrackingActionShareReferralCode = "sh_r"


}
