package com.zendetor.mbitvideo.model;

/**
 * A template card: its title, preview video, thumbnail and the zip that holds its files.
 */
public class Template {
    private String title;
    private String videoUrl;
    private String thumbUrl;
    private String zipUrl;

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getZipUrl() {
        return zipUrl;
    }
}
