/*
 * Supplies fragment-level dependencies by reading each one from the FragmentModule given at
 * construction. Every FragmentComponent accessor simply returns a module property, so callers get
 * whatever lifetime or reuse that property has. Anything declared on ActivityComponent is
 * forwarded, through Kotlin interface delegation, to the activity component passed in, so one
 * object answers for both levels.
 */
package com.dravador.application.di

import com.facebook.share.widget.ShareDialog
import com.dravador.data.validators.PhoneNumberValidator
import com.dravador.feed.helpers.TargetActionHandler
import com.dravador.listing.editor.v2.action.ActionManagerFactory
import com.dravador.listing.editor.v2.ui.capture.handler.result.GalleryResultHandler
import com.dravador.listing.editor.v2.ui.capture.handler.side.effect.GallerySideEffectHandler
import com.dravador.payment.promo.AffirmPromoHelper
import com.dravador.payment.v2.ui.card.CardExpirationConverter
import com.dravador.payment.v2.ui.card.CardExpirationFormatter
import com.dravador.payment.v2.ui.card.CardNumberFormatter
import com.dravador.payment.v2.ui.card.CardTypeConverter
import com.dravador.payment.v2.ui.checkout.submission.PaymentItemConverter
import com.dravador.ui.fragments.livestream.video.action.PromoVideoActionManagerFactory
import com.dravador.ui.fragments.picker.MediaPickerHandlerFactory
import com.dravador.ui.fragments.social.share.flow.managers.ShareFlowManager
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory

/**
 * activityComponent is not a property here; Kotlin keeps it in a hidden field used only by the
 * delegated ActivityComponent calls.
 */
class FragmentComponentImpl(
    private val fragmentModule: FragmentModule,
    activityComponent: ActivityComponent,
) : FragmentComponent, ActivityComponent by activityComponent {

    override fun phoneNumberValidator(): PhoneNumberValidator {
        return fragmentModule.phoneNumberValidator
    }

    override fun shareFlowManager(): ShareFlowManager {
        return fragmentModule.shareFlowManager
    }

    /**
     * The accessor and module property names differ here, as they do for the listing editor and
     * gallery accessors below, so search for both names when renaming.
     */
    override fun snapCreativeKitApi(): SnapCreativeKitApi {
        return fragmentModule.snapCreativeApi
    }

    override fun snapMediaFactory(): SnapMediaFactory {
        return fragmentModule.snapMediaFactory
    }

    override fun facebookShareDialog(): ShareDialog {
        return fragmentModule.facebookShareDialog
    }

    override fun listingEditorActionManagerFactory(): ActionManagerFactory {
        return fragmentModule.listingEditorManagerFactory
    }

    override fun promoVideoActionManagerFactory(): PromoVideoActionManagerFactory {
        return fragmentModule.promoVideoActionManagerFactory
    }

    override val galleryResultHandlerFactory: GalleryResultHandler.Factory
        get() = fragmentModule.mediaResultHandlerFactory

    override val gallerySideEffectFactory: GallerySideEffectHandler.Factory
        get() = fragmentModule.mediaSideEffectFactory

    override val targetActionHandler: TargetActionHandler
        get() = fragmentModule.targetActionHandler

    /**
     * Each card helper below comes from its own module property, so any sharing between them is
     * decided inside FragmentModule.
     */
    override val cardTypeConverter: CardTypeConverter
        get() = fragmentModule.cardTypeConverter

    override val cardNumberFormatter: CardNumberFormatter
        get() = fragmentModule.cardNumberFormatter

    override val cardExpirationConverter: CardExpirationConverter
        get() = fragmentModule.cardExpirationConverter

    override val cardExpirationFormatter: CardExpirationFormatter
        get() = fragmentModule.cardExpirationFormatter

    override val paymentItemConverter: PaymentItemConverter
        get() = fragmentModule.paymentItemConverter

    override val affirmPromoHelper: AffirmPromoHelper
        get() = fragmentModule.affirmPromoHelper

    /**
     * A new FragmentComponent accessor needs its own override like this one, because the
     * delegation covers only ActivityComponent members; without it the class no longer compiles.
     */
    override val mediaPickerHandlerFactory: MediaPickerHandlerFactory
        get() = fragmentModule.mediaPickerHandlerFactory
}
