/*
 * Carries only a status code and a message, exposed through getters.
 */
package com.ss.London_Breeze.models;

public class Apply_PromoCode_Model {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
