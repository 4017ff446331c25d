package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's ad request: code id, count, accepted express size, orientation. */
public final class AdSlot {
    /**
     * The values are kept but no getters are offered, unlike the SDK's AdSlot, which exposes them,
     * such as getCodeId.
     */
    private final String mCodeId;
    private final int mAdCount;
    private final float mExpressWidth;
    private final float mExpressHeight;
    private final int mOrientation;

    private AdSlot(Builder builder) {
        mCodeId = builder.mCodeId;
        mAdCount = builder.mAdCount;
        mExpressWidth = builder.mExpressWidth;
        mExpressHeight = builder.mExpressHeight;
        mOrientation = builder.mOrientation;
    }

    public static class Builder {
        private String mCodeId;
        private int mAdCount = 1;
        private float mExpressWidth;
        private float mExpressHeight;
        private int mOrientation = TTAdConstant.VERTICAL;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            mAdCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mExpressWidth = width;
            mExpressHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            mOrientation = orientation;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
