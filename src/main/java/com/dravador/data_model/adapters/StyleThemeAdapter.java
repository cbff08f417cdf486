/*
 * A recycler adapter whose viewType is inflated directly as a layout resource and wrapped in a
 * StyleThemeItemsViewHolder that shares the adapter's context and click listener. Binding only
 * passes the item and its position to the holder's update.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravador.utils.view_holders.StyleThemeItemsViewHolder;

public class StyleThemeAdapter extends PMRecyclerAdapter<StyleThemeItemsViewHolder> {
    Context context;
    View.OnClickListener clickListener;
    String headerMessage;

    public StyleThemeAdapter(Context context,
                             PMRecyclerAdapter.PMRecyclerAdapterHelper helper,
                             View.OnClickListener listener)
    {
        super(context,helper);
        this.context = context;
        this.clickListener = listener;
        this.headerMessage = headerMessage;
    }

    @Override
    public StyleThemeItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(viewType, parent, false);

        // Every holder shares the single listener passed to the constructor and gets its layout id
        // as the view type.
        return new StyleThemeItemsViewHolder(context, view, clickListener, viewType);
    }

    @Override
    public void onBindViewHolder(StyleThemeItemsViewHolder holder, int position) {

        // Rendering is left entirely to the holder, which gets the item and its position.
        holder.update(getItem(position), position);

    }
}
