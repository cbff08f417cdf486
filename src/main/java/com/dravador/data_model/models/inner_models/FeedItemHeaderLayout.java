/*
 * Chooses which header layout a feed item uses and keeps it in currentLayout. A layout string from
 * the header wins when present, matched without regard to case. Otherwise the story type picks a
 * default. Callers construct the object, call setLayoutType with the story's type and header, then
 * read getCurrentLayout.
 */
package com.dravador.data_model.models.inner_models;

import com.dravador.data_model.models.FeedItemHeader;
import com.dravador.data_model.models.FeedItemLayout;

/*
    FeedItemHeaderLayout carries the header layout type for a feed item with its layout type.
 */
public class FeedItemHeaderLayout extends FeedItemLayout{
    /**
     * Remains INVALID until a constructor or setLayoutType assigns it; a null header leaves it
     * untouched.
     */
    public Layout currentLayout = Layout.INVALID ;

    public FeedItemHeaderLayout() {
    }

    public FeedItemHeaderLayout(Layout layoutType) {
        currentLayout = layoutType;
    }

    public Layout getCurrentLayout() {
        return currentLayout;
    }

    public void setLayoutType(FeedItemStoryType storyType, FeedItemHeader storyHeader) {
        if (storyHeader != null) {
            String headerLayoutString = storyHeader.getLayout();
            // A null or empty string falls to the story-type branch, while any non-empty string
            // that matches none of the four names yields INVALID.
            if (headerLayoutString != null && !headerLayoutString.isEmpty()) {
                if (headerLayoutString.equalsIgnoreCase("RIGHT_SUPPLEMENTAL_TITLE")) {
                    currentLayout = Layout.RIGHT_SUPPLEMENTAL_TITLE;
                } else if (headerLayoutString.equalsIgnoreCase("RIGHT_SUPPLEMENTAL_VIEW")) {
                    currentLayout = Layout.RIGHT_SUPPLEMENTAL_VIEW;
                } else if (headerLayoutString.equalsIgnoreCase("TEXT_HEADER")) {
                    currentLayout = Layout.TEXT_HEADER;
                } else if (headerLayoutString.equalsIgnoreCase(Layout.LEFT_IMAGE_WITH_OVERLAY.name())) {
                    currentLayout = Layout.LEFT_IMAGE_WITH_OVERLAY;
                } else {
                    currentLayout = Layout.INVALID;
                }
            } else {
                // Only reached with a header present; storyType must then be non-null. Checks run
                // in order and the first matching type wins.
                if (storyType.isStoryOfType(FeedItemStoryType.StoryType.LISTING_SHARE_SIFU)) {
                    currentLayout = Layout.DOUBLE_LEVEL_HEADER;
                }
                else if (storyType.isStoryOfType(FeedItemStoryType.StoryType.CPU_SIFU)) {
                    currentLayout = Layout.SINGLE_LEVEL_HEADER_POSHPOST;
                }
                else if (storyType.isStoryOfType(FeedItemStoryType.StoryType.BOUTIQUE_MIFU)){
                    currentLayout = Layout.SINGLE_LEVEL_HEADER_BOUTIQUES;
                }
                else if (storyType.isStoryOfType(FeedItemStoryType.StoryType.CLOSET_LISTINGS_MIFU)){
                    currentLayout = Layout.SINGLE_LEVEL_HEADER_BOUTIQUES;
                }
                else {
                    // Any other story type, including none of the four checked, gets the plain
                    // single-level header.
                    currentLayout = Layout.SINGLE_LEVEL_HEADER;
                }
            }
        }
    }
}
