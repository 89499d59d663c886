// Stand-in for GSYVideoPlayer's GaussianBlurEffect (com.shuyu.gsyvideoplayer, not served): the blur
// settings a player keeps for its GL renderer. Nothing is rendered on this machine.
package com.shuyu.gsyvideoplayer.render.effect;

public class GaussianBlurEffect {

    private final float radius;
    private final int type;

    public GaussianBlurEffect(float radius, int type) {
        this.radius = radius;
        this.type = type;
    }

    public float getRadius() {
        return radius;
    }

    public int getType() {
        return type;
    }
}
