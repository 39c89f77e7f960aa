/*
 * Describes packages. A status and message wrap a list of DataDTO entries, each with pack_name,
 * logo, content, price and two nested lists: category names and TrainersDTO entries of tid,
 * trainer_name and trainer_image. The nested CategoryDTO differs from the one in
 * Package_Category_Model, since it holds only cat_name.
 */
package com.ss.London_Breeze.models;

import java.util.List;

public class Package_Details {
    private int status;
    private String message;
    private List<DataDTO> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Getters hand back the list objects themselves, not copies, so a caller that changes a list
     * changes this object's data.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String pack_name;
        private String logo;
        private String content;
        private String price;
        private List<CategoryDTO> category;
        private List<TrainersDTO> trainers;

        public String getPack_name() {
            return pack_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getContent() {
            return content;
        }

        public String getPrice() {
            return price;
        }

        public List<CategoryDTO> getCategory() {
            return category;
        }

        public List<TrainersDTO> getTrainers() {
            return trainers;
        }

        public static class CategoryDTO {
            private String cat_name;

            public String getCat_name() {
                return cat_name;
            }
        }

        public static class TrainersDTO {
            /**
             * tid is an int, so an absent key reads as 0.
             */
            private int tid;
            private String trainer_name;
            private String trainer_image;

            public int getTid() {
                return tid;
            }

            public String getTrainer_name() {
                return trainer_name;
            }

            public String getTrainer_image() {
                return trainer_image;
            }
        }
    }
}
