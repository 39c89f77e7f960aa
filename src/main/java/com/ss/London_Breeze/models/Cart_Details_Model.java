/*
 * Describes a cart. A status and message wrap a DataDTO that lists ProductsDTO rows and carries
 * total_amount, promocode, promo_amount and final_amount. Data flows one way, from JSON into
 * fields and out through getters. There are no setters or computed values, so final_amount is
 * whatever the response holds and is not derived from the other amounts.
 */
package com.ss.London_Breeze.models;

import java.util.List;

public class Cart_Details_Model {
    private int status;
    private String message;
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ProductsDTO> products;
        /**
         * Amounts are strings, so callers must parse them before doing arithmetic. For example,
         * "12.50" needs Double.parseDouble or new BigDecimal, and a null or blank value throws.
         */
        private String total_amount;
        private String promocode;
        private String promo_amount;
        private String final_amount;

        public List<ProductsDTO> getProducts() {
            return products;
        }

        public String getTotal_amount() {
            return total_amount;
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

        public static class ProductsDTO {
            private int pid;
            private String name;
            private String logo;
            private String actual_price;
            private String discounted_price;
            /**
             * This is an int, so an absent or JSON-null quantity reads as 0 rather than null.
             */
            private int order_quantity;

            public int getPid() {
                return pid;
            }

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

            public int getOrder_quantity() {
                return order_quantity;
            }
        }
    }
}
