/*
 * Holds a status, a message and a Data with order_id. Data is null when that key is absent, so
 * getData().getOrder_id() would then throw a NullPointerException.
 */
package com.ss.London_Breeze.models;

public class Place_Order_Model {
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
        private int order_id;

        public int getOrder_id() {
            return order_id;
        }
    }
}
