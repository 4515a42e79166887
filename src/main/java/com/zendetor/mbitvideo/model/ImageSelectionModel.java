package com.zendetor.mbitvideo.model;

/**
 * One picture slot of a template: its file name, full path and size.
 */
public class ImageSelectionModel {
    private String name;
    private String path;
    private int width;
    private int height;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
