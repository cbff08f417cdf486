/*
 * Supplies the app-scoped Moshi adapters that decode feed JSON. Two polymorphic factories choose a
 * concrete class from the "type" string of each object. An enum adapter reads layout values. Each
 * adapter is created once per AppComponent and only takes effect once it is added to a Moshi
 * builder.
 */
package com.dravador.network.di.modules

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.models.feed.content.BannerItem
import com.dravador.models.feed.content.BundleSummary
import com.dravador.models.feed.content.CpuMessage
import com.dravador.models.feed.content.EmptyItem
import com.dravador.models.feed.content.FeedBrand
import com.dravador.models.feed.content.FeedContent
import com.dravador.models.feed.content.FeedUnit
import com.dravador.models.feed.content.FeedUser
import com.dravador.models.feed.content.InfoMessage
import com.dravador.models.feed.content.NavButton
import com.dravador.models.feed.content.NavText
import com.dravador.models.feed.content.NewsItem
import com.dravador.models.feed.content.OfferSummary
import com.dravador.models.feed.content.OrderSummary
import com.dravador.models.feed.content.PartyEvent
import com.dravador.models.feed.content.Post
import com.dravador.models.feed.content.Show
import com.dravador.models.feed.content.Story
import com.dravador.models.feed.content.UserProfile
import com.dravador.models.feed.content.data.from.ActorBrand
import com.dravador.models.feed.content.data.from.ActorService
import com.dravador.models.feed.content.data.from.ActorUser
import com.dravador.models.feed.content.data.from.FeedActor
import com.dravador.network.json.feed.FeedLayoutJson
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(scope = AppComponent::class)
internal object FeedModule {
    /**
     * Reads the "type" field of each FeedContent object and picks the subtype registered under
     * that label, so {"type":"post"} decodes as Post. Labels must match exactly. No fallback is
     * configured, so an unregistered label makes decoding throw. When encoding, the label for the
     * value's class is written back as "type". A label or class registered twice makes withSubtype
     * throw while the factory is being built.
     */
    @Provides
    @SingleIn(scope = AppComponent::class)
    fun feedContentAdapter(): PolymorphicJsonAdapterFactory<FeedContent> = PolymorphicJsonAdapterFactory
        .of(FeedContent::class.java, "type")
        .withSubtype(BannerItem::class.java, "banner_item")
        .withSubtype(FeedBrand::class.java, "brand")
        .withSubtype(BundleSummary::class.java, "bundle_summary")
        .withSubtype(CpuMessage::class.java, "cpu_message")
        .withSubtype(EmptyItem::class.java, "empty")
        .withSubtype(PartyEvent::class.java, "event")
        .withSubtype(FeedUnit::class.java, "feed_unit")
        .withSubtype(InfoMessage::class.java, "info_message")
        .withSubtype(NavButton::class.java, "nav_button")
        .withSubtype(NavText::class.java, "nav_text")
        .withSubtype(NewsItem::class.java, "news_item")
        .withSubtype(OfferSummary::class.java, "offer_summary")
        .withSubtype(OrderSummary::class.java, "order_summary")
        .withSubtype(Post::class.java, "post")
        .withSubtype(Show::class.java, "show")
        .withSubtype(Story::class.java, "story")
        .withSubtype(FeedUser::class.java, "user")
        .withSubtype(UserProfile::class.java, "user_profile")

    /**
     * Uses the same scheme for feed actors: "brand", "service" and "user" select ActorBrand,
     * ActorService and ActorUser. The "brand" and "user" labels also appear in the content factory
     * without conflict, because each factory only handles its own base type.
     */
    @Provides
    @SingleIn(scope = AppComponent::class)
    fun feedActorAdapter(): PolymorphicJsonAdapterFactory<FeedActor> = PolymorphicJsonAdapterFactory
        .of(FeedActor::class.java, "type")
        .withSubtype(ActorBrand::class.java, "brand")
        .withSubtype(ActorService::class.java, "service")
        .withSubtype(ActorUser::class.java, "user")

    /**
     * Unknown layout strings do not fail here, unlike in the polymorphic factories.
     * withUnknownFallback maps any value that names no FeedLayoutJson constant to
     * FeedLayoutJson.Unknown. The return type is inferred as EnumJsonAdapter<FeedLayoutJson>, and
     * that is the type Dagger binds.
     */
    @SingleIn(scope = AppComponent::class)
    @Provides
    fun feedLayoutAdapter() = EnumJsonAdapter.create(FeedLayoutJson::class.java)
        .withUnknownFallback(FeedLayoutJson.Unknown)
}
