/*
 * Holds a response with status, message, an int otp, cust_status and a Data block of cid, name,
 * mobile, email and gender. Utils.saveUserData copies that Data block into Config.
 */
package com.ss.London_Breeze.models;

public class Mobile_Model {
    private int status;
    private String message;
    /**
     * This is stored as an int, so digits sent with leading zeros lose them: 0421 reads back as
     * 421.
     */
    private int otp;
    private int cust_status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getOtp() {
        return otp;
    }

    public int getCust_status() {
        return cust_status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Utils.saveUserData turns this int into text with "" + cid before storing it, so 57
         * becomes "57".
         */
        private int cid;
        private String name;
        private String mobile;
        private String email;
        private String gender;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }
    }
}
