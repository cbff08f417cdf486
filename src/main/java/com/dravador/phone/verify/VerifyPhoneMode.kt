/*
 * Describes which phone-verification flow is running and carries its data as a Parcelable. Every
 * subclass exposes the phone number with its code and a flow type. Registration adds a user id and
 * auth header, and Login adds a request token and domain name. Each subclass writes its fields in
 * a fixed order, and its CREATOR reads them back in exactly that order. The two sides must stay
 * aligned, because a mismatch between adjacent strings would not fail and would silently swap
 * values.
 */
package com.dravador.phone.verify

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.user.RequestToken

/**
 * Being sealed, a when over a mode can cover the five subclasses below without an else branch.
 */
sealed class VerifyPhoneMode : Parcelable {

    abstract val flowType: String

    /**
     * Every subclass writes this first, so it is always the first string in its parcel.
     */
    abstract val phoneNumberWithCode: String

    /**
     * Parcel order matches the constructor order: phone, user id, auth header, flow type.
     */
    data class Registration(
        override val phoneNumberWithCode: String,
        val userId: String,
        val authHeader: String,
        override val flowType: String
    ) : VerifyPhoneMode(), Parcelable {
        /**
         * Zero means none of the fields holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * All four fields are strings, so reordering these writes without changing
         * createFromParcel would misassign values rather than throw.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(phoneNumberWithCode)
            parcel.writeString(userId)
            parcel.writeString(authHeader)
            parcel.writeString(flowType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Registration> =
                object : Parcelable.Creator<Registration> {
                    override fun createFromParcel(parcel: Parcel): Registration {
                        // Each !! throws if a string was written as null or the parcel runs short,
                        // because the constructor takes only non-null values.
                        return Registration(
                            phoneNumberWithCode = parcel.readString()!!,
                            userId = parcel.readString()!!,
                            authHeader = parcel.readString()!!,
                            flowType = parcel.readString()!!
                        )
                    }

                    // Used by the framework to build typed arrays; every slot starts as null.
                    override fun newArray(size: Int): Array<Registration?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * The parcel layout here differs from Registration: phone, flow type, token, domain.
     */
    data class Login(
        override val phoneNumberWithCode: String,
        override val flowType: String,
        val requestToken: RequestToken,
        val domainName: String
    ) : VerifyPhoneMode(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(phoneNumberWithCode)
            parcel.writeString(flowType)
            // The token is nested as its own Parcelable, so it must itself be parcelable and is
            // read back with readParcelable.
            parcel.writeParcelable(requestToken, flags)
            parcel.writeString(domainName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Login> =
                object : Parcelable.Creator<Login> {
                    // The token is read with Login's class loader so that RequestToken's class can
                    // be resolved; a null token throws through !!.
                    override fun createFromParcel(parcel: Parcel): Login {
                        return Login(
                            phoneNumberWithCode = parcel.readString()!!,
                            flowType = parcel.readString()!!,
                            requestToken =
                                parcel.readParcelable<RequestToken>(Login::class.java.classLoader)!!,
                            domainName = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<Login?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Carries only the two shared fields. It writes phone, then flow type, the same bytes
     * AddOrEdit and AddForSms write, so the class chosen at read time decides which type comes
     * back.
     */
    data class RequestChange(
        override val phoneNumberWithCode: String,
        override val flowType: String
    ) : VerifyPhoneMode(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(phoneNumberWithCode)
            parcel.writeString(flowType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RequestChange> =
                object : Parcelable.Creator<RequestChange> {
                    override fun createFromParcel(parcel: Parcel): RequestChange {
                        return RequestChange(
                            phoneNumberWithCode = parcel.readString()!!,
                            flowType = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<RequestChange?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Has the same two-string layout as RequestChange but is a distinct type, so a when can tell
     * them apart.
     */
    data class AddOrEdit(
        override val phoneNumberWithCode: String,
        override val flowType: String
    ) : VerifyPhoneMode(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(phoneNumberWithCode)
            parcel.writeString(flowType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddOrEdit> =
                object : Parcelable.Creator<AddOrEdit> {
                    override fun createFromParcel(parcel: Parcel): AddOrEdit {
                        return AddOrEdit(
                            phoneNumberWithCode = parcel.readString()!!,
                            flowType = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<AddOrEdit?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Also two strings in the order phone, flow type; it differs from the other two-field modes
     * only by type.
     */
    data class AddForSms(
        override val phoneNumberWithCode: String,
        override val flowType: String
    ) : VerifyPhoneMode(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(phoneNumberWithCode)
            parcel.writeString(flowType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddForSms> =
                object : Parcelable.Creator<AddForSms> {
                    override fun createFromParcel(parcel: Parcel): AddForSms {
                        return AddForSms(
                            phoneNumberWithCode = parcel.readString()!!,
                            flowType = parcel.readString()!!
                        )
                    }

                    // Like the other creators, it returns an all-null array of the requested size.
                    override fun newArray(size: Int): Array<AddForSms?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
