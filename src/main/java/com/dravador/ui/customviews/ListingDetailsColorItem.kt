/*
 * One colour of a listing on its details page: a swatch in the colour and its name. A tap opens
 * the search results for listings of that colour in the listing's department and category.
 */
package com.dravador.ui.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dravador.app.R
import com.dravador.data_model.models.PoshColor
import com.dravador.utils.SearchFilterModel

class ListingDetailsColorItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var color: PoshColor? = null
    private var department: String? = null
    private var category: String? = null
    private var localExp: String? = null
    private var parentScreenName: String? = null

    init {
        orientation = HORIZONTAL
        // The whole row is tappable; a tap does nothing until setColor has run.
        setOnClickListener { launchSearch() }
    }

    fun setColor(color: PoshColor) {
        this.color = color
        // The label and swatch are found among this view's children; if either is missing, it is
        // skipped.
        findViewById<TextView>(R.id.color_label)?.text = color.name
        findViewById<ImageView>(R.id.colorImage)?.setImageDrawable(
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // The colour string is trimmed and then parsed; if it cannot be parsed, the swatch
                // is light grey.
                setColor(runCatching { Color.parseColor(color.rgb.trim()) }.getOrDefault(Color.LTGRAY))
                // The swatch is 16dp square, so 48px at density 3.
                val side = (SWATCH_DIPS * resources.displayMetrics.density).toInt()
                setSize(side, side)
            },
        )
    }

    fun setDepartment(department: String?) {
        this.department = department
    }

    fun setCategory(category: String?) {
        this.category = category
    }

    fun setLocalExp(localExp: String?) {
        this.localExp = localExp
    }

    fun setParentScreenNameForAnalytics(screenName: String?) {
        parentScreenName = screenName
    }

    private fun launchSearch() {
        val color = color ?: return
        val model = SearchFilterModel()
        // Only a department or category that was set is written into the model, so unset ones
        // leave the model's own values.
        department?.let { model.department = it }
        category?.let { model.category = it }
        // The search is narrowed to this colour by name, and brand, size and color are set as the
        // model's facets.
        model.addColor(color.name)
        model.setFacet("brand")
        model.setFacet("size")
        model.setFacet("color")
        SearchFilterTextView.launchFilteredSearch(this, model, "color", parentScreenName)
    }

    private companion object {
        const val SWATCH_DIPS = 16
    }
}
