/*
 * Describes one product. A status and message wrap a Result with name, logo, actual and discounted
 * prices as strings, a description, and three ints: stock_status, cart_status and cart_quantity.
 */
package com.ss.London_Breeze.models;

public class Product_Details_Model {
    private int status;
    private String message;
    private Result result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String name;
        private String logo;
        private String actual_price;
        private String discounted_price;
        private String description;
        /**
         * These three values are ints, so a missing key reads as 0. This class gives no meaning to
         * particular values and passes them on as received.
         */
        private int stock_status;
        private int cart_status;
        private int cart_quantity;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getActual_price() {
            return actual_price;
        }

        public String getDiscounted_price() {
            return discounted_price;
        }

        public String getDescription() {
            return description;
        }

        public int getStock_status() {
            return stock_status;
        }

        public int getCart_status() {
            return cart_status;
        }

        public int getCart_quantity() {
            return cart_quantity;
        }
    }
}
