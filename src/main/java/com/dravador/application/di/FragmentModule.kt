/*
 * Builds and caches the helpers that screens need: phone validation, social sharing, media
 * picking, the listing editor and promo video action pipelines, and payment card conversion. The
 * lifetime of each helper is tied to one PMFragment. Every property is a lazy delegate. Nothing is
 * created until first read, and after that the same instance is returned. Dependencies are read
 * from the ActivityComponent or from the fragment itself. Public factories pull in the private
 * handler properties on demand, so reading one top-level property can build a whole tree of
 * handlers.
 */
package com.dravador.application.di

import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.share.widget.ShareDialog
import com.dravador.data.validators.PhoneNumberValidator
import com.dravador.feed.helpers.TargetActionHandler
import com.dravador.listing.editor.v2.action.ActionManagerFactory
import com.dravador.listing.editor.v2.action.handlers.CreateVideoHandler
import com.dravador.listing.editor.v2.action.handlers.FlowCompletionHandler
import com.dravador.listing.editor.v2.action.handlers.ImplicitShareHandler
import com.dravador.listing.editor.v2.action.handlers.KickQueueActionHandler
import com.dravador.listing.editor.v2.action.handlers.ListingIdHandler
import com.dravador.listing.editor.v2.action.handlers.ProceedWithUploadingHandler
import com.dravador.listing.editor.v2.action.handlers.PublishListingHandler
import com.dravador.listing.editor.v2.action.handlers.SaveDraftHandler
import com.dravador.listing.editor.v2.action.handlers.UpdateListingHandler
import com.dravador.listing.editor.v2.action.handlers.UploadImageHandler
import com.dravador.listing.editor.v2.ui.capture.handler.result.GalleryResultHandler
import com.dravador.listing.editor.v2.ui.capture.handler.side.effect.GallerySideEffectHandler
import com.dravador.payment.promo.AffirmPromoHelper
import com.dravador.payment.v2.ui.card.CardExpirationConverter
import com.dravador.payment.v2.ui.card.CardExpirationFormatter
import com.dravador.payment.v2.ui.card.CardNumberFormatter
import com.dravador.payment.v2.ui.card.CardTypeConverter
import com.dravador.payment.v2.ui.checkout.submission.PaymentItemConverter
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.video.action.PromoVideoActionManagerFactory
import com.dravador.ui.fragments.livestream.video.action.handlers.CreateVideoIdsHandler
import com.dravador.ui.fragments.livestream.video.action.handlers.EnqueueWorkerHandler
import com.dravador.ui.fragments.livestream.video.action.handlers.PromoVideoFlowCompletionHandler
import com.dravador.ui.fragments.livestream.video.action.handlers.PromoVideoKickQueueActionHandler
import com.dravador.ui.fragments.livestream.video.action.handlers.UpdateShowHandler
import com.dravador.ui.fragments.picker.MediaPickerHandlerFactory
import com.dravador.ui.fragments.social.share.flow.managers.ServerShareModerator
import com.dravador.ui.fragments.social.share.flow.managers.ShareFlowManager
import com.snapchat.kit.sdk.SnapCreative
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory

/**
 * The fragment is kept as a field because some delegates call requireActivity or requireContext on
 * it. Those calls throw unless the fragment is attached, so first reads must happen while it is
 * attached. activityComponent is only a constructor parameter, but the lazy lambdas capture it and
 * keep it alive. Every delegate uses LazyThreadSafetyMode.NONE, which skips locking, so all reads
 * are expected to come from one thread.
 */
class FragmentModule(
	private val fragment: PMFragment,
	activityComponent: ActivityComponent
) {

	val phoneNumberValidator: PhoneNumberValidator by lazy(LazyThreadSafetyMode.NONE) {
		PhoneNumberValidator(
			activityComponent.session,
			activityComponent.domainListCacheHelper,
			activityComponent.i18nStore,
			activityComponent.environment,
			activityComponent.phoneNumberUtil
		)
	}

	/**
	 * Needs an attached fragment because of requireActivity. Reading this property also builds
	 * facebookShareDialog, snapCreativeApi, snapMediaFactory and serverShareModerator if they are
	 * not built yet. Declaration order does not matter because each value is resolved on first
	 * read. A new Facebook CallbackManager is created here, and the lazy delegate means that
	 * happens only once per module. Work launched by the manager is bound to the fragment's
	 * lifecycleScope, so it is cancelled when the fragment is destroyed.
	 */
	val shareFlowManager: ShareFlowManager by lazy(LazyThreadSafetyMode.NONE) {
		ShareFlowManager(
			activityComponent.session,
			activityComponent.environment,
			activityComponent.userRepository,
			activityComponent.externalRepository,
			activityComponent.imageRepository,
			activityComponent.trackingRepository,
			activityComponent.partyRepository,
			activityComponent.liveStreamRepository,
			activityComponent.gson,
			activityComponent.externalConnectionsManager,
			facebookShareDialog,
			snapCreativeApi,
			snapMediaFactory,
			fragment.requireActivity(),
			CallbackManager.Factory.create(),
			serverShareModerator,
			activityComponent.externalAppStatusProvider,
			activityComponent.clipboardManager(),
			fragment.lifecycleScope
		)
	}

	/**
	 * Obtained through requireContext, so the first read throws if the fragment is detached. The
	 * same holds for snapMediaFactory below.
	 */
	val snapCreativeApi: SnapCreativeKitApi by lazy(LazyThreadSafetyMode.NONE) {
		SnapCreative.getApi(fragment.requireContext())
	}

	val snapMediaFactory: SnapMediaFactory by lazy(LazyThreadSafetyMode.NONE) {
		SnapCreative.getMediaFactory(fragment.requireContext())
	}

	/**
	 * The dialog is built around the fragment's activity (the Facebook SDK served here takes no
	 * AndroidX fragment).
	 */
	val facebookShareDialog: ShareDialog by lazy(LazyThreadSafetyMode.NONE) {
		ShareDialog(fragment.requireActivity())
	}

	val mediaResultHandlerFactory: GalleryResultHandler.Factory by lazy(LazyThreadSafetyMode.NONE) {
		GalleryResultHandler.Factory()
	}

	/**
	 * Gallery side effects get the fragment and the event tracking manager. The result handler
	 * factory above needs no dependencies.
	 */
	val mediaSideEffectFactory: GallerySideEffectHandler.Factory by lazy(LazyThreadSafetyMode.NONE) {
		GallerySideEffectHandler.Factory(
			fragment = fragment,
			trackingManager = activityComponent.eventTrackingManager
		)
	}

	/**
	 * Reading this property forces all ten private listing handlers to be created together. Two
	 * constructor arguments have different names from their properties:
	 * proceedWithUploadingHandler gets proceedFurtherHandler, and kickQueueActionHandler gets
	 * kickQueueHandler.
	 */
	val listingEditorManagerFactory: ActionManagerFactory by lazy(LazyThreadSafetyMode.NONE) {
		ActionManagerFactory(
			listingIdHandler = listingIdHandler,
			imageUploadActionHandler = uploadImageHandler,
			proceedWithUploadingHandler = proceedFurtherHandler,
			createVideoHandler = createVideoHandler,
			updateListingHandler = updateListingHandler,
			publishListingHandler = publishListingHandler,
			implicitShareHandler = implicitShareHandler,
			saveDraftHandler = saveDraftHandler,
			flowCompletionHandler = flowCompletionHandler,
			kickQueueActionHandler = kickQueueHandler
		)
	}

	/**
	 * The whole ActivityComponent is passed as the host activity provider.
	 */
	val targetActionHandler: TargetActionHandler by lazy(LazyThreadSafetyMode.NONE) {
		TargetActionHandler(
			bundleRepository = activityComponent.bundleRepositoryV2,
			scope = fragment.lifecycleScope
		)
	}

	/**
	 * Needs both the image and video repositories, plus video metadata, from the activity
	 * component.
	 */
	val mediaPickerHandlerFactory: MediaPickerHandlerFactory by lazy(LazyThreadSafetyMode.NONE) {
		MediaPickerHandlerFactory(
			fragment = fragment,
			imageRepository = activityComponent.imageRepository,
			videoRepository = activityComponent.videoRepository,
			videoMetaHelper = activityComponent.videoMetaHelper
		)
	}

	/**
	 * Private, and read only when building shareFlowManager. It receives the whole activity
	 * component rather than single dependencies.
	 */
	private val serverShareModerator: ServerShareModerator by lazy(LazyThreadSafetyMode.NONE) {
		ServerShareModerator(activityComponent.externalRepository, activityComponent.session)
	}

	/**
	 * Mirrors listingEditorManagerFactory for promo videos. It uses its own flow completion and
	 * kick-queue handlers instead of the listing editor ones.
	 */
	val promoVideoActionManagerFactory: PromoVideoActionManagerFactory by lazy(LazyThreadSafetyMode.NONE) {
		PromoVideoActionManagerFactory(
			createVideoIdsHandler = createVideoIdsHandler,
			updateShowHandler = updateShowHandler,
			enqueueWorkerHandler = enqueueWorkerHandler,
			flowCompletionHandler = promoVideoFlowCompletionHandler,
			kickQueueActionHandler = promoVideoKickQueueActionHandler
		)
	}

	/**
	 * Both this handler and updateShowHandler talk to the live stream repository.
	 */
	private val createVideoIdsHandler: CreateVideoIdsHandler by lazy(LazyThreadSafetyMode.NONE) {
		CreateVideoIdsHandler(activityComponent.liveStreamRepository)
	}

	private val updateShowHandler: UpdateShowHandler by lazy(LazyThreadSafetyMode.NONE) {
		UpdateShowHandler(activityComponent.liveStreamRepository)
	}

	/**
	 * Gets the shared WorkManager, as createVideoHandler does.
	 */
	private val enqueueWorkerHandler: EnqueueWorkerHandler by lazy(LazyThreadSafetyMode.NONE) {
		EnqueueWorkerHandler(activityComponent.workManager)
	}

	/**
	 * Takes no dependencies. The same is true of promoVideoKickQueueActionHandler,
	 * proceedFurtherHandler, kickQueueHandler and flowCompletionHandler.
	 */
	private val promoVideoFlowCompletionHandler: PromoVideoFlowCompletionHandler by lazy(LazyThreadSafetyMode.NONE) {
		PromoVideoFlowCompletionHandler()
	}

	private val promoVideoKickQueueActionHandler: PromoVideoKickQueueActionHandler by lazy(LazyThreadSafetyMode.NONE) {
		PromoVideoKickQueueActionHandler()
	}

	/**
	 * This handler, uploadImageHandler, updateListingHandler, publishListingHandler and
	 * saveDraftHandler all share the single listingRepositoryV2 from the activity component.
	 */
	private val listingIdHandler: ListingIdHandler by lazy(LazyThreadSafetyMode.NONE) {
		ListingIdHandler(
			listingRepository = activityComponent.listingRepositoryV2,
			session = activityComponent.session,
		)
	}

	private val uploadImageHandler: UploadImageHandler by lazy(LazyThreadSafetyMode.NONE) {
		UploadImageHandler(
			listingRepository = activityComponent.listingRepositoryV2
		)
	}

	private val proceedFurtherHandler: ProceedWithUploadingHandler by lazy(LazyThreadSafetyMode.NONE) {
		ProceedWithUploadingHandler()
	}

	private val createVideoHandler: CreateVideoHandler by lazy(LazyThreadSafetyMode.NONE) {
		// The older listingRepository is passed as the videoRepository argument.
		CreateVideoHandler(
			listingRepository = activityComponent.listingRepositoryV2,
			legacyListingRepository = activityComponent.listingRepository,
			workManager = activityComponent.workManager
		)
	}

	private val updateListingHandler: UpdateListingHandler by lazy(LazyThreadSafetyMode.NONE) {
		UpdateListingHandler(
			listingRepository = activityComponent.listingRepositoryV2,
		)
	}

	private val publishListingHandler: PublishListingHandler by lazy(LazyThreadSafetyMode.NONE) {
		// The listing notification manager is passed in under the listingPublishManager name.
		PublishListingHandler(
			listingRepository = activityComponent.listingRepositoryV2,
			notificationManager = activityComponent.listingNotificationManager,
			externalAnalyticsHelper = activityComponent.externalAnalyticsHelper
		)
	}

	private val kickQueueHandler: KickQueueActionHandler by lazy(LazyThreadSafetyMode.NONE) {
		KickQueueActionHandler()
	}

	private val implicitShareHandler: ImplicitShareHandler by lazy(LazyThreadSafetyMode.NONE) {
		ImplicitShareHandler(
			userRepository = activityComponent.userRepository(),
			session = activityComponent.session,
		)
	}

	private val saveDraftHandler: SaveDraftHandler by lazy(LazyThreadSafetyMode.NONE) {
		SaveDraftHandler(
			listingRepository = activityComponent.listingRepositoryV2,
			session = activityComponent.session,
		)
	}

	private val flowCompletionHandler: FlowCompletionHandler by lazy(LazyThreadSafetyMode.NONE) {
		FlowCompletionHandler()
	}

	val affirmPromoHelper: AffirmPromoHelper by lazy(LazyThreadSafetyMode.NONE) {
		// The helper is built around the fragment.
		AffirmPromoHelper(fragment)
	}

	val cardTypeConverter: CardTypeConverter by lazy(LazyThreadSafetyMode.NONE) {
		CardTypeConverter()
	}

	val cardNumberFormatter: CardNumberFormatter by lazy(LazyThreadSafetyMode.NONE) {
		CardNumberFormatter()
	}

	val cardExpirationConverter: CardExpirationConverter by lazy(LazyThreadSafetyMode.NONE) {
		CardExpirationConverter()
	}

	val cardExpirationFormatter: CardExpirationFormatter by lazy(LazyThreadSafetyMode.NONE) {
		CardExpirationFormatter()
	}

	/**
	 * Reuses this module's cached cardTypeConverter and cardExpirationConverter. A screen reading
	 * those properties directly and this converter therefore works with the same instances.
	 */
	val paymentItemConverter: PaymentItemConverter by lazy(LazyThreadSafetyMode.NONE) {
		PaymentItemConverter(
			cardTypeConverter = cardTypeConverter,
			cardExpirationConverter = cardExpirationConverter
		)
	}
}
