/*
 * Holds a status, a message and a category list whose items carry cid, name and an image string.
 */
package com.ss.London_Breeze.models;

import java.util.List;

public class Package_Category_Model {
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
        /**
         * cid is an int, so an absent key reads as 0, which callers cannot tell apart from a real
         * 0.
         */
        private int cid;
        private String name;
        private String image;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
