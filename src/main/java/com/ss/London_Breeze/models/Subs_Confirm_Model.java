/*
 * Holds a status, a message and a Data whose only field is a code string. getData() is null if
 * data is missing.
 */
package com.ss.London_Breeze.models;

public class Subs_Confirm_Model {
    private int status;
    private String message;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
