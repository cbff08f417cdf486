/*
 * Lists the objects that fragment-level code can pull from its graph, on top of everything
 * ActivityComponent already exposes through inheritance. It covers media picking, social sharing
 * through Facebook and Snapchat, listing-editor action and gallery handling, phone validation, and
 * payment-card formatting and conversion. Properties and functions work alike here: both are
 * provision methods that the implementing component fulfils from its bindings. Several members
 * return factories rather than finished objects, so callers build the concrete handler themselves.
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
 * Fragment scoped components.
 */
interface FragmentComponent : ActivityComponent {

    val mediaPickerHandlerFactory: MediaPickerHandlerFactory

    fun facebookShareDialog(): ShareDialog

    fun promoVideoActionManagerFactory(): PromoVideoActionManagerFactory

    val targetActionHandler: TargetActionHandler

    fun shareFlowManager(): ShareFlowManager

    fun snapCreativeKitApi(): SnapCreativeKitApi

    fun snapMediaFactory(): SnapMediaFactory

    fun listingEditorActionManagerFactory(): ActionManagerFactory

    /**
     * Exposes the nested Factory type, so callers create GalleryResultHandler instances through it
     * instead of receiving one directly.
     */
    val galleryResultHandlerFactory: GalleryResultHandler.Factory

    val gallerySideEffectFactory: GallerySideEffectHandler.Factory

    fun phoneNumberValidator(): PhoneNumberValidator

    val affirmPromoHelper: AffirmPromoHelper

    /**
     * The card converters and formatters are exposed separately so payment screens can take each
     * one independently.
     */
    val cardTypeConverter: CardTypeConverter

    val cardNumberFormatter: CardNumberFormatter

    val cardExpirationFormatter: CardExpirationFormatter

    val cardExpirationConverter: CardExpirationConverter

    val paymentItemConverter: PaymentItemConverter
}
