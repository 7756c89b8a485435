/*
 * Finds this package's launcher activities through the package manager and starts them as a
 * launcher would, so the tests and Start open pages the same way. open registers DriveLoader with
 * Glide before building the activity, so picture URLs are answered from stubs/drive, then runs the
 * main looper until the picture shows.
 */
package britenex.javaforbeginners;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import drive.DriveLoader;

/** Opens the pages as Android's launcher does, with the stand-ins from stubs/ wired in. */
final class Pages {

    private Pages() {
    }

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    static List<ResolveInfo> launcherEntries() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().queryIntentActivities(launcherIntent().setPackage(app.getPackageName()), 0);
    }

    /** The launcher entry of the page with the given class name. */
    static ResolveInfo entry(String page) {
        // The match is on the class name's end after a dot, so "P01" finds a.b.P01 but not
        // a.b.XP01; a name with no entry throws IllegalArgumentException.
        return launcherEntries().stream().filter(entry -> entry.activityInfo.name.endsWith("." + page))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no launcher entry for " + page));
    }

    /** Opens the entry's page and runs its main looper until its picture, if it has one, is shown. */
    static Activity open(ResolveInfo entry) throws Exception {
        DriveLoader.register(RuntimeEnvironment.getApplication());
        Intent intent = launcherIntent().setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
        Activity page = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), intent)
                .setup().get();
        ImageView imageView = page.findViewById(R.id.imageView);
        // The loop runs only while a picture view exists and is still empty, so pages without
        // R.id.imageView go straight to the last idle; a picture that never arrives ends the wait
        // after ten seconds without failing.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && imageView != null && imageView.getDrawable() == null; Thread.sleep(10)) {
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idle();
        return page;
    }
}
