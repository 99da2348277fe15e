// Stand-in for Spotlight 1.x's OnSpotlightStateChangedListener (com.takusemba.spotlight, not served
// here): told when the spotlight appears and when it is gone.
package com.takusemba.spotlight;

public interface OnSpotlightStateChangedListener {
    void onStarted();

    void onEnded();
}
