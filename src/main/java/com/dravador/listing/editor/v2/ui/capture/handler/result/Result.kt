/*
 * Defines the outcomes a capture flow can report, each one parcelled by hand in a fixed field
 * order. Success, VideoLengthError and ReplaceRemote share one layout for their two optional
 * lists, so each createFromParcel must read exactly what its writeToParcel wrote, in the same
 * order. NoResult and CoverShotRequired are singletons. Each writes one placeholder int and, on
 * reading, discards it and returns the same instance. VideoLengthError adds an enum name and a
 * Duration after the lists.
 */
package com.dravador.listing.editor.v2.ui.capture.handler.result

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.dravador.ui.fragments.picker.VideoDatum
import java.time.Duration
import kotlinx.parcelize.parcelableCreator

/**
 * Result handed back from the capture screens, parcelled by hand.
 * A null list is written as a 0 marker, otherwise as 1, the size and the items.
 */
sealed class Result : Parcelable {
    /**
     * Either list may be null, and null is kept apart from empty. A null list writes only 0, while
     * an empty list writes 1 and then size 0, so the reader restores each as it was.
     */
    data class Success(
        val imageList: ArrayList<Uri>?,
        val videoList: ArrayList<VideoDatum>?
    ) : Result() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Uris go through writeParcelable, which records their class, so the reader needs a
            // class loader. VideoDatum items call their own writeToParcel with no type header, so
            // they must be read back through VideoDatum.CREATOR.
            imageList.let {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(it.size)
                    it.forEach { uri ->
                        dest.writeParcelable(uri, flags)
                    }
                }
            }
            videoList.let {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(it.size)
                    it.forEach { video ->
                        video.writeToParcel(dest, flags)
                    }
                }
            }
        }

        /**
         * Naming the companion CREATOR gives Success the static CREATOR field that Parcelable
         * unparcelling looks up.
         */
        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {

                // Example: two Uris and a null video list are written as 1, 2, uri, uri, 0. Here
                // the leading 1 takes the else branch, repeat runs twice, and the later 0 makes
                // vidList null.
                val imgList = if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<Uri>().apply {
                        repeat(parcel.readInt()) {
                            // An entry that reads back as null is skipped, so the list can hold
                            // fewer items than the size that was written.
                            parcel.readParcelable<Uri>(Success::class.java.classLoader)?.let { uri ->
                                add(uri)
                            }
                        }
                    }
                }

                val vidList = if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<VideoDatum>().apply {
                        // Each call consumes one VideoDatum's fields, matching the header-less
                        // writeToParcel calls on the write side.
                        repeat(parcel.readInt()) { add(parcelableCreator<VideoDatum>().createFromParcel(parcel)) }
                    }
                }
                return Success(imgList, vidList)
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }

    object NoResult : Result() {
        @JvmField
        val CREATOR: Parcelable.Creator<NoResult> = Creator()
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The int carries no data. createFromParcel reads and drops it, so these two must stay
            // paired or every later read from the parcel is shifted.
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }


        class Creator : Parcelable.Creator<NoResult> {
            override fun createFromParcel(parcel: Parcel): NoResult {
                parcel.readInt()
                // Returning the singleton keeps identity checks and when-branches matching after
                // the value is unparcelled.
                return NoResult
            }

            override fun newArray(size: Int): Array<NoResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Follows the same singleton pattern as NoResult, with one placeholder int written and then
     * discarded on read.
     */
    object CoverShotRequired : Result() {
        @JvmField
        val CREATOR: Parcelable.Creator<CoverShotRequired> = Creator()
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<CoverShotRequired> {
            override fun createFromParcel(parcel: Parcel): CoverShotRequired {
                parcel.readInt()
                return CoverShotRequired
            }

            override fun newArray(size: Int): Array<CoverShotRequired?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the same two optional lists as Success, plus which length rule was broken and the
     * Duration that was expected.
     */
    data class VideoLengthError(
        val imageList: ArrayList<Uri>?,
        val videoList: ArrayList<VideoDatum>?,
        val lengthErrorType: LengthErrorType,
        val expectedDuration: Duration,
    ) : Result() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The lists are written exactly as in Success, so their section of the parcel has the same
         * layout. The enum and the Duration follow after both lists.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            imageList.let {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(it.size)
                    it.forEach { uri ->
                        dest.writeParcelable(uri, flags)
                    }
                }
            }
            videoList.let {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(it.size)
                    it.forEach { video ->
                        video.writeToParcel(dest, flags)
                    }
                }
            }
            // The enum goes by name and comes back through valueOf, which throws if the name
            // matches no constant.
            dest.writeString(lengthErrorType.name)
            // Duration is Serializable, so it travels through Java serialization and is cast back
            // to Duration on read.
            dest.writeSerializable(expectedDuration)
        }

        companion object CREATOR : Parcelable.Creator<VideoLengthError> {
            override fun createFromParcel(parcel: Parcel): VideoLengthError {
                val imgList = if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<Uri>().apply {
                        repeat(parcel.readInt()) {
                            parcel.readParcelable<Uri>(VideoLengthError::class.java.classLoader)
                                ?.let { uri ->
                                    add(uri)
                                }
                        }
                    }
                }

                val vidList = if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<VideoDatum>().apply {
                        repeat(parcel.readInt()) { add(parcelableCreator<VideoDatum>().createFromParcel(parcel)) }
                    }
                }
                // The arguments are evaluated in order, so the enum string is read before the
                // Duration, matching the write order. The !! throws if the string read back is
                // null.
                return VideoLengthError(
                    imgList,
                    vidList,
                    LengthErrorType.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as Duration
                )
            }

            override fun newArray(size: Int): Array<VideoLengthError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same fields and parcel layout as Success. Only the class tells a receiver which of
     * the two it got.
     */
    data class ReplaceRemote(
        val imageList: ArrayList<Uri>?,
        val videoList: ArrayList<VideoDatum>?
    ) : Result() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            imageList.let {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(it.size)
                    it.forEach { uri ->
                        dest.writeParcelable(uri, flags)
                    }
                }
            }
            videoList.let {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(it.size)
                    it.forEach { video ->
                        video.writeToParcel(dest, flags)
                    }
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<ReplaceRemote> {
            /**
             * Reads the image section, then the video section, mirroring writeToParcel above.
             */
            override fun createFromParcel(parcel: Parcel): ReplaceRemote {

                val imgList = if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<Uri>().apply {
                        repeat(parcel.readInt()) {
                            parcel.readParcelable<Uri>(
                                ReplaceRemote::class.java.classLoader
                            )?.let { uri ->
                                add(uri)
                            }
                        }
                    }
                }

                val vidList = if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<VideoDatum>().apply {
                        repeat(parcel.readInt()) { add(parcelableCreator<VideoDatum>().createFromParcel(parcel)) }
                    }
                }
                return ReplaceRemote(imgList, vidList)
            }

            override fun newArray(size: Int): Array<ReplaceRemote?> {
                return arrayOfNulls(size)
            }
        }
    }

}
