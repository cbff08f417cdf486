/*
 * Lists the two kinds of spannable text that UiInfo can select: default or SMS consent.
 */
package com.dravador.phone.update

enum class SpannableTextContent {
    DEFAULT, SMS_CONSENT
}
