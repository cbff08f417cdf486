/*
 * Holds a payment method's details, which Gson maps from snake_case JSON keys. Card-entry and
 * checkout fields carry @Expose flags that turn off both Gson directions, though the flags apply
 * only when the Gson instance is built to honor them. Android parceling writes the fields to a
 * Parcel in writeToParcel, and CREATOR rebuilds an instance by reading them back in the same
 * order.
 */
package com.dravador.payment.management.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentMeta(
  @SerializedName("cc_bin") val ccBin: String? = null,
  @SerializedName("cc_name") val ccName: String? = null,
  @SerializedName("cc_type") val ccType: String? = null,
  @SerializedName("expiration_month") val expirationMonth: String? = null,
  @SerializedName("expiration_year") val expirationYear: String? = null,
  @SerializedName("last_4") val last4: String? = null,
  @SerializedName("payer_email") val payerEmail: String? = null,
  @SerializedName("venmo_username") val venmoUsername: String? = null,
  @SerializedName("bank_id") val bankId: String? = null,
  @SerializedName("bank_name") val bankName: String? = null,
  @SerializedName("img_url") val imgUrl: String? = null,
  @SerializedName("virtual_payment_address") val upiId: String? = null,
  @Expose(serialize = false, deserialize = false) val creditCardNumber: String? = null,
  @Expose(serialize = false, deserialize = false) val cvcCode: String? = null,
  @Expose(serialize = false, deserialize = false) val expirationDate: String? = null,
  @Expose(serialize = false, deserialize = false) val shippingRequired: Boolean? = false,
  @Expose(serialize = false, deserialize = false) val currencyCode: String? = "USD"
) : Parcelable {
  /**
   * Returns 0 because only strings and ints are written, with no file descriptors.
   */
  override fun describeContents() = 0

  /**
   * Parcels carry no field names, so this order must match createFromParcel exactly; changing one
   * side alone shifts every later read onto the wrong field.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(ccBin)
    parcel.writeString(ccName)
    parcel.writeString(ccType)
    parcel.writeString(expirationMonth)
    parcel.writeString(expirationYear)
    parcel.writeString(last4)
    parcel.writeString(payerEmail)
    parcel.writeString(venmoUsername)
    parcel.writeString(bankId)
    parcel.writeString(bankName)
    parcel.writeString(imgUrl)
    parcel.writeString(upiId)
    parcel.writeString(creditCardNumber)
    parcel.writeString(cvcCode)
    parcel.writeString(expirationDate)
    // Presence flag, followed by the value only when present
    if (shippingRequired == null) {
      parcel.writeInt(0)
    } else {
      // A non-null value writes two ints (true gives 1,1 and false gives 1,0), while null writes
      // only 0, so the reader must take one or two ints.
      parcel.writeInt(1)
      parcel.writeInt(if (shippingRequired) 1 else 0)
    }
    parcel.writeString(currencyCode)
  }

  /**
   * The companion is named CREATOR so the framework finds the static field the Parcelable contract
   * requires.
   */
  companion object CREATOR : Parcelable.Creator<PaymentMeta> {
    override fun createFromParcel(
      parcel: Parcel
    ): PaymentMeta {
      // Kotlin evaluates named arguments in the order written, so these reads follow the write
      // order.
      return PaymentMeta(
        ccBin = parcel.readString(),
        ccName = parcel.readString(),
        ccType = parcel.readString(),
        expirationMonth = parcel.readString(),
        expirationYear = parcel.readString(),
        last4 = parcel.readString(),
        payerEmail = parcel.readString(),
        venmoUsername = parcel.readString(),
        bankId = parcel.readString(),
        bankName = parcel.readString(),
        imgUrl = parcel.readString(),
        upiId = parcel.readString(),
        creditCardNumber = parcel.readString(),
        cvcCode = parcel.readString(),
        expirationDate = parcel.readString(),
        shippingRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        currencyCode = parcel.readString()
      )
    }

    /**
     * Slots start as null for the framework to fill.
     */
    override fun newArray(size: Int): Array<PaymentMeta?> {
      return arrayOfNulls(size)
    }
  }
}
