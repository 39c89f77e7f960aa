/*
 * Holds a status, a message and a list of DataDTO entries, each with pid, a title and a code
 * string.
 */
package com.ss.London_Breeze.models;

import java.util.List;

public class Promocode_Models {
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
        private int pid;
        private String title;
        /**
         * code is kept as text, so letters and leading zeros in it survive, unlike in an int
         * field.
         */
        private String code;

        public int getPid() {
            return pid;
        }

        public String getTitle() {
            return title;
        }

        public String getCode() {
            return code;
        }
    }
}
