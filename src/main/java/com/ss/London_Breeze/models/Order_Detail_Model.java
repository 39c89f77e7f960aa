/*
 * Describes one order. Its status and message wrap a Result that lists OrderPoduct items, several
 * amounts and a GST percentage as strings, a promocode, an invoice value and a list of Address
 * entries. Values pass straight from fields to getters. Nothing here adds up items or checks that
 * final_amount agrees with total_amount, discount_amount, delivery_amount, gst_amount or
 * promo_amount.
 */
package com.ss.London_Breeze.models;

import java.util.List;

public class Order_Detail_Model {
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
        private List<OrderPoduct> order_poduct;
        private String total_amount;
        private String discount_amount;
        private String delivery_amount;
        /**
         * gst_amount and gst_percentage are separate strings, and neither is derived from the
         * other in this class.
         */
        private String gst_amount;
        private String gst_percentage;
        private String promocode;
        private String promo_amount;
        private String final_amount;
        private String invoice;
        /**
         * This is a list, not a single object, so the JSON must hold an array under address. With
         * Gson, an object there fails with a JsonSyntaxException.
         */
        private List<Address> address;

        public List<OrderPoduct> getOrder_poduct() {
            return order_poduct;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public String getDelivery_amount() {
            return delivery_amount;
        }

        public String getGst_amount() {
            return gst_amount;
        }

        public String getGst_percentage() {
            return gst_percentage;
        }

        public String getPromocode() {
            return promocode;
        }

        public String getPromo_amount() {
            return promo_amount;
        }

        public String getFinal_amount() {
            return final_amount;
        }

        public String getInvoice() {
            return invoice;
        }

        public List<Address> getAddress() {
            return address;
        }

        public static class OrderPoduct {
            private String item_name;
            private String logo;
            private String item_actual_price;
            private String item_discounted_price;
            /**
             * quantity is an int, so a missing key reads as 0, while the item prices stay strings.
             */
            private int quantity;

            public String getItem_name() {
                return item_name;
            }

            public String getLogo() {
                return logo;
            }

            public String getItem_actual_price() {
                return item_actual_price;
            }

            public String getItem_discounted_price() {
                return item_discounted_price;
            }

            public int getQuantity() {
                return quantity;
            }
        }

        public static class Address {
            private String full_address;

            public String getFull_address() {
                return full_address;
            }
        }
    }
}
