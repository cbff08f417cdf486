/*
 * Binds a stream of optional field info to a FormEditText: null hides the field, otherwise the
 * hint is set and the field is shown. The display text then goes on to updateText.
 */
@file:JvmName("CardCommonUiInfoKt")

package com.dravador.payment.v2.ui.card.info

import android.view.View
import com.dravador.design.view.text.edit.FormEditText
import com.dravador.resources.R
import com.dravador.utils.view.updateText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal fun Flow<CardCommonUiInfo?>.handleInfo(view: FormEditText): Flow<String?> = onEach { info ->
    if (info != null) {
        view.hint = info.hint
        // Required fields append the required string to the hint; optional ones set null.
        view.suffixedHint =
            if (info.isRequired) {
                info.hint + view.context.getString(R.string.hint_required)
            } else {
                null
            }
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}.map { info ->
    info?.display
}.updateText(view)
