/*
 * Holds a decimal value; copy takes it over from a Price.
 */
package com.dravador.data_model.models.inner_models;

import java.math.BigDecimal;

public class Amount
{
    BigDecimal val;

    public void copy(Price price) {
        val = price.val;
    }
}
