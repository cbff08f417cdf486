/*
 * Parcels optional seller-only details: sku and otherInfo as nullable strings, and costPrice
 * behind a 0/1 presence flag followed by its inline fields.
 */
package com.dravador.models.listing.seller

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import kotlinx.parcelize.parcelableCreator

data class SellerPrivateInfo(val sku: String? = null, val costPrice: Money? = null, val otherInfo: String? = null) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) = out.run {
		writeString(sku)
		// A null cost price writes only 0. Otherwise 1 comes before Money's fields, so
		// createFromParcel branches on that int before it reads otherInfo.
		costPrice.let { when (it) { null -> writeInt(0); else -> run { writeInt(1); it.writeToParcel(this, flags) } } }
		writeString(otherInfo)
	}

	companion object CREATOR : Parcelable.Creator<SellerPrivateInfo> {
		override fun createFromParcel(parcel: Parcel) = parcel.run {
			SellerPrivateInfo(
				sku = readString(),
				costPrice = when (readInt()) { 0 -> null; else -> parcelableCreator<Money>().createFromParcel(this) },
				otherInfo = readString()
			)
		}

		override fun newArray(size: Int) = Array<SellerPrivateInfo?>(size) { null }
	}
}
