/*
 * Models the Snapchat share flow states as a sealed hierarchy, each case writing and reading
 * itself through Parcelable so the flow can be saved and restored. Init holds nothing and writes
 * one marker int. GetServerContent carries only a local image Uri, and Share pairs a
 * SnapchatShareContent with that same Uri. Each reader must consume fields in exactly the order
 * its writer emitted them, which in Share means content before the Uri.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.dravador.ui.fragments.social.share.flow.models.ShareContent.SnapchatShareContent

sealed class SnapchatFlowState : ShareFlowState() {

    // common init state for all snapchat share content
    object Init : SnapchatFlowState(), Parcelable {
        /**
         * A single marker int that CREATOR reads and discards before returning the one shared Init
         * instance.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun describeContents(): Int {
            return 0
        }

        @JvmField val CREATOR: Parcelable.Creator<Init> = object : Parcelable.Creator<Init> {
            override fun createFromParcel(parcel: Parcel): Init {
                parcel.readInt() // not important, know for sure it was 1 when we wrote
                return Init
            }

            override fun newArray(size: Int): Array<Init?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class GetServerContent(val localImageUri: Uri) : SnapchatFlowState() , Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(localImageUri, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GetServerContent> {
            override fun createFromParcel(parcel: Parcel): GetServerContent {
                // The Uri is read with this class's class loader. If a null was written, the !!
                // throws NullPointerException rather than producing a state with no image.
                val uri: Uri = parcel.readParcelable<Uri>(GetServerContent::class.java.classLoader)!!
                return GetServerContent(uri)
            }

            override fun newArray(size: Int): Array<GetServerContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Share(val content: SnapchatShareContent, val localImageUri: Uri) : SnapchatFlowState() , Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            content.writeToParcel(out, flags)
            // The Uri is written after the content, so createFromParcel reads the
            // SnapchatShareContent first and the Uri second; changing the order on only one side
            // corrupts the read.
            out.writeParcelable(localImageUri, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Share> {
            override fun createFromParcel(parcel: Parcel): Share {
                val content = SnapchatShareContent.CREATOR.createFromParcel(parcel)
                val uri: Uri = parcel.readParcelable<Uri>(Share::class.java.classLoader)!!
                return Share(content, uri)
            }

            override fun newArray(size: Int): Array<Share?> {
                return arrayOfNulls(size)
            }
        }
    }
}
