/*
 * Fills one address row from an Address across four text lines, with the phone line shown only
 * when a formatted number exists.
 */
package com.dravador.address

import androidx.core.view.isVisible
import com.dravador.app.databinding.ItemAddressBinding
import com.dravador.models.address.Address
import com.dravador.utils.getFirstLine
import com.dravador.utils.getSecondLine
import com.dravador.utils.formatPhoneNumber

fun ItemAddressBinding.bind(address: Address) {
  name.text = address.name
  addressFirstLine.text = address.getFirstLine()
  addressSecondLine.text = address.getSecondLine()
  addressThirdLine.text = address.country.displayName
  addressFourthLine.apply {
    val formattedNumber = address.phone?.formatPhoneNumber(address.country)
    // Hidden when the phone is null or formats to blank.
    isVisible = !formattedNumber.isNullOrBlank()

    text = formattedNumber
  }
}
