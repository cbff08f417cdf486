/*
 * Shows three shipping options (all, free and discounted), highlights the one passed in and
 * returns whichever the user taps. onCreate reads the incoming choice into
 * shippingDiscountSelected. onViewCreated uses that field to style the rows and attaches one click
 * listener per row. Each listener calls selectShipping, which logs a tracking event and sends the
 * choice back to the caller.
 */
package com.dravador.ui.fragments.picker.shippingdiscount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.app.databinding.ShippingdiscountPickerFragmentBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.viewBinding

class ShippingDiscountPickerFragment : PMFragment() {
  override fun getTrackingScreenName(): String {
    return "select_shipping"
  }

  /**
   * Null when there are no arguments or no "SHIPPING_DISCOUNT" key. In that case onViewCreated
   * falls through to the all-shipping default.
   */
  private var shippingDiscountSelected: String? = null

  /**
   * The binding is built from the fragment's view, so it is only read from onViewCreated onward
   * and never in onCreate.
   */
  private val binding by viewBinding(ShippingdiscountPickerFragmentBinding::bind)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Read in onCreate so the value is already set when onViewCreated styles the rows.
    shippingDiscountSelected = arguments?.getString("SHIPPING_DISCOUNT", null)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, parent, savedInstanceState)

    // attachToRoot is false because the fragment manager attaches the returned view itself.
    return inflater.inflate(R.layout.shippingdiscount_picker_fragment, parent, false)
  }

  override fun setupToolbar() {
    super.setupToolbar()
    setTitle(R.string.shipping)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val fonts = fragmentComponent.fonts

    // Exactly one row gets the check mark, the semibold typeface and burgundy text, and the other
    // two get regular gray text. Any value other than "free" or "discounted", such as "all" or
    // null, highlights the all-shipping row.
    if (shippingDiscountSelected == "free") {
      binding.freeShippingCheckMarkImage.visibility = View.VISIBLE
      binding.freeShippingTextView.typeface = fonts.quasimoda.semiBold
      binding.freeShippingTextView.setTextColor(
        resources.getColor(R.color.textColorLightBurgundy)
      )
      binding.discountedShippingTextView.typeface = fonts.quasimoda.regular
      binding.discountedShippingTextView.setTextColor(resources.getColor(R.color.textColorGray))
      binding.allShippingTextView.typeface = fonts.quasimoda.regular
      binding.allShippingTextView.setTextColor(resources.getColor(R.color.textColorGray))
    } else if (shippingDiscountSelected == "discounted") {
      binding.discountedShippingCheckMarkImage.visibility = View.VISIBLE
      binding.freeShippingTextView.typeface = fonts.quasimoda.regular
      binding.freeShippingTextView.setTextColor(resources.getColor(R.color.textColorGray))
      binding.discountedShippingTextView.typeface = fonts.quasimoda.semiBold
      binding.discountedShippingTextView.setTextColor(
        resources.getColor(R.color.textColorLightBurgundy)
      )
      binding.allShippingTextView.typeface = fonts.quasimoda.regular
      binding.allShippingTextView.setTextColor(resources.getColor(R.color.textColorGray))
    } else { // All Shipping is the default
      binding.allShippingCheckMarkImage.visibility = View.VISIBLE
      binding.freeShippingTextView.typeface = fonts.quasimoda.regular
      binding.freeShippingTextView.setTextColor(resources.getColor(R.color.textColorGray))
      binding.discountedShippingTextView.typeface = fonts.quasimoda.regular
      binding.discountedShippingTextView.setTextColor(resources.getColor(R.color.textColorGray))
      binding.allShippingTextView.typeface = fonts.quasimoda.semiBold
      binding.allShippingTextView.setTextColor(resources.getColor(R.color.textColorLightBurgundy))
    }

    // Each row passes the same key string that the styling branches above compare against.
    binding.allShipping.setOnClickListener { selectShipping("all") }

    binding.freeShipping.setOnClickListener { selectShipping("free") }

    binding.discountedShipping.setOnClickListener {
      selectShipping("discounted")
    }
  }

  /**
   * The choice is nested twice: a Bundle holds it under "SHIPPING_DISCOUNT", and the intent
   * carries that Bundle under "RETURNED_RESULTS". The intent is passed on with RESULT_OK after the
   * click event is tracked.
   */
  private fun selectShipping(selectedShipping: String) {
    EventTrackingManager.getInstance()
      .track(
        "click",
        Event.getActionObject("list_item", selectedShipping),
        getEventScreenInfo(),
        eventScreenProperties as Map<Any, Any>
      )
    // Intent data that is passed back with the Activity result
    val intent = Intent()
    val returnBundle = Bundle()
    // This key matches the argument key read in onCreate, so the caller can read the result with
    // the same name.
    returnBundle.putString("SHIPPING_DISCOUNT", selectedShipping)
    intent.putExtra("RETURNED_RESULTS", returnBundle)

    // Pass selected result back to calling fragment
    passBackResultsV2(Activity.RESULT_OK, intent)
  }
}
