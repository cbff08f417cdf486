/*
 * Holds a user's activity counters and seller statistics, filled from JSON by Gson with each field
 * bound to its snake_case key through @SerializedName. Keys missing from the JSON leave the Java
 * defaults: zero, false or null.
 */
package com.dravador.data_model.models.inner_models;

import com.google.gson.annotations.SerializedName;

public class UserAggregates {

    /**
     * Posts, followers, following and shares have no getters and are read straight from the public
     * fields.
     */
    @SerializedName("posts")
    public int posts;
    @SerializedName("followers")
    public int followers;
    @SerializedName("following")
    public int following;
    @SerializedName("shares")
    public int shares;
    @SerializedName("retail_posts")
    public int retailPosts;
    @SerializedName("wholesale_seller")
    public boolean wholesaleSeller;
    /**
     * Kept as the raw JSON string and not parsed into a date here.
     */
    @SerializedName("last_active_date")
    public String lastActiveDate;
    @SerializedName("resale_posts")
    public int resalePosts;
    @SerializedName("wholesale_posts")
    public int wholesalePosts;
    @SerializedName("seller_orders_shipped")
    public int sellerOrdersShipped;
    @SerializedName("seller_5_star_rating_comment_count")
    public int seller5StarRatingCommentCount;
    @SerializedName("seller_order_ship_time")
    public long sellerOrderShipTime;
    @SerializedName("items_sold_display")
    public String itemsSoldDisplay;
    @SerializedName("inventory_status")
    private UserInventoryStatus inventoryStatus;
    @SerializedName("nfs_reason")
    private UserNotForSaleReason nfsReason;

    public boolean isWholesaleSeller() { return wholesaleSeller; }
    public int getResalePosts() { return resalePosts; }
    public int getWholesalePosts() { return wholesalePosts; }
    public int getRetailPosts() { return retailPosts; }
    public String getLastActiveDate() { return lastActiveDate; }
    public int getSellerOrdersShipped() { return sellerOrdersShipped; }
    public long getSellerOrderShipTime() { return sellerOrderShipTime; }
    public int getSeller5StarRatingCommentCount() { return seller5StarRatingCommentCount; }
    public String getItemsSoldDisplay() { return itemsSoldDisplay; }
    public UserInventoryStatus getInventoryStatus() { return inventoryStatus; }
    public UserNotForSaleReason getNfsReason() { return nfsReason; }
}
