/*
 * Lists the layout identifiers the feed API sends, each tied to its upper snake case JSON string
 * by @Json(name), so Moshi's enum handling reads and writes those strings instead of the Kotlin
 * names.
 */
package com.dravador.network.json.feed

import com.squareup.moshi.Json

/**
 * Kept in step with FeedLayout: FeedLayoutAdapter maps every constant here to a FeedLayout
 * constant of the same name, so a new constant here needs a branch there too.
 */
enum class FeedLayoutJson {

    @Json(name = "HEADER_ONLY")
    HeaderOnly,

    @Json(name = "MIFU_3_FLUID_LARGE_LEFT")
    Mifu3FluidLargeLeft,

    @Json(name = "MIFU_3_WITH_ACTION")
    Mifu3WithAction,

    @Json(name = "MIFU_4_GRID")
    Mifu4Grid,

    @Json(name = "MIFU_LINEAR_LAYOUT")
    MifuLinearLayout,

    @Json(name = "MIFU_SINGLE_ROW")
    MifuSingleRow,

    @Json(name = "MIFU_SLIDER")
    MifuSlider,

    @Json(name = "MIFU_SLIDER_AUTO_FIT_2_ROWS")
    MifuSliderAutoFit2Rows,

    @Json(name = "MIFU_SLIDER_FULL_SCREEN")
    MifuSliderFullScreen,

    @Json(name = "MIFU_SLIDER_LARGE")
    MifuSliderLarge,

    @Json(name = "MIFU_SLIDER_LARGE_EMB")
    MifuSliderLargeEmb,

    @Json(name = "MIFU_SLIDER_LARGE_WITH_DETAILS")
    MifuSliderLargeWithDetails,

    @Json(name = "MIFU_SLIDER_MEDIUM")
    MifuSliderMedium,

    @Json(name = "MIFU_SLIDER_MEDIUM_WITH_DETAILS")
    MifuSliderMediumWithDetails,

    @Json(name = "MIFU_SLIDER_XSMALL")
    MifuSliderXSmall,

    @Json(name = "RIGHT_SUPPLEMENTAL_TITLE")
    RightSupplementalTitle,

    @Json(name = "SIFU_CENTER_TEXT")
    SifuCenterText,

    @Json(name = "SIFU_FOR_GRID")
    SifuForGrid,

    @Json(name = "SIFU_LEFT_IMAGE_RIGHT_TEXT")
    SifuLeftImageRightText,

    @Json(name = "SIFU_PROFILE")
    SifuProfile,

    @Json(name = "SIFU_SUMMARY")
    SifuSummary,

    @Json(name = "SIFU_SUMMARY_FOR_GRID")
    SifuSummaryForGrid,

    @Json(name = "TEXT_HEADER")
    TextHeader,

    /**
     * The only constant with no wire name; it is marked ignore rather than tied to a string.
     */
    @Json(ignore = true)
    Unknown
}
