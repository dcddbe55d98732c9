// Stand-in for the Amazon ad SDK's internal AdController (not served; it would load ads from Amazon's ad
// servers): the controller behind one ad view. No Amazon ad loads here, so it stays in READY_TO_LOAD, load
// and show calls do nothing, and the queries answer "nothing loaded". The pause, modal, visible and activity
// flags it is given are kept.
package com.amazon.device.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.AdData;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.AdLayoutInfo;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.AdOptions;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.AdPlacement;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.AdPolicy;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.AdState;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.PreloadCallback;

public class AdController {
    private final Context context;
    private final AdData adData = new AdData();
    private final AdControlCallback adControlCallback = new AdControlCallback();
    private boolean paused;
    private boolean modal;
    private boolean visible;
    private Activity activity;

    public AdController(Context context, AdSize adSize) {
        this.context = context;
    }

    /** The ad's own answer to a close request: 0 sends CLOSED, 1 also closes the ad inside the SDK. */
    public static class AdControlCallback {
        public int jk() {
            return 0;
        }
    }

    public AdControlCallback getAdControlCallback() {
        return adControlCallback;
    }

    public AdState iT() {
        return AdState.READY_TO_LOAD;
    }

    public Context getContext() {
        return context;
    }

    public AdData getAdData() {
        return adData;
    }

    public void iP() {
        paused = true;
    }

    public void ja() {
        paused = false;
    }

    public boolean iQ() {
        return paused;
    }

    public void V(boolean modal) {
        this.modal = modal;
    }

    public boolean isModal() {
        return modal;
    }

    public void S(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void i(Activity activity) {
        this.activity = activity;
    }

    public Activity jg() {
        return activity;
    }

    public boolean jf() {
        return activity != null;
    }

    public void a(AdEvent event) {
    }

    public void a(SDKEvent event) {
    }

    public void jz() {
    }

    public void b(String timeout, boolean fromCache) {
    }

    public void a(String timeout, String callback, boolean precached, PreloadCallback preloadCallback) {
    }

    public void a(String timeout, PreloadCallback preloadCallback) {
    }

    public void loadUrl(String url) {
    }

    public void openUrl(String url) {
    }

    public boolean iJ() {
        return false;
    }

    public void a(boolean onTop, AdOptions options) {
    }

    public void iR() {
    }

    public void a(ViewGroup container, ViewGroup.LayoutParams layoutParams, boolean animates) {
    }

    public void a(ViewGroup.LayoutParams layoutParams) {
    }

    public AdLayoutInfo jU() {
        return null;
    }

    public AdPlacement jV() {
        return null;
    }

    public AdPlacement iW() {
        return null;
    }

    public boolean isInterstitial() {
        return false;
    }

    public void a(AdPolicy policy) {
    }

    public void a(Object recipient, boolean checkForRecipient, String payload) {
    }

    public void reload() {
    }

    public int iX() {
        return 0;
    }

    public int iY() {
        return 0;
    }

    public double iZ() {
        return 1.0;
    }

    public void jb() {
    }

    public void jc() {
    }

    public String jd() {
        return null;
    }

    public boolean je() {
        return false;
    }

    public void addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
    }

    public void removeOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
    }

    public View getRootView() {
        return null;
    }

    public String jh() {
        return null;
    }
}
