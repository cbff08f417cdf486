/*
 * Supplies brand suggestion rows to a RecyclerView through PMRecyclerAdapter. Each listener, the
 * follow-button flag and the current selected brand are copied into a holder only when it is
 * created. The setters must therefore run before the list first builds its rows, and holders made
 * earlier keep the old values. onBindViewHolder passes only the item and position on to update.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravador.data_model.models.MetaItem;
import com.dravador.font.Fonts;
import com.dravador.ui.customviews.BrandFollowButtonLayout;
import com.dravador.utils.view_holders.BrandSuggestionsViewHolder;

public class BrandSuggestionsAdapter extends PMRecyclerAdapter<BrandSuggestionsViewHolder> {

  private View.OnClickListener myBrandsClickListener, brandItemClickListener;
  private boolean showFollowButton = false;
  MetaItem currentSelectedBrand;
  BrandFollowButtonLayout.BrandFollowListener listener;
  BrandFollowButtonLayout.BrandFollowUnFollowListener followUnFollowListener;
  private Fonts fonts;

  public BrandSuggestionsAdapter(Context context,Fonts fonts, PMRecyclerAdapterHelper helper) {
    super(context, helper);
    this.fonts = fonts;
  }

  public void setMyBrandsClickListener(View.OnClickListener listener){
    myBrandsClickListener = listener;
  }
  public void setBrandItemClickListener(View.OnClickListener listener){
    brandItemClickListener = listener;
  }
    public void setShowFollowButton(boolean show){
      showFollowButton = show;
    }

  @Override
  public BrandSuggestionsViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    // As in the other recycler adapters here, viewType is used directly as the layout resource to
    // inflate.
    View view = inflater.inflate(viewType, parent, false);
    BrandSuggestionsViewHolder holder = new BrandSuggestionsViewHolder(view,fonts,viewType);
    holder.setMyBrandsClickListener(myBrandsClickListener);
    holder.setBrandItemClickListener(brandItemClickListener);
    holder.setShowFollowButton(showFollowButton);
    // Because the selection is passed only here, a later setCurrentSelectedBrand reaches only
    // holders created afterwards; recycled holders still carry the brand that was set when they
    // were made.
    holder.setCurrentSelected(currentSelectedBrand);
    holder.setFollowBrandButtonListener(listener);
    holder.setBrandFollowUnfollowListener(followUnFollowListener);
    return holder;
  }

  @Override
  public void onBindViewHolder(BrandSuggestionsViewHolder holder,
      int position) {
    Object item = getItem(position);
    holder.update(item,position);

  }

  public void setCurrentSelectedBrand(MetaItem item) {
    currentSelectedBrand = item;
  }

  public void setBrandFollowListener(BrandFollowButtonLayout.BrandFollowListener mListener) {
    this.listener = mListener;
  }

  public void setBrandFollowUnfollowListener(
      BrandFollowButtonLayout.BrandFollowUnFollowListener listener) {
    this.followUnFollowListener = listener;
  }
}
