/*
 * The flow layout under the name the older screens and their layouts use; it is the design
 * system's PMFlowLayout.
 */
package com.dravador.ui.customviews

import android.content.Context
import android.util.AttributeSet

class PMFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.dravador.design.view.layout.PMFlowLayout(context, attrs, defStyleAttr)
