/*
 * Holds the flags and titles for the page. Only showEdit, backType and spannableTextContent must
 * be given.
 */
package com.dravador.phone.update

import com.dravador.core.string.StringResOnly

data class UiInfo(
    val showEdit: Boolean,
    val showAdd: Boolean = !showEdit,
    val backType: BackType,
    val spannableTextContent: SpannableTextContent?,
    val pageTitle: StringResOnly? = null,
    val verifyTitle: StringResOnly? = null,
    val showSmsFees: Boolean = false,
    val showPhoneNumberHelp: Boolean = false,
    val showTermsAndPrivacyPolicy: Boolean = false
)
