/*
 * Starts the local ad server, creates MainActivity through Robolectric, runs pending main-looper
 * work, and lays out the window at 1080 by 1920. It then prints the text of every visible TextView
 * in tree order and draws the screen into target/screen.png. Native graphics mode makes the draw
 * produce real pixels for the PNG.
 */
package com.app.resources;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.net.BindException;

import stub.adserver.StubAdServer;

/**
 * Starts the app as Android would (MainApplication, then the launcher activity) under Robolectric,
 * prints the texts on screen and writes target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    // the stand-in ad server of the app setting ad_server_url, up before the app starts
    @BeforeClass
    public static void startAdServer() throws Exception {
        stub.adserver.StubAdServer.start(18089);
    }

    @Test
    public void launch() throws Exception {
        try {
            // A second start on a port that is already bound throws BindException, which is caught
            // so the launch goes on against the server already listening there.
            StubAdServer.start(18089);
        } catch (BindException e) {
            System.out.println("The stand-in ad server's port is taken; the app's requests go to that server.");
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the main-looper tasks posted during setup so the screen has its content before it
        // is measured.
        ShadowLooper.idleMainLooper();
        View root = controller.get().getWindow().getDecorView();
        // EXACTLY specs force the decor view to 1080 by 1920, the bitmap's size, so the drawing
        // fills the whole image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }

    private static void printTexts(View view) {
        // Only a TextView's own visibility is checked: the recursion below still walks into every
        // group, including GONE ones, so a visible TextView inside a hidden group is printed too.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
