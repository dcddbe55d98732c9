/*
 * Gives the rest of the program named methods for one AdController fixed at construction; each
 * method passes its arguments straight through and returns the controller's result, keeping no
 * state and doing no checks of its own. Several pairs reach the same controller method and differ
 * only in a constant, such as the two load calls that pass false and true, and setOnTop reusing
 * applyOptions with null options.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.amazon.device.ads.AdController;
import com.amazon.device.ads.AdEvent;

/**
 * Wraps an AdController and forwards each call to it.
 */
public class AdControllerWrapper {
    /**
     * Final and set once, so a wrapper always talks to the same controller; a null passed to the
     * constructor is stored and fails with NullPointerException only on the first forwarded call.
     */
    private final AdController controller;

    /**
     * Wraps an AdController
     *
     * @param controller the AdController to be wrapped
     */
    public AdControllerWrapper(final AdController controller) {
        this.controller = controller;
    }

    public void pause() {
        controller.iP();
    }

    public boolean isPaused() {
        return controller.iQ();
    }

    public void fireEvent(final AdEvent eventToFire) {
        controller.a(eventToFire);
    }

    public void loadAd(final String timeout) {
        // Same controller call as loadAdFromCache; the false second argument is the only
        // difference.
        controller.b(timeout, false);
    }

    public void loadAdFromCache(final String timeout) {
        // Passes true where loadAd passes false, with the timeout string unchanged.
        controller.b(timeout, true);
    }

    /**
     * Passes all four arguments in the order received; loadWithCallback reaches a two-argument
     * controller method instead of filling in defaults here.
     */
    public void loadWithOptions(final String timeout, final String callback, final boolean precached, final PreloadCallback preLoadContent) {
        controller.a(timeout, callback, precached, preLoadContent);
    }

    public void loadWithCallback(final String timeout, final PreloadCallback prerenderCallback) {
        controller.a(timeout, prerenderCallback);
    }

    public void loadUrl(final String url) {
        controller.loadUrl(url);
    }

    public void openUrl(final String url) {
        controller.openUrl(url);
    }
    
    public boolean isLoading() {
        return controller.iJ();
    }

    public void setOnTop(final boolean onTop) {
        // Routes through applyOptions with null options, so a change to applyOptions also changes
        // this method.
        applyOptions(onTop, null);
    }

    public void applyOptions(final boolean onTop, final AdOptions tmpProperties) {
        controller.a(onTop, tmpProperties);
    }

    public void closeAd() {
        controller.iR();
    }

    public void setAdVisible(final boolean adOnScreen) {
        controller.S(adOnScreen);
    }

    public Context getContext() {
        return controller.getContext();
    }

    public void showInContainer(final ViewGroup containerToShowIn, final ViewGroup.LayoutParams layoutParameters,
            final boolean animates) {
        controller.a(containerToShowIn, layoutParameters, animates);
    }

    public void setLayoutParams(final ViewGroup.LayoutParams lp) {
        controller.a(lp);
    }

    public AdState getAdState() {
        return controller.iT();
    }

    public AdLayoutInfo getAdLayoutInfo() {
        return controller.jU();
    }

    public AdPlacement getAdPlacement() {
        return controller.jV();
    }

    public AdPlacement getCurrentPlacement() {
        return controller.iW();
    }

    public boolean isInterstitial() {
        return controller.isInterstitial();
    }

    public void setAdPolicy(final AdPolicy placementPolicy) {
        controller.a(placementPolicy);
    }

    /**
     * The recipient and payload go to the controller untouched; the wrapper neither checks
     * checkForRecipient nor acts on it itself.
     */
    public void sendMessage(final Object recipient, final boolean checkForRecipient, final String payload) {
        controller.a(recipient, checkForRecipient, payload);
    }

    public void reload() {
        controller.reload();
    }

    public void setModal(final boolean modal) {
        controller.V(modal);
    }

    public boolean isVisible() {
        return controller.isVisible();
    }

    public boolean isModal() {
        return controller.isModal();
    }

    public int getStatusCode() {
        return controller.iX();
    }

    public int getRetryCount() {
        return controller.iY();
    }

    public int getAdWidth() {
        // Reads the width from the controller's AdData on each call rather than caching it, so it
        // reflects whatever data the controller holds now; getAdHeight works the same way.
        return controller.getAdData().getWidth();
    }

    public int getAdHeight() {
        return controller.getAdData().getHeight();
    }

    public double getScaleFactor() {
        return controller.iZ();
    }

    public void resume() {
        controller.ja();
    }

    public void hide() {
        controller.jb();
    }

    public void show() {
        controller.jc();
    }

    public String getAdId() {
        return controller.jd();
    }

    public boolean isLoaded() {
        return controller.je();
    }

    public void attachToActivity(final Activity activity) {
        controller.i(activity);
    }

    public boolean isAttached() {
        return controller.jf();
    }

    public void addOnGlobalLayoutListener(final ViewTreeObserver.OnGlobalLayoutListener listener) {
        controller.addOnGlobalLayoutListener(listener);
    }

    public void removeOnGlobalLayoutListener(final ViewTreeObserver.OnGlobalLayoutListener listener) {
        controller.removeOnGlobalLayoutListener(listener);
    }

    public View getRootView() {
        return controller.getRootView();
    }

    public Activity getActivity() {
        return controller.jg();
    }

    public String getCreativeId() {
        return controller.jh();
    }
}
