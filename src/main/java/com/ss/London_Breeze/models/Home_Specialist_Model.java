/*
 * Holds a status, a message and a list under the key category, whose CategoryDTO items give pid,
 * name, logo and actual_price.
 */
package com.ss.London_Breeze.models;

import java.util.List;

public class Home_Specialist_Model {
    private int status;
    private String message;
    private List<CategoryDTO> category;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CategoryDTO> getCategory() {
        return category;
    }

    public static class CategoryDTO {
        private int pid;
        private String name;
        private String logo;
        /**
         * The price arrives as text and is returned unchanged. Unlike the cart rows, this class
         * has no discounted price.
         */
        private String actual_price;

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
    }
}
