/*
 * Platform flag holder whose enabled value is nullable, so an absent value stays null.
 */
package com.dravador.data_model.models.inner_models

data class Android(val enabled: Boolean?)
