/*
 * Wires the app's HTTP and JSON stack into the AppComponent graph. Three OkHttpClient builders
 * share one interceptor factory, an optional logger and a single cookie jar; two of them pin
 * HTTP/1.1. A set of enum and polymorphic Moshi adapters is built with fallbacks for unrecognised
 * server values, and these are folded into a single Moshi instance. That Moshi becomes the last
 * converter of four Retrofit builders, each of which puts a different set of converters ahead of
 * it. Every provider except httpLogger is scoped, so each consumer in the component receives the
 * same instance.
 */
package com.dravador.network.di.modules

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore
import com.dravador.models.feed.content.FeedContent
import com.dravador.models.feed.content.data.from.FeedActor
import com.dravador.models.livestream.chat.ChatMessage
import com.dravador.models.livestream.chat.ClearChatStream
import com.dravador.models.livestream.chat.FeaturedMedia
import com.dravador.models.livestream.chat.ReactionMessage
import com.dravador.models.livestream.chat.ReferralJoin
import com.dravador.models.livestream.chat.Unknown
import com.dravador.models.livestream.chat.UserJoined
import com.dravador.models.livestream.chat.UserMessage
import com.dravador.models.livestream.chat.ViewerFollow
import com.dravador.models.payment.method.Affirm
import com.dravador.models.payment.method.Card
import com.dravador.models.payment.method.GooglePay
import com.dravador.models.payment.method.NetBanking
import com.dravador.models.payment.method.PayPal
import com.dravador.models.payment.method.PaymentMethod
import com.dravador.models.payment.method.Upi
import com.dravador.models.payment.method.Venmo
import com.dravador.models.payment.method.summary.AffirmSummary
import com.dravador.models.payment.method.summary.CardSummary
import com.dravador.models.payment.method.summary.GooglePaySummary
import com.dravador.models.payment.method.summary.NetBankingSummary
import com.dravador.models.payment.method.summary.PayPalSummary
import com.dravador.models.payment.method.summary.PaymentMethodSummary
import com.dravador.models.payment.method.summary.UnknownSummary
import com.dravador.models.payment.method.summary.UpiSummary
import com.dravador.models.payment.method.summary.VenmoSummary
import com.dravador.models.payment.provider.AdyenPaymentProvider
import com.dravador.models.payment.provider.AffirmPaymentProvider
import com.dravador.models.payment.provider.BraintreePaymentProvider
import com.dravador.models.payment.provider.PaymentProvider
import com.dravador.models.payment.provider.RazorpayPaymentProvider
import com.dravador.models.payment.provider.UnknownPaymentProvider
import com.dravador.models.target.Target
import com.dravador.network.PoshCallAdapterFactory
import com.dravador.network.converter.EnumStringConverterFactory
import com.dravador.network.converter.JsonStringConverterFactory
import com.dravador.network.converter.SerializeNullFactory
import com.dravador.network.cookies.OkHttpCookieStore
import com.dravador.network.interceptor.InterceptorFactory
import com.dravador.network.interceptor.NetworkStatusInterceptor
import com.dravador.network.json.SkipBadElementsListAdapter
import com.dravador.network.json.address.AddressCheckerResultStatusJson
import com.dravador.network.json.error.ErrorTypeJson
import com.dravador.network.json.feed.FeedLayoutJson
import com.dravador.network.json.livestream.chat.ChatTypeJson
import com.dravador.network.json.shipping.options.DeliveryTypeJson
import com.dravador.network.json.target.TargetAdapter
import com.dravador.network.json.v2.checkout.DiscountTargetTypeJson
import com.dravador.network.json.v2.checkout.ShippingFlowTypeJson
import com.dravador.network.json.v2.offer.OfferFlowTypeJson
import com.dravador.network.json.v2.order.OrderFlowTypeJson
import com.dravador.network.json.v2.payment.method.CardTypeJson
import com.dravador.network.json.v2.payment.method.MethodTypeJson
import com.dravador.network.json.v2.payment.method.StatusJson
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import dagger.Module
import dagger.Provides

import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import timber.log.Timber

/**
 * Anvil merges this module into AppComponent, so these providers are available there without the
 * component listing the module.
 */
@Module
@ContributesTo(AppComponent::class)
object NetworkModule {
    /**
     * Main client with one-minute read and write timeouts; the connect timeout stays at OkHttp's
     * default. The shared cookie jar means cookies set through this client are also seen by the V2
     * and upload clients.
     */
    @SingleIn(AppComponent::class)
    @Provides
    fun okHttpClient(
        interceptorProvider: InterceptorFactory,
        store: VisitorFeatureStore,
        logger: HttpLoggingInterceptor?,
        cookieJar: CookieJar
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .apply {
                readTimeout(1, TimeUnit.MINUTES)
                writeTimeout(1, TimeUnit.MINUTES)
                // Application interceptors run in the order they are added. The factory-built
                // interceptor therefore sees the request before the logger, and the logger, added
                // last, records the request with any changes it made.
                addInterceptor(interceptorProvider.create(store))
                cookieJar(cookieJar)
                // The logger is nullable. When it is null nothing is added, and the chain is just
                // the factory interceptor.
                logger?.let { addInterceptor(it) }
            }.build()
    }

    /**
     * Client used for V2 APIs; it speaks HTTP/1.1 rather than h2.
     */
    @SingleIn(AppComponent::class)
    @Provides
    fun okHttpClientV2(
        interceptorProvider: InterceptorFactory,
        store: VisitorFeatureStore,
        logger: HttpLoggingInterceptor?,
        networkStatusInterceptor: NetworkStatusInterceptor,
        cookieJar: CookieJar
    ): OkHttpClient = OkHttpClient.Builder()
        .apply {
            readTimeout(1, TimeUnit.MINUTES)
            writeTimeout(1, TimeUnit.MINUTES)
            protocols(listOf(Protocol.HTTP_1_1))
            // The network-status interceptor goes first, so it runs before the factory-built
            // interceptor on every request.
            addInterceptor(networkStatusInterceptor)
            addInterceptor(interceptorProvider.create(store))
            cookieJar(cookieJar)
            logger?.let { addInterceptor(it) }
        }.build()

    /**
     * Upload client. It matches the main client except for the HTTP/1.1 pin, which makes OkHttp
     * skip h2 negotiation for these connections.
     */
    @SingleIn(AppComponent::class)
    @Provides
    fun okHttpUploadClient(
        interceptorProvider: InterceptorFactory,
        store: VisitorFeatureStore,
        logger: HttpLoggingInterceptor?,
        cookieJar: CookieJar
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .apply {
                readTimeout(1, TimeUnit.MINUTES)
                writeTimeout(1, TimeUnit.MINUTES)
                addInterceptor(interceptorProvider.create(store))
                // OkHttp requires any protocol list to include HTTP_1_1. A list holding only
                // HTTP_1_1 therefore forces plain HTTP/1.1.
                protocols(listOf(Protocol.HTTP_1_1))
                cookieJar(cookieJar)
                logger?.let { addInterceptor(it) }
            }.build()
    }

    // No logging interceptor is installed; the clients skip logging when this is null.
    @SingleIn(AppComponent::class)
    @Provides
    fun loggingInterceptor(logger: Provider<HttpLoggingInterceptor.Logger>): HttpLoggingInterceptor? {
        return null
    }

    /**
     * Scoped so that all three clients share one CookieManager backed by the same
     * OkHttpCookieStore.
     */
    @SingleIn(AppComponent::class)
    @Provides
    fun cookiejar(okHttpCookieStore: OkHttpCookieStore): CookieJar {
        // JavaNetCookieJar adapts the java.net CookieHandler to OkHttp's CookieJar.
        // ACCEPT_ORIGINAL_SERVER stores a cookie only when its domain matches the host that sent
        // it.
        return JavaNetCookieJar(CookieManager(okHttpCookieStore, CookiePolicy.ACCEPT_ORIGINAL_SERVER))
    }

    /**
     * Not scoped, so each request for a Logger gets a new instance. Messages are sent to Timber at
     * verbose level.
     */
    @Provides
    fun httpLogger(): HttpLoggingInterceptor.Logger {
        val tree = Timber.tag("Okhttp")
        return HttpLoggingInterceptor.Logger { message -> tree.v(message) }
    }

    /**
     * Enum decoding with a fallback. A status string that matches no constant decodes to
     * StatusJson.Active instead of throwing JsonDataException. For example, an unrecognised status
     * value still yields Active.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun paymentMethodStatusAdapter(): EnumJsonAdapter<StatusJson> {
        return EnumJsonAdapter.create(StatusJson::class.java)
            .withUnknownFallback(StatusJson.Active)
    }

    /**
     * Picks the ChatMessage subtype from the "type" key. For example, "type":"reaction" decodes as
     * ReactionMessage. An unlisted label returns the single Unknown instance given here. An object
     * with no "type" key at all still throws, because the default only covers unmatched labels.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun chatMessageAdapter(): PolymorphicJsonAdapterFactory<ChatMessage> {
        // Unknown is not registered as a subtype, so it has no label. Encoding it back to JSON
        // throws rather than writing an object.
        return PolymorphicJsonAdapterFactory.of(ChatMessage::class.java, "type")
            .withSubtype(UserMessage::class.java, "message")
            .withSubtype(ReactionMessage::class.java, "reaction")
            .withSubtype(UserJoined::class.java, "user_joined")
            .withSubtype(ReferralJoin::class.java, "referral_join")
            .withSubtype(ViewerFollow::class.java, "viewer_follow")
            .withSubtype(FeaturedMedia::class.java, "featured_media")
            .withSubtype(ClearChatStream::class.java, "clear_chat_stream")
            .withDefaultValue(Unknown())
    }

    @Provides
    @SingleIn(AppComponent::class)
    fun paymentMethodAdapter(): PolymorphicJsonAdapterFactory<PaymentMethod> {
        // The "payment_method" key selects the subtype, for example "cc" gives Card. Unmatched
        // labels yield one shared Unknown instance, named here with its full package because chat
        // also has an Unknown class.
        return PolymorphicJsonAdapterFactory.of(PaymentMethod::class.java, "payment_method")
            .withSubtype(Affirm::class.java, "af")
            .withSubtype(Card::class.java, "cc")
            .withSubtype(GooglePay::class.java, "gp")
            .withSubtype(NetBanking::class.java, "nb")
            .withSubtype(PayPal::class.java, "pp")
            .withSubtype(Upi::class.java, "upi")
            .withSubtype(Venmo::class.java, "vm")
            .withDefaultValue(com.dravador.models.payment.method.Unknown())
    }

    @Provides
    @SingleIn(AppComponent::class)
    fun paymentProviderAdapter(): PolymorphicJsonAdapterFactory<PaymentProvider> {
        // Labels here are read from the "payment_provider" key, so the "af" label can also appear
        // on PaymentMethod without conflict. Each factory matches only its own base type and key.
        return PolymorphicJsonAdapterFactory.of(PaymentProvider::class.java, "payment_provider")
            .withSubtype(AdyenPaymentProvider::class.java, "ad")
            .withSubtype(AffirmPaymentProvider::class.java, "af")
            .withSubtype(BraintreePaymentProvider::class.java, "bt")
            .withSubtype(RazorpayPaymentProvider::class.java, "rp")
            .withDefaultValue(UnknownPaymentProvider())
    }

    /**
     * Uses the same key and labels as paymentMethodAdapter but maps to the summary classes. A
     * label added to one factory needs a matching entry in the other for the two to stay aligned.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun paymentMethodSummaryAdapter(): PolymorphicJsonAdapterFactory<PaymentMethodSummary> {
        return PolymorphicJsonAdapterFactory.of(PaymentMethodSummary::class.java, "payment_method")
            .withSubtype(AffirmSummary::class.java, "af")
            .withSubtype(CardSummary::class.java, "cc")
            .withSubtype(GooglePaySummary::class.java, "gp")
            .withSubtype(NetBankingSummary::class.java, "nb")
            .withSubtype(PayPalSummary::class.java, "pp")
            .withSubtype(UpiSummary::class.java, "upi")
            .withSubtype(VenmoSummary::class.java, "vm")
            .withDefaultValue(UnknownSummary())
    }

    /**
     * Every Unknown fallback below works the same way. An unrecognised string decodes to that
     * constant, but a JSON value that is not a string, such as a number, still throws.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun methodTypeAdapter(): EnumJsonAdapter<MethodTypeJson> {
        return EnumJsonAdapter.create(MethodTypeJson::class.java)
            .withUnknownFallback(MethodTypeJson.Unknown)
    }

    @Provides
    @SingleIn(AppComponent::class)
    fun chatTypeAdapter(): EnumJsonAdapter<ChatTypeJson> {
        return EnumJsonAdapter.create(ChatTypeJson::class.java)
            .withUnknownFallback(ChatTypeJson.Unknown)
    }

    @Provides
    @SingleIn(AppComponent::class)
    fun providerTypeAdapter(): EnumJsonAdapter<ProviderTypeJson> {
        return EnumJsonAdapter.create(ProviderTypeJson::class.java)
            .withUnknownFallback(ProviderTypeJson.Unknown)
    }

    @Provides
    @SingleIn(AppComponent::class)
    fun cardTypeAdapter(): EnumJsonAdapter<CardTypeJson> {
        return EnumJsonAdapter.create(CardTypeJson::class.java)
            .withUnknownFallback(CardTypeJson.Unknown)
    }

    /**
     * An unrecognised offer flow decodes to CHECKOUT_V1 rather than to an Unknown constant.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun offerFlowTypeAdapter(): EnumJsonAdapter<OfferFlowTypeJson> {
        return EnumJsonAdapter.create(OfferFlowTypeJson::class.java)
            .withUnknownFallback(OfferFlowTypeJson.CHECKOUT_V1)
    }

    /**
     * As with offers, an unrecognised order flow decodes to CHECKOUT_V1.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun orderFlowTypeAdapter(): EnumJsonAdapter<OrderFlowTypeJson> {
        return EnumJsonAdapter.create(OrderFlowTypeJson::class.java)
            .withUnknownFallback(OrderFlowTypeJson.CHECKOUT_V1)
    }

    @Provides
    @SingleIn(AppComponent::class)
    fun discountTargetTypeAdapter(): EnumJsonAdapter<DiscountTargetTypeJson> {
        return EnumJsonAdapter.create(DiscountTargetTypeJson::class.java)
            .withUnknownFallback(DiscountTargetTypeJson.Unknown)
    }

    @Provides
    @SingleIn(AppComponent::class)
    fun errorTypeAdapter(): EnumJsonAdapter<ErrorTypeJson> {
        return EnumJsonAdapter.create(ErrorTypeJson::class.java)
            .withUnknownFallback(ErrorTypeJson.Unknown)
    }

    /**
     * An unrecognised checker status decodes to PARTIAL_MATCH_FOUND.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun addressCheckerResultsStatusAdapter(): EnumJsonAdapter<AddressCheckerResultStatusJson> {
        return EnumJsonAdapter.create(AddressCheckerResultStatusJson::class.java)
            .withUnknownFallback(AddressCheckerResultStatusJson.PARTIAL_MATCH_FOUND)
    }

    /**
     * A smaller Moshi instance with only the null-serializing factory and two adapter sets. It
     * lacks the enum and polymorphic adapters registered in moshi(), so those types are not
     * decoded with fallbacks here.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun explicitSearchMoshi(
        commonJsonAdapter: Set<@JvmSuppressWildcards JsonAdapterMarker>,
        serializeNullFactory: SerializeNullFactory,
        networkJsonAdapters: Set<@JvmSuppressWildcards JsonAdapterMarker>,
    ): Moshi = Moshi.Builder()
        .add(serializeNullFactory)
        .apply {
            commonJsonAdapter.forEach { add(it) }
            networkJsonAdapters.forEach { add(it) }
        }
        .build()

    /**
     * An unrecognised delivery type decodes to HOME_DELIVERY.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun deliveryTypeAdapter(): EnumJsonAdapter<DeliveryTypeJson> {
        return EnumJsonAdapter.create(DeliveryTypeJson::class.java)
            .withUnknownFallback(DeliveryTypeJson.HOME_DELIVERY)
    }

    /**
     * An unrecognised shipping flow decodes to V1.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun shippingFlowTypeAdapter(): EnumJsonAdapter<ShippingFlowTypeJson> {
        return EnumJsonAdapter.create(ShippingFlowTypeJson::class.java)
            .withUnknownFallback(ShippingFlowTypeJson.V1)
    }

    /**
     * Main Moshi instance. It collects every adapter set plus the enum and polymorphic adapters
     * above, and MoshiConverterFactory wraps it for Retrofit.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun moshi(
        adapters: Set<@JvmSuppressWildcards JsonAdapterMarker>,
        commonJsonAdapter: Set<@JvmSuppressWildcards JsonAdapterMarker>,
        i18nJsonAdapters: Set<@JvmSuppressWildcards JsonAdapterMarker>,
        domainJsonAdapters: Set<@JvmSuppressWildcards JsonAdapterMarker>,
        catalogJsonAdapters: Set<@JvmSuppressWildcards JsonAdapterMarker>,
        catalogDisplayJsonAdapters: Set<@JvmSuppressWildcards JsonAdapterMarker>,
        marketJsonAdapters: Set<@JvmSuppressWildcards JsonAdapterMarker>,
        networkJsonAdapters: Set<@JvmSuppressWildcards JsonAdapterMarker>,
        addressCheckerResultStatusAdapter: EnumJsonAdapter<AddressCheckerResultStatusJson>,
        targetAdapter: TargetAdapter,
        serializeNullFactory: SerializeNullFactory,
        paymentMethodAdapter: PolymorphicJsonAdapterFactory<PaymentMethod>,
        paymentMethodSummaryAdapter: PolymorphicJsonAdapterFactory<PaymentMethodSummary>,
        paymentProviderAdapter: PolymorphicJsonAdapterFactory<PaymentProvider>,
        methodTypeAdapter: EnumJsonAdapter<MethodTypeJson>,
        paymentMethodStatusAdapter: EnumJsonAdapter<StatusJson>,
        providerTypeAdapter: EnumJsonAdapter<ProviderTypeJson>,
        cardTypeAdapter: EnumJsonAdapter<CardTypeJson>,
        offerFlowTypeAdapter: EnumJsonAdapter<OfferFlowTypeJson>,
        orderFlowTypeAdapter: EnumJsonAdapter<OrderFlowTypeJson>,
        discountTargetTypeAdapter: EnumJsonAdapter<DiscountTargetTypeJson>,
        deliveryTypeAdapter: EnumJsonAdapter<DeliveryTypeJson>,
        shippingFlowTypeAdapter: EnumJsonAdapter<ShippingFlowTypeJson>,
        errorTypeAdapter: EnumJsonAdapter<ErrorTypeJson>,
        chatTypeJsonAdapter: EnumJsonAdapter<ChatTypeJson>,
        chatMessageAdapter: PolymorphicJsonAdapterFactory<ChatMessage>,
        skipBadElementsListAdapter: SkipBadElementsListAdapter.Factory,
        feedContentAdapter: PolymorphicJsonAdapterFactory<FeedContent>,
        feedActorAdapter: PolymorphicJsonAdapterFactory<FeedActor>,
        feedLayoutAdapter: EnumJsonAdapter<FeedLayoutJson>
    ): Moshi = Moshi.Builder().apply {
        // Moshi consults factories in the order they are added, and the first non-null adapter
        // wins. This factory is checked before everything else, so it has first claim on any type
        // it accepts.
        add(skipBadElementsListAdapter)
        add(serializeNullFactory)
        catalogDisplayJsonAdapters.forEach { add(it) }
        commonJsonAdapter.forEach { add(it) }
        i18nJsonAdapters.forEach { add(it) }
        domainJsonAdapters.forEach { add(it) }
        catalogJsonAdapters.forEach { add(it) }
        marketJsonAdapters.forEach { add(it) }
        networkJsonAdapters.forEach { add(it) }
        // The sets are added before the explicit enum adapters. A set entry that handles one of
        // those enum types would therefore win over the fallback adapter registered below.
        adapters.forEach { add(it) }
        // Each add(Type, adapter) matches only that exact type. This is how the fallback adapters
        // replace Moshi's default enum handling, which throws on unknown names.
        add(AddressCheckerResultStatusJson::class.java, addressCheckerResultStatusAdapter)
        add(MethodTypeJson::class.java, methodTypeAdapter)
        add(ChatTypeJson::class.java, chatTypeJsonAdapter)
        add(StatusJson::class.java, paymentMethodStatusAdapter)
        add(ProviderTypeJson::class.java, providerTypeAdapter)
        add(CardTypeJson::class.java, cardTypeAdapter)
        add(OfferFlowTypeJson::class.java, offerFlowTypeAdapter)
        add(OrderFlowTypeJson::class.java, orderFlowTypeAdapter)
        add(DiscountTargetTypeJson::class.java, discountTargetTypeAdapter)
        add(ErrorTypeJson::class.java, errorTypeAdapter)
        add(DeliveryTypeJson::class.java, deliveryTypeAdapter)
        add(ShippingFlowTypeJson::class.java, shippingFlowTypeAdapter)
        // Each polymorphic factory matches only its own base type, so their order among themselves
        // does not matter.
        add(paymentMethodAdapter)
        add(chatMessageAdapter)
        add(paymentMethodSummaryAdapter)
        add(paymentProviderAdapter)
        add(feedContentAdapter)
        add(feedActorAdapter)
        add(FeedLayoutJson::class.java, feedLayoutAdapter)
        add(Target::class.java, targetAdapter)
    }.build()

    /**
     * Exposed as the plain Converter.Factory that every Retrofit builder takes as its final
     * converter.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun moshiConverterFactory(moshi: Moshi): Converter.Factory =
        MoshiConverterFactory.create(moshi)

    @Provides
    @SingleIn(AppComponent::class)
    fun scalarsConverterFactory(): ScalarsConverterFactory =
        ScalarsConverterFactory.create()

    /**
     * Retrofit tries converter factories in the order they are added, and the first one to return
     * a converter wins. Moshi comes last because MoshiConverterFactory accepts any type, and
     * factories placed after it would never be reached.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun retrofit(
        baseUrl: HttpUrl,
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        jsonStringConverterFactory: JsonStringConverterFactory,
        enumStringConverterFactory: EnumStringConverterFactory,
        scalarsConverterFactory: ScalarsConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(scalarsConverterFactory)
            .addConverterFactory(jsonStringConverterFactory)
            .addConverterFactory(enumStringConverterFactory)
            .addConverterFactory(converterFactory)
            .build()
    }

    /**
     * Same converter order as retrofit(), plus a custom call adapter factory. Retrofit places its
     * built-in call adapters after added ones, so this factory gets first claim on each return
     * type.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun retrofitV2(
        baseUrl: HttpUrl,
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        jsonStringConverterFactory: JsonStringConverterFactory,
        enumStringConverterFactory: EnumStringConverterFactory,
        scalarsConverterFactory: ScalarsConverterFactory,
        callAdapterFactory: PoshCallAdapterFactory
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(scalarsConverterFactory)
        .addConverterFactory(jsonStringConverterFactory)
        .addConverterFactory(enumStringConverterFactory)
        .addConverterFactory(converterFactory)
        .build()

    /**
     * Has no scalars factory. String and primitive types therefore go through the later factories
     * and Moshi rather than being treated as raw text.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun retrofitUpload(
        baseUrl: HttpUrl,
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        jsonStringConverterFactory: JsonStringConverterFactory,
        enumStringConverterFactory: EnumStringConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(jsonStringConverterFactory)
            .addConverterFactory(enumStringConverterFactory)
            .addConverterFactory(converterFactory)
            .build()
    }

    /**
     * The smallest chain: only the JSON-string converter and then Moshi, with no scalars or
     * enum-string factory.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun retrofitTracking(
        baseUrl: HttpUrl,
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        jsonStringConverterFactory: JsonStringConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(jsonStringConverterFactory)
            .addConverterFactory(converterFactory)
            .build()
    }
}
