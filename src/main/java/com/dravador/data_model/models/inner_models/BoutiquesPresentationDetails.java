/*
 * getBGImageUrl walks from the header to its background picture, returning null if either is
 * missing.
 */
package com.dravador.data_model.models.inner_models;

public class BoutiquesPresentationDetails {
	
	public class Header {
		public Picture bg_image;
	
	}
	
	public Header header;
	
	public String getBGImageUrl() {
		if(header != null && header.bg_image != null) {
			return header.bg_image.getPictureUrl();
		} else {
			return null;
		}
	}
	
	
}
