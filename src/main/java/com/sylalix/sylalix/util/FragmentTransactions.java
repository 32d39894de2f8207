/*
 * Static helpers that each run one fragment transaction: add, replace, remove, detach or attach a
 * BaseFragment, optionally on the back stack. Each builds the transaction, applies the fragment's
 * chosen TransitionAnimation, tags adds and replaces and their back-stack entries with the
 * fragment's screen name, and commits at once.
 */
package com.sylalix.sylalix.util;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylalix.sylalix.base.BaseFragment;

public final class FragmentTransactions {

    /**
     * Always adds, never replaces; a containerViewId of -1 adds the fragment with no view
     * container. commitAllowingStateLoss does not throw after the host has saved its state, but
     * the change can be lost when that state is restored; the other methods use commit, which
     * throws in that case.
     */
    public static void addOrReplaceFragment(FragmentManager manager, int containerViewId, BaseFragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = manager.beginTransaction();
        // Add, replace and attach use the fragment's pop-enter animation, remove its exit
        // animation and detach its enter animation.
        applyAnimations(transaction, fragment.getPopEnterAnimation());

        if (containerViewId != -1) {
            transaction.add(containerViewId, fragment, fragment.getScreenName());
        } else {
            transaction.add(fragment, fragment.getScreenName());
        }
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getScreenName());
        }
        transaction.commitAllowingStateLoss();
    }

    public static void replaceFragment(FragmentManager manager, int containerViewId, BaseFragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = manager.beginTransaction();
        applyAnimations(transaction, fragment.getPopEnterAnimation());

        // Removes whatever fragments the container holds and adds this one under the screen-name
        // tag.
        transaction.replace(containerViewId, fragment, fragment.getScreenName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getScreenName());
        }
        transaction.commit();
    }

    public static void removeFragment(FragmentManager manager, BaseFragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = manager.beginTransaction();
        applyAnimations(transaction, fragment.getExitAnimation());

        transaction.remove(fragment);
        if (addToBackStack) {
            transaction.addToBackStack("");
        }
        transaction.commit();
    }

    public static void detachFragment(FragmentManager manager, BaseFragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = manager.beginTransaction();
        applyAnimations(transaction, fragment.getEnterAnimation());

        transaction.detach(fragment);
        if (addToBackStack) {
            transaction.addToBackStack("");
        }
        transaction.commit();
    }

    public static void attachFragment(FragmentManager manager, BaseFragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = manager.beginTransaction();
        applyAnimations(transaction, fragment.getPopEnterAnimation());

        transaction.attach(fragment);
        if (addToBackStack) {
            transaction.addToBackStack("");
        }
        transaction.commit();
    }

    public static void detachFragment(FragmentManager manager, BaseFragment fragment) {
        detachFragment(manager, fragment, false);
    }

    /**
     * NONE is matched by reference, so a separately built all-zero TransitionAnimation still goes
     * through setCustomAnimations.
     */
    private static void applyAnimations(FragmentTransaction transaction, TransitionAnimation anim) {
        if (anim != TransitionAnimation.NONE) {
            transaction.setCustomAnimations(anim.enterAnim, anim.exitAnim, anim.popEnterAnim, anim.popExitAnim);
        }
    }

    /**
     * Four animation resource ids handed to setCustomAnimations; the two-argument form leaves the
     * pop ids at 0. The fields are package-private so applyAnimations can read them.
     */
    public static class TransitionAnimation {
        public static final TransitionAnimation NONE = new TransitionAnimation(0, 0, 0, 0);

        int enterAnim;
        int exitAnim;
        int popEnterAnim;
        int popExitAnim;


        public TransitionAnimation(int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
            this.enterAnim = enterAnim;
            this.exitAnim = exitAnim;
            this.popEnterAnim = popEnterAnim;
            this.popExitAnim = popExitAnim;
        }

        public TransitionAnimation(int enterAnim, int exitAnim) {
            this(enterAnim, exitAnim, 0, 0);
        }
    }
}
