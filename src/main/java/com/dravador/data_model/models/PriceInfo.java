/*
 * One price choice of a price picker (utils.meta_data.PricePickerInfo holds all of them and the
 * selected ones); nothing reads its contents yet.
 */
package com.dravador.data_model.models;

public class PriceInfo {
}
