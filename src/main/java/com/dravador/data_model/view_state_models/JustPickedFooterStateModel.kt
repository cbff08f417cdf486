/*
 * Footer view state; the loader stays hidden unless shouldShowLoader is set.
 */
package com.dravador.data_model.view_state_models

data class JustPickedFooterStateModel(
    val shouldShowLoader: Boolean = false,
)
