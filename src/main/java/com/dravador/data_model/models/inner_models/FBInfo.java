/*
 * Package-private strings with no methods, readable only by same-package code.
 */
package com.dravador.data_model.models.inner_models;

public class FBInfo {

	String id;
	String ext_user_id;
	String ext_username;
	String ext_access_token;
	String ext_token_expr;
	String fetched_at;
	
}
