package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdEvent;
import com.amazon.device.ads.AdProperties;

/**
 * Event callback interface for ad events.
 */
public interface AdEventCallback {

  /**
   * Decides whether the URL handling should be overridden.
   * @param openExternal a boolean flag passed with the request
   * @return a boolean identifier indicating if the URL handling should be overridden.
   */
  public boolean shouldOverrideUrl(boolean openExternal);

  /**
   * Ad failed.
   * @param error an AdError object describing the failure.
   */
  public void onAdFailed(AdError error);

  /**
   * Ad is loaded.
   * @param properties an AdProperties object containing properties of the loaded ad.
   */
  public void onAdLoaded(AdProperties properties);

  /**
   * Ad event is fired.
   * @see com.amazon.device.ads.AdEvent
   * @param adEvent an AdEvent object indicating the type of event being fired.
   */
  public void onAdEvent(AdEvent adEvent);

  /**
   * An ad is opened.
   */
  public void onAdOpened();

  /**
   * An ad is closed.
   */
  public void onAdClosed();

  /**
   * Get the limit of how many times the ad should be retried.
   */
  public int getRetryLimit();

  /**
   * An ad is expired.
   */
  public void onAdExpired();
}
