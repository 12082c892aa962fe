/*
 * Moves a point from start to end as time counts down from duration to zero, optionally after a
 * start delay, then takes over the next segment of a linked chain. init must be called first to
 * set time and the clock used by update().
 */
package com.obnevik.androiddialer.keyboard;

public class MoveAnimation {
    public double time = 0;
    public double duration =0;
    private double startDelay = 0;
    public Point start = new Point(0,0);
    public Point end = new Point(0,0);
    private Point tmp = new Point(0, 0);
    private long startTime = 0;
    private long prevAnimTime = 0;

    public MoveAnimation next = null;

    public double getLength() {
        return Math.sqrt((end.x - start.x)*(end.x - start.x) + (end.y - start.y)*(end.y - start.y));
    }

    public void init() {
        time = duration;
        startTime = System.currentTimeMillis();
        prevAnimTime = startTime;
    }

    public void update() {
        long curTime = System.currentTimeMillis();
        long dt = curTime - prevAnimTime;
        prevAnimTime = curTime;

        update((double) dt);
    }

    public void update(double dt) {
        if (startDelay > 0) {
            startDelay -= dt;
            // When the delay runs out inside this step, only the overshoot is spent on the move:
            // delay 10 with dt 16 leaves dt 6.
            if (startDelay < 0.0) {
                dt = -startDelay;
            } else {
                return;
            }
        }

        if (time > 0) {
            time -= dt;
            if (time <= 0.0) {
                time = 0;
                // The next segment is copied into this object and the one after it is pulled into
                // next, so the chain shrinks by one per finished segment; its time is copied as
                // is, so a segment with time 0 ends at once.
                if (next != null) {
                    time = next.time;
                    duration = next.duration;
                    start = next.start;
                    end = next.end;
                    if (next.next != null) {
                        next.start = next.next.start;
                        next.end = next.next.end;
                        next.duration = next.next.duration;
                        next.time = next.next.time;
                        next.next = next.next.next;
                    } else {
                        next = null;
                    }
                }
            }
        }
    }

    /**
     * Returns end once time is 0; otherwise start (0,0), end (100,0), duration 200 and time 50
     * give x 75. The same tmp point is reused, so each call overwrites the previous result.
     */
    public Point getPosition() {
        if (time == 0.0) {
            return end;
        } else {
            double x = end.x + (start.x - end.x) * time / duration;
            double y = end.y + (start.y - end.y) * time / duration;

            tmp.x = x;
            tmp.y = y;
            return tmp;
        }
    }

    public static class Point {
        public double x;
        public double y;

        public Point(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }
}
