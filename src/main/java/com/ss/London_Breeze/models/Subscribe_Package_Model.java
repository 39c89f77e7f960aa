/*
 * Holds a status, a message and a Data with the int sid. An absent sid key reads as 0.
 */
package com.ss.London_Breeze.models;

public class Subscribe_Package_Model {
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
        private int sid;

        public int getSid() {
            return sid;
        }
    }
}
