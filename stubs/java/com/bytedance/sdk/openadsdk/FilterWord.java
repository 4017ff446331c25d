package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's dislike reason ("filter word"): an id and the name shown to the user. */
public class FilterWord {
    private final String mId;
    private final String mName;

    public FilterWord(String id, String name) {
        mId = id;
        mName = name;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
