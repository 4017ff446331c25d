package com.example.mediatools.home;

/**
 * <p>本地视频</p>
 * One row of the media store's video table. Gson writes it into the "video" extra and the stored
 * history and favourite lists, so the field names are the JSON keys.
 */
public class Video {

    /**
     * There are no setters; Gson fills these fields directly. Renaming a field changes its JSON
     * key, and records already stored under the old key then read back as 0 or null.
     */
    private int id;
    private String path;
    private String name;
    private String resolution;
    private long size;
    // 修改时间，单位秒
    private long date;
    // 时长，单位毫秒
    private long duration;

    public Video(int id, String path, String name, String resolution, long size, long date, long duration) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.resolution = resolution;
        this.size = size;
        this.date = date;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }
}
