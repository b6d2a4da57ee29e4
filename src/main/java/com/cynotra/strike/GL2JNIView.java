/*
 * Runs the native engine on an OpenGL ES 2.0 surface: the renderer initializes it when the surface
 * is created, hands each new size to reset, and steps it every frame by the seconds since the
 * previous frame.
 */
package com.cynotra.strike;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GL2JNIView extends GLSurfaceView
    {
    public GL2JNIView(Context context)
        {
        super(context);
        // This must come before setRenderer, because GLSurfaceView throws once a renderer is set.
        setEGLContextClientVersion(2);
        setRenderer(new Renderer()
            {
            private long last;
            public void onSurfaceCreated(GL10 gl, EGLConfig config) { last = System.nanoTime(); GL2JNILib.init(); }
            public void onSurfaceChanged(GL10 gl, int width, int height) { GL2JNILib.reset(width, height); }
            public void onDrawFrame(GL10 gl)
                {
                long now = System.nanoTime();
                GL2JNILib.step((now - last) / 1e9f);
                last = now;
                }
            });
        }
    }
