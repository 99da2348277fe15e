package com.garrorix.garrorix.util;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

/**
 * A transition listener for those who only act when the transition ends.
 */
public abstract class TransitionEndListener implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionCancel(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionPause(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionResume(@NonNull Transition transition) {
    }
}
