package com.pritalia.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalia.AppTestSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the app's start, as Android starts it. The servers' stand-in runs on loopback (data
 * folder: system property backend.data, else stubs/data) with the app's endpoints pointed at it;
 * the manifest's launcher activity opens, the main looper settles, then the visible text is
 * printed and the screen saved to target/start.png.
 * Run: mvn test -Dtest=StartApp [-Dbackend.data=folder]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // startApp returns the launcher activity as the manifest names it.
        Activity activity = AppTestSupport.startApp();
        // Extra looper time, so data loaded after launch is on screen before it is read.
        AppTestSupport.settle(1000);

        // The decor view covers the whole window, including the bars drawn by the activity.
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
        System.out.println(text);

        // Needs a laid-out root, since createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // basedir comes from Maven. Elsewhere, target/ is resolved against the working directory.
        File png = new File(System.getProperty("basedir", "."), "target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first, in child order. A view that is not VISIBLE hides its whole subtree, and empty
     * texts are skipped.
     */
    private static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
