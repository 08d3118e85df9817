/*
 * Base presenter that holds the host Activity and one CompositeDisposable collecting RxJava
 * subscriptions, which onDestroy2 disposes all at once. Subscriptions are registered and removed
 * through the add and remove helpers, which all go through getDisposables.
 */
package com.dalribex.mebikeapp.base;

import android.app.Activity;

import androidx.annotation.NonNull;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter implements Lifecycle2 {
    @NonNull
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Activity activity;

    public BasePresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onDestroy2() {
        // The container is nulled after disposing, and getDisposables then builds a new one, so a
        // disposable added after destroy lands in a fresh, live container.
        if (null != compositeDisposable) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    public void checkUserPayScoreState(Disposable payStateDisposable) {
        if (payStateDisposable == null) {
            return;
        }
        getDisposables().add(payStateDisposable);
    }

    public void removeDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // CompositeDisposable.remove also disposes the item if it was in the container, so dispose
        // and cancelDisposable stop the subscription as well.
        getDisposables().remove(disposable);
    }

    @NonNull
    public CompositeDisposable getDisposables() {
        if (null == compositeDisposable) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }


    public Activity getActivity() {
        return activity;
    }

    public Activity getHostActivity() {
        return activity;
    }

    public Activity getActivity10() {
        return activity;
    }

    public Activity getContext() {
        return activity;
    }

    public void addDisposable(Disposable disposable) {
        checkUserPayScoreState(disposable);
    }

    public void dispose(Disposable disposable) {
        removeDisposable(disposable);
    }

    public void cancelDisposable(Disposable disposable) {
        removeDisposable(disposable);
    }
}
