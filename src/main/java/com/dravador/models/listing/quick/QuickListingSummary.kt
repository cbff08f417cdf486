/*
 * Parcels a compact listing summary in a fixed order: the id string, then the cover image, price
 * and inventory, each written inline by its own writeToParcel. createFromParcel reads them back
 * through each type's CREATOR in that same order, so both sequences must change together.
 */
package com.dravador.models.listing.quick

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import com.dravador.models.listing.image.ListingImage
import com.dravador.models.listing.inventory.Inventory
import kotlinx.parcelize.parcelableCreator

data class QuickListingSummary(
	val id: String,
	val covershot: ListingImage,
	val price: Money,
	val inventory: Inventory
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) = out.run {
		writeString(id)
		covershot.writeToParcel(this, flags)
		price.writeToParcel(this, flags)
		inventory.writeToParcel(this, flags)
	}

	companion object CREATOR : Parcelable.Creator<QuickListingSummary> {
		override fun createFromParcel(parcel: Parcel) = parcel.run {
			QuickListingSummary(
				id = readString()!!,
				covershot = parcelableCreator<ListingImage>().createFromParcel(this),
				price = parcelableCreator<Money>().createFromParcel(this),
				inventory = parcelableCreator<Inventory>().createFromParcel(this)
			)
		}

		override fun newArray(size: Int) = Array<QuickListingSummary?>(size) { null }
	}
}
