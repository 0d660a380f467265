/*
 * Starts StubServer on a free loopback port once before the test and stops it after. Its URL goes
 * into the mchelp.server system property before the activity is built, so the app's requests go to
 * the stub. The test waits until the host fragment's subject list has items. It then walks the
 * view tree for visible texts and draws the decor view into a bitmap that it saves as a PNG.
 */
package com.valrira.mchelp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.mchelp.activity.MainActivity;
import com.valrira.mchelp.fragment.HostFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The start (README): the server stand-in with its sample data on loopback, then MainActivity as
 * the app starts it, reporting the texts on screen and a picture of it in target/start.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The mchelp.data property can point at another data folder; otherwise stubs/data is used,
        // relative to the working directory.
        server = new StubServer(new File(System.getProperty("mchelp.data", "stubs/data")));
        // Port 0 lets the system choose a free port; getUrl then reads the real one from the
        // server.
        server.start(0);
        System.setProperty("mchelp.server", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HostFragment host = (HostFragment) activity.fragments[0];
        // fragments[0] is cast to HostFragment; waiting until its subject list has items shows
        // that the stub's answers have arrived and been shown.
        Api.waitUntil(() -> host.rvIndexSubject.getAdapter().getItemCount() > 0);
        Api.settle();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("SCREEN TEXTS:" + texts);
        // The size follows the w360dp-h640dp-xxhdpi qualifiers at three pixels per dp, so the
        // width is 1080 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode set on the class lets draw produce real pixels in the bitmap.
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, as it does under Maven; FileOutputStream does not
        // create folders.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN PICTURE: target/start.png " + root.getWidth() + "x" + root.getHeight());
    }

    /**
     * Depth-first walk that puts each visible, non-empty TextView's text on its own indented line;
     * buttons and edit fields count because they are TextViews. isShown is false when the view or
     * any ancestor is not visible, so a hidden group's whole subtree is skipped.
     */
    static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
