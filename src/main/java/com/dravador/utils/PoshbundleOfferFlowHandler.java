/*
 * Runs the offer flow for a bundle of several listings. An entry method stores the bundle, its
 * post count, its first post as the representative listing and its sizes, and only then opens an
 * offer screen for result with request code 125, passing this handler as the listener. When the
 * offer is submitted, the Map overload of addProductToOffer posts it to the bundle buyer-offer
 * endpoint and hands the reply to handleAddProductResponse with code 126. The title, price, count,
 * image and id getters all read from the stored bundle, so they need an entry method to have run
 * first.
 */
package com.dravador.utils;

import android.content.res.Resources;
import android.os.Bundle;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.PMOffer;
import com.dravador.data_model.models.PoshBundle;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.offer.buyer.MakeOfferBuyerFragment;
import com.dravador.ui.PMActivity;
import com.dravador.ui.fragments.MakeOfferFragment;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.inline.PmDialogFragment;
import com.dravador.ui.fragments.inline.offer.InlineOfferDetailsFragment;

import java.util.List;
import java.util.Map;

public class PoshbundleOfferFlowHandler extends BaseOfferFlowHandler{

    public PoshbundleOfferFlowHandler(PMFragment fragment) {
        super(fragment);
        // Each handler starts with its own empty PMOffer; the seller subclass later reads the
        // product-and-size hash from it when building offer parameters.
        dravadorOrder = new PMOffer();
    }
    public void beginCheckoutForBundleOffer(PoshBundle poshBox){
     this.poshBundle = poshBox;
     // This counts every post in the bundle, while getNoOfItems reports only the available ones,
     // so the two can differ.
     this.bundleItemsCount = poshBox.getPosts().size();
     // just take the first item and use it for seller info and basic product info.
     listing = (ListingSummary) poshBox.getPosts().get(0);
     setSizes(poshBox);
     showOfferForm();
    }

  /**
   * Buyer variant that opens MakeOfferBuyerFragment (with extras, its "MODE") instead of the
   * generic form. Nothing opens if the fragment has no activity.
   */
  public  void beginCheckoutForBuyerBundleOffer(PoshBundle poshBox, Bundle extras){
        this.poshBundle = poshBox;
        this.bundleItemsCount = poshBox.getPosts().size();
        // just take the first item and use it for seller info and basic product info.
        listing = (ListingSummary) poshBox.getPosts().get(0);
        setSizes(poshBox);
      // When the fragment has no activity the state above is still stored, but no screen is
      // opened.
      PMActivity act = (PMActivity) callingFragment.getActivity();
      if (act != null) {
          act.launchFragmentForResult(extras, MakeOfferBuyerFragment.class, this, callingFragment, 125);
      }
    }

    @Override
    protected void showOfferForm(){
        PMActivity act = (PMActivity) callingFragment.getActivity();
        if (act != null) {
            act.launchFragmentForResult(null, MakeOfferFragment.class, this, callingFragment, 125);
        }
    }

    @Override
    public String getDisplayTitle() {
        String title = "";
        // Only available posts feed the title; a null or empty list leaves it as "".
        List<ListingSummary> posts = poshBundle.getAvailablePosts();
        if (posts != null && posts.size() > 0) {
            // This is the number of posts besides the first; for example, 3 available posts give
            // count 2 and the plural string formatted with the first title and 2, while 1 post
            // gives count 0 and the single-title string.
            int count = posts.size() - 1;
            ListingSummary firstPost = posts.get(0);
            Resources res = PMApplication.getContext().getResources();
            if (count == 0) {
                String itemString = res.getString(R.string.bundle_title_zero);
                title = String.format(itemString, firstPost.getTitle());
            } else {
                String itemsString = res.getQuantityString(R.plurals.bundle_title_info, count);
                title = String.format(itemsString, firstPost.getTitle(), count);
            }
        }

        return title;

    }

    @Override
    protected void addProductToOffer(Map offerParams){
        // The flag is cleared before the request so the flow counts as unfinished until the reply
        // is handled.
        FLOW_DONE = false;
        callingFragment.showProgressDialogWithMessage(callingFragment.getString(R.string.creating_offer));
        PMApiV2.poshBundleBuyerOffer(poshBundle.getId(), offerParams, response -> {
            // Replies that arrive after the fragment has been detached are dropped.
            if(callingFragment.isAdded()) {
                handleAddProductResponse(response, 126);
            }
        });

    }
    @Override
    public Money getTotalPriceAmount() {
        return poshBundle.getTotalPriceAmount();
    }
    @Override
    public float getTotalPrice() {
        // Same amount as getTotalPriceAmount, narrowed to a float.
        return poshBundle.getTotalPriceAmount().getValue().floatValue();
    }
    @Override
    public int getNoOfItems() {
        return poshBundle.getAvailablePostsCount().intValue();
    }
    @Override
    public String getImageUrl() {
        // Uses the same first post that the entry methods store as the listing.
        return ((ListingSummary) poshBundle.getPosts().get(0)).getSmallCovershot();
    }

    @Override
    public void seType() {
        currentType = TYPE.POSHBOX;
    }


    @Override
    public String getBuyerId() {
        return poshBundle.getBuyerId();
    }
    @Override
    public String getSellerId() {
        return poshBundle.getSellerId();
    }

    @Override
    public void showInlineDialog(int reqCode) {
        Bundle args = new Bundle();
        // The generic dialog fragment is told which inner fragment to host by its canonical class
        // name.
        args.putString("FRAGMENT_CLASS", InlineOfferDetailsFragment.class.getCanonicalName());
        PMActivity act = (PMActivity) callingFragment.getActivity();

        act.launchDialogAsFragment(args, PmDialogFragment.class,
                this, this.callingFragment, reqCode, Integer.MIN_VALUE, Integer.MIN_VALUE,
                Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public boolean noPaymentInlineEnabled() {
        return FeatureManager.getGlobalFeatureManager().isNoPaymentBundleInlineOfferEnabled();
    }

    @Override
    public boolean  isInlineEnabled(){
        return FeatureManager.getGlobalFeatureManager().isRepeatBundleInlineOfferEnabled();
    }
}
