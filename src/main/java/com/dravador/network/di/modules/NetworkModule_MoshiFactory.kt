/*
 * Supplies a Moshi instance to a Dagger graph by gathering thirty inputs and handing them to
 * NetworkModule.moshi. Callers can build the factory through create and then call get, which
 * resolves every Provider at that moment. They can also skip the providers and call the static
 * moshi with values they already hold. Eight inputs are sets of JsonAdapterMarker, thirteen are
 * EnumJsonAdapter instances for specific enum types, six are PolymorphicJsonAdapterFactory
 * instances, and three are single adapters or factories. Data moves one way: providers, then get,
 * then the static moshi, then NetworkModule.moshi, whose null result is rejected.
 */
package com.dravador.network.di.modules

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.FeedContent
import com.dravador.models.feed.content.data.from.FeedActor
import com.dravador.models.livestream.chat.ChatMessage
import com.dravador.models.payment.method.PaymentMethod
import com.dravador.models.payment.method.summary.PaymentMethodSummary
import com.dravador.models.payment.provider.PaymentProvider
import com.dravador.network.converter.SerializeNullFactory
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
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * Holds one Provider per argument of NetworkModule.moshi and stores them without resolving any, so
 * constructing the factory creates no adapters. As a Factory it is itself a javax.inject.Provider
 * of Moshi, so other factories can take it as a constructor argument. The eight
 * Set<JsonAdapterMarker> fields share one type, so the compiler cannot catch two of them being
 * swapped. Their order in the constructor, in create and in both forwarding calls must stay
 * identical. The other fields differ by generic type argument, so a mismatch among them fails
 * compilation instead.
 */
public class NetworkModule_MoshiFactory(
  private val adapters: Provider<Set<JsonAdapterMarker>>,
  private val commonJsonAdapter: Provider<Set<JsonAdapterMarker>>,
  private val i18nJsonAdapters: Provider<Set<JsonAdapterMarker>>,
  private val domainJsonAdapters: Provider<Set<JsonAdapterMarker>>,
  private val catalogJsonAdapters: Provider<Set<JsonAdapterMarker>>,
  private val catalogDisplayJsonAdapters: Provider<Set<JsonAdapterMarker>>,
  private val marketJsonAdapters: Provider<Set<JsonAdapterMarker>>,
  private val networkJsonAdapters: Provider<Set<JsonAdapterMarker>>,
  private val addressCheckerResultStatusAdapter: Provider<EnumJsonAdapter<AddressCheckerResultStatusJson>>,
  private val targetAdapter: Provider<TargetAdapter>,
  private val serializeNullFactory: Provider<SerializeNullFactory>,
  private val paymentMethodAdapter: Provider<PolymorphicJsonAdapterFactory<PaymentMethod>>,
  private val paymentMethodSummaryAdapter: Provider<PolymorphicJsonAdapterFactory<PaymentMethodSummary>>,
  private val paymentProviderAdapter: Provider<PolymorphicJsonAdapterFactory<PaymentProvider>>,
  private val methodTypeAdapter: Provider<EnumJsonAdapter<MethodTypeJson>>,
  private val paymentMethodStatusAdapter: Provider<EnumJsonAdapter<StatusJson>>,
  private val providerTypeAdapter: Provider<EnumJsonAdapter<ProviderTypeJson>>,
  private val cardTypeAdapter: Provider<EnumJsonAdapter<CardTypeJson>>,
  private val offerFlowTypeAdapter: Provider<EnumJsonAdapter<OfferFlowTypeJson>>,
  private val orderFlowTypeAdapter: Provider<EnumJsonAdapter<OrderFlowTypeJson>>,
  private val discountTargetTypeAdapter: Provider<EnumJsonAdapter<DiscountTargetTypeJson>>,
  private val deliveryTypeAdapter: Provider<EnumJsonAdapter<DeliveryTypeJson>>,
  private val shippingFlowTypeAdapter: Provider<EnumJsonAdapter<ShippingFlowTypeJson>>,
  private val errorTypeAdapter: Provider<EnumJsonAdapter<ErrorTypeJson>>,
  private val chatTypeJsonAdapter: Provider<EnumJsonAdapter<ChatTypeJson>>,
  private val chatMessageAdapter: Provider<PolymorphicJsonAdapterFactory<ChatMessage>>,
  private val skipBadElementsListAdapter: Provider<SkipBadElementsListAdapter.Factory>,
  private val feedContentAdapter: Provider<PolymorphicJsonAdapterFactory<FeedContent>>,
  private val feedActorAdapter: Provider<PolymorphicJsonAdapterFactory<FeedActor>>,
  private val feedLayoutAdapter: Provider<EnumJsonAdapter<FeedLayoutJson>>,
) : Factory<Moshi> {
  // Calls get on all thirty providers in constructor order and passes the results straight to the
  // static moshi. Nothing is cached in this class, so a second call resolves every provider again
  // and runs NetworkModule.moshi again. If any provider's get throws, the exception propagates
  // before NetworkModule.moshi runs, and no Moshi is returned from that call.
  public override fun `get`(): Moshi = moshi(adapters.get(), commonJsonAdapter.get(),
      i18nJsonAdapters.get(), domainJsonAdapters.get(), catalogJsonAdapters.get(),
      catalogDisplayJsonAdapters.get(), marketJsonAdapters.get(), networkJsonAdapters.get(),
      addressCheckerResultStatusAdapter.get(), targetAdapter.get(), serializeNullFactory.get(),
      paymentMethodAdapter.get(), paymentMethodSummaryAdapter.get(), paymentProviderAdapter.get(),
      methodTypeAdapter.get(), paymentMethodStatusAdapter.get(), providerTypeAdapter.get(),
      cardTypeAdapter.get(), offerFlowTypeAdapter.get(), orderFlowTypeAdapter.get(),
      discountTargetTypeAdapter.get(), deliveryTypeAdapter.get(), shippingFlowTypeAdapter.get(),
      errorTypeAdapter.get(), chatTypeJsonAdapter.get(), chatMessageAdapter.get(),
      skipBadElementsListAdapter.get(), feedContentAdapter.get(), feedActorAdapter.get(),
      feedLayoutAdapter.get())

  // Static entry points live here. JvmStatic on each one makes it callable from Java as a static
  // method on NetworkModule_MoshiFactory, and not only through the Companion instance.
  public companion object {
    // Builds the factory from thirty providers without calling any of them, so this step is cheap
    // and can run while the graph is still being assembled. The arguments pass through unchanged
    // in the same positional order. For example, passing the catalog set provider where the market
    // one is expected would compile and silently swap those two adapter sets.
    @JvmStatic
    public fun create(adapters: Provider<Set<JsonAdapterMarker>>,
        commonJsonAdapter: Provider<Set<JsonAdapterMarker>>,
        i18nJsonAdapters: Provider<Set<JsonAdapterMarker>>,
        domainJsonAdapters: Provider<Set<JsonAdapterMarker>>,
        catalogJsonAdapters: Provider<Set<JsonAdapterMarker>>,
        catalogDisplayJsonAdapters: Provider<Set<JsonAdapterMarker>>,
        marketJsonAdapters: Provider<Set<JsonAdapterMarker>>,
        networkJsonAdapters: Provider<Set<JsonAdapterMarker>>,
        addressCheckerResultStatusAdapter: Provider<EnumJsonAdapter<AddressCheckerResultStatusJson>>,
        targetAdapter: Provider<TargetAdapter>, serializeNullFactory: Provider<SerializeNullFactory>,
        paymentMethodAdapter: Provider<PolymorphicJsonAdapterFactory<PaymentMethod>>,
        paymentMethodSummaryAdapter: Provider<PolymorphicJsonAdapterFactory<PaymentMethodSummary>>,
        paymentProviderAdapter: Provider<PolymorphicJsonAdapterFactory<PaymentProvider>>,
        methodTypeAdapter: Provider<EnumJsonAdapter<MethodTypeJson>>,
        paymentMethodStatusAdapter: Provider<EnumJsonAdapter<StatusJson>>,
        providerTypeAdapter: Provider<EnumJsonAdapter<ProviderTypeJson>>,
        cardTypeAdapter: Provider<EnumJsonAdapter<CardTypeJson>>,
        offerFlowTypeAdapter: Provider<EnumJsonAdapter<OfferFlowTypeJson>>,
        orderFlowTypeAdapter: Provider<EnumJsonAdapter<OrderFlowTypeJson>>,
        discountTargetTypeAdapter: Provider<EnumJsonAdapter<DiscountTargetTypeJson>>,
        deliveryTypeAdapter: Provider<EnumJsonAdapter<DeliveryTypeJson>>,
        shippingFlowTypeAdapter: Provider<EnumJsonAdapter<ShippingFlowTypeJson>>,
        errorTypeAdapter: Provider<EnumJsonAdapter<ErrorTypeJson>>,
        chatTypeJsonAdapter: Provider<EnumJsonAdapter<ChatTypeJson>>,
        chatMessageAdapter: Provider<PolymorphicJsonAdapterFactory<ChatMessage>>,
        skipBadElementsListAdapter: Provider<SkipBadElementsListAdapter.Factory>,
        feedContentAdapter: Provider<PolymorphicJsonAdapterFactory<FeedContent>>,
        feedActorAdapter: Provider<PolymorphicJsonAdapterFactory<FeedActor>>,
        feedLayoutAdapter: Provider<EnumJsonAdapter<FeedLayoutJson>>): NetworkModule_MoshiFactory =
        NetworkModule_MoshiFactory(adapters, commonJsonAdapter, i18nJsonAdapters,
        domainJsonAdapters, catalogJsonAdapters, catalogDisplayJsonAdapters, marketJsonAdapters,
        networkJsonAdapters, addressCheckerResultStatusAdapter, targetAdapter, serializeNullFactory,
        paymentMethodAdapter, paymentMethodSummaryAdapter, paymentProviderAdapter, methodTypeAdapter,
        paymentMethodStatusAdapter, providerTypeAdapter, cardTypeAdapter, offerFlowTypeAdapter,
        orderFlowTypeAdapter, discountTargetTypeAdapter, deliveryTypeAdapter,
        shippingFlowTypeAdapter, errorTypeAdapter, chatTypeJsonAdapter, chatMessageAdapter,
        skipBadElementsListAdapter, feedContentAdapter, feedActorAdapter, feedLayoutAdapter)

    // Forwards all thirty ready values to NetworkModule.moshi in the same order and returns its
    // result, which lets code build the Moshi without any Provider wrappers.
    // Preconditions.checkNotNull throws NullPointerException with the given message when that
    // result is null, so callers of this method and of get never receive null. The message refers
    // to a non-@Nullable @Provides method, which matches the Dagger rule that a provision not
    // marked nullable must yield a value.
    @JvmStatic
    public fun moshi(adapters: Set<JsonAdapterMarker>, commonJsonAdapter: Set<JsonAdapterMarker>,
        i18nJsonAdapters: Set<JsonAdapterMarker>, domainJsonAdapters: Set<JsonAdapterMarker>,
        catalogJsonAdapters: Set<JsonAdapterMarker>,
        catalogDisplayJsonAdapters: Set<JsonAdapterMarker>, marketJsonAdapters: Set<JsonAdapterMarker>,
        networkJsonAdapters: Set<JsonAdapterMarker>,
        addressCheckerResultStatusAdapter: EnumJsonAdapter<AddressCheckerResultStatusJson>,
        targetAdapter: TargetAdapter, serializeNullFactory: SerializeNullFactory,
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
        feedLayoutAdapter: EnumJsonAdapter<FeedLayoutJson>): Moshi =
        Preconditions.checkNotNull(NetworkModule.moshi(adapters, commonJsonAdapter, i18nJsonAdapters,
        domainJsonAdapters, catalogJsonAdapters, catalogDisplayJsonAdapters, marketJsonAdapters,
        networkJsonAdapters, addressCheckerResultStatusAdapter, targetAdapter, serializeNullFactory,
        paymentMethodAdapter, paymentMethodSummaryAdapter, paymentProviderAdapter, methodTypeAdapter,
        paymentMethodStatusAdapter, providerTypeAdapter, cardTypeAdapter, offerFlowTypeAdapter,
        orderFlowTypeAdapter, discountTargetTypeAdapter, deliveryTypeAdapter,
        shippingFlowTypeAdapter, errorTypeAdapter, chatTypeJsonAdapter, chatMessageAdapter,
        skipBadElementsListAdapter, feedContentAdapter, feedActorAdapter, feedLayoutAdapter),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
