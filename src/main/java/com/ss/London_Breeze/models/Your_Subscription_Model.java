/*
 * Lists subscriptions: a status and message wrap Data entries with package_id, package_name, logo,
 * booking_date, time, price and code.
 */
package com.ss.London_Breeze.models;

import java.util.List;

public class Your_Subscription_Model {
    private int status;
    private String message;
    private List<Data> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int package_id;
        private String package_name;
        private String logo;
        /**
         * booking_date and time are separate strings that are never parsed here. Their format is
         * whatever the response holds, so combining them into one moment is up to the caller.
         */
        private String booking_date;
        private String time;
        private String price;
        private String code;

        public int getPackage_id() {
            return package_id;
        }

        public String getPackage_name() {
            return package_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getBooking_date() {
            return booking_date;
        }

        public String getTime() {
            return time;
        }

        public String getPrice() {
            return price;
        }

        public String getCode() {
            return code;
        }
    }
}
