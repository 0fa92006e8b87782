/*
 * Holds one news item with id, title, url and status; no setters are shown, and only title, url
 * and status have getters.
 */
package com.dalvaria.newurdunews.models;

import java.io.Serializable;

public class News implements Serializable {
    private int id;
    private String title;
    private String url;
    private String status;

    public News(int id, String title, String url, String status) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }
}
