package com.zendetor.mbitvideo.model;

import org.json.JSONArray;

/**
 * One picture input of the render: the bare file name from the template, its full path, which the
 * ffmpeg argument list takes, and the arguments before (prefix) and after (postfix) it.
 */
public class ImageModel {
    private String name;
    private int width;
    private int height;
    private String path;
    private JSONArray prefix;
    private JSONArray postfix;

    public ImageModel(String name, int width, int height, String path, JSONArray prefix, JSONArray postfix) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.path = path;
        this.prefix = prefix;
        this.postfix = postfix;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public JSONArray getPrefix() {
        return prefix;
    }

    public JSONArray getPostfix() {
        return postfix;
    }
}
