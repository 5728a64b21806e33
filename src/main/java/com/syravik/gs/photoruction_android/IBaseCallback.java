package com.syravik.gs.photoruction_android;

/**
 * Generic result callback: code (0 = success) and the value chosen.
 */
public interface IBaseCallback<T> {
    void onCallback(int code, T value);
}
