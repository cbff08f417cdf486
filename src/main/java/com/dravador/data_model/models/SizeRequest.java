/*
 * Pairs a size id with a requested quantity; the post id stays null until setPostId is called.
 */
package com.dravador.data_model.models;

public class SizeRequest {
    int quantity;
    String size_id;
    String post_id;
    public SizeRequest(String id, int q) {
        size_id = id;
        quantity = q;
    }
    public void setPostId(String post_id){
        this.post_id = post_id;
    }
    public String getSize_id() {
        return size_id;
    }
    public int getQuantity() {
        return quantity;
    }
}
