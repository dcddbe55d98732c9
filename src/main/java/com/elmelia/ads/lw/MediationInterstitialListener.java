/*
 * Each call carries the reporting mediator and an untyped tag the mediator chooses, covering load,
 * show, click and dismissal; failures add an error code.
 */
package com.elmelia.ads.lw;

/**
 * Interstitial events a mediator reports to its mediation manager.
 */
public interface MediationInterstitialListener {
    void onInterstitialLoaded(Mediator mediator, Object tag);

    void onInterstitialFailed(Mediator mediator, Object tag, LVDOConstants.LVDOErrorCode error);

    void onInterstitialShown(Mediator mediator, Object tag);

    void onInterstitialClicked(Mediator mediator, Object tag);

    void onInterstitialDismissed(Mediator mediator, Object tag);
}
