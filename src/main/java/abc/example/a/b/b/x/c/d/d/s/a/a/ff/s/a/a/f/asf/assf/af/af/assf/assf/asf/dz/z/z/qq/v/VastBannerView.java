/*
 * Shows a VAST video ad inside a RelativeLayout banner. loadAd runs a VastAdFetcherTask, and a
 * successful parse sets adLoaded. For VPAID ads it keeps the raw VAST data; otherwise it keeps the
 * parser. The parse result also gives the yield listener its yield and priority. Playback starts
 * only when the view is attached to a window after loading: VPAID data runs in an AdSessionView,
 * and other ads play through an MVDOMediaPlayer. Changes in window focus and scroll visibility
 * pause and resume playback. Player and session events pass through the private mediaListener to
 * the listener given to loadAd.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.elmelia.ads.lw.LVDOAdSize;
import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.MVDOMediaPlayer;
import com.elmelia.ads.lw.MVDOVastXmlParser;
import com.elmelia.ads.lw.ElmeliaLogger;

@SuppressLint({"NewApi", "ViewConstructor"})
public class VastBannerView extends RelativeLayout implements
		AdSessionView.AdSessionListener, ViewTreeObserver.OnScrollChangedListener {
	private MVDOVastXmlParser vastParser;
	// Set by the first playVast after loading, so a later attach rebuilds the player at its
	// current position instead of zero.
	private boolean vastPlayStarted;
	private MVDOMediaPlayer mediaPlayer;

	private boolean adLoaded;
	private VastAdFetcherTask vastLoader;

	private boolean isVpaid;
	private String vastData;
	private AdSessionView sessionView;

	private BannerAdListener bannerListener;

	// Stops the view from being added again to the parent's observer on every layout pass.
	private boolean scrollListenerAdded;
	// Frame captured when playback is paused
	private Bitmap lastFrame;

	public VastBannerView(Activity activity, LVDOAdSize size) {
		super(activity);
		initView();
		
		// Each layout change tries to register the scroll listener. The method returns early until
		// a parent exists, and again once it is registered.
		addOnLayoutChangeListener(new OnLayoutChangeListener() {
			public void onLayoutChange(View v, int left, int top, int right,
					int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

				registerScrollListener(v);
			}
		});
	}


	// Gaining focus resumes only if the view is shown and more than 50 percent of it is visible in
	// its parent, so 60 resumes and exactly 50 does not. Losing focus always pauses.
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		ElmeliaLogger.d("ElmeliaBanner","onWindowFocusChanged..." + hasWindowFocus);
		if (hasWindowFocus) {
						
			View v = LVDOAdUtil.getViewParent(this);	
			if(v!= null && isShown()) {
				float viewPercentage = LVDOAdUtil.getViewDisplayPercentage(this, v);
				if(viewPercentage > 50) {
					ElmeliaLogger.d("ElmeliaBanner","onWindowFocusChanged more than 50%; should resume");
					resumeAd();				
				}
			}			
		} else if (hasWindowFocus == false) {
			ElmeliaLogger.d("ElmeliaBanner","onWindowFocusChanged; lost focus, should pause");
			pauseAd();
		}

		super.onWindowFocusChanged(hasWindowFocus);
	}

	// Acts only while an ad is loaded. It resumes above 50 percent visible and pauses otherwise.
	// Exceptions from the visibility helpers are logged and swallowed inside the observer
	// callback.
	@Override
	public void onScrollChanged() {
		try {
			View parent = LVDOAdUtil.getViewParent(this);
			float percentage = LVDOAdUtil.getViewDisplayPercentage(this, parent);
			if (isShown() && percentage > 50) {

				if (adLoaded) {
					resumeAd();
				}
			} else if(adLoaded){
				pauseAd();
			}
		} catch (Exception e) {
			ElmeliaLogger.e("ElmeliaBanner","Exception in Scrolling : "+e);
		}
	}

	// Sits between the player or session and the outer listener. Failure and close also clear
	// adLoaded, so scroll handling stops pausing and resuming.
	private BannerAdListener mediaListener =new BannerAdListener(){
		
		@Override
		public void notifyLoaded(View v) {
			if (bannerListener != null) {
				bannerListener.notifyLoaded(v);
			}
		}
		
		@Override
		public void notifyFailed(View v, LVDOConstants.LVDOErrorCode errorCode) {

			try {
				// Removing the children drops the player's view. A throw here is logged, so the
				// outer listener is still notified.
				removeAllViews();
			} catch (Throwable t) {
				ElmeliaLogger.e("ElmeliaBanner","onBannerLoadAdFailed", t);
			}

			if (bannerListener != null) {
				bannerListener.notifyFailed(v, errorCode);
			}

			adLoaded = false;		

		}

		@Override
		public void notifyClicked(View v) {
			if (bannerListener != null) {
				bannerListener.notifyClicked(v);
			}

		}

		@Override
		public void notifyClosed(View v) {
			if (bannerListener != null) {
				bannerListener.notifyClosed(v);
			}
			adLoaded = false;
		}

	};

	// Registers on the observer of the parent that getViewParent returns. That is the same parent
	// whose visible share onScrollChanged measures.
	private void registerScrollListener(View v) {
		if (v == null)
			return;

		View parent = LVDOAdUtil.getViewParent(v);
		// The flag is cleared when the view leaves the window, so the next layout after it is
		// attached again registers the listener anew.
		if (parent == null || scrollListenerAdded) 
			return;

		scrollListenerAdded = true;
		parent.getViewTreeObserver().addOnScrollChangedListener(this);

		ElmeliaLogger.d("ElmeliaBanner","added scroll changed wrappedBannerAdListener");
	}
	private void initView() {

		ViewGroup.LayoutParams parms = new ViewGroup.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(parms);
		setBackgroundColor(Color.WHITE);
	}

	// The outer listener is stored before the fetch starts, because both fetch callbacks notify it
	// through the field.
	void loadAd(String vastUrl, BannerAdListener bannerListener,
			final PriorityYieldListener yieldListener) {
		this.bannerListener = bannerListener;
		
		vastLoader = new VastAdFetcherTask(getContext(), new VastAdFetcherTask.FetchListener() {
			
			@Override
			public void onVastParsed(MVDOVastXmlParser vastParser) {
				adLoaded = true;
				
				// A VPAID ad keeps only the raw VAST data. Other ads keep the parser for playVast.
				VastBannerView.this.isVpaid = vastParser.isVpaid;
				if(isVpaid ){				
					vastData = vastParser.vastData;
				} else {
					VastBannerView.this.vastParser = vastParser;
				}
				
				// Yield and priority reach the yield listener before the load is reported, so they
				// are already set when notifyLoaded runs.
				yieldListener.setYield(vastParser.getYield());
				yieldListener.setPriority(vastParser.getPriority());				
				VastBannerView.this.bannerListener.notifyLoaded(VastBannerView.this);
			}
			
			@Override
			public void onFetchError(LVDOConstants.LVDOErrorCode errorCode) {
				VastBannerView.this.bannerListener.notifyFailed(VastBannerView.this, errorCode);
			}
		});
		
		// With debug enabled, the task gets the fixed test input instead of the given URL.
		vastLoader.execute(ChocolateInternal.debugEnabled ? "test vast" : vastUrl);
	}

	// Starts or resumes the ad on every attach. Any throwable is reported to the outer listener as
	// INTERNAL_ERROR.
	@Override
	protected void onAttachedToWindow() {
		
		ElmeliaLogger.d("ElmeliaBanner","onAttachedToWindow (top level) this: "+this); 
		
		super.onAttachedToWindow();
		try {
			if (this.isVpaid)
				showSessionAd();
			else
				playVast();
		} catch (Throwable t) {
			ElmeliaLogger.e("ElmeliaBanner","onAttachedToWindow (top level) FAILED: "+t);

			if (bannerListener != null)
				bannerListener.notifyFailed(this, LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		ElmeliaLogger.d("ElmeliaBanner","onDetachedFromWindow"); 
		// The observer is still the window's one here, the one the parent gave while attached.
		getViewTreeObserver().removeOnScrollChangedListener(this);
		scrollListenerAdded = false;
		super.onDetachedFromWindow();
		// Cancels any pending fetch, allowing interruption, when the view leaves the window.
		if (vastLoader != null) {
			vastLoader.cancel(true);
		}		
	}

	// Does nothing until an ad is loaded. The first call starts at position 0. Later calls rebuild
	// the player at the old player's current position, so a position of 7000 is passed on
	// unchanged.
	private void playVast() {
		if (adLoaded && !vastPlayStarted) {
			ElmeliaLogger.d("ElmeliaBanner","playVASTAd; calling playVastAdFromPosition");
			vastPlayStarted = true;
			playVastFromPosition(0);
		} else if (adLoaded && mediaPlayer != null) {
			ElmeliaLogger.d("ElmeliaBanner","playVASTAd; resuming");
			int position = mediaPlayer.getCurrentPosition();
			playVastFromPosition(position);
		}
	}

	// Replaces any earlier player. The old player's views and this layout's children are removed,
	// then the new player plays the stored parser from position, with lastFrame from the last
	// pause.
	private void playVastFromPosition(int position) {
		if (mediaPlayer != null) {
			mediaPlayer.removeAllViews();
		}
		ElmeliaLogger.d("ElmeliaBanner","playVastAdFromPosition");
		mediaPlayer = new MVDOMediaPlayer(getContext(),"inview");
				
		mediaPlayer.setOwner(this);
		mediaPlayer.setAdListener(mediaListener);
		removeAllViews();
		mediaPlayer.play(this,vastParser,position,lastFrame);

		
	}

	// Completion, cancellation and error all count as a close, which clears adLoaded and notifies
	// the outer listener. Other states are ignored.
	@Override
	public void onVPAIDAdStateChanged(SessionConfig.SessionState adState) {
		Log.d("ElmeliaBanner", "onVPAIDAdStateChanged. adState: "+adState.name());
		switch (adState) {
		case completed:
		case cancelled:
		case error:
			mediaListener.notifyClosed(this);
			break;
		default:
			break;
		}			
	}

	// Runs the VPAID data inline with autoplay and no close button. This view receives state
	// changes, and clicks are forwarded as banner clicks. All settings are applied before
	// startSession.
	private void showSessionAd() {
		sessionView = new AdSessionView(getContext());
		sessionView.setListeners(this, new OnClickListener() {
			@Override
			public void onClick(View v) {
				mediaListener.notifyClicked(VastBannerView.this);
				
			}
		});
		sessionView.setFullscreen(false);
		sessionView.setAutoPlay(true);
		sessionView.setCloseButtonVisible(false);
		sessionView.setAdData(vastData);
		removeAllViews();
		addView(sessionView);
		sessionView.startSession();
	}
	
	public void destroy(){
		ElmeliaLogger.d("ElmeliaBanner","destroyView");
		// Only clears adLoaded; the scroll listener goes when the view leaves the window.
		adLoaded = false;
	}

	public boolean isAdLoaded() {
		return adLoaded;
	}

	// A VPAID session pauses only while it is in progress. A playing video is paused and its
	// current frame is kept for the next rebuilt player.
	private void pauseAd() {
		if(isVpaid) {
			if(sessionView != null) {
				if(sessionView.getSessionState()== SessionConfig.SessionState.ad_session_in_progress) {
					sessionView.pauseSession();
				}
			}
		}else if(mediaPlayer != null ) {
			
			if( mediaPlayer.isPlaying()){				
				mediaPlayer.pause();
				lastFrame = mediaPlayer.getCurrentFrame();			
			} 
		}		
	}
	
	// Video resumes through the existing player without the isPlaying check that pauseAd uses.
	private void resumeAd() {
		if(isVpaid) {
			if(sessionView != null) {
				if(sessionView.getSessionState() == SessionConfig.SessionState.ad_session_in_progress) {
					sessionView.resumeSession();
				}
			}
		} else if (mediaPlayer != null) {				
			mediaPlayer.resume();

		}	
	}
}
