/*
 * Runs ScoreLineActivity against a local score-line server on a free port, with the static
 * Constant.BASE_URL set before the activity is built. It pumps the main looper for a fixed time so
 * responses can reach the screen, then stops the server and draws the decor view into a PNG.
 * Native graphics mode makes that drawing hold real pixels.
 */
package com.talsavel.youzy.jg01.UI.ScoreLine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.talsavel.youzy.jg01.Constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import scorelineapi.ScoreLineApiServer;

/**
 * Starts the app under Robolectric, its host here: ScoreLineActivity against the API's stand-in,
 * for -DcollegeId, -Dschoolname and -DprovinceId, then writes a screenshot of the window.
 * Not run by mvn test; run it with mvn test -Dtest=ScoreLineStart (see the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class ScoreLineStart {

    @Test
    public void start() throws Exception {
        ScoreLineApiServer server = ScoreLineApiServer.start(0);
        Constant.BASE_URL = "http://127.0.0.1:" + server.getPort() + "/";
        Constant.provinceId = System.getProperty("provinceId", Constant.provinceId);
        // Integer.getInteger falls back to 101 when -DcollegeId is missing or is not an integer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreLineActivity.class)
                .putExtra("CollegeId", Integer.getInteger("collegeId", 101))
                .putExtra("schoolname", System.getProperty("schoolname", "北方大学"));
        ScoreLineActivity activity = Robolectric.buildActivity(ScoreLineActivity.class, intent).setup().get();
        // A fixed 100 rounds, about two seconds plus idle time; a slower response is not waited
        // for and is missing from the screenshot.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        server.stop();

        View window = activity.getWindow().getDecorView();
        // Sized from the decor view, so a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // Relative to the working directory, so target must already exist there or
        // FileOutputStream throws.
        File file = new File("target/score-line.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
