package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.amazon.device.ads.Configuration;
import com.amazon.device.ads.MobileAdsLogger;

class ViewabilityConfigListener implements Configuration.a_2 {
  private static final String LOGTAG = "ja";
  private final MobileAdsLogger logger;
  private ViewabilityJsFetcher fetcher;

  /** At initialisation we need a ViewabilityJsFetcher. */
  ViewabilityConfigListener() {
    this(new ViewabilityJsFetcher(), new MobileAdsLoggerFactory());
  }

  /**
   * @param fetcher A {@link ViewabilityJsFetcher} object which handles fetching Javascript.
   * @param loggerFactory {@link MobileAdsLoggerFactory} that creates the logger
   */
  ViewabilityConfigListener(ViewabilityJsFetcher fetcher, MobileAdsLoggerFactory loggerFactory) {
    this.fetcher = fetcher;
    this.logger = loggerFactory.createLogger(LOGTAG);
  }

  /**
   * Starts the script fetch. Nothing is fetched until this callback runs.
   */
  @Override
  public void mG() {
    fetcher.fetchJavascript();
  }

  /**
   * Only logs a warning. No fetch is started or retried on this path.
   */
  @Override
  public void mH() {
    logger.w("Configuration fetching failed so Viewability Javascript fetch will not proceed.");
  }
}
