/*
 * Immutable holder for one service entry: an int image, which holds whatever int the caller
 * passes, plus title, clintsCount and rating strings, all fixed at construction and exposed only
 * through getters.
 */
package com.ss.London_Breeze.models;

public class ServicesModel {
    private int image;
    private String serviceTitle;
    private String clintsCount;
    private String rating;

    public ServicesModel(int image, String serviceTitle, String clintsCount, String rating) {
        this.image = image;
        this.serviceTitle = serviceTitle;
        this.clintsCount = clintsCount;
        this.rating = rating;
    }

    public int getImage() {
        return image;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public String getClintsCount() {
        return clintsCount;
    }

    public String getRating() {
        return rating;
    }
}
