/*
 * The listing validation (certification) web page that quick listing opens when the server
 * refuses a listing as invalid: the page ("URL", built by QuickListViewModel) tells the seller
 * what is wrong and lets them certify the listing, and passes its answer back through the web
 * page's passBackResults command (RESULT_OK when certified, RESULT_CANCELED otherwise).
 */
package com.dravador.ui.fragments

class ListingValidationPageFragment : MappPageFragment() {

    override fun getTrackingScreenName(): String = "listing_validation"
}
