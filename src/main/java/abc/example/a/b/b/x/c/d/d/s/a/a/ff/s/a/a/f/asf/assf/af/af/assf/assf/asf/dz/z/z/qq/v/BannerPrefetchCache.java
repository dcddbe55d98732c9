/*
 * Keeps prefetched banner ads in one process-wide instance so a later request can take a ready
 * banner instead of loading a new one. Every instance method locks the same object. getCacheCount
 * also removes banners that are no longer ready. addAdToCache and getAdFromCache call it first, so
 * they only act on ready entries.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.elmelia.ads.lw.LVDOBannerAd;
import com.elmelia.ads.lw.ElmeliaLogger;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BannerPrefetchCache {
	
	
	private static BannerPrefetchCache instance;
	private LinkedList<LVDOBannerAd> readyBanners;
	
	private AtomicBoolean isPrefetching ;
	private int maxCacheSize;

	
	private BannerPrefetchCache() {
		
		readyBanners = new LinkedList<LVDOBannerAd>();
		isPrefetching = new AtomicBoolean(false);
		maxCacheSize = 1;
	}
	
	public static synchronized BannerPrefetchCache getInstance() {
		if(instance == null) {
			instance = new BannerPrefetchCache();
		}
		return instance;
	}
	
	
	public synchronized int getCacheCount() {
		try {
			if (readyBanners.size() == 0)
				return 0;

			int tempCount = 0;
			int len = readyBanners.size() - 1;
			// Walks backwards so that removing index i leaves the lower indexes still to visit in
			// place; with three banners where only index 1 is not ready, index 1 is removed and
			// the count is 2.
			for(int i=len;i>=0;i--) {
				LVDOBannerAd b = readyBanners.get(i);
				if(!b.isReady()) {
					readyBanners.remove(i);
					continue;
				}
				tempCount++;
			}
			
			return tempCount;
		} catch(Exception e) {
			ElmeliaLogger.e("BannerPrefetch", "getCacheCount failed: "+e);
		}
		return 0;
	}
	
	
	public synchronized void clearCache() {
		try {
			for (int i=0;i<readyBanners.size();i++) {
				readyBanners.get(i).destroyView();
			}
			readyBanners.clear();
		} catch(Exception e) {
			ElmeliaLogger.e("BannerPrefetch", "clearCache failed: "+e);
		}
	}
	
	
	/** Keeps a prefetched banner while fewer than maxCacheSize ready ones are held; else it is destroyed. */
	public synchronized void addAdToCache(LVDOBannerAd banner) {
		if (getCacheCount() < maxCacheSize)
			readyBanners.add(banner);
		else
			banner.destroyView();
	}

	public synchronized LVDOBannerAd getAdFromCache() {
		try {
			if (getCacheCount() > 0) {
					// The head was just checked as ready; it leaves the cache and the caller now
					// owns it.
					return readyBanners.removeFirst();
			}
		} catch (Exception e) {
			ElmeliaLogger.e("BannerPrefetch", "getAdFromCache failed: "+e);
		}
		return null;
	}
	
	
	
	
}
