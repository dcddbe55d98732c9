/*
 * Records ad mediation events as tracking items and posts them to a server as one JSON batch. Each
 * public entry point builds an AuctionItem from a Mediator, a Partner or raw strings, then passes
 * the work to EventQueueManager as a Runnable, so store access and HTTP posting happen off the
 * caller's thread. Every runnable holds the AuctionStore singleton's monitor while it adds items
 * and, when sending, builds a payload from all stored groups and posts it. The store is cleared
 * only on HTTP 200, so items from a failed send stay for the next one. The track overloads only
 * store items; trackImmediate and sendImmediate also post.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.Mediator;
import com.elmelia.ads.lw.Partner;
import com.elmelia.ads.lw.ElmeliaLogger;

import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackingHelper {

	/**
	 * Stores one item per mediator, then posts the whole store unless some mediator has already
	 * won.
	 */
	public static void sendImmediate(final Context context, final List<Mediator> mediators) {
		
		EventQueueManager.getInstance().enqueue(new Runnable() {
			
			@Override
			public void run() {
				
				try {
					
					// Locking on the singleton keeps adds, payload building and clearing from
					// interleaving with saveItem's runnables, as long as getInstance returns the
					// same object on every call.
					synchronized (AuctionStore.getInstance(context)) {
						
						String url = null;
						
						for (int i = 0;(mediators != null) && (i < mediators.size());i++){
							
							Mediator mediator = mediators.get(i);
							
							// The first non-null getTrackingUrl() value becomes the post address for the whole
							// batch.
							if (url == null) {
								url = mediator.getTrackingUrl();
							}
						
							// createMediatorItem reads getStatus().getCode() and mPartner. If a
							// mediator lacks either, the exception lands in the outer catch, and
							// items added earlier in this loop stay stored.
							AuctionStore.AuctionItem item = createMediatorItem(mediator);
							AuctionStore.getInstance(context).addItem(item);
							
						}
						
						// The payload covers every group in the store, including items left over
						// from earlier failed posts, not only this batch.
						JSONObject json = buildPayload(context);
						
						// a won auction is not sent from here
						if (hasWon(mediators) == false) {
							
							if (url != null) {
	
								HttpMessage.HttpResponse result = new HttpMessage(url).post(json.toString());
								ElmeliaLogger.d("TrackingHelper", "trackEventSendImmediate: result: " + result);
								
								// Any other code, even another 2xx, leaves the items stored, so
								// they are included again in the next payload.
								if (result.responseCode == HttpURLConnection.HTTP_OK) {
									AuctionStore.getInstance(context).clear();
								}								
							}
						}
					}
					
				} catch (Throwable throwable) {
					// Any Throwable is logged here and nothing rethrows it, including a
					// JSONException or a failed post.
					ElmeliaLogger.e("TrackingHelper", "trackEventSendImmediate() failed, will re-try later.", throwable);
				}
			}
			
		});
    }

	/**
	 * A mediator counts as won when getStatus().getCode() equals WON's getCode(). Mediators whose getStatus() is null are
	 * skipped.
	 */
	private static boolean hasWon(List<Mediator> mediators) {
		boolean result = false;

		for (int i = 0; i < mediators.size(); i++){
			Mediator mediator = mediators.get(i);
			if ((mediator.getStatus() != null) && (mediator.getStatus().getCode().equals(LVDOConstants.AuctionState.WON.getCode()))) {
				result = true;
				break;
			}
		}
		
		return result;
	}

	/**
	 * Uses the mediator's status code as the measure. The item is only stored, and goes out with
	 * the next immediate send.
	 */
	public static void track(final Context context, final Mediator mediator) {
    	
    	AuctionStore.AuctionItem item = createMediatorItem(mediator);
        saveItem(context, false, item);
    }

	public static void track(final Context context, final Mediator mediator, final String measure) {
    	
    	AuctionStore.AuctionItem item = createMeasureItem(mediator, measure);
        saveItem(context, false, item);
    }

	/**
	 * partnerCount fills the response-time slot. For example, a partnerCount of 3 is sent as
	 * "response_time": "3".
	 */
	public static void track(final Context context, final Mediator mediator, final Partner partner, final int partnerCount, final String measure) {
    	
    	AuctionStore.AuctionItem item = createPartnerItem(mediator, partner, partnerCount, measure);
        saveItem(context, false, item);
    }

	/**
	 * sessionUrl is both saved on the item and used by saveItem as the post address.
	 */
	public static void trackImmediate(final Context context, final String mediatorId, final String measure, final String partnerId, final String yield, final String pri, final String responseTime, final String sessionSecret, final String sessionUrl) {
    	
    	AuctionStore.AuctionItem item = createItem(mediatorId, measure, partnerId, yield, pri, responseTime, sessionSecret, sessionUrl);
        saveItem(context, true, item);
    }

	/**
	 * Only the add is guaranteed. The try block covers just the send, so an exception from addItem
	 * is not caught here.
	 */
	private static void saveItem(final Context context, final boolean sendNow, final AuctionStore.AuctionItem item) {
    	
		EventQueueManager.getInstance().enqueue(new Runnable() {
			
			@Override
			public void run() {
				
				synchronized (AuctionStore.getInstance(context)) {
					
					AuctionStore.getInstance(context).addItem(item);
					
					if (sendNow) {
						
						try {

							// The address comes from this item alone, but the payload below holds
							// every stored group.
							String url = item.url;
							
							JSONObject json = buildPayload(context);
							
							HttpMessage.HttpResponse result = new HttpMessage(url).post(json.toString());
							ElmeliaLogger.d("TrackingHelper", "saveAuctionItem: result: " + result);
							
							if (result.responseCode == HttpURLConnection.HTTP_OK) {
								AuctionStore.getInstance(context).clear();
							}
							
						} catch (Throwable throwable) {
							ElmeliaLogger.e("TrackingHelper", "trackEventSendImmediate() failed", throwable);								
						}
					}
				}
			}
		});
    }

	/**
	 * The timestamp is taken when the item is created, not when it is sent. Queued items keep
	 * their original time.
	 */
	private static AuctionStore.AuctionItem createItem(final String mediatorId, final String measure, final String partnerId, final String yield, final String pri, final String responseTime, final String sessionSecret, final String sessionUrl) {
		
    	AuctionStore.AuctionItem item = new AuctionStore.AuctionItem();
        
    	item.mediatorId = mediatorId;
        item.measure = measure;
        item.partnerId = partnerId;
        item.yield = yield;
        item.pri = pri;
        item.responseTime = responseTime;
        item.timestamp = LVDOAdUtil.getTimestamp();
        item.secret = sessionSecret;
        item.url = sessionUrl;
        
        return item;
	}

	private static AuctionStore.AuctionItem createMediatorItem(final Mediator mediator) {
		// Numbers become strings through + "", so a yield of 2 becomes "2". getStatus() and
		// mPartner must be non-null.
		return createItem(mediator.getRequestId(), mediator.getStatus().getCode(), mediator.mPartner.getPartnerId(), mediator.mPartner.getYield() + "", mediator.mPartner.getPriority() + "", mediator.getElapsed() + "", mediator.getAuctionId(), mediator.getTrackingUrl());
	}

	private static AuctionStore.AuctionItem createMeasureItem(final Mediator mediator, final String measure) {
		return createItem(mediator.getRequestId(), measure, mediator.mPartner.getPartnerId(), mediator.mPartner.getYield() + "", mediator.mPartner.getPriority() + "", mediator.getElapsed() + "", mediator.getAuctionId(), mediator.getTrackingUrl());
	}

	private static AuctionStore.AuctionItem createPartnerItem(final Mediator mediator, final Partner partner, final int partnerCount, final String measure) {
		// Unlike the two methods above, the partner data comes from the given Partner, not from
		// mediator.mPartner.
		return createItem(mediator.getRequestId(), measure, partner.getPartnerId(), partner.getYield() + "", partner.getPriority() + "", partnerCount + "", mediator.getAuctionId(), mediator.getTrackingUrl());
	}

	/**
	 * Reads the store without taking its lock. Both callers in this class call it inside their
	 * synchronized block.
	 */
	public static JSONObject buildPayload(final Context context) throws JSONException {
		    	
    	JSONObject json = new JSONObject();
    	
    	json.put("version", "2.8.0");
    	json.put("auctions", buildAuctions(context));
    	
    	return json;
    }

    private static JSONArray buildAuctions(final Context context) throws JSONException {
		
    	JSONArray auctions = new JSONArray();
    	// Emits one JSON object per group, in the order getGroups returns them.
    	List<AuctionStore.AuctionGroup> groups = AuctionStore.getInstance(context).getGroups();
    	
    	for (int i = 0; i < groups.size(); i++) {
    		
    		AuctionStore.AuctionGroup group = groups.get(i);
    		
    		JSONObject json = new JSONObject();
        	
        	json.put("id", group.id);
        	// An empty group gives a null secret. org.json's put with a null value removes the
        	// key, so "secret" is left out.
        	json.put("secret", getSecret(group));
        	
        	JSONArray trackers = new JSONArray();
        	
        	// Each item becomes one tracker object. mediatorId, secret and url are not written per
        	// tracker.
        	for (int x = 0; x < group.items.size(); x++) {
        		
        		AuctionStore.AuctionItem item = group.items.get(x);
        		
        		JSONObject trackerJson = new JSONObject();

        		// Null fields are left out rather than written as JSON null.
        		if (item.measure != null) {
        			trackerJson.put("measure", item.measure);
        		}
        		
        		if (item.timestamp != null) {
        			trackerJson.put("timestamp", item.timestamp);
        		}

        		if (item.partnerId != null) {
        			trackerJson.put("partner_id", item.partnerId);
        		}
        		
        		if (item.pri != null) {
        			trackerJson.put("pri", item.pri);
        		}
        		
        		if (item.responseTime != null) {
        			trackerJson.put("response_time", item.responseTime);
        		}
        		
        		if (item.yield != null) {
        			trackerJson.put("yield", item.yield);
        		}
        		
        		trackers.put(trackerJson);
        	}
        	
        	json.put("trackers", trackers);
    	
        	auctions.put(json);
    	}

    	return auctions;
	}

	/**
	 * Every item in a group is assumed to share one secret, so only the first item's secret is
	 * used.
	 */
	private static String getSecret(AuctionStore.AuctionGroup group) {
		
		String secret = null;
		
		if ((group.items != null) && (group.items.isEmpty() == false)) {
			AuctionStore.AuctionItem item = group.items.get(0);
			secret = item.secret;
		}
		
		return secret;
	}
}
