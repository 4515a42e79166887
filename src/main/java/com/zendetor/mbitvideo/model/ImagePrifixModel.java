package com.zendetor.mbitvideo.model;

import org.json.JSONArray;

/**
 * One static input of the render: its bare name, its full path, which the ffmpeg argument list
 * takes, and the arguments before (prefix) and after (postfix) it.
 */
public class ImagePrifixModel {
    private String name;
    private String path;
    private JSONArray prefix;
    private JSONArray postfix;

    public ImagePrifixModel(String name, String path, JSONArray prefix, JSONArray postfix) {
        this.name = name;
        this.path = path;
        this.prefix = prefix;
        this.postfix = postfix;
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
