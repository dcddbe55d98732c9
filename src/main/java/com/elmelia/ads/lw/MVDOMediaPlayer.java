/*
 * Builds its own child views each time play() runs: a VideoView, a placeholder over it (the
 * supplied frame or a dark-gray view), and a close label. Listeners on the VideoView hide the
 * placeholder once prepared, fire complete trackers and report completion or error. Tracker URLs
 * come from the MVDOVastXmlParser given through play or setVastParser, and state changes go to the
 * AdSessionListener owner via report. getCurrentPosition and getCurrentFrame let a caller rebuild
 * the player in another container and resume from the same point with a matching still.
 */
package com.elmelia.ads.lw;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.AdSessionView;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.BannerAdListener;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.SessionConfig;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.TrackerTask;
import abc.example.chocolate.VastAdListener;
import abc.example.chocolate.VastAdView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.List;

/**
 * Plays the media file of a parsed VAST ad in a VideoView. A solid placeholder covers the video
 * until it is ready; a close control ends the ad. Impression, complete and click trackers are
 * fired, and the session state goes to the owner as well as to the listeners.
 */
public class MVDOMediaPlayer extends RelativeLayout implements VastAdView {
    private static final String TAG = "MVDOMediaPlayer";
    /**
     * Compared against "interstitial", "inview" and "preroll" to decide when the close control
     * becomes visible.
     */
    private final String adType;
    /**
     * Only PrerollAdListener and BannerAdListener implementations are told of clicks in click();
     * other listener types are stored but not called here.
     */
    private BaseAdListener adListener;
    private AdSessionView.AdSessionListener owner;
    private VastAdListener vastListener;
    private MVDOVastXmlParser vastParser;
    private VideoView videoView;
    private View placeholder;
    private TextView closeView;
    /**
     * Milliseconds to seek to when playback starts; getCurrentPosition also returns it while no
     * VideoView exists.
     */
    private int startPosition;
    /**
     * If non-null, shown as the placeholder image until the video is prepared.
     */
    private Bitmap startFrame;

    public MVDOMediaPlayer(Context context, String adType) {
        super(context);
        this.adType = adType;
        // Black shows around the centered VideoView wherever the video does not fill the player.
        setBackgroundColor(Color.BLACK);
    }

    public void setAdListener(BaseAdListener listener) { adListener = listener; }

    public void setOwner(AdSessionView.AdSessionListener owner) { this.owner = owner; }

    public void setVastParser(MVDOVastXmlParser parser) { vastParser = parser; }

    public void setListener(VastAdListener listener) { vastListener = listener; }

    /** Adds the player to the container and plays the ad from the position. */
    public void play(ViewGroup container, MVDOVastXmlParser parser, int position, Bitmap frame) {
        vastParser = parser;
        startPosition = position;
        startFrame = frame;
        // MATCH_PARENT in both directions makes the player cover the whole container.
        container.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        play();
    }

    public void loadAd(RelativeLayout container, MVDOVastXmlParser parser, int position, Bitmap frame) {
        // A second entry point that takes a RelativeLayout and forwards its arguments unchanged.
        play(container, parser, position, frame);
    }

    /** Plays the ad inside this view. */
    public void play() {
        // Clears the views from an earlier play, so repeated calls do not stack VideoViews and
        // close controls.
        removeAllViews();
        videoView = new VideoView(getContext());
        LayoutParams fill = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        fill.addRule(CENTER_IN_PARENT);
        addView(videoView, fill);
        if (startFrame != null) {
            ImageView frameView = new ImageView(getContext());
            frameView.setImageBitmap(startFrame);
            placeholder = frameView;
        } else {
            placeholder = new View(getContext());
            placeholder.setBackgroundColor(Color.DKGRAY);
        }
        // Added after the VideoView, so it draws on top and hides the video surface until
        // onPrepared.
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        closeView = new TextView(getContext());
        closeView.setText("X");
        closeView.setTextColor(Color.WHITE);
        closeView.setTextSize(20);
        closeView.setGravity(android.view.Gravity.CENTER);
        closeView.setBackgroundColor(Color.RED);
        // 40 dp converted to pixels: at density 2.0 the control is 80 px square.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        LayoutParams closeParams = new LayoutParams(size, size);
        closeParams.addRule(ALIGN_PARENT_TOP);
        closeParams.addRule(ALIGN_PARENT_RIGHT);
        // Added last, so it sits above both the video and the placeholder and gets touches in its
        // corner first.
        addView(closeView, closeParams);
        // Visible from the start only for interstitials. Other types except inview and preroll get
        // it on completion, and inview and preroll never show it.
        closeView.setVisibility("interstitial".equals(adType) ? VISIBLE : GONE);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses before notifying, so playback has stopped by the time the listeners and
                // the owner hear of the close; the player is not removed from its container here.
                pause();
                if (vastListener != null) vastListener.notifyClosed(MVDOMediaPlayer.this);
                report(SessionConfig.SessionState.cancelled);
            }
        });
        // Handles taps while the placeholder still covers the video.
        placeholder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                click();
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The placeholder is hidden and only now does the video get its touch listener, so
                // taps before preparation reach the placeholder's click instead.
                placeholder.setVisibility(GONE);
                videoView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, android.view.MotionEvent event) {
                        // Only ACTION_UP counts, so one tap fires the trackers once; returning
                        // true consumes the whole gesture.
                        if (event.getAction() == android.view.MotionEvent.ACTION_UP) click();
                        return true;
                    }
                });
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The VAST complete trackers fire before completed is reported to the owner.
                fire(vastParser.getCompletes());
                // For example, adType "rewardvideo" shows the close control here, while
                // "interstitial" already shows it.
                if (!"inview".equals(adType) && !"preroll".equals(adType)) closeView.setVisibility(VISIBLE);
                report(SessionConfig.SessionState.completed);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ElmeliaLogger.e(TAG, "playback failed: " + what + "/" + extra);
                if (vastListener != null) vastListener.notifyFailed(MVDOMediaPlayer.this, LVDOConstants.LVDOErrorCode.VIDEO_PLAYBACK_ERROR);
                report(SessionConfig.SessionState.error);
                // Returning true marks the error as handled, so VideoView shows no error dialog
                // and the completion listener is not called.
                return true;
            }
        });
        // Uri.parse throws on null, and getMediaUrl is null for a document without a MediaFile, so
        // such a parser needs a URL from setMediaUrl before play.
        videoView.setVideoURI(Uri.parse(vastParser.getMediaUrl()));
        // A start position of 0 plays from the beginning.
        videoView.seekTo(startPosition);
        videoView.start();
        // The loaded signal, the impression trackers and the shown signal all happen here, right
        // after start is requested, not when onPrepared runs.
        if (vastListener != null) vastListener.notifyLoaded(this);
        fire(vastParser.getImpressions());
        if (vastListener != null) vastListener.notifyShown(this);
        report(SessionConfig.SessionState.ad_session_in_progress);
    }

    /** Current position in ms. */
    public int getCurrentPosition() { return videoView != null ? videoView.getCurrentPosition() : startPosition; }

    public void pause() { if (videoView != null) videoView.pause(); }

    public void resume() { if (videoView != null) videoView.start(); }

    public boolean isPlaying() { return videoView != null && videoView.isPlaying(); }

    /** The frame at the current position, shown while the player is rebuilt. */
    public Bitmap getCurrentFrame() {
        // setDataSource with a header map reads the media URL itself, so this call can block for
        // as long as that read takes.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(vastParser.getMediaUrl(), new HashMap<String, String>());
            // getFrameAtTime takes microseconds: 2500 ms becomes 2,500,000 µs. The long literal
            // keeps the product from overflowing int past about 2,147,483 ms.
            return retriever.getFrameAtTime(getCurrentPosition() * 1000L);
        } catch (Exception e) {
            ElmeliaLogger.e(TAG, "frame capture failed: " + e);
            // Passing this null to play gives the plain dark-gray placeholder instead of a frame.
            return null;
        } finally {
            try {
                // release can itself throw; that is ignored, so the frame or null is still
                // returned.
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }

    private void click() {
        // Click trackers fire before the click-through opens, whether or not opening it succeeds.
        fire(vastParser.getClicks());
        if (vastParser.getClickThrough() != null) {
            try {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the view's context is not an
                // Activity.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(vastParser.getClickThrough())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                ElmeliaLogger.e(TAG, "click-through failed: " + e);
            }
        }
        if (vastListener != null) vastListener.notifyClicked(this);
        // A listener implementing both interfaces is told through both.
        if (adListener instanceof PrerollAdListener) ((PrerollAdListener) adListener).onPrerollAdClicked(this);
        if (adListener instanceof BannerAdListener) ((BannerAdListener) adListener).notifyClicked(this);
    }

    private void fire(List<String> trackers) {
        // An empty list sends nothing; otherwise all URLs go to one TrackerTask.
        if (!trackers.isEmpty()) new TrackerTask(getContext()).fireTrackers(trackers.toArray(new String[0]));
    }

    private void report(SessionConfig.SessionState state) {
        // With no owner set, state changes are dropped.
        if (owner != null) owner.onVPAIDAdStateChanged(state);
    }
}
