/*
 * Immutable holder for one image string, set once in the constructor.
 */
package com.ss.London_Breeze.models;

public class OfferModels {
    private String image;



    public OfferModels(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
