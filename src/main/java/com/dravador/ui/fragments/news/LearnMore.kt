/*
 * Holds a learn-more string resource, its URL list and an element name.
 */
package com.dravador.ui.fragments.news

import android.support.annotation.StringRes

data class LearnMore(@StringRes val learnMoreRes: Int, val learnMoreUrl: List<String>, val elementName: String)
