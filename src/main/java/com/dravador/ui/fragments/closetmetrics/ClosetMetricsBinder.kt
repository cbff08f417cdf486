/*
 * Function object that binds an existing view to FragmentClosetMetricsBinding, usable wherever a
 * (View) -> binding lambda is expected.
 */
package com.dravador.ui.fragments.closetmetrics

import android.view.View
import com.dravador.app.databinding.FragmentClosetMetricsBinding

internal object ClosetMetricsBinder : (View) -> FragmentClosetMetricsBinding {
    override fun invoke(view: View) = FragmentClosetMetricsBinding.bind(view)
}
