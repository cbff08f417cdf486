/*
 * Carries one checkout line item (product, seller, price, size, category and brand data) across
 * Android Parcel boundaries. writeToParcel and CREATOR.createFromParcel must stay in lockstep:
 * fields go out and come back in one fixed order. An int flag comes before the optional brand, and
 * an int count comes before the category feature list. So adding or reordering a field means
 * changing both methods together.
 */
package com.dravador.models.checkout

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.size.SizeItem
import kotlinx.parcelize.parcelableCreator

data class LineItem(
    val brand: ListingBrand?,
    val category: Category,
    val categoryFeatures: List<Category>,
    val id: String?,
    val inventoryUnitId: String?,
    val pictureUrl: String,
    val price: Money,
    val productId: String,
    val productUrl: String,
    val sellerId: String,
    val sellerName: String,
    val sizeItem: SizeItem,
    val title: String
) : Parcelable {

    /**
     * Nothing here writes file descriptors, so there are no special content flags to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Writes 1 followed by the brand, or only 0 when there is none; createFromParcel reads
            // this flag to know whether brand data follows.
            when (brand) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    brand.writeToParcel(this, flags)
                }
            }
            category.writeToParcel(this, flags)
            // The count tells the reader how many Category records follow; for example, two
            // features write 2 and then two Category records.
            writeInt(categoryFeatures.size)
            categoryFeatures.forEach { it.writeToParcel(this, flags) }
            // id and inventoryUnitId may be null; Parcel.writeString records null and readString
            // returns it unchanged.
            writeString(id)
            writeString(inventoryUnitId)
            writeString(pictureUrl)
            price.writeToParcel(this, flags)
            writeString(productId)
            writeString(productUrl)
            writeString(sellerId)
            writeString(sellerName)
            sizeItem.writeToParcel(this, flags)
            writeString(title)
        }
    }

    companion object CREATOR : Parcelable.Creator<LineItem> {
        override fun createFromParcel(parcel: Parcel): LineItem = with(parcel) {
            val brand = when {
                // A flag of 0 means no brand was written; any other value means a ListingBrand
                // record comes next.
                readInt() == 0 -> null
                else -> ListingBrand.CREATOR.createFromParcel(this)
            }
            val category = Category.CREATOR.createFromParcel(this)
            val categoryFeaturesSize = readInt()
            // Sized to the count just read, then filled by decoding exactly that many Category
            // records in the order they were written.
            val categoryFeatures = ArrayList<Category>(categoryFeaturesSize).apply {
                repeat(categoryFeaturesSize) { add(Category.CREATOR.createFromParcel(parcel)) }
            }
            val id = readString()
            val inventoryUnitId = readString()
            // The !! on non-null fields means a parcel holding null at this position throws
            // NullPointerException instead of yielding a LineItem.
            val pictureUrl = readString()!!
            val price = parcelableCreator<Money>().createFromParcel(this)
            val productId = readString()!!
            val productUrl = readString()!!
            val sellerId = readString()!!
            val sellerName = readString()!!
            val sizeItem = SizeItem.CREATOR.createFromParcel(this)
            val title = readString()!!
            LineItem(
                brand = brand,
                category = category,
                categoryFeatures = categoryFeatures,
                id = id,
                inventoryUnitId = inventoryUnitId,
                pictureUrl = pictureUrl,
                price = price,
                productId = productId,
                productUrl = productUrl,
                sellerId = sellerId,
                sellerName = sellerName,
                sizeItem = sizeItem,
                title = title
            )
        }

        /**
         * Used by the Parcel framework when reading LineItem arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<LineItem?> {
            return arrayOfNulls(size)
        }

    }
}
