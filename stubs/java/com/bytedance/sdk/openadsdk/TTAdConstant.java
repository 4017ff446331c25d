package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's constants: interaction type, orientation, full-screen ad types, scenes. */
public final class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 1;
    public static final int VERTICAL = 1;
    public static final int AD_TYPE_COMMON_VIDEO = 0;
    public static final int AD_TYPE_PLAYABLE_VIDEO = 1;
    public static final int AD_TYPE_PLAYABLE = 2;

    private TTAdConstant() {
    }

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
