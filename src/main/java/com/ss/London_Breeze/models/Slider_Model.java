/*
 * Holds a status, a message and a list of DataDTO items, each wrapping one slider string.
 */
package com.ss.London_Breeze.models;

import java.util.List;

public class Slider_Model {
    private int status;
    private String message;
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
        /**
         * The string is returned as received, and it is null if its key is missing.
         */
        private String slider;

        public String getSlider() {
            return slider;
        }
    }
}
