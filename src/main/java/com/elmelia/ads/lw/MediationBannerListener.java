/*
 * Each call carries the reporting mediator and its banner view, so a manager can tell partners
 * apart; failures add an error code.
 */
package com.elmelia.ads.lw;

import android.view.View;

/**
 * Banner events a mediator reports to its mediation manager.
 */
public interface MediationBannerListener {
    void onBannerAdLoaded(Mediator mediator, View view);

    void onBannerAdFailed(Mediator mediator, View view, LVDOConstants.LVDOErrorCode error);

    void onBannerAdClicked(Mediator mediator, View view);

    void onBannerAdClosed(Mediator mediator, View view);
}
