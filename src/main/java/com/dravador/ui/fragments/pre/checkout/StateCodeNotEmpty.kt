/*
 * Returns true only if the state code captured at construction is non-null and non-empty.
 */
package com.dravador.ui.fragments.pre.checkout

internal class StateCodeNotEmpty(private val stateCode: String?) : () -> Boolean {
    override fun invoke(): Boolean = !stateCode.isNullOrEmpty()
}
