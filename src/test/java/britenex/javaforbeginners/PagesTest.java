/*
 * Checks every launcher page through Pages.open. The launcher must list exactly PAGES, each entry
 * opening a class of its own label whose layout has an ad slot and, only on P pages, a picture
 * view. Each slot must hold one black banner that leaves the layout when its page is destroyed,
 * and P01 to P13 must each show their own file. Glide is torn down after each test so a Glide
 * holding DriveLoader does not carry over.
 */
package britenex.javaforbeginners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import com.applovin.mediation.ads.MaxAdView;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesTest {

    /**
     * Kept in sorted order because it is compared with the labels after Collections.sort; the N
     * pages come first since 'N' sorts before 'P'.
     */
    private static final List<String> PAGES = Arrays.asList("N19", "N20", "P01", "P02", "P03", "P04", "P05", "P06", "P07",
            "P08", "P09", "P10", "P11", "P12", "P13");

    /** The picture id that each of P01..P13 loads, in page order. */
    private static final String[] PICTURES = {"11ghi9y3YHptnfh0GwewTzHOj7Em3MYy6",
            "1Ae9AKlfb820O-ENwjerR_vu_GIZZL9dr", "1eV7YszX08DJqhLyfB68nrKgXAWaR8wiA",
            "17bSIcdzDX1ZTXYpU6Kch3fIAd05RjaOq", "117S2zpHmWY0eGGk0R5PTPGih-_wX3Jcm",
            "1LUslBSXzL3rnnP0XMBd2gBp7GkKO2FUr", "1azs0Q4qv-pawoY60OGzX28RfIuU7Ak5c",
            "16J1GmoX8XjY7I1QoJu_Z2VrRwTRZ5Hgp", "1Vw5APl4wN_nEkLWvWtapKkMZXi4M2vn9",
            "1l0pZQxAlHdLXyG9PB_elyIwjjGqfv1eW", "130wBC9iX-VmoeL34iST3_YzZABIbdG-G",
            "1zhezgXpDahcHEsc3ohyjBhrU4Z6uBIR-", "14dm7ej-QBW6VRdYXU6B3m4pOog1Bb9bc"};

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void launcherListsEachPageAndOpensItWithItsOwnLayout() throws Exception {
        List<String> labels = new ArrayList<>();
        for (ResolveInfo entry : Pages.launcherEntries()) {
            String label = entry.loadLabel(RuntimeEnvironment.getApplication().getPackageManager()).toString();
            labels.add(label);
            Activity page = Pages.open(entry);
            // The launcher label must equal the activity's simple class name, which also ties the
            // sorted label list to the class names.
            assertEquals(label, page.getClass().getSimpleName());
            assertNotNull(page.findViewById(R.id.adLayout));
            // P pages must have an ImageView under that id and N pages must not, since
            // findViewById gives null there and null instanceof ImageView is false.
            assertEquals(label.startsWith("P"), page.findViewById(R.id.imageView) instanceof ImageView);
        }
        Collections.sort(labels);
        assertEquals(PAGES, labels);
    }

    @Test
    public void everyPageShowsABlackBannerOnceTheAdSdkIsInitialisedAndReleasesItOnDestroy() throws Exception {
        for (ResolveInfo entry : Pages.launcherEntries()) {
            Activity page = Pages.open(entry);
            LinearLayout adLayout = page.findViewById(R.id.adLayout);
            assertEquals(1, adLayout.getChildCount());
            View banner = adLayout.getChildAt(0);
            assertTrue(banner instanceof MaxAdView);
            // This compares the laid-out pixel height, so the banner's layout params must resolve
            // to banner_height.
            assertEquals(page.getResources().getDimensionPixelSize(R.dimen.banner_height), banner.getHeight());
            assertEquals(Color.BLACK, ((ColorDrawable) banner.getBackground()).getColor());
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(page);
            // The MaxAdView stub's destroy removes the view from its parent, so this holds only if
            // the page's onDestroy calls destroy on its banner.
            assertNull("the banner is released when its page is destroyed", banner.getParent());
        }
    }

    @Test
    public void eachPicturePageShowsItsOwnPicture() throws Exception {
        for (int i = 0; i < PICTURES.length; i++) {
            ImageView imageView = Pages.open(Pages.entry(String.format("P%02d", i + 1))).findViewById(R.id.imageView);
            Bitmap shown = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            Bitmap placeholder;
            try (InputStream file = new FileInputStream("stubs/drive/" + PICTURES[i] + ".png")) {
                placeholder = BitmapFactory.decodeStream(file);
            }
            // Only the centre pixel is compared, so scaling or cropping by the ImageView does not
            // matter as long as the centre colour stays the same.
            assertEquals(placeholder.getPixel(placeholder.getWidth() / 2, placeholder.getHeight() / 2),
                    shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        }
    }
}
