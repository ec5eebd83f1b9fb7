// Stand-in for the GL engine's entry point (a renderer that can't be had): holds the Context the host gives it.
package com.cmcm.gl.engine;

import android.content.Context;

public class GLEngine {
    private static final GLEngine INSTANCE = new GLEngine();
    private Context context;

    public static GLEngine getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
