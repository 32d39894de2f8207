/*
 * Base fragment that inflates the subclass layout and binds its views with ButterKnife in
 * onCreateView, then unbinds them in onDestroyView. After onViewCreated it calls onViewReady, so
 * subclasses get their bound views there. The transition animation getters default to NONE and the
 * screen name defaults to the class's simple name; subclasses override these as needed.
 */
package com.sylalix.sylalix.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylalix.sylalix.util.FragmentTransactions;

public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutResId();

    private Unbinder unbinder;

    public String getScreenName() {
        return getClass().getSimpleName();
    }

    public FragmentTransactions.TransitionAnimation getEnterAnimation() {
        return FragmentTransactions.TransitionAnimation.NONE;
    }

    public FragmentTransactions.TransitionAnimation getExitAnimation() {
        return FragmentTransactions.TransitionAnimation.NONE;
    }

    public FragmentTransactions.TransitionAnimation getPopEnterAnimation() {
        return FragmentTransactions.TransitionAnimation.NONE;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        // onDestroyView depends on this unbinder. A subclass that overrides onCreateView without
        // calling super leaves it null, and unbind then fails.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields, so a fragment kept on the back stack does not
        // hold on to its destroyed view.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewReady runs after super and after the ButterKnife binding, so bound fields are
        // already set there.
        onViewReady(view, savedInstanceState);
    }

    protected abstract void onViewReady(View view, Bundle savedInstanceState);
}
