/*
 * Wraps the generated bind call as a function that turns an inflated View into its address form
 * binding.
 */
package com.dravador.address.form

import android.view.View
import com.dravador.app.databinding.FragmentAddressFormBinding

internal object BindAddressFormBinding : (View) -> FragmentAddressFormBinding {
    override fun invoke(view: View): FragmentAddressFormBinding = FragmentAddressFormBinding.bind(view)
}
