/*
 * Holds a status, a message and a list of DataDTO entries, each pairing add_id with its address
 * text.
 */
package com.ss.London_Breeze.models;

import java.util.List;

public class Address_Model {
    private int status;
    private String message;
    /**
     * This is null, not an empty list, when the data key is absent, so callers need a null check
     * before iterating.
     */
    private List<DataDTO> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int add_id;
        private String address;

        public int getAdd_id() {
            return add_id;
        }

        public String getAddress() {
            return address;
        }
    }
}
