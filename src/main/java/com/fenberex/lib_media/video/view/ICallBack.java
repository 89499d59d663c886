/*
 * Single-method callback that hands back a successful result as an untyped Object.
 */
package com.fenberex.lib_media.video.view;

public interface ICallBack {
    void onSuccess(Object object);
}
