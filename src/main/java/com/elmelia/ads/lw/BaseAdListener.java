/*
 * Relays ad events to one mediation listener. Each public constructor sets one listener kind and
 * leaves the other three null, so every forwarding method for a kind not set does nothing. Native
 * events pass along the mediator stored at construction, while the interstitial, rewarded and
 * preroll methods pass along the mediator they receive. Main-content video events are never
 * forwarded and are only logged.
 */
package com.elmelia.ads.lw;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Forwards view-level ad events of one mediator to the mediation listener it was built with.
 */
public class BaseAdListener {
    /**
     * Set once by the constructors; native events report this mediator rather than one passed in.
     */
    protected Mediator mMediator;
    /**
     * Stored for subclasses; no method here reads it.
     */
    protected Partner mPartner;
    private MediationBannerListener bannerListener;
    private MediationInterstitialListener interstitialListener;
    private MediationRewardVideoListener rewardListener;
    private MediationPrerollVideoListener prerollListener;

    public BaseAdListener(Mediator mediator, Partner partner, MediationBannerListener listener) {
        this(mediator, partner);
        bannerListener = listener;
    }

    public BaseAdListener(Mediator mediator, Partner partner, MediationInterstitialListener listener) {
        this(mediator, partner);
        interstitialListener = listener;
    }

    public BaseAdListener(Mediator mediator, Partner partner, MediationRewardVideoListener listener) {
        this(mediator, partner);
        rewardListener = listener;
    }

    public BaseAdListener(Mediator mediator, Partner partner, MediationPrerollVideoListener listener) {
        this(mediator, partner);
        prerollListener = listener;
    }

    /**
     * Shared setup for the four public constructors. It runs before each of them assigns its one
     * listener, so a listener of any other kind stays null.
     */
    private BaseAdListener(Mediator mediator, Partner partner) {
        mMediator = mediator;
        mPartner = partner;
    }

    public void onNativeLoaded(View view) {
        // Uses the stored mediator, because the view-level callback carries none of its own.
        if (bannerListener != null) bannerListener.onBannerAdLoaded(mMediator, view);
    }

    public void onNativeAdFailed(View view, LVDOConstants.LVDOErrorCode errorCode) {
        if (bannerListener != null) bannerListener.onBannerAdFailed(mMediator, view, errorCode);
    }

    public void onNativeAdClicked(View view) {
        if (bannerListener != null) bannerListener.onBannerAdClicked(mMediator, view);
    }

    public void onNativeAdClosed(View view) {
        if (bannerListener != null) bannerListener.onBannerAdClosed(mMediator, view);
    }

    public void onInterstitialLoaded(Mediator mediator, Object tag) {
        // Forwards the mediator it is given, which may differ from the stored one.
        if (interstitialListener != null) interstitialListener.onInterstitialLoaded(mediator, tag);
    }

    public void onInterstitialFailed(Mediator mediator, Object tag, LVDOConstants.LVDOErrorCode errorCode) {
        if (interstitialListener != null) interstitialListener.onInterstitialFailed(mediator, tag, errorCode);
    }

    public void onInterstitialShown(Mediator mediator, Object tag) {
        if (interstitialListener != null) interstitialListener.onInterstitialShown(mediator, tag);
    }

    public void onInterstitialDismissed(Mediator mediator, Object tag) {
        if (interstitialListener != null) interstitialListener.onInterstitialDismissed(mediator, tag);
    }

    public void onRewardedVideoLoaded(Mediator mediator, Object tag) {
        if (rewardListener != null) rewardListener.onRewardedVideoLoaded(mediator, tag);
    }

    public void onRewardedVideoShown(Mediator mediator, Object tag) {
        if (rewardListener != null) rewardListener.onRewardedVideoShown(mediator, tag);
    }

    public void onRewardedVideoShownError(Mediator mediator, Object tag, LVDOConstants.LVDOErrorCode errorCode) {
        // The rewarded listener gets no separate load-failure call here; only this show error
        // carries an error code.
        if (rewardListener != null) rewardListener.onRewardedVideoShownError(mediator, tag, errorCode);
    }

    public void onRewardedVideoCompleted(Mediator mediator, Object tag) {
        if (rewardListener != null) rewardListener.onRewardedVideoCompleted(mediator, tag);
    }

    public void onRewardedVideoDismissed(Mediator mediator, Object tag) {
        if (rewardListener != null) rewardListener.onRewardedVideoDismissed(mediator, tag);
    }

    public void onPrerollAdLoaded(Mediator mediator, View view) {
        if (prerollListener != null) prerollListener.onPrerollAdLoaded(mediator, view);
    }

    public void onPrerollAdFailed(Mediator mediator, View view, LVDOConstants.LVDOErrorCode errorCode) {
        if (prerollListener != null) prerollListener.onPrerollAdFailed(mediator, view, errorCode);
    }

    public void onPrerollAdShown(Mediator mediator, View view) {
        if (prerollListener != null) prerollListener.onPrerollAdShown(mediator, view);
    }

    public void onPrerollAdClicked(Mediator mediator, View view) {
        if (prerollListener != null) prerollListener.onPrerollAdClicked(mediator, view);
    }

    public void onPrerollAdCompleted(Mediator mediator, View view) {
        if (prerollListener != null) prerollListener.onPrerollAdCompleted(mediator, view);
    }

    public void onMainContentPrepared(Mediator mediator, MediaPlayer mediaPlayer) {
        // No listener receives main-content events; these three methods only write logs, at debug
        // level, or error level for a failure.
        ElmeliaLogger.d("BaseAdListener", "main content prepared: " + mediator);
    }

    public void onMainContentFailed(Mediator mediator, MediaPlayer mediaPlayer, int error) {
        ElmeliaLogger.e("BaseAdListener", "main content failed: " + mediator + " error: " + error);
    }

    public void onMainContentCompleted(Mediator mediator, MediaPlayer mediaPlayer) {
        ElmeliaLogger.d("BaseAdListener", "main content completed: " + mediator);
    }
}
