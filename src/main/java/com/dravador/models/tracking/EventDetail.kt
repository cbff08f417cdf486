/*
 * Defines the Parcelable payloads for tracked events, each carrying a category string plus fields
 * for one kind of event. Each variant writes its fields in a fixed order in writeToParcel, and its
 * CREATOR companion reads them back in that same order. A change to one side must be mirrored on
 * the other, or every later read shifts onto the wrong field. Enum fields travel as their constant
 * name and are rebuilt with valueOf, so renaming a constant breaks reading of earlier parcels.
 * Most variants fix type to a constant; only the share variants carry it as data.
 */
package com.dravador.models.tracking

import android.os.Parcel
import android.os.Parcelable

/**
 * Shared contract: every detail can cross a Parcel and names its category through type.
 */
sealed interface EventDetail : Parcelable {

    val type: String

    data class Action(val elementType: ElementType, val name: String) : EventDetail {
        /**
         * type is a constant here and is never written, so it is restored just by constructing a
         * new Action.
         */
        override val type: String = "page_element"

        override fun describeContents(): Int {
            // Zero means the parcel holds no file descriptors, which is true because only strings
            // and primitives are written.
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The enum is stored by its constant name; createFromParcel maps it back with
            // ElementType.valueOf, which throws IllegalArgumentException if no constant has that
            // name.
            parcel.writeString(elementType.name)
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action {
                val elementType =
                    ElementType.valueOf(
                        parcel.readString()!!
                    )
                // The second string read is name, matching the write order; a null read fails
                // through the non-null assertion with a NullPointerException.
                return Action(
                    elementType,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Action?> {
                // The Creator contract only asks for an array of the requested size, so nulls are
                // returned and the caller fills the slots.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike most variants, type is a constructor field here, so it has to be written and read
     * along with name and url, in the last slot.
     */
    data class ShareWithName(
        val name: String,
        val url: String,
        override val type: String
    ) : EventDetail {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(url)
            parcel.writeString(type)
        }

        companion object CREATOR : Parcelable.Creator<ShareWithName> {
            override fun createFromParcel(parcel: Parcel): ShareWithName {
                // Reads in write order, name then url then type; any null read throws through the
                // non-null assertion.
                return ShareWithName(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ShareWithName?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ShareWithId(
        val id: String,
        val url: String,
        override val type: String
    ) : EventDetail {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same three-string layout as ShareWithName with id in the first slot, so only the
            // CREATOR chosen decides which class the bytes become.
            parcel.writeString(id)
            parcel.writeString(url)
            parcel.writeString(type)
        }

        companion object CREATOR : Parcelable.Creator<ShareWithId> {
            override fun createFromParcel(parcel: Parcel): ShareWithId {
                return ShareWithId(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ShareWithId?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Media(
        val autoplay: Boolean,
        val duration: Float,
        val durationWatched: Float,
        val mediaType: Float,
        val percentageWatched: Float,
        val position: Int?,
        val seen: Boolean,
        val userId: String,
        val audio: String,
    ) : EventDetail {
        override val type: String = "media"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Booleans are encoded as the ints 1 or 0; reading treats any nonzero int as true.
            parcel.writeInt(if (autoplay) 1 else 0)
            parcel.writeFloat(duration)
            parcel.writeFloat(durationWatched)
            parcel.writeFloat(mediaType)
            parcel.writeFloat(percentageWatched)
            // Presence flag first, then the value when present
            if (position == null) {
                // A null position writes only the int 0, so the record is one int shorter than
                // when, say, position 3 is present and the ints 1 then 3 are written.
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(position)
            }
            parcel.writeInt(if (seen) 1 else 0)
            parcel.writeString(userId)
            parcel.writeString(audio)
        }

        companion object CREATOR : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media {
                // Arguments follow the write order: autoplay, the four floats, the flag with an
                // optional position, then seen, userId and audio. The let reads a second int only
                // when the flag is nonzero, keeping later reads aligned.
                return Media(
                    parcel.readInt() != 0,
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Media?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class With(val name: String) : EventDetail {
        override val type: String = "medium"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<With> {
            override fun createFromParcel(parcel: Parcel): With {
                return With(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<With?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Screen(
        val screenType: ElementType,
        val name: String,
        val tab: String? = null
    ) :
        EventDetail {
        /**
         * tab defaults to null and is not forced non-null on read, so a screen without a tab
         * round-trips as null.
         */
        override val type: String = "page"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(screenType.name)
            parcel.writeString(name)
            // writeString accepts null, so tab is always written and the string count stays fixed
            // at three.
            parcel.writeString(tab)
        }

        companion object CREATOR : Parcelable.Creator<Screen> {
            override fun createFromParcel(parcel: Parcel): Screen {
                return Screen(
                    ElementType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Screen?> {
                return arrayOfNulls(size)
            }

        }
    }

    data class Widget(val name: String) : EventDetail {
        override val type: String = "widget"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Widget> {
            override fun createFromParcel(parcel: Parcel): Widget {
                return Widget(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Widget?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Notification(val notificationType: ElementType, val feature: String) : EventDetail {
        override val type: String = "notification"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // As with Action, the enum goes by name and is rebuilt with valueOf, so an unknown
            // name throws on read.
            parcel.writeString(notificationType.name)
            parcel.writeString(feature)
        }

        companion object CREATOR : Parcelable.Creator<Notification> {
            override fun createFromParcel(parcel: Parcel): Notification {
                return Notification(
                    ElementType.valueOf(parcel.readString()!!),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Notification?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * status and errorKey may be null and round-trip as null; provider has a default but is still
     * written, so whatever value was set is kept.
     */
    data class DeviceAttestation(
        val status: String?,
        val errorKey: String?,
        val provider: String = "play_integrity"
    ) : EventDetail {
        override val type: String = "device_attestation"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(status)
            parcel.writeString(errorKey)
            parcel.writeString(provider)
        }

        companion object CREATOR : Parcelable.Creator<DeviceAttestation> {
            override fun createFromParcel(parcel: Parcel): DeviceAttestation {
                return DeviceAttestation(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DeviceAttestation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
