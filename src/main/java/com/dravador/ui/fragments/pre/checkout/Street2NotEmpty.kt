/*
 * Returns true when the captured street2 has any characters, even if they are only spaces.
 */
package com.dravador.ui.fragments.pre.checkout

internal class Street2NotEmpty(private val street2: String) : () -> Boolean {
    override fun invoke(): Boolean = street2.isNotEmpty()
}
