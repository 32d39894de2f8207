/*
 * Base activity that inflates the subclass layout in onCreate and wraps FragmentTransactions
 * helpers around the support fragment manager. The overloads without a flag pass addToBackStack as
 * false. Overloads with a container id go through addOrReplaceFragment or replaceFragment, and
 * those without one go through attachFragment. show and hide build their own transactions here.
 */
package com.sylalix.sylalix.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sylalix.sylalix.util.FragmentTransactions;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutResId is called while the subclass's onCreate is still inside its super call,
        // so it must not depend on fields that the subclass sets later.
        setContentView(getLayoutResId());
    }

    protected Fragment findFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected void addFragment(BaseFragment fragment, int containerId, boolean addToBackStack) {
        FragmentTransactions.addOrReplaceFragment(getSupportFragmentManager(), containerId, fragment, addToBackStack);
    }

    protected void addFragment(BaseFragment fragment, int containerId) {
        addFragment(fragment, containerId, false);
    }

    protected void replaceFragment(BaseFragment fragment, int containerId, boolean addToBackStack) {
        FragmentTransactions.replaceFragment(getSupportFragmentManager(), containerId, fragment, addToBackStack);
    }

    protected void addFragment(BaseFragment fragment, boolean addToBackStack) {
        FragmentTransactions.attachFragment(getSupportFragmentManager(), fragment, addToBackStack);
    }

    protected void addFragment(BaseFragment fragment) {
        addFragment(fragment, false);
    }

    /**
     * This delegates to FragmentTransactions.removeFragment.
     */
    protected void removeFragment(BaseFragment fragment, boolean addToBackStack) {
        FragmentTransactions.removeFragment(getSupportFragmentManager(), fragment, addToBackStack);
    }

    /**
     * This overload removes the fragment, so the same instance can be added again later.
     */
    protected void removeFragment(BaseFragment fragment) {
        removeFragment(fragment, false);
    }

    protected void showFragment(BaseFragment fragment) {
        // commit() schedules the transaction rather than running it now. Called after the activity
        // state is saved, it throws IllegalStateException.
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    protected void hideFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
    }

    protected void replaceFragment2(BaseFragment fragment) {
        removeFragment(fragment, false);
    }

    /**
     * Subclasses return the layout resource that onCreate sets as the content view.
     */
    protected abstract int getLayoutResId();
}
