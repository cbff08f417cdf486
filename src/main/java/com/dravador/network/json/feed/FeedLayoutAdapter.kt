/*
 * Converts feed layout values between the wire enum FeedLayoutJson and the model FeedLayout,
 * matching each constant to exactly one constant, in both directions. Moshi treats the @FromJson
 * and @ToJson methods as adapter methods. When reading, JSON is first decoded into FeedLayoutJson
 * by its enum names and then passed to fromJson. When writing, toJson runs first and then the
 * FeedLayoutJson name is emitted. FeedViewAdapter also calls both methods directly to map a view's
 * layout field. The two when blocks mirror each other and must stay that way, so that a value
 * comes back unchanged after a round trip.
 */
package com.dravador.network.json.feed

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.FeedLayout
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * One instance per AppComponent, contributed into that component's multibound set of
 * JsonAdapterMarker; the constructor takes nothing, so the instance holds no state.
 */
@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class FeedLayoutAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FeedLayoutJson): FeedLayout {
        // The when is an expression with no else branch, so it must cover every FeedLayoutJson
        // constant; adding a constant to the enum without a branch here stops the build rather
        // than failing at runtime.
        return when (json) {
            FeedLayoutJson.HeaderOnly -> FeedLayout.HeaderOnly
            FeedLayoutJson.Mifu3FluidLargeLeft -> FeedLayout.Mifu3FluidLargeLeft
            FeedLayoutJson.Mifu3WithAction -> FeedLayout.Mifu3WithAction
            FeedLayoutJson.Mifu4Grid -> FeedLayout.Mifu4Grid
            FeedLayoutJson.MifuLinearLayout -> FeedLayout.MifuLinearLayout
            FeedLayoutJson.MifuSingleRow -> FeedLayout.MifuSingleRow
            FeedLayoutJson.MifuSlider -> FeedLayout.MifuSlider
            FeedLayoutJson.MifuSliderAutoFit2Rows -> FeedLayout.MifuSliderAutoFit2Rows
            FeedLayoutJson.MifuSliderFullScreen -> FeedLayout.MifuSliderFullScreen
            FeedLayoutJson.MifuSliderLarge -> FeedLayout.MifuSliderLarge
            FeedLayoutJson.MifuSliderLargeEmb -> FeedLayout.MifuSliderLargeEmb
            FeedLayoutJson.MifuSliderLargeWithDetails -> FeedLayout.MifuSliderLargeWithDetails
            FeedLayoutJson.MifuSliderMedium -> FeedLayout.MifuSliderMedium
            FeedLayoutJson.MifuSliderMediumWithDetails -> FeedLayout.MifuSliderMediumWithDetails
            FeedLayoutJson.MifuSliderXSmall -> FeedLayout.MifuSliderXSmall
            FeedLayoutJson.RightSupplementalTitle -> FeedLayout.RightSupplementalTitle
            FeedLayoutJson.SifuCenterText -> FeedLayout.SifuCenterText
            FeedLayoutJson.SifuForGrid -> FeedLayout.SifuForGrid
            FeedLayoutJson.SifuLeftImageRightText -> FeedLayout.SifuLeftImageRightText
            FeedLayoutJson.SifuProfile -> FeedLayout.SifuProfile
            FeedLayoutJson.SifuSummary -> FeedLayout.SifuSummary
            FeedLayoutJson.SifuSummaryForGrid -> FeedLayout.SifuSummaryForGrid
            FeedLayoutJson.TextHeader -> FeedLayout.TextHeader
            // Unknown is carried across as Unknown, with no fallback or error path of its own.
            FeedLayoutJson.Unknown -> FeedLayout.Unknown
        }
    }

    @ToJson
    fun toJson(layout: FeedLayout): FeedLayoutJson {
        // Exhaustive over FeedLayout for the same reason; for example FeedLayout.MifuSliderMedium
        // becomes FeedLayoutJson.MifuSliderMedium, which Moshi then writes as MIFU_SLIDER_MEDIUM.
        return when (layout) {
            FeedLayout.HeaderOnly -> FeedLayoutJson.HeaderOnly
            FeedLayout.Mifu3FluidLargeLeft -> FeedLayoutJson.Mifu3FluidLargeLeft
            FeedLayout.Mifu3WithAction -> FeedLayoutJson.Mifu3WithAction
            FeedLayout.Mifu4Grid -> FeedLayoutJson.Mifu4Grid
            FeedLayout.MifuLinearLayout -> FeedLayoutJson.MifuLinearLayout
            FeedLayout.MifuSingleRow -> FeedLayoutJson.MifuSingleRow
            FeedLayout.MifuSlider -> FeedLayoutJson.MifuSlider
            FeedLayout.MifuSliderAutoFit2Rows -> FeedLayoutJson.MifuSliderAutoFit2Rows
            FeedLayout.MifuSliderFullScreen -> FeedLayoutJson.MifuSliderFullScreen
            FeedLayout.MifuSliderLarge -> FeedLayoutJson.MifuSliderLarge
            FeedLayout.MifuSliderLargeEmb -> FeedLayoutJson.MifuSliderLargeEmb
            FeedLayout.MifuSliderLargeWithDetails -> FeedLayoutJson.MifuSliderLargeWithDetails
            FeedLayout.MifuSliderMedium -> FeedLayoutJson.MifuSliderMedium
            FeedLayout.MifuSliderMediumWithDetails -> FeedLayoutJson.MifuSliderMediumWithDetails
            FeedLayout.MifuSliderXSmall -> FeedLayoutJson.MifuSliderXSmall
            FeedLayout.RightSupplementalTitle -> FeedLayoutJson.RightSupplementalTitle
            FeedLayout.SifuCenterText -> FeedLayoutJson.SifuCenterText
            FeedLayout.SifuForGrid -> FeedLayoutJson.SifuForGrid
            FeedLayout.SifuLeftImageRightText -> FeedLayoutJson.SifuLeftImageRightText
            FeedLayout.SifuProfile -> FeedLayoutJson.SifuProfile
            FeedLayout.SifuSummary -> FeedLayoutJson.SifuSummary
            FeedLayout.SifuSummaryForGrid -> FeedLayoutJson.SifuSummaryForGrid
            FeedLayout.TextHeader -> FeedLayoutJson.TextHeader
            FeedLayout.Unknown -> FeedLayoutJson.Unknown
        }
    }
}
