/*
 * What a deep link comes to: a page to open, an action for the container activity (optionally
 * followed by a page), or nothing.
 */
package com.dravador.deeplink.result

import com.dravador.navigation.pages.LegacyPageData

sealed interface DeeplinkResult {

    data class PageData(val pageData: LegacyPageData) : DeeplinkResult

    data class Action(
        val action: DeeplinkAction,
        val postActionPageData: LegacyPageData? = null,
    ) : DeeplinkResult

    object NoOp : DeeplinkResult
}
