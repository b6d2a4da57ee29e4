// Stand-in for the native engine (libgl2jni, libopenal): logs and keeps each call;
// the website link is the bottom tenth of the surface.
package com.cynotra.strike;

import android.content.res.AssetManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GL2JNILib.class)
public class ShadowGL2JNILib
    {
    public static final List<String> calls = new ArrayList<>();
    private static int height;

    public static void clear() { calls.clear(); height = 0; }
    private static void call(String name, Object... args)
        {
        String call = name + List.of(args);
        Log.d("GL2JNILib", call);
        calls.add(call);
        }
    /**
     * The real class's static initializer never runs, because Robolectric uses this empty one
     * instead.
     */
    @Implementation protected static void __staticInitializer__() {}
    @Implementation protected static int touchbegan(float x, float y, int id) { call("touchbegan", x, y, id); return 0; }
    @Implementation protected static void touchmoved(float x, float y, int id) { call("touchmoved", x, y, id); }
    @Implementation protected static int touchended(float x, float y, int id)
        { call("touchended", x, y, id); return y >= height * 0.9f ? 2 : 0; }
    @Implementation protected static void init() { call("init"); }
    @Implementation protected static void reset(int width, int height) { ShadowGL2JNILib.height = height; call("reset", width, height); }
    @Implementation protected static void pause() { call("pause"); }
    @Implementation protected static void resume() { call("resume"); }
    @Implementation protected static void asset(AssetManager assetManager) { call("asset", assetManager); }
    @Implementation protected static void setupdir(String fpath) { call("setupdir", fpath); }
    @Implementation protected static void setlocalcn() { call("setlocalcn"); }
    @Implementation protected static void step(float s) { call("step", s); }
    @Implementation protected static void clean() { call("clean"); }
    @Implementation protected static void adshow(int height) { call("adshow", height); }
    }
