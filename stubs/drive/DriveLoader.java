// A small replacement for the picture host (https://drive.google.com/uc?id=<id>), which can't be
// reached here: a Glide loader for URLs that answers each such URL with the file stubs/drive/<id>.png,
// read for each request, and fails for any other URL or unknown id. Tests and the start register it.
package drive;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DriveLoader implements ModelLoader<GlideUrl, InputStream> {

    private static final Pattern URL = Pattern.compile("https://drive\\.google\\.com/uc\\?id=([\\w-]+)");

    private static final File FOLDER = new File("stubs/drive");

    /** Points Glide's loading of URLs at this replacement. */
    public static void register(Context context) {
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                        return new DriveLoader();
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
        return new LoadData<>(url, new Fetcher(url.toStringUrl()));
    }

    @Override
    public boolean handles(GlideUrl url) {
        // Every URL is claimed, so Glide's network loader is never reached; URLs that do not match
        // fail in loadData instead.
        return true;
    }

    private static class Fetcher implements DataFetcher<InputStream> {

        private final String url;

        private InputStream stream;

        Fetcher(String url) {
            this.url = url;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            Matcher matcher = URL.matcher(url);
            try {
                if (!matcher.matches()) {
                    throw new FileNotFoundException("no such picture: " + url);
                }
                stream = new FileInputStream(new File(FOLDER, matcher.group(1) + ".png"));
                callback.onDataReady(stream);
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
                // Nothing is left to release.
            }
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            // Reported as remote although it is read from a local file, so Glide treats and caches
            // it as a download.
            return DataSource.REMOTE;
        }
    }
}
