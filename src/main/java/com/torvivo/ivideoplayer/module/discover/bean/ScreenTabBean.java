/*
 * Five mutable filter names with plain getters and setters. Each starts as an empty string, so a
 * fresh object reads as nothing chosen and never returns null unless a setter is given null. Year,
 * area, actor and language match ScreenRequest's string fields, while the category is kept here by
 * name where ScreenRequest takes a numeric id.
 */
package com.torvivo.ivideoplayer.module.discover.bean;

/**
 * The names of the chosen filters of the discover screen; each is "" until chosen.
 */
public class ScreenTabBean {
    private String secondCategoryName = "";
    private String vodYear = "";
    private String vodArea = "";
    private String vodActor = "";
    private String vodLang = "";

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public String getVodYear() {
        return vodYear;
    }

    public void setVodYear(String vodYear) {
        this.vodYear = vodYear;
    }

    public String getVodArea() {
        return vodArea;
    }

    public void setVodArea(String vodArea) {
        this.vodArea = vodArea;
    }

    public String getVodActor() {
        return vodActor;
    }

    public void setVodActor(String vodActor) {
        this.vodActor = vodActor;
    }

    public String getVodLang() {
        return vodLang;
    }

    public void setVodLang(String vodLang) {
        this.vodLang = vodLang;
    }
}
