package com.dalribex.mebikeapp.base;

import android.app.Activity;

import androidx.annotation.NonNull;

import f.a.c0.b;
import f.a.c0.c;

public abstract class BasePresenter implements Lifecycle2 {
    @NonNull
    protected b compositeDisposable = new b();
    private Activity activity;

    public BasePresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onDestroy2() {
        // The composite is disposed and nulled after destroy, which cancels every tracked request;
        // getDisposables recreates it if something is added later.
        if (null != compositeDisposable) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    public void checkUserPayScoreState(c payStateDisposable) {
        if (payStateDisposable == null) {
            return;
        }
        // Despite the name, this only adds the given disposable to the composite so it is disposed
        // on destroy; null is ignored.
        getDisposables().b(payStateDisposable);
    }

    public void removeDisposable(c disposable) {
        if (disposable == null) {
            return;
        }
        // Removes the disposable from the composite; null is ignored.
        getDisposables().a(disposable);
    }

    @NonNull
    public b getDisposables() {
        // Lazily recreates the composite because onDestroy2 sets it to null.
        if (null == compositeDisposable) {
            compositeDisposable = new b();
        }
        return compositeDisposable;
    }


    public Activity getActivity() {
        return activity;
    }
}
