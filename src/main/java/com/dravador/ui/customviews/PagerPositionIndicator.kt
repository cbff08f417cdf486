/*
 * The page dots under the sign-in wall's tour pager (signin_signup_wall_fragment): the app's page
 * indicator, InkPageIndicator, under the name that layout gives it.
 */
package com.dravador.ui.customviews

import android.content.Context
import android.util.AttributeSet

class PagerPositionIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : InkPageIndicator(context, attrs, defStyleAttr)
