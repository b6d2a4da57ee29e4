/*
 * Declares the native entry points called by the activity and the view. The static block runs on
 * first use of the class, loading openal before gl2jni. The first call from onCreate therefore
 * loads both libraries before any other native work.
 */
package com.cynotra.strike;

import android.content.res.AssetManager;

public class GL2JNILib
    {
    static
        {
        System.loadLibrary("openal");
        System.loadLibrary("gl2jni");
        }
    public native static int touchbegan(float x, float y,int id);
    public native static void touchmoved(float x, float y,int id);
    /**
     * The activity treats a return value of 2 as a touch on the website link.
     */
    public native static int touchended(float x, float y,int id);
    public native static void init();
    public native static void reset(int width, int height);
    public native static void pause();
    public native static void resume();
    public native static void asset(AssetManager assetManager);
    public native static void setupdir(String fpath);
    public native static void setlocalcn();
    public native static void step(float s);
    public native static void clean();
    public native static void check();
    public native static void adshow(int height);
    }
