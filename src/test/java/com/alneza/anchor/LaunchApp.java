/*
 * Boots the app headlessly. main sets the picture path and the graphics mode as system properties,
 * then runs the single launch test through JUnitCore so that Robolectric builds its sandbox.
 * launch starts a StubServer, points the app at it, starts the manifest's launcher activity and
 * lets the main looper run. It then takes a showing dialog over the activity as the screen on top,
 * prints every visible text under it depth-first and tries to draw it into a PNG. The server is
 * stopped even when launching fails.
 */
package com.alneza.anchor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * Starts the app as Android would (its Application, then the launcher activity of the manifest) under Robolectric,
 * against the server replacement, runs the main looper a few seconds, prints the texts on the screen on top and
 * saves a PNG of it. Run through the README's start command: LaunchApp [png path].
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    public static void main(String[] args) {
        if (args.length > 0) {
            // Passed as a system property because the test runs inside JUnitCore and receives no
            // arguments.
            System.setProperty("launch.png", args[0]);
        }
        // Native graphics draw the picture where Robolectric's native runtime has a library for this machine.
        String arch = System.getProperty("os.arch").replace("amd64", "x86_64");
        if (LaunchApp.class.getResource("/native/linux/" + arch + "/librobolectric-nativeruntime.so") != null) {
            // Set before the run starts, so the sandbox is created in native graphics mode.
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        Result result = new JUnitCore().run(LaunchApp.class);
        // JUnitCore reports nothing by itself, so each failure's stack trace is printed, and the
        // exit code tells the caller whether the run passed.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // Port 0, as in ServerRule; the real address is read back from baseUrl().
        StubServer server = StubServer.start(0);
        System.setProperty("anchor.server", server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The manifest's launcher entry, found the way a home screen finds it.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible.
            Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
            // Advances the paused main looper by three seconds, running the delayed posts and
            // replies that land on it in that span.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog may already be dismissed, so only one that is still showing counts
            // as on top.
            View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                    : activity.getWindow().getDecorView();
            System.out.println("Screen on top: " + (top == activity.getWindow().getDecorView()
                    ? activity.getClass().getSimpleName() : "a dialog over " + activity.getClass().getSimpleName()));
            printTexts(top);
            String png = System.getProperty("launch.png", "target/launch.png");
            savePng(top, new File(png));
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /** Without a native graphics library for this machine only the texts are shown. */
    private static void savePng(View view, File file) {
        try {
            // createBitmap rejects a zero width or height, which a view that was never laid out
            // has; a minimum of 1 keeps the call valid.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // getAbsoluteFile comes first, so a bare file name still has a parent directory to
            // create.
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + file);
        } catch (Throwable e) {
            System.out.println("No picture on this machine (" + e + "); the texts above are the screen.");
        }
    }
}
