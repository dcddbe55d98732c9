package abc.example.chocolate;

/**
 * A view that plays a VAST ad and reports to a VastAdListener.
 */
public interface VastAdView {
}
