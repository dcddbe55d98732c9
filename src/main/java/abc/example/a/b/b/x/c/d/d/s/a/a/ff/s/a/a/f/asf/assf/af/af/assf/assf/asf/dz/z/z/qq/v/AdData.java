/*
 * Mutable holder for one ad's HTML, properties, items, identifiers, size and expiry, filled
 * through setters and read back through getters; only the expiry checks compute anything, and
 * iteration walks the item set.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.amazon.device.ads.AdProperties;

import java.util.Iterator;
import java.util.Set;

public class AdData implements Iterable<AdItem> {
    
    private String html;
    private AdProperties properties;
    private Set<AdItem> items;
    private String adId;
    private String creativeType;
    private boolean cached;
    private int width;
    private int height;
    /**
     * -1, or any negative value, means no expiry: isExpired then stays false however much time
     * passes.
     */
    private long expiresAt = -1;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public AdProperties getProperties() {
        return properties;
    }

    public void setProperties(AdProperties properties) {
        this.properties = properties;
    }

    public Set<AdItem> getItems() {
        return items;
    }

    public void setItems(Set<AdItem> items) {
        this.items = items;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public void setCreativeType(String creativeType) {
        this.creativeType = creativeType;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }
    
    public void setHeight(int height) {
        this.height = height;
    }
    
    public int getHeight() {
        return height;
    }
    
    
    public void setWidth(int width) {
        this.width = width;
    }
    
    public int getWidth() {
        return width;
    }
    
    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public boolean isExpired() {
        if (expiresAt < 0) {
            return false;
        } else {
            // Only a clock strictly later than expiresAt counts as expired: with expiresAt 5000, a
            // clock of 5000 gives false and 5001 gives true.
            return (System.currentTimeMillis() > expiresAt) ? true : false;
        }
    }

    public long getTimeToExpiry() {
        long now = System.currentTimeMillis();
        // Milliseconds left, e.g. expiresAt 10000 at now 9000 gives 1000; it turns negative once
        // expired, and with the default -1 it is -1 minus the current time.
        return expiresAt - now;
    }

    @Override
    public Iterator<AdItem> iterator() {
        // items stays null until setItems is called, so iterating before that throws
        // NullPointerException.
        return items.iterator();
    }
}
