/*
 * Feed subtype that adds no members, differing from Feed only by type.
 */
package com.dravador.data_model.models;

public class BoutiquesFeed extends Feed {

	
}
