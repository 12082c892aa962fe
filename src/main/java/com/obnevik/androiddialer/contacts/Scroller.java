/*
 * Turns touch drags into a one-dimensional scroll position called displace, and moves that
 * position each frame. checkTouch handles the gesture: PRESS records the start point, MOVE starts
 * tracking once the finger passes a small threshold and then adds the finger movement to displace,
 * and RELEASE hands over to coasting. update(elapsedTime) must be called every frame. It either
 * coasts with a decaying speed after a release, or eases displace toward target when no drag or
 * coast is active. displace, target, scrollSpeed and the two flags are shared by both paths.
 */
package com.obnevik.androiddialer.contacts;

import android.util.Log;

import com.obnevik.androiddialer.keyboard.KbData;

public class Scroller {
    /**
     * Movement along the active axis, in touch coordinates, that must be exceeded before a drag
     * starts tracking.
     */
    final int SCROLLER_SENS = 5;

    enum ORIENTATION {
        VERTICAL,
        HORRIZONTAL
    }

    ORIENTATION orientation = ORIENTATION.VERTICAL;
    /**
     * Multiplier on finger movement for both displace and the speed estimate.
     */
    float resistance = 2;

    public void setOrientation(ORIENTATION o) {
        orientation = o;
    }

    public float getTarget() {
        return target;
    }

    /**
     * Jumps at once to d and cancels any drag or coast, so the next update has nothing to do.
     */
    public void setDisplace(float d) {
        target = d;
        displace = d;
        scrollerTracking = false;
        targetMustBeUpdated = false;
        scrollSpeed = 0;
    }

    public boolean isTracking() {
        return scrollerTracking;
    }
    public boolean isTargetMustBeUpdated() {
        return targetMustBeUpdated;
    }
    public float getDisplace() {
        return displace;
    }

    public void setResistance(float v) {
        resistance = v;
    }

    public static class PointExt {
        float x, y;

        public PointExt(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public PointExt(PointExt p) {
            this.x = p.x;
            this.y = p.y;
        }
    };

    public enum TOUCH_STATE {PRESS, RELEASE, MOVE};
    PointExt scrollerFirstPoint;
    PointExt scrollerLastPoint;
    boolean scrollerTracking;
    float target;
    float displace;
    float scrollSpeed;
    boolean targetMustBeUpdated;
    private long startTime = 0;
    int lastTouchTime;

    /**
     * The first call starts the clock and returns 0; later calls return milliseconds since that
     * first call.
     */
    private int getTimeFromStart() {
        if(startTime == 0) {
            startTime = System.currentTimeMillis();
            return 0;
        }
        else {
            return (int) (System.currentTimeMillis() - startTime);
        }
    }

    public Scroller() {
        setDisplace(0);
    }

    public void setTarget(float target) {
        this.target = target;
        targetMustBeUpdated = false;
    }

    /**
     * Unlike setTarget, this also cancels tracking and seeds scrollSpeed with -100. The clamps in
     * update then cut that seed to the allowed speed, or to 0 when the target lies in the positive
     * direction.
     */
    public void moveToTarget(float target) {
        this.target = target;
        targetMustBeUpdated = false;
        scrollSpeed = -100;
        scrollerTracking = false;
    }

    public void update(int elapsedTime) {

        // Move towards the target with a bounded speed and a minimal step
        if(!scrollerTracking && !targetMustBeUpdated) {
            if(target != displace) {
                // Smallest step per frame, scaled to the screen: with a 1080 by 1920 screen it is
                // 3 units, so the easing never crawls.
                float conts = (KbData.swidth + KbData.sheight) * 0.001f;
                // Acceleration is 30 times the remaining distance. For 100 units left and 16 ms
                // frames, speed grows by 48 per frame up to the cap sp * 0.3 = 900, and the cap
                // falls as the gap closes.
                float sp = (target - displace) * 30;
                scrollSpeed += sp * elapsedTime / 1000.0f;

                float speed = sp * 0.3f;

                // Keeps the speed pointing toward the target and within the cap.
                if(sp < 0) {
                    if(scrollSpeed > 0)
                        scrollSpeed = 0;
                    else if(scrollSpeed < speed)
                        scrollSpeed = speed;

                }
                else if(sp > 0) {
                    if (scrollSpeed < 0)
                        scrollSpeed = 0;
                    else if (scrollSpeed > speed)
                        scrollSpeed = speed;
                }

                float delta = scrollSpeed * elapsedTime / 1000.0f;
                if(delta > 0 && delta < conts )
                    delta = conts;
                if(delta < 0 && delta > -conts )
                    delta = -conts;
                    // Snaps to the target when a step would overshoot, for example 2 units left
                    // with a 3-unit minimum step. Without this, the exact target != displace test
                    // would keep the easing running.
                    if (Math.abs(delta) > Math.abs(target - displace))
                    displace = target;
                else
                    displace += delta;
            }
        }

        // Inertial scrolling after release, the speed decays until it stops
        if(!scrollerTracking) {
            // Coasting: the speed is scaled by (1 - 0.005 * elapsedTime) per frame, about 0.92 at
            // 16 ms. Once it is negligible, target takes the resting position and the easing phase
            // has nothing left to do.
            if (targetMustBeUpdated && scrollSpeed != 0) {
                displace += scrollSpeed * elapsedTime / 1000.0f;
                scrollSpeed -= scrollSpeed * elapsedTime * 0.005f;
                if (Math.abs(scrollSpeed) < 0.0001f) {
                    scrollSpeed = 0;
                    target = displace;
                    targetMustBeUpdated = false;
                }
            }
        }
    }


    /**
     * Predicts where coasting will stop, using fixed 50 ms steps. Each step adds spd * 0.05 and
     * multiplies spd by 0.75. A speed of 1000 stops after about 56 steps, near 200 units ahead.
     * The 1000-step cap only ends the loop and logs.
     */
    public float getEndDisplace() {
        float d = displace;
        float spd = scrollSpeed;
        for(int i = 0; i < 1000; i++) {
            float s = spd * 50;
            d += s/1000.0f;
            spd -= s * 0.005f;
            if(Math.abs(spd) < 0.0001f) {
                return d;
            }
        }

        Log.e("main", "!!!!!!!!!!!!!!!!1getEndDisplace error!!!!!!!!!!!!!!!!!!!");
        return d;
    }

    /**
     * Speeds below 2% of screen width plus height count as no fling, for example under 60 on a
     * 1080 by 1920 screen.
     */
    public float getInertion() {
        float conts = (KbData.swidth + KbData.sheight) * 2.0f;
        if(Math.abs(scrollSpeed) < conts * 0.01f)
            return 0;
        return scrollSpeed;
    }

    public void checkTouch(PointExt point, TOUCH_STATE touchState) {
        if(touchState == TOUCH_STATE.PRESS) {
            // Both points refer to the same object. displace and the tracking flag are left
            // untouched.
            scrollerLastPoint = point;
            scrollerFirstPoint = point;
            lastTouchTime = getTimeFromStart();
            scrollSpeed = 0;
        }
        else if(touchState == TOUCH_STATE.MOVE) {

            // A MOVE with no earlier PRESS is ignored.
            if(scrollerFirstPoint == null)
                return;

            if(!scrollerTracking) {
                if(orientation == ORIENTATION.HORRIZONTAL && Math.abs(point.x - scrollerFirstPoint.x) > SCROLLER_SENS) {
                    // Resets the last point to here, so movement before the threshold is never
                    // added to displace.
                    scrollerLastPoint = point;
                    scrollerTracking = true;
                }
                else if(orientation == ORIENTATION.VERTICAL && Math.abs(point.y - scrollerFirstPoint.y) > SCROLLER_SENS) {
                    scrollerLastPoint = point;
                    scrollerTracking = true;
                }
            }

            if(scrollerTracking) {
                int stime = getTimeFromStart();
                int delta = stime - lastTouchTime;
                // Advancing lastTouchTime by delta makes it equal stime.
                lastTouchTime += delta;
                // Avoid division by zero in the speed calculation
                if(delta <= 0)
                    delta = 1;

                if(orientation == ORIENTATION.HORRIZONTAL) {
                    // Speed, in units per second, is half the old speed plus half the latest
                    // velocity. Moving 10 units in 20 ms with resistance 2 contributes 10 * 2 *
                    // 0.5 * 1000 / 20 = 500.
                    scrollSpeed =  scrollSpeed * 0.5f + (point.x - scrollerLastPoint.x) * resistance * 0.5f * 1000 / delta;
                    displace += (point.x - scrollerLastPoint.x) * resistance;
                }
                else {
                    scrollSpeed =  scrollSpeed * 0.5f + (point.y - scrollerLastPoint.y) * resistance * 0.5f * 1000 / delta;
                    displace += (point.y - scrollerLastPoint.y) * resistance;
                }
                scrollerLastPoint = point;
            }
        }
        else if(touchState == TOUCH_STATE.RELEASE) {
            // A release without tracking, such as a tap, changes nothing. A tracked release adds
            // the last movement and starts coasting with the current speed.
            if(scrollerFirstPoint != null && scrollerLastPoint != null) {
                if(scrollerTracking) {
                    if (orientation == ORIENTATION.HORRIZONTAL)
                        displace += (point.x - scrollerLastPoint.x) * resistance;
                    else
                        displace += (point.y - scrollerLastPoint.y) * resistance;
                    scrollerTracking = false;
                    targetMustBeUpdated = true;
                }
            }
        }

    }

    /**
     * True when a drag is still marked as tracking but no tracked MOVE or PRESS has come for over
     * 10 seconds.
     */
    public boolean isPosibleScrollIssue() {
        return scrollerTracking && getTimeFromStart() - lastTouchTime > 10000;
    }

    /**
     * Ends a stuck drag as if it were released, so update coasts from the current speed.
     */
    public void fixScrollIssue() {
        if(scrollerTracking) {
            scrollerTracking =false;
            targetMustBeUpdated = true;
        }
    }
}
