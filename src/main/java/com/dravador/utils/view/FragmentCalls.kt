/*
 * The fragment helpers of FragmentUtils in the form that takes the fragment as first argument,
 * as screens call them: handleDefaults(this, event), showError(this, errorData) { ... },
 * getLocalizedString(this, key, fallback, prefix).
 */
@file:JvmName("FragmentCallsKt")

package com.dravador.utils.view

import androidx.fragment.app.Fragment
import com.dravador.core.error.BaseErrorData
import com.dravador.core.error.UiErrorData
import com.dravador.core.viewmodel.UiEvent
import com.dravador.ui.fragments.PMFragment

fun handleDefaults(fragment: PMFragment, event: UiEvent) = fragment.handleDefaults(event)

fun showError(fragment: PMFragment, uiErrorData: UiErrorData, listener: () -> Unit = {}) =
    fragment.showError(uiErrorData, listener)

fun showError(fragment: PMFragment, baseErrorData: BaseErrorData, listener: () -> Unit = {}) =
    fragment.showError(baseErrorData, listener)

/** A missing fallback text shows as empty when no localized string is found. */
fun getLocalizedString(fragment: Fragment, resourceId: String?, defaultDisplay: String?, localizationPrefix: String): String =
    fragment.getLocalizedString(resourceId, defaultDisplay.orEmpty(), localizationPrefix)
