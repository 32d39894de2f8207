package com.sylalix.sylalix.core;

/**
 * Marker interface for presenters bound to a {@link ScreenView}.
 * @param <V> the view type
 */
public interface BasePresenterContract<V extends ScreenView> {
}
