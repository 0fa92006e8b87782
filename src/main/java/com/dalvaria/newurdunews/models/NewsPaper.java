/*
 * Holds one newspaper entry (name, links, image, status, e-paper details, slug and is_new text) as
 * a Serializable object. Four constructors fill different subsets of the fields, so which getters
 * return null depends on the constructor used. Only status can be changed after construction.
 */
package com.dalvaria.newurdunews.models;

import java.io.Serializable;

public class NewsPaper implements Serializable {
    private int id;
    private String name;
    private String url;
    private String status;
    private String image;
    /**
     * Starts as an empty string, so constructors that skip it leave "" rather than null; the
     * eight-argument constructors overwrite it with their argument.
     */
    private String is_new="";
    private String epaperurl;
    private String epaperstatus;
    private String slug;

    /**
     * Leaves epaperstatus null; note slug comes before is_new in the argument order.
     */
    public NewsPaper(int id, String name, String url, String status, String image, String epaperurl, String slug,  String is_new) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.status = status;
        this.image = image;
        this.epaperurl = epaperurl;
        this.slug = slug;
        this.is_new=is_new;
    }

    /**
     * Only these three fields are set: id is 0, is_new is "", the rest null.
     */
    public NewsPaper(String name, String url, String status) {
        this.name = name;
        this.url = url;
        this.status = status;
    }

    /**
     * Leaves id at 0, slug null and is_new "".
     */
    public NewsPaper(String name, String url, String status, String image, String epaperurl, String epaperstatus) {
        this.name = name;
        this.url = url;
        this.status = status;
        this.image = image;
        this.epaperurl = epaperurl;
        this.epaperstatus = epaperstatus;
    }


    /**
     * Same fields as the first constructor except id stays 0 and epaperstatus is set.
     */
    public NewsPaper(String name, String url, String status, String image, String epaperurl, String epaperstatus,String slug, String is_new) {
        this.name = name;
        this.url = url;
        this.status = status;
        this.image = image;
        this.epaperurl = epaperurl;
        this.epaperstatus = epaperstatus;
        this.slug=slug;
        this.is_new=is_new;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public String getEpaperurl() {
        return epaperurl;
    }

    public String getEpaperstatus() {
        return epaperstatus;
    }

    public String getSlug() {
        return slug;
    }

    public String getIs_new() {
        return is_new;
    }

    /**
     * The only setter, so status is the single field that can change after construction.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
