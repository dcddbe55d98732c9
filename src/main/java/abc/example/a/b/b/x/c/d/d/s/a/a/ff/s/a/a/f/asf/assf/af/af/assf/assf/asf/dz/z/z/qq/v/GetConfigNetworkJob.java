/*
 * Posts the ad request JSON to the config URL and turns the response into an AdConfig stored on
 * the RequestResult. fetchConfig and handleResponse override hooks of NetworkJobThread. Parsing
 * also stores any A/B test for the placement through ChocolateInternal.setAbTest.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.elmelia.ads.lw.Chocolate;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.ElmeliaLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GetConfigNetworkJob extends NetworkJobThread {
    private AdRequestParams requestInfo;

    GetConfigNetworkJob(JobQueue jobQueue, String url, AdRequestParams requestInfo) {
        super(jobQueue, url, 777);
        ElmeliaLogger.d("testlogs","First Request To CHOCOLATE Server(GetConfig)");
        this.requestInfo = requestInfo;
    }

    @Override
    String fetchConfig(String url) throws Exception {
        ElmeliaLogger.d("GetConfigNetworkJobThread", "Get Config URL: " + url);
        HttpMessage httpMessage = new HttpMessage(url);
        JSONObject params = requestInfo.getRequestJson();
        return httpMessage.post(params.toString()).body;
    }

    private void parseConfigResponse(String response, RequestResult requestResult) {

        // A null response, or "insecure" in any letter case, gives result code 2 with
        // SECURITY_ERROR and no data.
        if (response != null && !(response.equalsIgnoreCase("insecure"))) {
            try {
                ElmeliaLogger.v("medlogs", "Start parsing segments and AB response...");
                AdConfig adConfig = new AdConfig();
                JSONObject respJSON = new JSONObject(response);
                // auction_id, secret, tracker_endpoint and partners are required. A missing one
                // throws JSONException, giving code 2 with INTERNAL_ERROR. Optional fields are set
                // only when present.
                adConfig.setAuctionId(respJSON.getString("auction_id"));
                adConfig.setSecret(respJSON.getString("secret"));
                if (respJSON.has("coppa")) {
                    adConfig.setCoppa(respJSON.getString("coppa"));
                }
                adConfig.setTrackerEndpoint(respJSON.getString("tracker_endpoint"));

                if (respJSON.has("cap")) {
                    JSONObject capJSON = respJSON.getJSONObject("cap");
                    ElmeliaLogger.d("GetConfigNetworkJobThread", "cap: " + capJSON);

                    if (capJSON.has("limit"))
                        adConfig.setCapLimit(getIntOr("limit", capJSON));
                    if (capJSON.has("interval")) {
                        String interval = capJSON.getString("interval");
                        // An interval other than "hour" or "day" leaves the unit unset.
                        // checkAdBlock and recordImpression then skip the cap, since both require
                        // a unit.
                        if (interval.equals("hour"))
                            adConfig.setCapInterval(AdConfig.CapInterval.hour);
                        else if (interval.equals("day"))
                            adConfig.setCapInterval(AdConfig.CapInterval.day);
                    }
                }
                // An unreadable pace or cap limit becomes 0, which checkAdBlock treats as no
                // limit.
                if (respJSON.has("pace"))
                    adConfig.setPace(getIntOr("pace", respJSON));

                if (respJSON.has("ad_enabled"))
                    adConfig.setAdEnabled(getBooleanOr("ad_enabled", respJSON, true));

                // Stored before the partners are parsed, so the A/B test is kept even when a later
                // field fails and the result is an error.
                JSONObject abTest = respJSON.optJSONObject("ab_test");
                if (abTest != null && requestInfo != null && requestInfo.getPlacementId() != null)
                    ChocolateInternal.setAbTest(Chocolate.getAppContext(), requestInfo.getPlacementId(), abTest);

                if (respJSON.has("reward_ad_complete_url")){
                    String rac = respJSON.getString("reward_ad_complete_url");
                    if (rac.startsWith("http://"))
                        rac = rac.replace("http://", "https://");
                    adConfig.setRewardAdCompleteUrl(rac);
                }

                // The uppercase key takes precedence over "s2s". Values starting with t or y in
                // any case count as true, for example "Yes". Anything else, such as "1", is false.
                // With neither key, setS2s is not called.
                if (respJSON.has("S2S")) {
                    String s2s = respJSON.getString("S2S");
                    if (s2s.toLowerCase().startsWith("t") || s2s.toLowerCase().startsWith("y")) {
                        adConfig.setS2s(true);
                    } else {
                        adConfig.setS2s(false);
                    }
                } else if (respJSON.has("S2S".toLowerCase())) {
                    String s2s = respJSON.getString("S2S".toLowerCase());
                    if (s2s.toLowerCase().startsWith("t") || s2s.toLowerCase().startsWith("y")) {
                        adConfig.setS2s(true);
                    } else {
                        adConfig.setS2s(false);
                    }
                }

                JSONArray networkConfigs = respJSON.getJSONArray("partners");
                adConfig.setPartners(PartnerFactory.parsePartners(networkConfigs));
                ElmeliaLogger.d("testlogs","Time Taken For Parsing...");
                // Success is set only after every field has parsed.
                requestResult.setResultCode(RequestResult.RESULT_SUCCESS);

                requestResult.setData(adConfig);
            } catch (JSONException je) {
                ElmeliaLogger.e("GetConfigNetworkJobThread", "Failed to convert json response to object", je);
                requestResult.setResultCode(2);
                requestResult.setErrorCode(LVDOConstants.LVDOErrorCode.INTERNAL_ERROR);
                requestResult.setException(je);
            }
        } else {
            requestResult.setResultCode(2);
            requestResult.setErrorCode(LVDOConstants.LVDOErrorCode.SECURITY_ERROR);
        }
    }

    /**
     * Returns the fallback when the key is missing or its value cannot be read as a boolean.
     */
    private boolean getBooleanOr(String key, JSONObject json, boolean fallback) {
        try {
            if (json.has(key))
                return json.getBoolean(key);
            else
                return fallback;
        } catch (JSONException e) {
        }
        return fallback;
    }

    /**
     * A missing key gives 0. If getInt fails, the value's string form is parsed as an integer, and
     * if that fails too the result is 0. For example, "abc" gives 0.
     */
    private int getIntOr(String key, JSONObject json) {
        try {
            if (json.has(key)) {
                return json.getInt(key);
            } else
                return 0;
        } catch (JSONException e) {
        }
        try {
            return Integer.parseInt(json.getString(key));
        } catch (Exception e) {
        }

        return 0;
    }

    @Override
    void handleResponse(String response, RequestResult requestResult) {
        parseConfigResponse(response, requestResult);
    }
}
