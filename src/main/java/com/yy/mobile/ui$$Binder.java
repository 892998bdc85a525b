/*
 * Dispatches JavaScript bridge calls for the "ui" module to native bridge objects. inject fills
 * the list of five supported method names and empties the instance cache, and contains checks
 * names against that list. invoke creates bridge instances lazily, keyed by class name, and passes
 * along the callback, plus the context or params where a bridge needs them. release lets cached
 * instances that implement JsLifecycleProvider clean up. invoke reads the cache without a null
 * check, so inject must run before it.
 */
package com.yy.mobile;

import android.content.Context;

import com.yy.mobile.js.CloseGiftComponentJsBridge;
import com.yy.mobile.js.FansclubJsBridge;
import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.js.RechargeJsBridge;
import com.yy.mobile.js.UnionScenePacketJsBridge;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ui$$Binder implements JsBinder{

 /**
  * Names reported by contains; only inject fills it.
  */
 private List<String> methods;
 /**
  * Bridge instances keyed by fully qualified class name, created on first use and reused by later
  * calls.
  */
 private Map<String, Object> objects;

 /**
  * Clearing both collections drops any cached bridges without calling their release.
  */
 public void inject() {
    if (objects == null) {
        objects = new HashMap<String, Object>();
    }
    objects.clear();
    if (methods == null) {
        methods = new ArrayList<String>();
    }
    methods.clear();
    methods.add("recharge");
    methods.add("closeGiftComponent");
    methods.add("openFansclub");
    methods.add("recordWindowShowLimit");
    methods.add("cancelIntervalTime");
}

/**
 * Returns null once a call is dispatched, since results go through the callback; a null method
 * also returns null, and any unknown name returns the error string.
 */
public String invoke(String method, String params, IApiModule.IJSCallback iJSCallback, JsApiParam jsApiParam) {
    if (method == null) { return null;}
    if ("recharge".equals(method)) {
        if (objects.get("com.yy.mobile.js.RechargeJsBridge") == null) {
            objects.put("com.yy.mobile.js.RechargeJsBridge", new RechargeJsBridge());
        }
        // Context stays null when there is no param or no context holder.
        Context context = null;
        if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
            context = jsApiParam.getContextHolder().get();
        }
        ((RechargeJsBridge) objects.get("com.yy.mobile.js.RechargeJsBridge")).recharge(context,iJSCallback);
        return null;
    } else if ("closeGiftComponent".equals(method)) {
        if (objects.get("com.yy.mobile.js.CloseGiftComponentJsBridge") == null) {
            objects.put("com.yy.mobile.js.CloseGiftComponentJsBridge", new CloseGiftComponentJsBridge());
        }
        ((CloseGiftComponentJsBridge) objects.get("com.yy.mobile.js.CloseGiftComponentJsBridge")).closeGiftComponent(iJSCallback);
        return null;
    } else if ("openFansclub".equals(method)) {
        if (objects.get("com.yy.mobile.js.FansclubJsBridge") == null) {
            objects.put("com.yy.mobile.js.FansclubJsBridge", new FansclubJsBridge());
        }
        Context context = null;
        if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
            context = jsApiParam.getContextHolder().get();
        }
        ((FansclubJsBridge) objects.get("com.yy.mobile.js.FansclubJsBridge")).openFansclub(params,context,iJSCallback);
        return null;
    } else if ("recordWindowShowLimit".equals(method)) {
        // recordWindowShowLimit and cancelIntervalTime share one cached UnionScenePacketJsBridge
        // instance.
        if (objects.get("com.yy.mobile.js.UnionScenePacketJsBridge") == null) {
            objects.put("com.yy.mobile.js.UnionScenePacketJsBridge", new UnionScenePacketJsBridge());
        }
        ((UnionScenePacketJsBridge) objects.get("com.yy.mobile.js.UnionScenePacketJsBridge")).onRecordWindowShowLimit(iJSCallback);
        return null;
    } else if ("cancelIntervalTime".equals(method)) {
        if (objects.get("com.yy.mobile.js.UnionScenePacketJsBridge") == null) {
            objects.put("com.yy.mobile.js.UnionScenePacketJsBridge", new UnionScenePacketJsBridge());
        }
        ((UnionScenePacketJsBridge) objects.get("com.yy.mobile.js.UnionScenePacketJsBridge")).onCancelIntervalTime(iJSCallback);
        return null;
    }
    return "error:not match the method";
}

public void release() {
    if (objects == null || objects.values() == null) {
        return;
    }
    // The map is not cleared here, so later invoke calls reuse the released instances until inject
    // runs again.
    for (Object object : objects.values()) {
        if (object != null && object instanceof JsLifecycleProvider) {
            ((JsLifecycleProvider) object).release();
        }
    }
}

/**
 * Before inject has run, this returns false for every name.
 */
public boolean contains(String method) {
    if(methods != null){
        return methods.contains(method);
    }
    return false;
}
    public String getModuleName(){
        return "ui";
    }
}
