/*
 * Defines a closed set of seller-tool actions that can travel through a Parcel, for example in a
 * Bundle or Intent. Actions without data are singleton objects that write one placeholder int, and
 * their creators read that int back and return the same instance. Actions with data are data
 * classes that write their strings in declaration order, and their creators read them back in the
 * same order.
 */
package com.dravador.ui.fragments.sellertools

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, a when over these actions can be exhaustive. Each subtype carries
 * its own CREATOR because the concrete class is what gets recreated.
 */
sealed class SellerToolsAction : Parcelable {
  object ShareToFollowersAction : SellerToolsAction() {
    /**
     * The value 0 means the parcel holds no file descriptors, and the same holds for every subtype
     * here.
     */
    override fun describeContents(): Int {
      return 0
    }

    /**
     * The written int carries no meaning. createFromParcel must still read exactly one int so that
     * any data following this action in the same parcel stays aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShareToFollowersAction> = object : Parcelable.Creator<ShareToFollowersAction> {
      override fun createFromParcel(parcel: Parcel): ShareToFollowersAction {
        // The placeholder is read and discarded, and the singleton itself is returned, so == and
        // === still match after a round trip.
        parcel.readInt()
        return ShareToFollowersAction
      }

      // newArray only allocates a typed array of nulls of the requested size, for example size 3
      // gives [null, null, null].
      override fun newArray(size: Int): Array<ShareToFollowersAction?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Uses the same placeholder-int scheme as ShareToFollowersAction, with reads and writes balanced
   * one to one.
   */
  object ShareClosetAction : SellerToolsAction() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShareClosetAction> = object : Parcelable.Creator<ShareClosetAction> {
      override fun createFromParcel(parcel: Parcel): ShareClosetAction {
        parcel.readInt()
        return ShareClosetAction
      }

      override fun newArray(size: Int): Array<ShareClosetAction?> {
        return arrayOfNulls(size)
      }
    }
  }

  data class LaunchMappAction(
    val url: String
  ) : SellerToolsAction() {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Exactly one string is written. Because url has a non-null type, a null is never written, so
     * the !! on read holds for parcels this class produced.
     */
    override fun writeToParcel(parent: Parcel, flags: Int) {
      parent.writeString(url)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<LaunchMappAction> = object : Parcelable.Creator<LaunchMappAction> {
        override fun createFromParcel(parcel: Parcel): LaunchMappAction {
          // The !! throws if the parcel holds a null at this position, which only happens when the
          // parcel was not written by writeToParcel above.
          return LaunchMappAction(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LaunchMappAction?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  data class ShareToPartyAction(
    val partyId: String,
    val partyName: String
  ) : SellerToolsAction() {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Order matters here. Both fields are strings, so if partyId and partyName were read back in a
     * different order, the values would be swapped silently: ("p1", "Spring") would come back as
     * ("Spring", "p1").
     */
    override fun writeToParcel(parent: Parcel, flags: Int) {
      parent.writeString(partyId)
      parent.writeString(partyName)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ShareToPartyAction> = object : Parcelable.Creator<ShareToPartyAction> {
        // The two reads mirror the write order: the first becomes partyId and the second becomes
        // partyName.
        override fun createFromParcel(parcel: Parcel): ShareToPartyAction {
          return ShareToPartyAction(
            parcel.readString()!!,
            parcel.readString()!!
          )
        }

        override fun newArray(size: Int): Array<ShareToPartyAction?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Follows the same write-one-int, read-one-int scheme as the other objects without data.
   */
  object MakeOfferAction : SellerToolsAction() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MakeOfferAction> = object : Parcelable.Creator<MakeOfferAction> {
      override fun createFromParcel(parcel: Parcel): MakeOfferAction {
        parcel.readInt()
        return MakeOfferAction
      }

      override fun newArray(size: Int): Array<MakeOfferAction?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Follows the same placeholder scheme. The read in createFromParcel keeps the parcel position
   * balanced.
   */
  object EditPriceAction : SellerToolsAction() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<EditPriceAction> = object : Parcelable.Creator<EditPriceAction> {
      override fun createFromParcel(parcel: Parcel): EditPriceAction {
        parcel.readInt()
        return EditPriceAction
      }

      override fun newArray(size: Int): Array<EditPriceAction?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Follows the same placeholder scheme, and unparcelling returns this single instance.
   */
  object MyShoppersAction : SellerToolsAction() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MyShoppersAction> = object : Parcelable.Creator<MyShoppersAction> {
      override fun createFromParcel(parcel: Parcel): MyShoppersAction {
        parcel.readInt()
        return MyShoppersAction
      }

      override fun newArray(size: Int): Array<MyShoppersAction?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Follows the same placeholder scheme as every other object in this hierarchy. Any new object
   * subtype needs a matching write and read to keep parcels aligned.
   */
  object MyLivestreamsAction : SellerToolsAction() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MyLivestreamsAction> = object : Parcelable.Creator<MyLivestreamsAction> {
      override fun createFromParcel(parcel: Parcel): MyLivestreamsAction {
        parcel.readInt()
        return MyLivestreamsAction
      }

      override fun newArray(size: Int): Array<MyLivestreamsAction?> {
        return arrayOfNulls(size)
      }
    }
  }
}
