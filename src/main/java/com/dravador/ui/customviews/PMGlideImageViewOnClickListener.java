/*
 * Takes a PMGlideImageView's tap in place of its own handling: the view, the arguments of the
 * screen the image leads to and that screen's fragment class (null when it leads nowhere).
 */
package com.dravador.ui.customviews;

import android.os.Bundle;

public interface PMGlideImageViewOnClickListener {
    void onClick(PMGlideImageView view, Bundle bundle, Class fragmentClass);
}
