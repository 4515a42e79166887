/*
 * Holds one gallery item's metadata, filled in through setters, and only the path has a getter.
 * compareTo orders items by addDate alone, so two pictures added at the same moment compare as
 * equal even when their paths differ.
 */
package com.zendetor.mbitvideo.model;

/**
 * One picture of the device's gallery. The natural order is by date added, oldest first.
 */
public class AlbumFile implements Comparable<AlbumFile> {
    private int mediaType;
    private String path;
    private String bucketName;
    private String mimeType;
    private long addDate;
    private float latitude;
    private float longitude;
    private long size;

    @Override
    public int compareTo(AlbumFile other) {
        // Long.compare gives the sign without subtracting the two longs, so it cannot overflow.
        // For example, 100 against 250 is negative, so the older item sorts first.
        return Long.compare(addDate, other.addDate);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setAddDate(long addDate) {
        this.addDate = addDate;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
