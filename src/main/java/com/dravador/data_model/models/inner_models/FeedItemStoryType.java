/*
 * The story type of a feed item: the server's string (for example "posh_stories_MIFU") and the
 * known type it names, matched without regard to case; an unknown or missing string is UNKNOWN.
 * Feed view holders branch on isStoryOfType and isShopUnit, and tracking sends the raw string.
 */
package com.dravador.data_model.models.inner_models;

public class FeedItemStoryType {
    public enum StoryType {
        POSH_STORIES_MIFU,
        LISTING_SHARE_SIFU,
        CLOSET_SIFU,
        CLOSET_LISTINGS_MIFU,
        CPU_SIFU,
        BOUTIQUE_MIFU,
        BRAND_CHECKOUT_MIFU,
        DISCOVER_PEOPLE,
        PURCHASE_OFFER_SUMMARIES,
        SALE_OFFER_SUMMARIES,
        SHOP_BRANDS,
        SHOP_LAST_SEEN,
        SHOP_LIKES,
        SHOP_SHOWROOMS,
        LOCAL_SIMILAR_LISTING_MIFU,
        UNKNOWN
    }

    private final String storyType;
    private final StoryType type;

    public FeedItemStoryType(String storyType) {
        this.storyType = storyType;
        this.type = typeOf(storyType);
    }

    private static StoryType typeOf(String storyType) {
        if (storyType != null) {
            for (StoryType type : StoryType.values()) {
                if (type.name().equalsIgnoreCase(storyType)) {
                    return type;
                }
            }
        }
        return StoryType.UNKNOWN;
    }

    public String getStoryType() {
        return storyType;
    }

    public boolean isStoryOfType(StoryType storyType) {
        return type == storyType;
    }

    /**
     * The shop tab's units: brands, last seen, likes and showrooms.
     */
    public boolean isShopUnit() {
        return type == StoryType.SHOP_BRANDS || type == StoryType.SHOP_LAST_SEEN
                || type == StoryType.SHOP_LIKES || type == StoryType.SHOP_SHOWROOMS;
    }
}
