/*
 * Binds a view to MeasurementContainerFragmentBinding by calling its generated bind method, and is
 * usable as a plain function.
 */
package com.dravador.measurement_chart

import android.view.View
import com.dravador.app.databinding.MeasurementContainerFragmentBinding

internal object MeasurementContainerFragmentBinder :
    (View) -> MeasurementContainerFragmentBinding {
    override fun invoke(view: View): MeasurementContainerFragmentBinding =
        MeasurementContainerFragmentBinding.bind(view)
}
