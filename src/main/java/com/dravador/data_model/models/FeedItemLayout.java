/*
 * Declares two plain enums inside a holder class that has no state or methods: one names three
 * positions (header, content, footer) and the other lists the available layout variants.
 */
package com.dravador.data_model.models;

public class FeedItemLayout {

    /**
     * Three constants, so ordinals run 0 to 2 in declaration order.
     */
    public enum LayoutType {
        HEADER,
        CONTENT,
        FOOTER
    }

    /**
     * Ordinals follow declaration order, so inserting or reordering constants shifts ordinal() for
     * every later constant; name() is unaffected.
     */
    public enum Layout {
        SINGLE_LEVEL_HEADER,
        DOUBLE_LEVEL_HEADER,
        LEGACY_HEADER,
        SINGLE_LEVEL_HEADER_POSHPOST,
        SINGLE_LEVEL_HEADER_BOUTIQUES,
        RIGHT_SUPPLEMENTAL_TITLE,
        RIGHT_SUPPLEMENTAL_VIEW,
        LEFT_IMAGE_WITH_OVERLAY,
        TEXT_HEADER,
        SIFU_CENTER_TEXT,
        SIFU_SUMMARY,
        SIFU_SUMMARY_FOR_GRID,
        SIFU_FOR_GRID,
        SIFU_SOCIAL,
        MIFU_3_FLUID_LARGE_LEFT,
        MIFU_4_GRID,
        MIFU_SINGLE_ROW,
        SIFU_LEFT_IMAGE_RIGHT_TEXT,
        MIFU_SLIDER_XSMALL,
        MIFU_SLIDER,
        MIFU_SLIDER_MEDIUM_WITH_DETAILS,
        MIFU_SLIDER_LARGE_WITH_DETAILS,
        MIFU_SLIDER_LARGE,
        MIFU_SLIDER_MEDIUM,
        SIFU_PROFILE,
        SIFU_PROFILE_SOCIAL,
        MIFU_SLIDER_XSMALL_CIRCULAR,
        MIFU_PARTY_SLIDER,
        MIFU_SLIDER_LARGE_EMB,
        MIFU_3_WITH_ACTION,
        MIFU_SLIDER_FULL_SCREEN,
        MIFU_LINEAR_LAYOUT,
        SOCIAL_ACTIONS_FOOTER,
        SIMPLE_LAUNCH_FOOTER,
        LEGACY_FOOTER,
        FOLLOW_FOOTER,
        LOCAL_MIFU_SIMILAR_LISTINGS_SLIDER,

        /**
         * INVALID comes after the footer variants rather than first or last, so its ordinal
         * depends on everything declared above it.
         */
        INVALID,
        SIFU_DETAIL,
        MIFU_LARGE_SHOW_SLIDER,
        MIFU_SHOW_SLIDER,
        MIFU_SLIDER_AUTO_FIT,
        MIFU_SLIDER_AUTO_FIT_2_ROWS,
        MIFU_FLOW,
        MIFU_SUMMARY_FOR_GRID_WITH_DETAILS,
    }
}
