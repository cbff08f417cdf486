/*
 * CoordinatorLayout behavior for an AppBarLayout that leaves each decision to the base Behavior
 * and only logs dependent-view changes.
 */
package com.dravador.ui.behaviors;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class ClosetFilterbehavior extends CoordinatorLayout.Behavior<AppBarLayout> {

    private static final String TAG = ClosetFilterbehavior.class.getSimpleName();

    public ClosetFilterbehavior() {

    }

    /**
     * CoordinatorLayout uses this constructor when the behavior is named in a layout attribute;
     * the empty one serves code that attaches it directly.
     */
    public ClosetFilterbehavior(Context context , AttributeSet attributeSet)
    {
        super(context,attributeSet);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, AppBarLayout child, View dependency) {
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, AppBarLayout child, View dependency) {
        Log.d(TAG,"onDependentViewChanged: ");
        return super.onDependentViewChanged(parent, child, dependency);
    }
}
