/*
 * Holds one size-chart row view and fills it from either header data or size data, binding the
 * view afresh on each update. The caller must pick the update that matches the layout the view was
 * inflated from.
 */
package com.dravador.size_chart

import android.view.View

import com.dravador.app.databinding.SizeChartHeaderViewBinding
import com.dravador.app.databinding.SizeChartSizeBinding
import com.dravador.font.Fonts
import com.dravador.size_chart.SizeChartFragment.SizeChartViewDataModel.SizeChartHeaderData
import com.dravador.size_chart.SizeChartFragment.SizeChartViewDataModel.SizeChartSizeData
import com.dravador.utils.view_holders.PMRecyclerViewHolder

class SizeChartViewHolder(//Common view.
    val view: View, val fonts: Fonts
) : PMRecyclerViewHolder(view) {
    fun updateSizeChartHeaderData(sizeChartHeaderData: SizeChartHeaderData) {
        val binding = SizeChartHeaderViewBinding.bind(view)
        binding.sizeSetDisplay.setText(sizeChartHeaderData.header)
    }

    fun updateSizeChartSizeData(chartSizeData: SizeChartSizeData) {
        val binding = SizeChartSizeBinding.bind(view)
        binding.sizeChartSizeInfo.setText(chartSizeData.sizesDisplay)
        // Both branches set a typeface, so a recycled view that last showed a title row does not
        // keep the semi-bold face.
        if (chartSizeData.isTitle) {
            binding.sizeChartSizeInfo.setTypeface(fonts.quasimoda.semiBold)
        } else {
            binding.sizeChartSizeInfo.setTypeface(fonts.quasimoda.regular)
        }
    }
}
