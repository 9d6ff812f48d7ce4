/*
 * Stand-in for the Flubber animation library, which no reachable registry serves: only the
 * WOBBLE preset that the app uses, built on the platform's property animators.
 */
package com.appolica.flubber;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class Flubber {

    public enum AnimationPreset {
        WOBBLE
    }

    public static Builder with() {
        return new Builder();
    }

    public static class Builder {

        private int repeatCount;
        private long duration;

        /** WOBBLE is the one preset there is. */
        public Builder animation(AnimationPreset animation) {
            return this;
        }

        public Builder repeatCount(int repeatCount) {
            this.repeatCount = repeatCount;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        /** A wobble swings the view sideways and back, with a shrinking swing each time. */
        public Animator createFor(View view) {
            float swing = view.getResources().getDisplayMetrics().density * 12;
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                    0, -swing, swing * 0.8f, -swing * 0.6f, swing * 0.4f, -swing * 0.2f, 0);
            animator.setDuration(duration);
            animator.setRepeatCount(repeatCount);
            return animator;
        }
    }
}
