package com.engine.parser.core.particle.animator;

import com.engine.parser.particle.SceneObject;

/**
 * An Animator that runs its animation a given number of cycles before it leaves its target.
 */
public class RepeatAnimator extends Animator {
    private int repeatCount = 1;
    private int cycles;

    public RepeatAnimator(String command, float from, float to, int frames) {
        super(command, from, to, frames);
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    @Override
    public void attach(SceneObject target) {
        super.attach(target);
        cycles = 0;
    }

    @Override
    protected void onCycleEnd() {
        if (++cycles < repeatCount) {
            frame = 0;
        } else {
            super.onCycleEnd();
        }
    }
}
