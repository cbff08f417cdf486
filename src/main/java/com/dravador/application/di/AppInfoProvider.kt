/*
 * Supplies AppInfo as a no-argument function, forwarding each call to AppInfo.getInstance().
 */
package com.dravador.application.di

import com.dravador.application.AppInfo

internal object AppInfoProvider: () -> AppInfo {
    override fun invoke(): AppInfo {
        return AppInfo.getInstance()
    }
}
