/*
 * Models one parsed API response: a status flag and a nested data block holding category and
 * template lists. Neither list has a default here, so each stays null unless it is filled in.
 */
package com.zendetor.mbitvideo.model;

import java.util.ArrayList;

/**
 * One API answer: status, and the categories or templates it carries.
 */
public class AllData {
    private boolean status;
    private Data data;

    public boolean getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private ArrayList<Category> categories;
        private ArrayList<Template> templates;

        public ArrayList<Category> getCategories() {
            return categories;
        }

        public ArrayList<Template> getTemplates() {
            return templates;
        }
    }
}
