/*
 * Lists the layout names that can be sent for a feed section and ties each one to a FeedLayout
 * entry through serverName. Each constant's text equals its own identifier, so an entry's
 * serverName is the exact wire string.
 */
package com.dravador.models.feed

const val SIFU_LEFT_IMAGE_RIGHT_TEXT = "SIFU_LEFT_IMAGE_RIGHT_TEXT"

const val SIFU_PROFILE = "SIFU_PROFILE"

const val MIFU_SINGLE_ROW = "MIFU_SINGLE_ROW"

const val SIFU_FOR_GRID = "SIFU_FOR_GRID"

const val SIFU_CENTER_TEXT = "SIFU_CENTER_TEXT"

const val MIFU_SLIDER_FULL_SCREEN = "MIFU_SLIDER_FULL_SCREEN"

const val MIFU_4_GRID = "MIFU_4_GRID"

const val MIFU_SLIDER = "MIFU_SLIDER"

const val RIGHT_SUPPLEMENTAL_TITLE = "RIGHT_SUPPLEMENTAL_TITLE"

const val MIFU_SLIDER_MEDIUM = "MIFU_SLIDER_MEDIUM"

const val MIFU_SLIDER_AUTO_FIT_2_ROWS = "MIFU_SLIDER_AUTO_FIT_2_ROWS"

const val HEADER_ONLY = "HEADER_ONLY"

const val MIFU_SLIDER_MEDIUM_WITH_DETAILS = "MIFU_SLIDER_MEDIUM_WITH_DETAILS"

const val SIFU_SUMMARY_FOR_GRID = "SIFU_SUMMARY_FOR_GRID"

const val MIFU_SLIDER_LARGE_WITH_DETAILS = "MIFU_SLIDER_LARGE_WITH_DETAILS"

const val SIFU_SUMMARY = "SIFU_SUMMARY"

const val MIFU_3_WITH_ACTION = "MIFU_3_WITH_ACTION"

const val MIFU_SLIDER_XSMALL = "MIFU_SLIDER_XSMALL"

const val MIFU_SLIDER_LARGE = "MIFU_SLIDER_LARGE"

const val MIFU_SLIDER_LARGE_EMB = "MIFU_SLIDER_LARGE_EMB"

const val MIFU_3_FLUID_LARGE_LEFT = "MIFU_3_FLUID_LARGE_LEFT"

const val MIFU_LINEAR_LAYOUT = "MIFU_LINEAR_LAYOUT"

const val TEXT_HEADER = "TEXT_HEADER"

/**
 * Entries carry their wire string in serverName, which differs from the Kotlin entry name in case
 * and underscores; for example, MifuSlider carries "MIFU_SLIDER". A received string therefore
 * matches serverName, not name or valueOf.
 */
enum class FeedLayout(val serverName: String) {
    HeaderOnly(HEADER_ONLY),
    Mifu3FluidLargeLeft(MIFU_3_FLUID_LARGE_LEFT),
    Mifu3WithAction(MIFU_3_WITH_ACTION),
    Mifu4Grid(MIFU_4_GRID),
    MifuLinearLayout(MIFU_LINEAR_LAYOUT),
    MifuSingleRow(MIFU_SINGLE_ROW),
    MifuSlider(MIFU_SLIDER),
    MifuSliderAutoFit2Rows(MIFU_SLIDER_AUTO_FIT_2_ROWS),
    MifuSliderFullScreen(MIFU_SLIDER_FULL_SCREEN),
    MifuSliderLarge(MIFU_SLIDER_LARGE),
    MifuSliderLargeEmb(MIFU_SLIDER_LARGE_EMB),
    MifuSliderLargeWithDetails(MIFU_SLIDER_LARGE_WITH_DETAILS),
    MifuSliderMediumWithDetails(MIFU_SLIDER_MEDIUM_WITH_DETAILS),
    MifuSliderMedium(MIFU_SLIDER_MEDIUM),
    MifuSliderXSmall(MIFU_SLIDER_XSMALL),
    RightSupplementalTitle(RIGHT_SUPPLEMENTAL_TITLE),
    SifuCenterText(SIFU_CENTER_TEXT),
    SifuForGrid(SIFU_FOR_GRID),
    SifuLeftImageRightText(SIFU_LEFT_IMAGE_RIGHT_TEXT),
    SifuProfile(SIFU_PROFILE),
    SifuSummary(SIFU_SUMMARY),
    SifuSummaryForGrid(SIFU_SUMMARY_FOR_GRID),
    TextHeader(TEXT_HEADER),

    /**
     * Unknown is the only entry whose serverName is not one of the constants above. Its value is
     * the plain text "Unknown", which equals none of the layout strings listed here.
     */
    Unknown("Unknown");
}
