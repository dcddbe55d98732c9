/*
 * Callbacks an app implements to follow a preroll ad through load, failure, display, click and
 * completion, and then the main content's MediaPlayer as it is prepared, fails with an error code
 * or completes.
 */
package com.elmelia.ads.lw;

import android.media.MediaPlayer;
import android.view.View;

/**
 * App-side callbacks of a PreRollVideoAd and of the main content played after it.
 */
public interface PrerollAdListener {
    void onPrerollAdLoaded(View adView);

    void onPrerollAdFailed(View adView, LVDOConstants.LVDOErrorCode errorCode);

    void onPrerollAdShown(View adView);

    void onPrerollAdClicked(View adView);

    void onPrerollAdCompleted(View adView);

    void onPrepareMainContent(MediaPlayer mediaPlayer);

    void onErrorMainContent(MediaPlayer mediaPlayer, int error);

    void onCompleteMainContent(MediaPlayer mediaPlayer);
}
