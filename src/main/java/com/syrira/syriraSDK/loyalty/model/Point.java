/*
 * A mutable pair of float coordinates with a getter and a setter for each; nothing links x to y.
 */
package com.syrira.syriraSDK.loyalty.model;

/**
 * A point or a velocity in the plane.
 */
public class Point {
    private float x;
    private float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
