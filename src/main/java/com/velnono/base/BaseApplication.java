/*
 * Application base that stores itself in a static field during onCreate and acts as the
 * ViewModelStoreOwner for ViewModels shared across pages. getViewModelProvider builds providers
 * over one lazily created app-wide store. Every page that asks for the same ViewModel class
 * therefore gets the same instance for as long as the process lives.
 */
package com.velnono.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Application 基类：保存全局实例，并持有应用级的 ViewModelStore，
 * 供多个页面共享同一个 ViewModel。
 */
public abstract class BaseApplication extends Application implements ViewModelStoreOwner {

    /**
     * Null until onCreate has run, so getInstance returns null before then.
     */
    private static BaseApplication instance;

    private ViewModelStore appViewModelStore;

    private ViewModelProvider.Factory factory;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Created on first use and never cleared, so the ViewModels it holds live as long as the
        // application.
        if (appViewModelStore == null) {
            appViewModelStore = new ViewModelStore();
        }
        return appViewModelStore;
    }

    /**
     * 获取应用级的 ViewModelProvider，其中的 ViewModel 在页面关闭后仍然保留
     */
    public ViewModelProvider getViewModelProvider(@NonNull AppCompatActivity activity) {
        if (factory == null) {
            // The AndroidViewModelFactory is created once and reused, so AndroidViewModel
            // subclasses receive this application.
            factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this);
        }
        return new ViewModelProvider(this, factory);
    }

    /**
     * 屏幕适配等初始化，由子类决定在何时调用
     */
    public abstract void initAutoSize();
}
