/*
 * Package-private id, count and timestamp string, with no methods.
 */
package com.dravador.data_model.models.inner_models;

public class Poster {

	String id;
	int publish_count;
	String last_published_at;
	
}
