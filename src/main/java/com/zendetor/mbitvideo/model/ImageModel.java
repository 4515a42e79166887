package com.zendetor.mbitvideo.model;

import org.json.JSONArray;

/**
 * One picture input of the render. The title is the bare file name from the template, the name
 * its full path, which the ffmpeg argument list takes after the items.
 */
public class ImageModel {
    private String title;
    private int width;
    private int height;
    private String name;
    private JSONArray items;
    private JSONArray extras;

    public ImageModel(String title, int width, int height, String name, JSONArray items, JSONArray extras) {
        this.title = title;
        this.width = width;
        this.height = height;
        this.name = name;
        this.items = items;
        this.extras = extras;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    /**
     * The arguments that go before the file (the template's "prefix").
     */
    public JSONArray getItems() {
        return items;
    }

    /**
     * The arguments that go after the file (the template's "postfix").
     */
    public JSONArray getExtras() {
        return extras;
    }
}
