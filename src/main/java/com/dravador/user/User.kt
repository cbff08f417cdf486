/*
 * Pairs a user's details with an optional presentation object.
 */
package com.dravador.user

import com.dravador.data_model.models.inner_models.UserInfoPresentation

data class User(val data: UserInfoDetails, val presentation: UserInfoPresentation?)
