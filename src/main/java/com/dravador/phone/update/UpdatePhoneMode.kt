/*
 * Models each phone-number screen flow as a parcelable sealed variant, so the chosen mode can
 * travel in a Bundle and be matched exhaustively. Each variant fixes a flowType string, usually
 * defaulted from the private constants below, plus page and verification title resources. Only
 * constructor properties are parcelized, and the titles are rebuilt in each body after
 * unparceling. Variants that start from an existing number also implement EditMode.
 */
package com.dravador.phone.update

import android.os.Parcelable
import com.dravador.core.string.StringResOnly
import com.dravador.models.domains.Domain
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class UpdatePhoneMode : Parcelable {
    abstract val pageTitle: StringResOnly
    abstract val verifyTitle: StringResOnly
    /**
     * Every variant except RequestChange gives this a default, so most callers never pass it.
     */
    abstract val flowType: String

    @Parcelize
    data class Add(
        override val flowType: String = DEFAULT_CALL_PARAMETER
    ) : UpdatePhoneMode() {

        /**
         * Excluded from the parcel because it is fixed per variant and rebuilt on construction, so
         * only flowType and the other constructor fields are written.
         */
        @IgnoredOnParcel
        override val pageTitle = StringResOnly(com.dravador.resources.R.string.add_phone_number)
        @IgnoredOnParcel
        override val verifyTitle = StringResOnly(com.dravador.resources.R.string.code_to_verify_number)
    }

    @Parcelize
    data class AddForSms(
        override val flowType: String = ADD_FOR_SMS
    ) : UpdatePhoneMode() {

        @IgnoredOnParcel
        override val pageTitle = StringResOnly(com.dravador.resources.R.string.add_phone_number)
        @IgnoredOnParcel
        override val verifyTitle = StringResOnly(com.dravador.resources.R.string.code_to_verify_number)
    }

    @Parcelize
    data class Edit @JvmOverloads constructor(
        override val phoneNumber: String,
        override val flowType: String = DEFAULT_CALL_PARAMETER
    ) : UpdatePhoneMode(), EditMode {

        @IgnoredOnParcel
        override val pageTitle = StringResOnly(com.dravador.resources.R.string.edit_phone_number)
        @IgnoredOnParcel
        override val verifyTitle = StringResOnly(com.dravador.resources.R.string.code_to_verify_number)
    }

    @Parcelize
    data class NumberLogin(
        val domain: Domain,
        override val flowType: String = AUTH
    ) : UpdatePhoneMode() {

        @IgnoredOnParcel
        override val pageTitle = StringResOnly(com.dravador.resources.R.string.login_title)
        @IgnoredOnParcel
        override val verifyTitle = StringResOnly(com.dravador.resources.R.string.code_to_verify_number)
    }

    /**
     * Carries the user id, auth header and domain id for verifying a new account.
     */
    @Parcelize
    data class Registration(
        val userId: String,
        val authHeader: String,
        val domainId: String,
        override val flowType: String = USER_VERIFICATION
    ) : UpdatePhoneMode() {

        @IgnoredOnParcel
        override val pageTitle = StringResOnly(com.dravador.resources.R.string.verify)
        /**
         * Unlike every other variant, this verify title uses registration_title rather than
         * code_to_verify_number.
         */
        @IgnoredOnParcel
        override val verifyTitle = StringResOnly(com.dravador.resources.R.string.registration_title)
    }

    /**
     * Has no default flowType, so the caller must always choose it.
     */
    @Parcelize
    data class RequestChange(
        override val phoneNumber: String,
        override val flowType: String
    ) : UpdatePhoneMode(), EditMode {

        @IgnoredOnParcel
        override val pageTitle = StringResOnly(com.dravador.resources.R.string.request_to_change_phone)
        @IgnoredOnParcel
        override val verifyTitle = StringResOnly(com.dravador.resources.R.string.code_to_verify_number)
    }

    /**
     * Implemented by Edit and RequestChange, so callers can read the current number without
     * matching on the variant.
     */
    interface EditMode {
        val phoneNumber: String
    }

    companion object {
        /**
         * Private, so only the defaults in this class use these values.
         */
        private const val DEFAULT_CALL_PARAMETER = "update_phone_number"
        private const val ADD_FOR_SMS = "add_for_sms"
        private const val USER_VERIFICATION = "user_verification"
        private const val AUTH = "auth"
    }
}
