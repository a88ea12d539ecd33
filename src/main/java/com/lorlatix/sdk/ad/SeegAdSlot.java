/*
 * Carries the parameters of an ad request: unit id, size, position, user id, platform type and
 * interval. Since the constructor is private, it is filled only through Builder. BaseAd reads the
 * unit id, and the banner, custom and splash ads read width, height, top and left to size and
 * place their containers. Ints left unset stay 0 and strings stay null.
 */
package com.lorlatix.sdk.ad;

public class SeegAdSlot {
    private String adUnitId;
    private int width;
    private int height;
    private String userId;
    /**
     * No builder method sets timeout, so getTimeout always returns 0.
     */
    private int timeout;
    private int pfType;
    private int top;
    private int left;
    private int intervals;

    private SeegAdSlot() {
        pfType = 0;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getUserId() {
        return userId;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getPfType() {
        return pfType;
    }

    public int getTop() {
        return top;
    }

    public int getLeft() {
        return left;
    }

    public int getIntervals() {
        return intervals;
    }

    public static class Builder {
        private final SeegAdSlot slot;

        public Builder() {
            slot = new SeegAdSlot();
        }

        /**
         * Hands out the builder's own instance, so setter calls made on the same builder later
         * still change a slot that was already built.
         */
        public SeegAdSlot build() {
            return slot;
        }

        /**
         * Becomes the FrameLayout.LayoutParams width in the container ads, so the layout constants
         * MATCH_PARENT (-1) and WRAP_CONTENT (-2) are accepted as well as pixel sizes.
         */
        public Builder setWidth(int width) {
            slot.width = width;
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            slot.adUnitId = adUnitId;
            return this;
        }

        /**
         * Used the same way as width, as the container's layout height in pixels or as a layout
         * constant.
         */
        public Builder setHeight(int height) {
            slot.height = height;
            return this;
        }

        public Builder setUserId(String userId) {
            slot.userId = userId;
            return this;
        }


        public Builder setAdPFType(int pfType) {
            slot.pfType = pfType;
            return this;
        }

        public Builder setTop(int top) {
            slot.top = top;
            return this;
        }

        public Builder setLeft(int left) {
            slot.left = left;
            return this;
        }

        public Builder setIntervals(int intervals) {
            slot.intervals = intervals;
            return this;
        }
    }
}
