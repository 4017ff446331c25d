/*
 * Mutable holder of four values for an image folder, each with a plain getter and setter and no
 * checks; the strings stay null and count stays 0 until set.
 */
package com.example.mediatools.home;

/**
 * <p>图片目录</p>
 */
public class ImgFolderBean {

    private String dir;
    private String firstImgPath;
    private String name;
    private int count;

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getFirstImgPath() {
        return firstImgPath;
    }

    public void setFirstImgPath(String firstImgPath) {
        this.firstImgPath = firstImgPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
