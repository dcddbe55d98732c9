// Stand-in for the Tapjoy SDK's TJPlacement: requestContent() answers on the main looper (fails while not
// connected or while Tapjoy.failLoads is set); showContent() opens no screen and reports the ready content
// shown, its video started and completed, and the content dismissed.
package com.tapjoy;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean ready;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public TJPlacementListener getListener() {
        return listener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Mirrors isContentReady; Tapjoy's turns true before content is fully cached.
     */
    public boolean isContentAvailable() {
        return ready;
    }

    public boolean isContentReady() {
        return ready;
    }

    public void requestContent() {
        Tapjoy.handler.post(new Runnable() {
            @Override
            public void run() {
                if (!Tapjoy.isConnected() || Tapjoy.failLoads) {
                    ready = false;
                    listener.onRequestFailure(TJPlacement.this,
                            new TJError(204, Tapjoy.isConnected() ? "No content available" : "Not connected"));
                    return;
                }
                ready = true;
                listener.onRequestSuccess(TJPlacement.this);
                listener.onContentReady(TJPlacement.this);
            }
        });
    }

    public void showContent() {
        if (!ready) {
            return;
        }
        ready = false;
        Tapjoy.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onContentShow(TJPlacement.this);
                if (videoListener != null) {
                    videoListener.onVideoStart(TJPlacement.this);
                    videoListener.onVideoComplete(TJPlacement.this);
                }
                listener.onContentDismiss(TJPlacement.this);
            }
        });
    }
}
