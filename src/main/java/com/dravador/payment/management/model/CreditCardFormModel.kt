/*
 * Holds the text and selections of a credit card and billing address form in mutable fields, and
 * lets the whole form be written to and rebuilt from an Android Parcel. A Parcel carries no field
 * names, so writeToParcel and createFromParcel must handle the same fields in the same order. A
 * new field has to be added at the same position in both.
 */
package com.dravador.payment.management.model

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.State

/**
 * Every field has a default, so an empty form can be built with no arguments. countryEditMode is
 * nullable and starts as false.
 */
class CreditCardFormModel (
    var cardName:String? = null,
    var cardNumberText:String? = null,
    var expirationText:String? = null,
    var securityCodeText:String? = null,
    var billingNameText:String? = null,
    var billingPhoneText:String? = null,
    var billingStreetText:String? = null,
    var billingStreet2Text:String? = null,
    var billingCityText:String? = null,
    var billingStateText:String? = null,
    var billingZipText:String? = null,
    var billingCountryText:String? = null,
    var billingCheckBoxValue: Boolean = false,
    var country: Country? = null,
    var state: State? = null,
    var countryEditMode: Boolean? = false,
    var last4: String? = null,
    var ccType: String? = null,
    var imgUrl: String? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardFormModel> = object : Parcelable.Creator<CreditCardFormModel> {
            override fun createFromParcel(parcel: Parcel): CreditCardFormModel {
                // Arguments are positional and follow the write order exactly. Country and state
                // are read with this class's class loader.
                return CreditCardFormModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(), // 5
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(), // 10
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readParcelable<Country>(CreditCardFormModel::class.java.classLoader),
                    parcel.readParcelable<State>(CreditCardFormModel::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0, // 15
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CreditCardFormModel?> {
                return arrayOfNulls<CreditCardFormModel>(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardName)
        out.writeString(cardNumberText)
        out.writeString(expirationText)
        out.writeString(securityCodeText)
        out.writeString(billingNameText)
        out.writeString(billingPhoneText)
        out.writeString(billingStreetText)
        out.writeString(billingStreet2Text)
        out.writeString(billingCityText)
        out.writeString(billingStateText)
        out.writeString(billingZipText)
        out.writeString(billingCountryText)
        // Booleans are stored as ints, 1 for true and 0 for false.
        out.writeInt(if (billingCheckBoxValue) 1 else 0)
        out.writeParcelable(country, flags)
        out.writeParcelable(state, flags)
        // The inner writeInt(1) runs inside the lambda before the outer write. This gives [0] for
        // null, [1, 1] for true and [1, 0] for false, which matches the two-step read in
        // createFromParcel.
        out.writeInt(countryEditMode.let { if (it == null) 0 else { out.writeInt(1); if(it) 1 else 0 } })
        out.writeString(last4)
        out.writeString(ccType)
        out.writeString(imgUrl)
    }
}
