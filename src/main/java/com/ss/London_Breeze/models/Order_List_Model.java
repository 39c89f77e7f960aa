/*
 * Lists orders. Each Result has oid, final_amount, order_status and order_poduct, which here is a
 * plain list of strings rather than objects.
 */
package com.ss.London_Breeze.models;

import java.util.List;

public class Order_List_Model {
    private int status;
    private String message;
    private List<Result> result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Result> getResult() {
        return result;
    }

    public static class Result {
        private int oid;
        /**
         * Unlike Order_Detail_Model, these entries are bare strings. With Gson, an array of
         * objects under this key fails to parse.
         */
        private List<String> order_poduct;
        private String final_amount;
        private String order_status;

        public int getOid() {
            return oid;
        }

        public List<String> getOrder_poduct() {
            return order_poduct;
        }

        public String getFinal_amount() {
            return final_amount;
        }

        public String getOrder_status() {
            return order_status;
        }
    }
}
