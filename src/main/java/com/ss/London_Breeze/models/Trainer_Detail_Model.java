/*
 * Holds a status, a message and a Data with trainer_name, trainer_image and description, all
 * strings.
 */
package com.ss.London_Breeze.models;

public class Trainer_Detail_Model {
    private int status;
    private String message;
    /**
     * This is a single object rather than a list, so the JSON must hold an object under data, and
     * it reads as null when the key is absent.
     */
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
        private String trainer_name;
        private String trainer_image;
        private String description;

        public String getTrainer_name() {
            return trainer_name;
        }

        public String getTrainer_image() {
            return trainer_image;
        }

        public String getDescription() {
            return description;
        }
    }
}
