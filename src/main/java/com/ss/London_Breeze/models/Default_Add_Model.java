/*
 * Carries only a status code and a message, read through getters.
 */
package com.ss.London_Breeze.models;

public class Default_Add_Model {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
