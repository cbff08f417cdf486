/*
 * Model of a bundle between a seller and a buyer, filled from JSON by Gson: snake_case fields
 * match keys by name, and annotated private fields use custom adapters for domains and money.
 * Besides getters, it derives views of the posts list: available posts, one cursor row per post, a
 * map from listing id to selected size, and a removal pass that moves unavailable items out of
 * posts and returns them.
 */
package com.dravador.data_model.models;

import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.inner_models.Comment;
import com.dravador.data_model.models.inner_models.Inventory;
import com.dravador.data_model.models.inner_models.OfferHistory;
import com.dravador.data_model.models.inner_models.StyleThemes;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.utils.serializers.DomainDeserializer;
import com.dravador.utils.serializers.DomainListDeserializer;
import com.dravador.utils.serializers.MoneySerializer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PoshBundle {
    UserReference seller;
    StyleThemes.Theme latest_style_theme;
    UserReference buyer;

    BigDecimal available_post_count;

    /**
     * Read from destination_domains through DomainListDeserializer; origin_domain below uses the
     * single-domain adapter.
     */
    @SerializedName("destination_domains")
    @JsonAdapter(DomainListDeserializer.class)
    private List<Domain> destinationDomains;

    @SerializedName("origin_domain")
    @JsonAdapter(DomainDeserializer.class)
    private Domain originDomain;

    public Domain getOriginDomain() {
        return originDomain;
    }

    /**
     * Counters read from the aggregates object; any counter missing from the data stays 0.
     */
    public static class Aggregrates {
        int post_count;
        int purchased_count;
        int removed_post_count;
        int buyer_post_count;
        int comment_count;
        int seller_post_count;

        public int getSellerPostCount() {
            return seller_post_count;
        }

        public int getBuyerPostCount() {
            return buyer_post_count;
        }

        public int getPostCount() {
            return post_count;
        }
        public int getCommentCount() {
            return comment_count;
        }
        public int getRemovedPostCount() {
            return removed_post_count;
        }
        public int getPurchasedCount() {
            return purchased_count;
        }
    }


    String id;
    String status;
    String order_details_url;
    /**
     * Starts as an empty synchronized list, so isEmpty and fillCursor still work when posts are
     * never filled.
     */
    List<ListingSummary> posts = Collections.synchronizedList(new ArrayList<ListingSummary>());
    public List<ListingSummary> getPosts() {
        return posts;
    }
    /**
     * Builds a new list on each call with the posts whose isAvailableForPurchase is true, in post
     * order; posts itself is not changed.
     */
    public List<ListingSummary> getAvailablePosts() {
        List<ListingSummary> activePosts = new ArrayList<>();
        for(ListingSummary lSummary : posts){
            if(lSummary.isAvailableForPurchase())
                activePosts.add(lSummary);
        }
        return activePosts;
    }

    /**
     * Adds one row {0, listing} per post, unlike the paired rows of PartyEventListings.
     */
    public void fillCursor(CustomMatrixCursor cursor) {
        for (ListingSummary l : posts) {
            Object[] values = {0, l};
            cursor.addRow(values);
        }
    }

    int styling_request_threshold_count;


    String discount_message;

    int seller_offer_count;
    int seller_offer_threshold;

    List<ListingSummary> removed_posts;

    /**
     * Walks posts with the iterator so items can be removed during the loop without a
     * ConcurrentModificationException. Removed items are returned in post order and no longer
     * appear in posts, nor in later calls to getPosts, isEmpty or fillCursor.
     */
    public List<ListingSummary> removeUnavailableItems(){
        List<ListingSummary> outOfStockItems = new ArrayList<>();
        Iterator<ListingSummary> listingSummaryIterator = posts.iterator();
        while(listingSummaryIterator.hasNext()){
            ListingSummary temp = listingSummaryIterator.next();
            if(temp.inventory != null &&
                    !temp.isAvailableForPurchase() ||
                    temp.inventory.size_quantities == null ||
                            temp.inventory.size_quantities != null && temp.inventory.getAvailableQuantity() == 0){
                outOfStockItems.add(temp);
                listingSummaryIterator.remove();
            }
        }
        return outOfStockItems;
    }

    List<ListingSummary> purchased_posts;
    /**
     * Returns the purchased_posts list as read, which may be null.
     */
    public List<ListingSummary> getPuchasedItems(){
        return purchased_posts;
    }

    List <Comment> comments;

    public Date getLastStylingRequestedTime()
    {
        return last_styling_requested_at;
    }

    public StyleThemes.Theme getLatestStyleTheme() { return latest_style_theme; }

    public UserReference getSeller() {
        return seller;
    }
    public UserReference getBuyer() {
        return buyer;
    }
    public Aggregrates getAggregates() { return aggregates; }

    Aggregrates aggregates;
    String offer_id = null;

    @SerializedName("seller_shipping_discount")
    private SellerShippingDiscount sellerShippingDiscount;
    public SellerShippingDiscount getSellerShippingDiscount() {
        return sellerShippingDiscount;
    }

    OfferHistory offer_data;
    Date last_styling_requested_at;
    Date updated_at;
    String total_discount_title;
    int discount_percent;

    /**
     * Each money field below is read from its named key through MoneySerializer.
     */
    @SerializedName("seller_earnings_amount")
    @JsonAdapter(MoneySerializer.class)
    private Money sellerEarningsAmount;

    @SerializedName("total_price_amount")
    @JsonAdapter(MoneySerializer.class)
    private Money totalPriceAmount;

    @SerializedName("total_discount_amount")
    @JsonAdapter(MoneySerializer.class)
    private Money totalDiscountAmount;

    @SerializedName("total_seller_discount_amount")
    @JsonAdapter(MoneySerializer.class)
    private Money totalSellerDiscountAmount;

    @SerializedName("total_original_price_amount")
    @JsonAdapter(MoneySerializer.class)
    private Money totalOriginalPriceAmount;

    public String getId() {
        return id;
    }
    public int getDiscountPercent() {
        return discount_percent;
    }
    public Money getTotalSellerDiscountAmount() { return totalSellerDiscountAmount; }
    public Money getTotalOriginalPriceAmount() { return totalOriginalPriceAmount; }

    /**
     * Maps each available post that has inventory to a one-element list holding its selected size
     * id with quantity 1; other posts are skipped. Keys come from getIdAsString, so a repeated id
     * keeps only the last post's entry, and the HashMap gives no order.
     */
    public Map<String, ArrayList<SizeRequest>> getListOfProductsWithSizes(){
        ArrayList<ListingSummary> listings = new ArrayList<>();

        Iterator<ListingSummary> listingSummaryIterator = posts.iterator();
        Map<String, ArrayList<SizeRequest>> finalMapOfListingsWithSizes = new HashMap<>();
        while (listingSummaryIterator.hasNext()) {
            ListingSummary temp = listingSummaryIterator.next();
            if (temp.inventory != null && temp.isAvailableForPurchase()) {
                ArrayList<SizeRequest> sizeListObjects = new ArrayList<>();
                Inventory inventory = temp.getInventory();
                SizeRequest sizeObj = new SizeRequest(inventory.getSelectedSize().getId(), 1);
                sizeListObjects.add(sizeObj);
                finalMapOfListingsWithSizes.put(temp.getIdAsString(), sizeListObjects);
            }
        }
        return finalMapOfListingsWithSizes;
    }

    /**
     * Returns null when no seller was read, otherwise the seller reference's user id; getBuyerId
     * does the same for the buyer.
     */
    public String getSellerId(){
        if(seller!=null){
            return seller.getUserId();
        }
        else return null;
    }

    public String getBuyerId(){
        if(buyer!=null){
            return buyer.getUserId();
        }
        else return null;
    }

    public BigDecimal getAvailablePostsCount(){
        return available_post_count;
    }

    public String getOrderDetailsUrl() {
        return order_details_url;
    }

    /**
     * TextUtils.equals accepts null, so a missing status gives false rather than an exception.
     */
    public boolean isSold() {
        return TextUtils.equals(status, "sold");
    }

    /**
     * Counts every post, available or not, so a bundle that holds only unavailable posts is not
     * empty.
     */
    public boolean isEmpty() {
        return posts.isEmpty();
    }

    public Date getUpdatedAt() {
        return updated_at;
    }

    public Money getTotalPriceAmount() {
        return totalPriceAmount;
    }

    public Money getSellerEarningsAmount() {
        return sellerEarningsAmount;
    }
}
