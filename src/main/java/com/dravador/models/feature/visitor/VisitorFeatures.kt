/*
 * Bundles seven optional per-feature flags into one visitor feature set, exposes each as a boolean
 * with a fallback for a missing feature, and carries them through a Parcel. Each slot is written
 * as a presence int (0 for absent, 1 for present), followed by the nested feature's single int
 * only when present, so a slot takes one or two ints. The constructor reads the slots in the same
 * fixed order that writeToParcel writes them. Reordering, adding or removing a field on only one
 * side shifts every later read. The CREATOR companion supplies the standard Parcelable entry
 * points.
 */
package com.dravador.models.feature.visitor

import android.os.Parcel
import android.os.Parcelable

class VisitorFeatures(
    val appIntroJoinCreateLanguage: DefaultFeature?,
    val appIntroJoinButtonOrderV2: DefaultFeature?,
    val appOnRampSizesScreenRedesign: DefaultFeature?,
    val appOnRampBrandsScreenRedesign: DefaultFeature?,
    val appOnRampCommunityScreenRedesign: DefaultFeature?,
    val ssoSignupEmailReadOnly: DefaultFeature?,
    val appBranchDeeplinkVisitTracking: DefaultFeature?,
): Parcelable {

    /**
     * Reads seven presence-prefixed slots in declaration order. For example, the ints 0, 1, 1 at
     * the start give a null first field and a second field whose flag is true, using three ints
     * before the third slot begins.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // Any nonzero marker counts as present, although writeToParcel only ever writes 1.
            val hasDefaultFeature = it != 0
            if (!hasDefaultFeature) {
                // For an absent slot nothing more is read, so the next readInt belongs to the
                // following field.
                return@let null
            }
            return@let DefaultFeature.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            val hasDefaultFeature = it != 0
            if (!hasDefaultFeature) {
                return@let null
            }
            return@let DefaultFeature.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            val hasDefaultFeature = it != 0
            if (!hasDefaultFeature) {
                return@let null
            }
            return@let DefaultFeature.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            val hasDefaultFeature = it != 0
            if (!hasDefaultFeature) {
                return@let null
            }
            return@let DefaultFeature.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            val hasDefaultFeature = it != 0
            if (!hasDefaultFeature) {
                return@let null
            }
            return@let DefaultFeature.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            val hasDefaultFeature = it != 0
            if (!hasDefaultFeature) {
                return@let null
            }
            return@let DefaultFeature.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            val hasDefaultFeature = it != 0
            if (!hasDefaultFeature) {
                return@let null
            }
            return@let DefaultFeature.CREATOR.createFromParcel(parcel)
        }
    )

    /**
     * A missing feature, or a feature lacking its android part, reads as disabled.
     */
    fun isAppIntroJoinCreateLanguageEnabled(): Boolean {
        return appIntroJoinCreateLanguage?.android?.enabled ?: false
    }

    fun isAppIntroJoinButtonOrderV2(): Boolean {
        return appIntroJoinButtonOrderV2?.android?.enabled ?: false
    }

    fun isAppOnRampSizesScreenRedesignEnabled(): Boolean {
        return appOnRampSizesScreenRedesign?.android?.enabled ?: false
    }

    fun isAppOnRampBrandsScreenRedesignEnabled(): Boolean {
        return appOnRampBrandsScreenRedesign?.android?.enabled ?: false
    }

    fun isAppOnRampCommunityScreenRedesignEnabled(): Boolean {
        return appOnRampCommunityScreenRedesign?.android?.enabled ?: false
    }

    fun isSsoSignupEmailReadOnlyEnabled(): Boolean {
        return ssoSignupEmailReadOnly?.android?.enabled ?: false
    }

    fun isAppBranchDeeplinkVisitTrackingEnabled(): Boolean {
        // Unlike the other accessors, a missing feature here reads as enabled, so null gives true
        // rather than false.
        return appBranchDeeplinkVisitTracking?.android?.enabled ?: true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each block writes the 0/1 presence marker the constructor expects, then the feature's
        // own int only when it is non-null. The order of the blocks must match the constructor's
        // read order.
        appIntroJoinCreateLanguage.let {
            if (it == null) {
                parcel.writeInt(0)
                // return@let leaves only this block, so the remaining fields are still written.
                return@let
            }
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }
        appIntroJoinButtonOrderV2.let {
            if (it == null) {
                parcel.writeInt(0)
                return@let
            }
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }
        appOnRampSizesScreenRedesign.let {
            if (it == null) {
                parcel.writeInt(0)
                return@let
            }
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }
        appOnRampBrandsScreenRedesign.let {
            if (it == null) {
                parcel.writeInt(0)
                return@let
            }
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }
        appOnRampCommunityScreenRedesign.let {
            if (it == null) {
                parcel.writeInt(0)
                return@let
            }
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }
        ssoSignupEmailReadOnly.let {
            if (it == null) {
                parcel.writeInt(0)
                return@let
            }
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }
        appBranchDeeplinkVisitTracking.let {
            if (it == null) {
                parcel.writeInt(0)
                return@let
            }
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The wrapper's parcel constructor uses this Creator to rebuild the feature set from the
     * current parcel position.
     */
    companion object CREATOR: Parcelable.Creator<VisitorFeatures> {
        override fun createFromParcel(parcel: Parcel): VisitorFeatures {
            return VisitorFeatures(parcel)
        }

        override fun newArray(size: Int): Array<VisitorFeatures?> {
            return arrayOfNulls(size)
        }
    }
}
