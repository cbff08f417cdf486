/*
 * Adapter for one tab of the user's bundles (bought from or sold to): rows are PoshBundles shown
 * through MyPoshbundlesItemViewHolder, with the empty view and the loading footer as the other two
 * view types. The tab's mode, seller-only flag, user name and row click listener are handed to each
 * holder on every bind.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravador.app.R;
import com.dravador.ui.fragments.MyPoshBundlesContainerFragment;
import com.dravador.utils.view_holders.MyPoshbundlesItemViewHolder;

public class MyPoshBundlesContentAdapter extends PMRecyclerAdapter<MyPoshbundlesItemViewHolder> {

    private MyPoshBundlesContainerFragment.MODE currentMode;
    private boolean sellOnly;
    private String userName;
    private View.OnClickListener itemClickListener;

    public MyPoshBundlesContentAdapter(Context context, PMRecyclerAdapterHelper helper) {
        super(context, helper);
    }

    @Override
    public MyPoshbundlesItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.empty_my_poshboxes
                || viewType == R.layout.my_posh_bundle_content_item
                || viewType == R.layout.feed_list_footer_loading) {
            View view = inflater.inflate(viewType, parent, false);
            return new MyPoshbundlesItemViewHolder(view, viewType);
        } else {
            throw new IllegalArgumentException("Please send a proper view type");
        }
    }

    @Override
    public void onBindViewHolder(MyPoshbundlesItemViewHolder holder, int position) {
        holder.setCurrentMode(currentMode);
        holder.setSellOnly(sellOnly);
        holder.setUserName(userName);
        holder.setItemClickListener(itemClickListener);
        holder.update(getItem(position), position);
    }

    public void setCurrentMode(MyPoshBundlesContainerFragment.MODE currentMode) {
        this.currentMode = currentMode;
    }

    public void setSellOnly(boolean sellOnly) {
        this.sellOnly = sellOnly;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
