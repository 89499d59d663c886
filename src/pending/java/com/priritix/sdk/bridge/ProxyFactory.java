/*
 * Builds one dynamic proxy for the caller's interfaces and routes its calls by method name to an
 * AdDelegate bound to a Context. createInstance makes the proxy once and caches it in a static
 * field. Later calls return that proxy whatever interfaces or context they pass, and getInstance
 * returns null until the first call. The handler casts arguments by position for the init, load,
 * load-with-interaction and preload names. Every other method returns null.
 */
package com.priritix.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.priritix.sdk.client.AMAdConfig;
import com.priritix.sdk.client.AMAdLoadSlot;
import com.priritix.sdk.client.AMAdType;
import com.priritix.sdk.client.AMError;
import com.priritix.sdk.client.AMSdk;
import com.priritix.sdk.client.IAMAdInteractionListener;
import com.priritix.sdk.client.IAMAdLoadListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

public final class ProxyFactory {

    // 目前只创建一个实例
    private static Object instance;

    public static Object getInstance() {
        return instance;
    }

    public static Object createInstance(Class[] interfaces, Context context) {
        // The interfaces and context of later calls are ignored.
        if (instance != null) {
            return instance;
        }
        ProxyHandler handler = new ProxyHandler();
        handler.delegate = new AdDelegate(context);
        instance = Proxy.newProxyInstance(ProxyHandler.class.getClassLoader(), interfaces, handler);
        return instance;
    }

    public static class ProxyHandler implements InvocationHandler {

        public AdDelegate delegate;

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // 按方法名把调用转发给 delegate
            if (method.getName().equals(MethodNames.INIT)) {
                // Uses the listener form only when exactly three arguments are given and the third
                // is an InitListener. args[0] is not read.
                if (args.length == 3 && args[2] instanceof AMSdk.InitListener) {
                    delegate.init((AMAdConfig) args[1], new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            AMSdk.InitListener listener = (AMSdk.InitListener) args[2];
                            // Only an explicit Boolean false fails, with code -1000. A null, true
                            // or non-Boolean obj counts as success.
                            if (msg.obj instanceof Boolean && !((Boolean) msg.obj)) {
                                listener.onFailed(new AMError(-1000, "初始化失败!"));
                            } else {
                                listener.onSuccess();
                            }
                            // Returning false lets the Handler's own handleMessage run as well.
                            return false;
                        }
                    });
                } else {
                    delegate.init((AMAdConfig) args[1]);
                }
                return null;
            }
            if (method.getName().equals(MethodNames.LOAD_AD)) {
                // Arguments are cast by position: context, ad type, slot, then listener. A
                // mismatch throws ClassCastException back to the proxy's caller.
                delegate.loadAd((Context) args[0], (AMAdType) args[1], (AMAdLoadSlot) args[2], (IAMAdLoadListener) args[3]);
                return null;
            }
            if (method.getName().equals(MethodNames.LOAD_AD_WITH_INTERACTION)) {
                delegate.loadAdWithInteraction((Context) args[0], (AMAdType) args[1], (AMAdLoadSlot) args[2], (IAMAdLoadListener) args[3], (IAMAdInteractionListener) args[4]);
                return null;
            }
            if (method.getName().equals(MethodNames.PRELOAD_AD)) {
                delegate.preload((Context) args[0], (List) args[1]);
            }
            // Reached for preload and for unknown names. A proxied method with a primitive return
            // type would throw NullPointerException on this null.
            return null;
        }
    }
}
