/*
 * A price as the server sends it in the Gson model: its value as a decimal, which Amount copies.
 */
package com.dravador.data_model.models.inner_models;

import java.math.BigDecimal;

public class Price {
    BigDecimal val;
}
