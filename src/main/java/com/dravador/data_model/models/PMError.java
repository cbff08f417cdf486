/*
 * Error payload that wraps one nested error with its type, a message for the user and a map of
 * extra parameters.
 */
package com.dravador.data_model.models;

import java.util.Map;

public class PMError {

    public class Error {
        public String error_type;
        public String user_message;
        public Map<String, Object> params;
    }

    public Error error;
}
