/*
 * Describes what the capture screen may record and how many items it still accepts, as one of four
 * Parcelable variants that can be passed between Android components. Each variant writes its own
 * fields to a Parcel in a fixed order, and its CREATOR reads them back in exactly that order, so
 * the two lists must always change together. Booleans travel as 1 or 0 ints, Durations as
 * Serializable objects, and Image's Size uses the Parcel's dedicated size writer.
 */
package com.dravador.listing.editor.v2.ui.capture

import android.os.Parcel
import android.os.Parcelable
import android.util.Size
import java.time.Duration

/**
 * Defines which kinds of media can be captured and the limits that apply to them.
 */
sealed class CaptureMode : Parcelable {

    /**
     * The total number of media already added.
     */
    abstract val totalMediaCount: Int

    /**
     * Whether to open the external gallery.
     */
    abstract val openExternalGallery: Boolean

    /**
     * Nullable in every variant; writeString accepts null and readString returns it, so a missing
     * listing id survives the round trip as null.
     */
    abstract val listingId: String?

    /**
     * Capture mode for both videos and images.
     */
    data class Both(
        val maxAllowedImages: Int,
        val maxAllowedVideos: Int,
        override val totalMediaCount: Int,
        val maxDuration: Duration,
        val videoUploading: Boolean,
        val minDuration: Duration = Duration.ofSeconds(0),
        override val listingId: String? = null,
        override val openExternalGallery: Boolean = false,
    ) : CaptureMode() {

        // No variant holds file descriptors, so every describeContents returns 0.
        override fun describeContents(): Int {
            return 0
        }

        // The write order here must match the argument order in createFromParcel below; swapping
        // two ints would silently exchange values such as maxAllowedImages and maxAllowedVideos.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(maxAllowedImages)
            out.writeInt(maxAllowedVideos)
            out.writeInt(totalMediaCount)
            // Duration is Serializable, so it is written whole and cast back to Duration when
            // read.
            out.writeSerializable(maxDuration)
            // Booleans go out as 1 or 0 and are read back as value != 0, so true writes 1 and
            // reads back true.
            out.writeInt(if (videoUploading) 1 else 0)
            // minDuration is always written, even when it holds the zero-second default, so
            // unparceling never falls back to the constructor default.
            out.writeSerializable(minDuration)
            out.writeString(listingId)
            out.writeInt(if (openExternalGallery) 1 else 0)
        }

        companion object {
            /**
             * Exposes CREATOR as a static field, which is where Android's Parcelable machinery
             * looks for the creator.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<Both> {
                override fun createFromParcel(parcel: Parcel): Both {
                    // Named arguments make the assignments easy to check, but the reads still run
                    // top to bottom in the order written by writeToParcel.
                    return Both(
                        maxAllowedImages = parcel.readInt(),
                        maxAllowedVideos = parcel.readInt(),
                        totalMediaCount = parcel.readInt(),
                        maxDuration = parcel.readSerializable() as Duration,
                        videoUploading = parcel.readInt() != 0,
                        minDuration = parcel.readSerializable() as Duration,
                        listingId = parcel.readString(),
                        openExternalGallery = parcel.readInt() != 0
                    )
                }

                // Returns an array of the requested size filled with nulls, for the framework to
                // fill.
                override fun newArray(size: Int): Array<Both?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Capture mode for videos only.
     */
    data class Video(
        val maxAllowedVideos: Int,
        override val totalMediaCount: Int,
        val maxDuration: Duration,
        val videoUploading: Boolean,
        val minDuration: Duration = Duration.ofSeconds(0),
        override val listingId: String? = null,
        override val openExternalGallery: Boolean = false,
    ) : CaptureMode() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same layout as Both with maxAllowedImages removed, so a Video parcel cannot be read by
         * Both's CREATOR.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(maxAllowedVideos)
            out.writeInt(totalMediaCount)
            out.writeSerializable(maxDuration)
            out.writeInt(if (videoUploading) 1 else 0)
            out.writeSerializable(minDuration)
            out.writeString(listingId)
            out.writeInt(if (openExternalGallery) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Video> {
                // Reads the seven values in the order writeToParcel wrote them.
                override fun createFromParcel(parcel: Parcel): Video {
                    return Video(
                        maxAllowedVideos = parcel.readInt(),
                        totalMediaCount = parcel.readInt(),
                        maxDuration = parcel.readSerializable() as Duration,
                        videoUploading = parcel.readInt() != 0,
                        minDuration = parcel.readSerializable() as Duration,
                        listingId = parcel.readString(),
                        openExternalGallery = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Video?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Capture Mode for choosing a cover shot for the product.
     */
    data class CoverShot(
        val showDrafts: Boolean,
        override val totalMediaCount: Int,
        val maxAllowedImages: Int,
        val maxAllowedVideos: Int,
        val maxDuration: Duration,
        val minDuration: Duration = Duration.ofSeconds(0),
        override val listingId: String? = null,
        override val openExternalGallery: Boolean = false,
    ) : CaptureMode() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * showDrafts comes first here, unlike the other variants, and CoverShot carries no
         * videoUploading flag.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (showDrafts) 1 else 0)
            out.writeInt(totalMediaCount)
            out.writeInt(maxAllowedImages)
            out.writeInt(maxAllowedVideos)
            out.writeSerializable(maxDuration)
            out.writeSerializable(minDuration)
            out.writeString(listingId)
            out.writeInt(if (openExternalGallery) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CoverShot> {
                // Mirrors writeToParcel: one boolean, three ints, two Durations, the listing id,
                // then the gallery flag.
                override fun createFromParcel(parcel: Parcel): CoverShot {
                    return CoverShot(
                        showDrafts = parcel.readInt() != 0,
                        totalMediaCount = parcel.readInt(),
                        maxAllowedImages = parcel.readInt(),
                        maxAllowedVideos = parcel.readInt(),
                        maxDuration = parcel.readSerializable() as Duration,
                        minDuration = parcel.readSerializable() as Duration,
                        listingId = parcel.readString(),
                        openExternalGallery = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<CoverShot?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Capture mode for images only.
     */
    data class Image @JvmOverloads constructor(
        val imageSize: Size,
        override val totalMediaCount: Int,
        val maxAllowedImages: Int,
        override val listingId: String? = null,
        override val openExternalGallery: Boolean = false
    ) : CaptureMode() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Image carries no durations or video limits; the Size is written first through the
         * Parcel's size writer.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSize(imageSize)
            out.writeInt(totalMediaCount)
            out.writeInt(maxAllowedImages)
            out.writeString(listingId)
            out.writeInt(if (openExternalGallery) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Image> {
                override fun createFromParcel(parcel: Parcel): Image {
                    // Reads with readSize to match writeSize; the remaining four values follow in
                    // write order.
                    return Image(
                        imageSize = parcel.readSize(),
                        totalMediaCount = parcel.readInt(),
                        maxAllowedImages = parcel.readInt(),
                        listingId = parcel.readString(),
                        openExternalGallery = parcel.readInt() != 0
                    )
                }

                // Same as the other creators: a null-filled array of the requested size.
                override fun newArray(size: Int): Array<Image?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
