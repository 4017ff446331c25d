package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's "why am I seeing this ad" entry of a dislike dialog: its shown name. */
public class PersonalizationPrompt {
    private final String mName;

    public PersonalizationPrompt(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
