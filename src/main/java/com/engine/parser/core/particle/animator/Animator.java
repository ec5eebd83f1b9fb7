package com.engine.parser.core.particle.animator;

import com.engine.parser.particle.SceneObject;

import theme_engine.script.CommandParser.CommandValue;

/**
 * Animates one script command of its target, such as "setAlpha", from one value to another over
 * a number of frames, then removes itself from the target. An event restarts it.
 */
public class Animator implements AnimatorNotifiable {
    private final String command;
    private final float from;
    private final float to;
    private final int frames;
    protected SceneObject target;
    protected int frame;
    protected boolean running;

    public Animator(String command, float from, float to, int frames) {
        this.command = command;
        this.from = from;
        this.to = to;
        this.frames = frames;
    }

    public void attach(SceneObject target) {
        this.target = target;
        frame = 0;
        running = true;
    }

    /** One frame: the command gets the value of this frame; the last frame gives the end value. */
    public void update() {
        if (!running) {
            return;
        }
        frame++;
        target.invoke(command, new CommandValue(from + (to - from) * Math.min(frame, frames) / frames));
        if (frame >= frames) {
            onCycleEnd();
        }
    }

    /** The animation is done: it leaves its target after this frame. */
    protected void onCycleEnd() {
        target.removeAnimator(this);
    }

    public void stop() {
        running = false;
    }

    @Override
    public void onNotify(int event) {
        frame = 0;
        running = true;
    }
}
