/*
 * Answer to a profile update: status code, message, and a nested Data holding the user's name as
 * the server returns it.
 */
package com.ss.London_Breeze.models;

public class Update_Profile_Model {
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
        private String name;

        public String getName() {
            return name;
        }
    }
}
