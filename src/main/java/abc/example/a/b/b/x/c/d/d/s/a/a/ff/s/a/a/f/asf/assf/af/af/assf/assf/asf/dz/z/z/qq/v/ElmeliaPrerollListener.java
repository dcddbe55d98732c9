/*
 * Adapts the media player's preroll callbacks to the mediation layer by forwarding each
 * PrerollAdListener method to the matching BaseAdListener method, adding the mediator given at
 * construction. Preroll events keep their names. The three MediaPlayer main-content events map to
 * onMainContentPrepared, onMainContentFailed and onMainContentCompleted.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.media.MediaPlayer;
import android.view.View;

import com.elmelia.ads.lw.BaseAdListener;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.MediationPrerollVideoListener;
import com.elmelia.ads.lw.Mediator;
import com.elmelia.ads.lw.Partner;
import com.elmelia.ads.lw.PrerollAdListener;

public class ElmeliaPrerollListener extends BaseAdListener implements PrerollAdListener {
    /**
     * The mediator is stored by the base class as mMediator, which every forwarded call passes as
     * its first argument.
     */
    ElmeliaPrerollListener(Mediator mediator, Partner partner, MediationPrerollVideoListener mediationListener) {
        super(mediator, partner, mediationListener);
    }

    @Override
    public void onPrerollAdLoaded(View view) {
        onPrerollAdLoaded(mMediator, view);
    }

    @Override
    public void onPrerollAdFailed(View view, LVDOConstants.LVDOErrorCode errorCode) {
        onPrerollAdFailed(mMediator, view, errorCode);
    }

    @Override
    public void onPrerollAdShown(View view) {
        onPrerollAdShown(mMediator, view);
    }

    @Override
    public void onPrerollAdClicked(View view) {
        onPrerollAdClicked(mMediator, view);
    }

    @Override
    public void onPrerollAdCompleted(View view) {
        onPrerollAdCompleted(mMediator, view);
    }

    /**
     * Main-content events carry the MediaPlayer instead of a View, and an error passes its integer
     * code through unchanged.
     */
    @Override
    public void onPrepareMainContent(MediaPlayer view) {
        onMainContentPrepared(mMediator, view);
    }

    @Override
    public void onErrorMainContent(MediaPlayer view, int errorCode) {
        onMainContentFailed(mMediator, view, errorCode);
    }

    @Override
    public void onCompleteMainContent(MediaPlayer view) {
        onMainContentCompleted(mMediator, view);
    }


}
