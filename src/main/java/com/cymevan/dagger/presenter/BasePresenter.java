/*
 * Contract by which each presenter here receives its view through init.
 */
package com.cymevan.dagger.presenter;

public interface BasePresenter<T> {
    void init(T view);
}
