/*
 * Interpolates a value linearly from start to end over scaleTime units; update adds elapsed time,
 * clamped so getScale never passes end. With start 1, end 0.5 and time 100, after update(40)
 * getScale gives 0.8.
 */
package com.obnevik.androiddialer.keyboard;

public class LinearAnimation {
    private double scaleStart;
    private double scaleEnd;
    private int scaleTime;
    private int curTime;

    private LinearAnimation() {
    }

    public static LinearAnimation create(double start, double end, int time) {
        LinearAnimation anim = new LinearAnimation();
        anim.scaleStart = start;
        anim.scaleEnd = end;
        anim.scaleTime = time;
        return anim;
    }

    public void update(int dt) {
        curTime += dt;
        if (curTime > scaleTime) {
            curTime = scaleTime;
        }
    }

    public boolean isEnd() {
        return curTime >= scaleTime;
    }

    public double getScale() {
        return scaleStart + (scaleEnd - scaleStart) * curTime / scaleTime;
    }

    public void stop() {
        curTime = scaleTime;
    }
}
