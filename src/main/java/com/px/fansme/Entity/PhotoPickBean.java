package com.px.fansme.Entity;

/**
 * One picture in the gallery grid of the photo picker: its file path and whether it is the picked
 * one. Built locally, never read from JSON.
 */
public class PhotoPickBean {

    private String photoPath;
    private boolean selected;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
