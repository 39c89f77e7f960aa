/*
 * Holds a response with a status code, a message and a nested Data whose only value is
 * total_amount as text. There are getters only, so a missing key leaves 0 or null.
 */
package com.ss.London_Breeze.models;

public class Add_To_Cart_Model {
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
        private String total_amount;

        public String getTotal_amount() {
            return total_amount;
        }
    }
}
