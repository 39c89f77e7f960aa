/*
 * Holds a status, a message and a list of DataDTO entries, each with pid, pack_name and logo.
 */
package com.ss.London_Breeze.models;

import java.util.List;

public class Services_model {
    private int status;
    private String message;
    /**
     * This is null, not an empty list, when data is missing from the JSON, so check it before
     * iterating.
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
        private int pid;
        private String pack_name;
        private String logo;

        public int getPid() {
            return pid;
        }

        public String getPack_name() {
            return pack_name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
