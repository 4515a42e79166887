package com.zendetor.mbitvideo.model;

import org.json.JSONArray;

/**
 * One static input of the render: its bare name, its full path (the prefix, which the ffmpeg
 * argument list takes) and the arguments before (primary) and after (secondary) it.
 */
public class ImagePrifixModel {
    private String name;
    private String prefix;
    private JSONArray primary;
    private JSONArray secondary;

    public ImagePrifixModel(String name, String prefix, JSONArray primary, JSONArray secondary) {
        this.name = name;
        this.prefix = prefix;
        this.primary = primary;
        this.secondary = secondary;
    }

    public String getPrefix() {
        return prefix;
    }

    public JSONArray getPrimary() {
        return primary;
    }

    public JSONArray getSecondary() {
        return secondary;
    }
}
