/*
 * Carries a user's session settings (data-sale blocking, search visibility, implicit-share flags,
 * optional Pinterest settings, markets, viewing domains, draft count, featured payment methods and
 * swipe-animation and story auto-share flags, tooltip settings) and moves them between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed sequence, and Creator.createFromParcel reads them
 * back in exactly that sequence. Any field added, removed or reordered must change both methods
 * the same way, or later reads will get another field's bytes.
 */
package com.dravador.models.user.session

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Domain
import com.dravador.models.external.IExternalSettings
import com.dravador.models.markets.Market

/**
 * localMarket defaults to globalMarket and localViewingDomain defaults to globalViewingDomain, so
 * leaving out the local values makes them equal to the global ones.
 */
data class UserSettings(
    val isDataSaleBlocked: Boolean,
    override val searchVisibility: Boolean,
    override val twitterImplicitShareEnabled: Boolean,
    override val tumblrImplicitShareEnabled: Boolean,
    override val pinterestSettings: PinterestSettings?,
    val globalMarket: Market,
    val localMarket: Market = globalMarket,
    val globalViewingDomain: Domain,
    val myDraftsCount: Int,
    val featuredPaymentMethods: List<String>,
    @Transient val localViewingDomain: Domain = globalViewingDomain,
    val isSwipeAnimationShown: Boolean = false,
    override val storiesAutoShareOptedIn: Boolean = false,
    val tooltipSettings: TooltipSettings = TooltipSettings.DEFAULT_TOOLTIP_SETTINGS
) : IExternalSettings, Parcelable {


    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them, then passes
     * all fourteen to the constructor so that no default applies.
     */
    class Creator : Parcelable.Creator<UserSettings> {
        override fun createFromParcel(parcel: Parcel): UserSettings {
            val isDataSaleBlocked: Boolean = parcel.readInt() != 0
            val searchVisibility: Boolean = parcel.readInt() != 0
            val twitterImplicitShareEnabled: Boolean = parcel.readInt() != 0
            val tumblrImplicitShareEnabled: Boolean = parcel.readInt() != 0
            // A leading int of 0 means the Pinterest settings were null. Any other value means the
            // Pinterest settings' own parcel data follows.
            val pinterestSettings: PinterestSettings? = if (parcel.readInt() == 0) null
            else PinterestSettings.CREATOR.createFromParcel(parcel)
            val globalMarket: Market = Market.CREATOR.createFromParcel(parcel)
            val localMarket: Market = Market.CREATOR.createFromParcel(parcel)
            val globalDomain: Domain = Domain.CREATOR.createFromParcel(parcel)
            val myDraftsCount: Int = parcel.readInt()
            val featuredPaymentMethods: List<String> = parcel.createStringArrayList()
            // The local domain is read after the payment list because that is where writeToParcel
            // puts it. This is not its position in the constructor.
            val localDomain: Domain = Domain.CREATOR.createFromParcel(parcel)
            val isSwipeAnimationShown: Boolean = parcel.readInt() != 0
            val storiesAutoShareOptedIn: Boolean = parcel.readInt() != 0
            val tooltipSettings: TooltipSettings = TooltipSettings.CREATOR.createFromParcel(parcel)

            return UserSettings(
                isDataSaleBlocked,
                searchVisibility,
                twitterImplicitShareEnabled,
                tumblrImplicitShareEnabled,
                pinterestSettings,
                globalMarket,
                localMarket,
                globalDomain,
                myDraftsCount,
                featuredPaymentMethods,
                localDomain,
                isSwipeAnimationShown,
                storiesAutoShareOptedIn,
                tooltipSettings
            )
        }

        override fun newArray(size: Int): Array<UserSettings?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSettings> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Booleans are written as 1 or 0, and the reader turns any nonzero int into true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDataSaleBlocked) 1 else 0)
        parcel.writeInt(if (searchVisibility) 1 else 0)
        parcel.writeInt(if (twitterImplicitShareEnabled) 1 else 0)
        parcel.writeInt(if (tumblrImplicitShareEnabled) 1 else 0)
        // This flag lets the reader tell a missing object from one that is present before it tries
        // to parse Pinterest data.
        if (pinterestSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pinterestSettings.writeToParcel(parcel, flags)
        }
        globalMarket.writeToParcel(parcel, flags)
        localMarket.writeToParcel(parcel, flags)
        globalViewingDomain.writeToParcel(parcel, flags)
        parcel.writeInt(myDraftsCount)
        parcel.writeStringList(featuredPaymentMethods)
        localViewingDomain.writeToParcel(parcel, flags)
        parcel.writeInt(if (isSwipeAnimationShown) 1 else 0)
        parcel.writeInt(if (storiesAutoShareOptedIn) 1 else 0)
        tooltipSettings.writeToParcel(parcel, flags)
    }
}
