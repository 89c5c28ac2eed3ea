/*
 * Holds one particle's drawing state, all chosen at random when it is built: a point inside the
 * width-by-height area, a radius under 6, a starting alpha, and a velocity pointing away from the
 * area's centre with speed between minSpeed and minSpeed plus speedRange.
 */
package com.syrira.syriraSDK.loyalty.base.wrappers.particlesystem;

import android.graphics.Paint;

import com.syrira.syriraSDK.loyalty.model.Point;

/**
 * Internal particle that stores all information required for drawing it onto the canvas.
 */
public final class Particle {

    float width;
    float height;
    float minSpeed;
    float speedRange;
    Point position;
    Point velocity;
    int color;
    int alpha;
    float radius;
    boolean respawning=false;

    Paint paint;

    public Particle(float height, float width, float minSpeed, float speedRange,int color){
        this.color=color;

        this.height=height;
        this.width=width;
        this.minSpeed=minSpeed;
        this.speedRange=speedRange;

        position =new Point((float)Math.random()*width,(float)Math.random()*height);
        float speed=(float)(minSpeed+(Math.random()*speedRange));
        radius=(float)Math.random()*6;
        // Math.random() is below 1, so this yields an alpha from 1 to 244.
        alpha=(int)(1 + (Math.random() * ((245 - 1))));
        float xVelocity=position.getX()-(width/2);
        float yVelocity=position.getY()-(height/2);
        // direction away from the centre, normalised to unit length
        double distance=Math.sqrt(Math.pow(xVelocity,2)+Math.pow(yVelocity,2));
        // For a 100 by 100 area, position (80, 50) gives offset (30, 0) and distance 30, so
        // velocity becomes (speed, 0).
        velocity=new Point((float)(xVelocity/distance)*speed,(float)(yVelocity/distance)*speed);

        paint=new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.color);
    }
}
