/*
 * A category's numeric id and display name, exposed through getters only, with no setters.
 */
package com.zendetor.mbitvideo.model;

public class Category {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
