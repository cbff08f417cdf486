/*
 * Stand-in for the Rokt ad SDK's embedded placement view (not served): an empty frame that a
 * placement would fill; the Rokt stand-in never fills it.
 */
package com.raltetia.roktsdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
