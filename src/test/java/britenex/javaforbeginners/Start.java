/*
 * Makes a screenshot of one page: it opens the page through Pages.open, draws its window's decor
 * view into an ARGB bitmap of the same size and saves that as a PNG.
 */
package britenex.javaforbeginners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start under Robolectric, its host here: opens the page named by -Dpage (P01 when none is
 * named) from its launcher entry and writes what the screen shows to target/<page>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String page = System.getProperty("page", "P01");
        View screen = Pages.open(Pages.entry(page)).getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // FileOutputStream does not create folders, so target/ must already exist.
        try (OutputStream out = new FileOutputStream("target/" + page + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This class has no @After, so Glide is torn down here to leave the next run a fresh
        // Glide.
        Glide.tearDown();
    }
}
