/*
 * WebViewClient for the player page that reports every navigation the page attempts as a click.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the VPAID player page in its WebView; a link the page opens counts as an ad click.
 */
class PlayerWebViewClient extends WebViewClient {
    private final View.OnClickListener clickListener;

    PlayerWebViewClient(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (clickListener != null)
            clickListener.onClick(view);
        // Returning true cancels the load in every case, with or without a listener. Only the view
        // is passed to the listener, not the url.
        return true;
    }
}
