/*
 * Things a deep link asks the container activity to do rather than open a page: log in (with test
 * credentials or towards a destination link), log out, show the market list, switch to a market
 * and reload, or switch the bottom tab.
 */
package com.dravador.deeplink.result

sealed interface DeeplinkAction {

    data class Login(
        val destinationUrl: String?,
        val userName: String?,
        val password: String?,
    ) : DeeplinkAction

    object Logout : DeeplinkAction

    object ShowMarketList : DeeplinkAction

    data class Refresh(val marketId: String, val destinationUrl: String?) : DeeplinkAction

    data class TabSwitch(val tabSwitchIndex: TabSwitchIndex) : DeeplinkAction

    /** The bottom tabs of the main screen; value is the tab's position. */
    enum class TabSwitchIndex(val value: Int) {
        FEED(0),
        SHOP(1),
        SELL(2),
        NEWS(3),
        ACCOUNT(4),
    }
}
