/*
 * Mediator.loadPreRollAd calls onPrerollAdFailed with NO_FILL and a null view when a subclass does
 * not override it; other calls carry the mediator and its view.
 */
package com.elmelia.ads.lw;

import android.view.View;

/**
 * Preroll events a mediator reports to its mediation manager.
 */
public interface MediationPrerollVideoListener {
    void onPrerollAdLoaded(Mediator mediator, View view);

    void onPrerollAdFailed(Mediator mediator, View view, LVDOConstants.LVDOErrorCode error);

    void onPrerollAdShown(Mediator mediator, View view);

    void onPrerollAdClicked(Mediator mediator, View view);

    void onPrerollAdCompleted(Mediator mediator, View view);
}
