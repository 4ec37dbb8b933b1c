package com.telmeno.helpers;

import android.content.Context;

import java.io.File;

/**
 * Paths of the SDK's files.
 */
public class PathHelper {

    private final Context context;

    public PathHelper(Context context) {
        this.context = context;
    }

    /**
     * The SDK's working directory (".nao" in the external files dir, else in the internal one),
     * created if needed.
     */
    public String getWorkingDir() {
        File dir = context.getExternalFilesDir(".nao");
        if (dir == null) {
            dir = new File(context.getFilesDir(), ".nao");
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
