package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

import com.elmelia.ads.lw.ElmeliaLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;

/**
 * Serves the last saved response from a file in the app's files directory and refreshes that file
 * in the background.
 */
class CachedHttpMessage extends HttpMessage {
    private String cacheFileName;
    private Context context;

    CachedHttpMessage(Context context, String cacheFileName, String url) throws MalformedURLException {
        super(url);
        this.cacheFileName = cacheFileName;
        this.context = context;
    }

    @Override
    public String getString() throws IOException {
        String cacheDir = context.getFilesDir().getAbsolutePath();
        String filePath = cacheDir + "/" + cacheFileName;
        File file = new File(filePath);

        final StringBuilder cached = new StringBuilder(12000);
        //if the cache file exists            
        if (file.exists()) {
            //read data from cache
            char[] buffer = new char[8 * 1024];
            BufferedReader reader = new BufferedReader(new FileReader(file));
            // Read as saved, line breaks included, so an unchanged response equals the cache.
            for (int read; (read = reader.read(buffer)) != -1;) {
                cached.append(buffer, 0, read);
            }
            reader.close();

            //try to query data from network
            new Thread() {
                @Override
                public void run() {
                    try {
                        saveToCache(file, cached.toString());
                    } catch (Exception e) {
                        ElmeliaLogger.e("CachedHttpMessage", "getString() failed: ", e);
                    }
                }
            }.start();

            // The cached copy is returned at once. The background refresh only affects the next
            // call, so new data shows up one call later.
            ElmeliaLogger.d("CachedHttpMessage", "returning cached response: " + cached.length());
            return cached.toString();
        } else {
            ElmeliaLogger.d("CachedHttpMessage", "fetching remote data");
            // With no cache file, the first call blocks on the network, and IOException reaches
            // the caller.
            return saveToCache(file, null);
        }
    }

    private String saveToCache(File file, String cached) throws IOException {
        //query remote data
        String response = super.getString();

        //if cache data exists and is same as the new data received then return here
        if (null != cached && null != response && cached.equals(response)) {
            //don't write cache again
            ElmeliaLogger.d("CachedHttpMessage", "no need to save response again (same as cache): " + cached.length());
            // An identical response is not written again.
            return cached;
        }

        //cache the new data
        FileWriter out = new FileWriter(file);
        out.write(response);
        out.flush();
        out.close();

        ElmeliaLogger.d("CachedHttpMessage", "saved response into cache: " + (null != response ? response.length() : 0));
        return response;
    }
}
