package com.zalrerex.widget.shadow;

import android.graphics.Color;

/**
 * What a shadowed background looks like: the fill colour and corner radius of the shape, and the
 * colour, blur radius and offset of the shadow under it (all sizes in pixels).
 */
public class ShadowConfig {
    public final int color;
    public final int radius;
    public final int shadowColor;
    public final int shadowRadius;
    public final int offsetX;
    public final int offsetY;

    private ShadowConfig(Builder builder) {
        color = builder.color;
        radius = builder.radius;
        shadowColor = builder.shadowColor;
        shadowRadius = builder.shadowRadius;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
    }

    public static class Builder {
        private int color = Color.WHITE;
        private int radius = 0;
        private int shadowColor = Color.parseColor("#4d000000");
        /**
         * Blur radius; by default as large as the corner radius's half, at least 8 px.
         */
        private int shadowRadius = -1;
        private int offsetX = 0;
        private int offsetY = 0;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public ShadowConfig build() {
            int requestedShadowRadius = shadowRadius;
            if (shadowRadius < 0) {
                shadowRadius = Math.max(8, radius / 2);
            }
            ShadowConfig config = new ShadowConfig(this);
            shadowRadius = requestedShadowRadius;
            return config;
        }
    }
}
