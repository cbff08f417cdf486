/*
 * Binds a style-theme list that mixes a header row with selectable theme tiles. Views are picked
 * in the constructor and bound in update by the same layout id. Each tile's name, image, check
 * mark and checked background all carry the tile's position and theme as tags and share one click
 * listener, so a tap on any of them reaches the listener with the same data.
 */
package com.dravador.utils.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dravador.app.R;
import com.dravador.data_model.models.inner_models.StyleThemes;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public class StyleThemeItemsViewHolder extends PMRecyclerViewHolder {

    Context context;
    View.OnClickListener clickListener;

    //- Theme views
    PMGlideImageView image;
    PMTextView name;
    ImageView confirm;
    View checkedBg;

    //- Header views
    PMTextView title;

    public StyleThemeItemsViewHolder(Context context, View inflatedView, View.OnClickListener listener, int viewType){
        super(inflatedView);
        this.context = context;
        this.clickListener = listener;

        switch (viewType) {
            case R.layout.style_request_theme_header:
                title = (PMTextView) inflatedView.findViewById(R.id.style_me_help);
                break;
            case R.layout.style_request_theme:
                image = (PMGlideImageView) inflatedView.findViewById(R.id.theme_img);
                name = (PMTextView) inflatedView.findViewById(R.id.theme_name);
                confirm = inflatedView.findViewById(R.id.theme_selected);
                checkedBg = inflatedView.findViewById(R.id.checked_bg);
            break;
            default:
                break;
        }
    }

    /**
     * The content is a header string or a theme, depending on view type; any other type binds
     * nothing.
     */
    public void update(Object content, int position) {
        switch (getItemViewType()) {
            case R.layout.style_request_theme_header:
                String header = (String) content;
                this.title.setText(header);
                break;
            case R.layout.style_request_theme:
                StyleThemes.Theme theme = (StyleThemes.Theme) content;
                this.name.setText(theme.display_name);
                // The check mark turns INVISIBLE and keeps its space, while the checked background
                // turns GONE.
                this.confirm.setVisibility(theme.checked ? View.VISIBLE: View.INVISIBLE);
                this.checkedBg.setVisibility(theme.checked ? View.VISIBLE: View.GONE);
                image.loadImage(theme.image_url);

                setupClick(name, position, theme);
                setupClick(confirm, position, theme);
                setupClick(image, position, theme);
                setupClick(checkedBg, position, theme);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the header text; title is assigned only when this holder was built for the header
     * layout.
     */
    public void setHeaderTitle(String inTitle){
        title.setText(inTitle);
    }

    /**
     * The tags carry the position and theme that the shared listener reads to know which tile was
     * tapped.
     */
    private void setupClick(View view, int position, StyleThemes.Theme theme){
        view.setTag(R.id.ITEM_POSITION, position);
        view.setTag(R.id.STYLIST_THEME_OBJECT, theme);
        view.setOnClickListener(clickListener);
    }

}
