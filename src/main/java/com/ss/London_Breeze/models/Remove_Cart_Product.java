/*
 * Carries only a status code and a message, read through getters.
 */
package com.ss.London_Breeze.models;

public class Remove_Cart_Product {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
