/*
 * A party's showroom under the data tree's name: the same class as
 * data_model.models.inner_models.PartyRoomInfo.
 */
package com.dravador.data.models.nested

typealias PartyRoomInfo = com.dravador.data_model.models.inner_models.PartyRoomInfo
