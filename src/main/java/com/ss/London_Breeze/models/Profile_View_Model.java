/*
 * Holds a status, a message and a ResultDTO with name, contact_no and email, all strings.
 */
package com.ss.London_Breeze.models;

public class Profile_View_Model {
    private int status;
    private String message;
    /**
     * This is null when result is absent, so check getResult() before reading its fields.
     */
    private ResultDTO result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private String name;
        private String contact_no;
        private String email;

        public String getName() {
            return name;
        }

        public String getContact_no() {
            return contact_no;
        }

        public String getEmail() {
            return email;
        }
    }
}
