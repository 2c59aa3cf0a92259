/*
 * Drives two unrelated jobs through shared untyped fields, and the casts only hold for the
 * constructor that built the object. The four-argument constructor makes it a countdown:
 * animations holds a MainHandler, runnable a CallbackRunnable and clock a ServerClock, and
 * scheduleTick reposts itself on each whole second until the deadline passes. The no-argument
 * constructor makes it an animation group: animations holds WaypointImageViews, runnable an
 * optional Interpolator, clock an optional EnumSwitchMappings and deadline a duration. start2 and
 * pause run that group. running guards both uses against double starts and stops.
 */
package app.animation;

import android.view.View;
import android.view.animation.Interpolator;

import callback.CallbackRunnable;

import java.util.ArrayList;
import java.util.Iterator;

import listener.SetAnimationListener;

import app.misc.MainHandler;

import app.money.ServerClock;

import viewanim.EnumSwitchMappings;
import viewanim.WaypointImageView;

public final class FrameScheduler {
    public final Object animations;
    public boolean running;
    public final Object onTick;
    public Object runnable;
    public Object clock;
    public long deadline;

    // Reports the remaining time and reschedules itself on the next full second.
    public void scheduleTick() {
        CallbackRunnable tick = (CallbackRunnable) runnable;
        MainHandler handler = (MainHandler) animations;
        ServerClock currentClock = (ServerClock) clock;
        long now = currentClock.now();
        long remaining = deadline - now;

        // Once the deadline has passed, the tick removes itself and stops without calling the
        // consumer, so a negative remaining time is never reported.
        if (remaining < 0L) {
            if (running) {
                handler.removeCallbacks(tick);
                running = false;
            }
            return;
        }
        ((ActionConsumer) onTick).accept(remaining);
        // Aligns the next tick to the next whole second of clock time. For example, now 12_345
        // gives 13_000, and now 13_000 gives 14_000, a full second later rather than an immediate
        // repeat.
        long nextSecond = 1000L - (now % 1000L) + now;
        // Removes any tick still posted, so at most one callback is ever queued.
        if (running) {
            handler.removeCallbacks(tick);
            running = false;
        }
        // Rereads the clock because the consumer may have taken time. If that second boundary has
        // already passed, the negative delay leads to an immediate recursive tick instead of a
        // post.
        long nextNow = ((ServerClock) currentClock).now();
        long delay = nextSecond - nextNow;
        if (delay >= 0L) {
            long d = delay;
            CallbackRunnable current = tick;
            MainHandler h = handler;
            // Set before posting, so onStop in DelayedTask sees the tick as pending and can remove
            // it.
            running = true;
            h.postDelayed(current, d);
        } else {
            scheduleTick();
        }
    }

    /**
     * Only acts while running, and cancels every view in the group.
     */
    public void pause() {
        if (!running) return;
        ArrayList images = (ArrayList) animations;
        Iterator iter = images.iterator();
        while (iter.hasNext()) {
            ((WaypointImageView) iter.next()).cancel();
        }
        running = false;
    }

    public void start2() {
        if (running) return;
        ArrayList images = (ArrayList) animations;
        Iterator iter = images.iterator();
        while (iter.hasNext()) {
            WaypointImageView view = (WaypointImageView) iter.next();
            // A deadline of -1, set by the no-argument constructor, leaves each view's own
            // duration unchanged. Any value of zero or more becomes the duration.
            long start = deadline;
            if (start >= 0L) {
                view.setDuration(start);
            }
            Interpolator interp = (Interpolator) runnable;
            // The interpolator and the start call are skipped for a view whose viewRef no longer
            // yields a View.
            if (interp != null) {
                View v = (View) view.viewRef.get();
                if (v != null) {
                    v.animate().setInterpolator(interp);
                }
            }
            EnumSwitchMappings mode = (EnumSwitchMappings) clock;
            // The SetAnimationListener is attached only when a mode object has been assigned to
            // clock.
            if (mode != null) {
                view.setListener((SetAnimationListener) onTick);
            }
            View v2 = (View) view.viewRef.get();
            if (v2 != null) {
                v2.animate().start();
            }
        }
        running = true;
    }

    public FrameScheduler(MainHandler handler, ServerClock clock, ActionConsumer onTick, long delay) {
        // The callback is created before scheduleTick runs, because the tick posts and removes
        // this same runnable.
        this.runnable = new CallbackRunnable(this, 25);
        this.animations = handler;
        this.clock = clock;
        this.onTick = onTick;
        this.deadline = clock.now() + delay;
        // Runs the first tick synchronously, so the consumer gets its first remaining value before
        // the constructor returns.
        this.scheduleTick();
    }

    public FrameScheduler() {
        this.deadline = -1L;
        this.onTick = new SetAnimationListener(this);
        this.animations = new ArrayList();
    }
}
