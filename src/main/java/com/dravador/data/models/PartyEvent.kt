/*
 * The party model under the data tree's name: the same class as data_model.models.PartyEvent,
 * which both trees' screens hand to each other.
 */
package com.dravador.data.models

typealias PartyEvent = com.dravador.data_model.models.PartyEvent
