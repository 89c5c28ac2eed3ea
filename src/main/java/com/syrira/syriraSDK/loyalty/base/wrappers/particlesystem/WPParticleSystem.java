/*
 * Draws a set of coloured circles that drift outward from the centre and fade, then reappear
 * elsewhere. Attaching starts an endless animator. Each of its frames queues updateTask on a
 * one-thread executor and redraws unless an update is in progress, and onDraw paints the
 * particles. The particles set is shared between the UI thread and the worker and is locked on
 * itself while it is filled or updated. Detaching stops the animator and shuts down the executor,
 * and attaching again builds a new one.
 */
package com.syrira.syriraSDK.loyalty.base.wrappers.particlesystem;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Random;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public class WPParticleSystem extends View {

    /**
     * Static, so worker threads from every instance join this one group.
     */
    protected static final ThreadGroup threadGroup = new ThreadGroup("parcicles_queque");
    private int width;
    private int height;
    private float minSpeed;
    private float speedRange;
    private HashSet<Particle> particles;
    ScheduledThreadPoolExecutor executor;
    /**
     * Cleared by updateTask while it moves particles, so animator frames skip invalidate() until
     * that pass ends.
     */
    boolean canInvalidate=true;
    private Random random;

    private ValueAnimator animator;

    public WPParticleSystem(Context context) {
        super(context);
        init();
    }

    public WPParticleSystem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WPParticleSystem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        random=new Random();
        executor = newExecutor();
        particles=new HashSet<>();
        minSpeed=0.2f;
        // With these values, each particle's speed falls between 0.2 and 0.7 before updateTask's
        // threefold step.
        speedRange=0.5f;
    }

    private ScheduledThreadPoolExecutor newExecutor() {
        return new ScheduledThreadPoolExecutor(1,new ThreadFactory(){
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(threadGroup, r);
            }
        });
    }

    @Override
    protected void onAttachedToWindow(){
        super.onAttachedToWindow();
        // Detaching shuts the executor down, and a shut-down executor cannot accept tasks again,
        // so re-attaching needs a fresh one.
        if (executor.isShutdown()) {
            executor = newExecutor();
        }
        // ofInt(0) with the longest possible duration serves only as a per-frame tick; its
        // animated value is never read.
        animator=ValueAnimator.ofInt(0).setDuration(Long.MAX_VALUE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!executor.isShutdown()) {
                    executor.execute(updateTask);
                    if (canInvalidate) {
                        invalidate();
                    }
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow(){
        // Queued before shutdown(), which still runs tasks already submitted, so the clear happens
        // after any pending update.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (particles) {
                    particles.clear();
                }
            }
        });
        // The animator is stopped before shutdown(), and the listener checks isShutdown(),
        // since execute() on a shut-down executor throws RejectedExecutionException.
        animator.cancel();
        animator.removeAllUpdateListeners();
        if(!executor.isShutdown()) {
            executor.shutdown();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
            for (Particle part : particles){
                // Skips a particle whose reset is under way in updateTask.
                if (!part.respawning){
                    part.paint.setAlpha(part.alpha);
                    canvas.drawCircle(part.position.getX(), part.position.getY(), part.radius, part.paint);
                }
            }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        height=h;
        width=w;
        synchronized (particles) {
            // Each size change adds 100 particles for the new bounds; particles already in the set
            // are kept with their old bounds.
            for (int i=0;i<100;i++) {
                particles.add(new Particle(height, width, minSpeed, speedRange,Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256))));
            }
        }
    }

    Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            canInvalidate=false;
            synchronized (particles) {
            for (Particle part : particles) {
                // Moves each particle by three times its velocity per tick.
                part.position.setX(part.position.getX() + (part.velocity.getX()*3));
                part.position.setY(part.position.getY() + (part.velocity.getY()*3));
                // Truncation lowers any alpha below 2000 by exactly 1: 244 × 0.9995 = 243.878
                // becomes 243, so a particle starting at 244 fades out after 244 ticks.
                part.alpha=(int)(0.9995*(double)part.alpha);
                if (part.alpha<=0) {
                    // respawn the faded particle at a random position
                    part.respawning=true;
                    part.position.setX((float)Math.random()*part.width);
                    part.position.setY((float)Math.random()*part.height);
                    part.alpha=(int)(1 + (Math.random() * ((245 - 1))));
                    float xVelocity = part.position.getX() - (part.width / 2);
                    float yVelocity = part.position.getY() - (part.height / 2);
                    float speed = (float) (part.minSpeed + (Math.random() * part.speedRange));
                    double distance = Math.sqrt(Math.pow(xVelocity, 2) + Math.pow(yVelocity, 2));
                    part.velocity.setX((float) (xVelocity / distance) * speed);
                    part.velocity.setY((float) (yVelocity / distance) * speed);
                    part.respawning=false;
                }
            }
            }
            canInvalidate=true;
        }
    };
}
