/*
 * Assembles the Retrofit HTTP stack from plain factory functions that hold no state and build new
 * objects on each call. Data moves in one direction: provideGson registers custom JSON adapters,
 * provideGsonConverterFactory wraps that Gson for Retrofit, and provideRetrofit combines the
 * converter with an OkHttpClient and a base URL. That base URL comes from provideApiServiceUrl or
 * provideUploadServiceUrl, so the same chain can produce one Retrofit for the API host and another
 * for the upload host. Callers must build the Gson before the converter factory, and the factory
 * before the Retrofit instance.
 */
package com.dravador.http.api.v3.provider

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dravador.data_model.models.AppIdentityVerificationCaptureType
import com.dravador.data_model.models.ChannelFeed
import com.dravador.data_model.models.Feed
import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.MySize
import com.dravador.data_model.models.ShippingDiscountType
import com.dravador.data_model.models.inner_models.UserInventoryStatus
import com.dravador.data_model.models.inner_models.UserNotForSaleReason
import com.dravador.data_model.models.news.Target
import com.dravador.data_model.models.story.MediaType
import com.dravador.data_model.models.story.Story
import com.dravador.data_model.models.story.StoryServerStatus
import com.dravador.data_model.models.story.StoryType
import com.dravador.data_model.models.video.overlay.OverlayContentType
import com.dravador.environment.BaseUrls
import com.dravador.listing.editor.video.models.ListingVideoServerStatus
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.address.DravadorAddress
import com.dravador.models.i18n.Country
import com.dravador.models.listing.creation.CountryOfOrigin
import com.dravador.models.payment.NetBankingDatum
import com.dravador.models.payment.OfferCheckoutFlowType
import com.dravador.models.payment.OfferPresentation
import com.dravador.models.payment.OrderCheckoutFlowType
import com.dravador.models.payment.OrderPresentation
import com.dravador.models.payment.RazorPayResultData
import com.dravador.my.orders.models.OrderRequestFilters
import com.dravador.payment.management.model.PaymentMethodContainer
import com.dravador.payment.management.model.PaymentMethodMeta
import com.dravador.payment.management.model.PaymentMethodsContainer
import com.dravador.search.searchfragment.models.SavedSearchFilterModel
import com.dravador.models.story.StoryCollectionStatus
import com.dravador.utils.deserializers.ChannelFeedDeserialzer
import com.dravador.utils.deserializers.FeedDeserializer
import com.dravador.utils.deserializers.SavedSearchFilterModelDeserializer
import com.dravador.utils.deserializers.MySizeDeserializer
import com.dravador.utils.deserializers.TargetDeserializer
import com.dravador.utils.serializers.CaptureModeSerializer
import com.dravador.utils.serializers.CountryOfOriginSerializer
import com.dravador.utils.serializers.CountrySerializer
import com.dravador.utils.serializers.DurationSerializer
import com.dravador.utils.serializers.InstantSerializer
import com.dravador.utils.serializers.ListingVideoServerStatusSerializer
import com.dravador.utils.serializers.MediaTypeSerializer
import com.dravador.utils.serializers.NetBankingDatumDeserializer
import com.dravador.utils.serializers.OfferCheckoutFlowTypeSerializer
import com.dravador.utils.serializers.OfferPresentationSerializer
import com.dravador.utils.serializers.OrderCheckoutFlowTypeSerializer
import com.dravador.utils.serializers.OrderPresentationSerializer
import com.dravador.utils.serializers.OrderRequestFiltersSerializer
import com.dravador.utils.serializers.OverlayContentTypeSerializer
import com.dravador.utils.serializers.PaymentMethodDeserializer
import com.dravador.utils.serializers.PaymentsMethodDeserializer
import com.dravador.utils.serializers.PaymentsMethodMetaDeserializer
import com.dravador.utils.serializers.PaymentsMethodsContainerMetaDeserializer
import com.dravador.utils.serializers.DravaDorAddressSerializer
import com.dravador.utils.serializers.RazorPayResultDataSerializer
import com.dravador.utils.serializers.ShippingDiscountTypeSerializer
import com.dravador.utils.serializers.StoryCollectionStatusSerializer
import com.dravador.utils.serializers.StoryDeserializer
import com.dravador.utils.serializers.StoryServerStatusSerializer
import com.dravador.utils.serializers.StoryTypeSerializer
import com.dravador.utils.serializers.UriSerializer
import com.dravador.utils.serializers.MoneySerializer
import com.dravador.data_model.models.toNew
import com.google.gson.JsonDeserializer
import com.dravador.utils.serializers.UserInventoryStatusSerializer
import com.dravador.utils.serializers.UserNotForSaleReasonSerializer
import com.dravador.utils.serializers.ZonedDateTimeSerializer
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Produces a Retrofit bound to one host. Relative endpoint paths resolve against baseUrl, so
 * callers get one Retrofit per host rather than switching hosts on a shared instance.
 */
fun provideRetrofit(baseUrl: HttpUrl, okHttpClient: OkHttpClient, converterFactory: Converter.Factory): Retrofit {
    // Retrofit rejects a base URL whose path does not end in "/" and throws
    // IllegalArgumentException here. Only the single converterFactory is added, so every request
    // and response body goes through it.
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(converterFactory)
        .build()
}

/**
 * Builds the Gson that Retrofit uses for all bodies. registerTypeAdapter matches the exact class
 * only, not subclasses, so a subtype of any class listed here falls back to Gson's reflective
 * handling. Adapters passed without parentheses are shared singleton objects.
 * DravaDorAddressSerializer and CountrySerializer are instantiated on each call, and Country
 * conversion depends on the i18nStore passed in.
 */
fun provideGson(i18nStore: I18nStore): Gson {
    // Feed and ChannelFeed deserializers receive FeedItem as the element class, which tells them
    // how to parse the entries of each feed. The Money registration at the end is a bare
    // JsonDeserializer lambda. It wraps the older MoneySerializer and converts its result with
    // toNew(), so only reading is customised. Writing that Money type falls back to Gson's default
    // reflective serialization.
    return GsonBuilder()
        .registerTypeAdapter(MySize::class.java, MySizeDeserializer)
        .registerTypeAdapter(Feed::class.java, FeedDeserializer<Feed>(FeedItem::class.java))
        .registerTypeAdapter(ChannelFeed::class.java, ChannelFeedDeserialzer(FeedItem::class.java))
        .registerTypeAdapter(StoryServerStatus::class.java, StoryServerStatusSerializer)
        .registerTypeAdapter(ShippingDiscountType::class.java, ShippingDiscountTypeSerializer)
        .registerTypeAdapter(ListingVideoServerStatus::class.java, ListingVideoServerStatusSerializer)
        .registerTypeAdapter(Duration::class.java, DurationSerializer)
        .registerTypeAdapter(SavedSearchFilterModel::class.java, SavedSearchFilterModelDeserializer)
        .registerTypeAdapter(StoryType::class.java, StoryTypeSerializer)
        .registerTypeAdapter(MediaType::class.java, MediaTypeSerializer)
        .registerTypeAdapter(OverlayContentType::class.java, OverlayContentTypeSerializer)
        .registerTypeAdapter(StoryCollectionStatus::class.java, StoryCollectionStatusSerializer)
        .registerTypeAdapter(Story::class.java, StoryDeserializer)
        .registerTypeAdapter(Target::class.java, TargetDeserializer)
        .registerTypeAdapter(DravadorAddress::class.java, DravaDorAddressSerializer())
        .registerTypeAdapter(Country::class.java, CountrySerializer(i18nStore))
        .registerTypeAdapter(PaymentMethodsContainer::class.java, PaymentsMethodDeserializer)
        .registerTypeAdapter(PaymentMethodContainer::class.java, PaymentMethodDeserializer)
        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer)
        .registerTypeAdapter(Instant::class.java, InstantSerializer)
        .registerTypeAdapter(Uri::class.java, UriSerializer)
        .registerTypeAdapter(OrderRequestFilters::class.java, OrderRequestFiltersSerializer)
        .registerTypeAdapter(AppIdentityVerificationCaptureType.CaptureType::class.java, CaptureModeSerializer)
        .registerTypeAdapter(OrderPresentation::class.java, OrderPresentationSerializer)
        .registerTypeAdapter(OfferPresentation::class.java, OfferPresentationSerializer)
        .registerTypeAdapter(OrderCheckoutFlowType::class.java, OrderCheckoutFlowTypeSerializer)
        .registerTypeAdapter(OfferCheckoutFlowType::class.java, OfferCheckoutFlowTypeSerializer)
        .registerTypeAdapter(NetBankingDatum::class.java, NetBankingDatumDeserializer)
        .registerTypeAdapter(PaymentMethodsContainer.Meta::class.java, PaymentsMethodsContainerMetaDeserializer)
        .registerTypeAdapter(PaymentMethodMeta::class.java, PaymentsMethodMetaDeserializer)
        .registerTypeAdapter(RazorPayResultData::class.java, RazorPayResultDataSerializer)
        .registerTypeAdapter(CountryOfOrigin::class.java, CountryOfOriginSerializer)
        .registerTypeAdapter(UserNotForSaleReason::class.java, UserNotForSaleReasonSerializer)
        .registerTypeAdapter(UserInventoryStatus::class.java, UserInventoryStatusSerializer)
        // The newer Money (earnings) arrives in the same {"val", "currency_code"} shape as the older one.
        .registerTypeAdapter(com.dravador.models.domains.Money::class.java, JsonDeserializer { json, type, context ->
            MoneySerializer.deserialize(json, type, context).toNew()
        })
        .create()
}

/**
 * Adapts the configured Gson into a Retrofit converter. Passing the Gson from provideGson ensures
 * that every registered adapter applies to request and response bodies alike.
 */
fun provideGsonConverterFactory(
    gson: Gson
): Converter.Factory {
    // GsonConverterFactory claims every type it is asked about. Any converter factory added after
    // it would therefore never be reached, which is why provideRetrofit registers only this one.
    return GsonConverterFactory.create(gson)
}

/**
 * Parses the API host string from BaseUrls. toHttpUrl throws IllegalArgumentException for a string
 * that is not a well-formed http or https URL, so a bad environment value fails here, before any
 * Retrofit is built.
 */
fun provideApiServiceUrl(baseUrls: BaseUrls): HttpUrl = baseUrls.api.toHttpUrl()

/**
 * Parses the upload host in the same way as the API host, and with the same failure on a malformed
 * string. The separate HttpUrl lets provideRetrofit build an upload-specific instance that shares
 * the Gson converter but resolves paths against the upload base.
 */
fun provideUploadServiceUrl(baseUrls: BaseUrls): HttpUrl = baseUrls.upload.toHttpUrl()
