// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): the requested ad size.
package com.priritix.sdk.client;

public class AMAdSize {

    private final int width;
    private final int height;

    public AMAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
