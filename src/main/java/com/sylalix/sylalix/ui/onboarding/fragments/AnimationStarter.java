/*
 * Declares the one call a screen exposes so its entrance animation can be started.
 */
package com.sylalix.sylalix.ui.onboarding.fragments;

public interface AnimationStarter {
    void startAnimation();
}
