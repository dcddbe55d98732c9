/*
 * Sends encrypted API requests for the app and hands the decrypted replies back through an
 * ErrorListner. A caller passes a request id and parameters to handleCall, which flattens them
 * into one string and passes it to CallFinalApi. CallFinalApi encrypts that string and a
 * device-info string under a fresh session key, adds the stored token and payment fields as the id
 * requires, and enqueues a Retrofit call to the endpoint chosen by getEndpoint. The reply is
 * decrypted and routed by handleReply, which stores the session data after signup or login. One
 * ProgressDialog field is shared across calls, so each new call replaces the previous call's
 * dialog.
 */
package add.Native.com.admodule;

import add.Native.com.admodule.models.RegisterItem;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each instance owns at most one progress dialog at a time, so calls made through one instance
 * share it.
 */
public class AddShow {
    /**
     * Set by CallFinalApi, shown by startDialog and cleared by dissmissDialog; it is null whenever
     * no call has made a dialog or the last one was dismissed.
     */
    ProgressDialog progressDlg;
    public static final String adhTag = "adhh";


    /**
     * Builds a "||"-separated list of key=value pairs from the build fields, the installed version
     * name and ANDROID_ID. For example, a device with no serial gives
     * "name=Acme||model=X1||imei=…||version=1.0||udid=abc" with serial turned into "unknown",
     * although serial is not in the returned string.
     */
    public static String getDeviceInfo(Context context) {
        String sUDID = "";
        String manufactur          = Build.MANUFACTURER;
        String model               = Build.MODEL;
        String serial              = Build.SERIAL;
        // Fixed value sent in place of a real IMEI
        String IMEI = "3481156846581195";
        // sUDID is always empty at this point, so ANDROID_ID is always read from the secure
        // settings.
        if (sUDID.equals("")) {
            sUDID = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        // This literal is kept only if the package lookup throws, since the exception is
        // swallowed.
        String versionName = "2.4.4";
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }

        // Null or empty fields become "unknown" so that no key=value pair in the result is left
        // without a value.
        if ( manufactur == null || manufactur.equals("") ){
            manufactur = "unknown";
        }
        if ( model == null || model.equals("") ){
            model = "unknown";
        }
        if ( versionName == null || versionName.equals("") ){
            versionName = "unknown";
        }
        if ( serial == null || serial.equals("") ){
            serial = "unknown";
        }


        return "name=" + manufactur +
                "||model=" + model +
                "||imei=" + IMEI +
                "||version=" + versionName +                "||udid=" + sUDID;
    }

    /**
     * The field is set to null even when dismiss throws, so a later call never reuses a dialog in
     * an unknown state.
     */
    public void dissmissDialog() {
        try {
            if (progressDlg != null) {
                if (progressDlg.isShowing()) progressDlg.dismiss();
                progressDlg = null;
            }
        } catch (Exception e) {
            progressDlg = null;
        }
    }

    /**
     * Does nothing unless CallFinalApi has already created a dialog, so it must run after that
     * method and before any dissmissDialog.
     */
    public void startDialog() {
        try {
            if (progressDlg != null) {
                progressDlg.setMessage("Please Wait...");
                progressDlg.show();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Joins the entries with "::", each written as key=value in the map's own iteration order. For
     * example, {a=1, b=2} from an ordered map gives "a=1::b=2". A null or empty map gives an empty
     * string, which is still sent.
     */
    public void handleCall(final Activity context, final int requestId, Map<String, String> params, final ErrorListner listner, boolean showDialog) {
        try {

            StringBuilder finalString = new StringBuilder();


            if (params != null && params.size() > 0) {
                for (String key : params.keySet()) {
                    if (finalString.length() > 0) {
                        finalString.append("::");
                    }
                    finalString.append(key + "=" + params.get(key));
                }
            }

            // Any exception here is only printed, and the listener gets no callback.
            CallFinalApi(context, listner, requestId, finalString.toString(), showDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the encrypted form fields and enqueues the request. Every outcome after the enqueue
     * reaches the listener through onLoaded or onFailed on the Retrofit callback.
     */
    public void CallFinalApi(final Activity context, final ErrorListner listner, final int requestId, String finalString, final boolean showDialog) {
        // A new dialog is created for every call and replaces the field, once an earlier call's
        // dialog still up is dismissed. It cannot be cancelled by the user and closes only through
        // dissmissDialog.
        dissmissDialog();
        progressDlg = new ProgressDialog(context);
        progressDlg.setCancelable(false);
        try {


            // A new session key is made for each call, so no two requests share the key their data
            // is encrypted under.
            String sessionKey = AndroidUtils.newSessionKey();
            final StoreUserData storeUserData = new StoreUserData(context);
            // The request payload and the device info are both encrypted under Constants.thing1
            // joined with the value from newSessionKey, and that same value goes out in the session
            // field, encrypted under Constants.thing.
            String data = Security.encrypt(finalString, Constants.thing1 + sessionKey);
            String info = Security.encrypt(getDeviceInfo(context), Constants.thing1 + sessionKey);

            Map<String, String> params = new HashMap<String, String>();

            // Only the session field is trimmed before it is sent; data and info go out exactly as
            // encrypt returns them.
            params.put("session", Security.encrypt(sessionKey, Constants.thing).trim());
            String token = new StoreUserData(context).getString("token");
            // The token goes out only if one is stored and the request is not signup, login or
            // forgot-password. The checksum fields are also added only when a token is stored.
            if (token != null && token.length() > 0) {
                if (requestId != Constants.TAG_SIGNUP && requestId != Constants.TAG_LOGIN && requestId != Constants.TAG_FORGOT_PASSWORD) {
                    params.put("token", token);
                }
                // The payment-verification fields are read from StoreUserData, so they must have
                // been saved there before this request is made; missing keys are sent as whatever
                // getString returns.
                if (requestId == Constants.TAG_VERIFYCHECKSUM) {
                    params.put("status", storeUserData.getString("status"));
                    params.put("checksumhash", storeUserData.getString("checksumhash"));
                    params.put("bankname", storeUserData.getString("bankname"));
                    params.put("orderid", storeUserData.getString("orderid"));
                    params.put("txnamount", storeUserData.getString("txnamount"));
                    params.put("txndate", storeUserData.getString("txndate"));
                    params.put("mid", storeUserData.getString("mid"));
                    params.put("txnid", storeUserData.getString("txnid"));
                    params.put("respcode", storeUserData.getString("respcode"));
                    params.put("paymentmode", storeUserData.getString("paymentmode"));
                    params.put("banktxnid", storeUserData.getString("banktxnid"));
                    params.put("currency", storeUserData.getString("currency"));
                    params.put("gatewayname", storeUserData.getString("gatewayname"));
                    params.put("respmsg", storeUserData.getString("respmsg"));

                }
            }


            // The request id picks the endpoint bytes, which pass through AndroidUtils.ap3ply34It
            // before use. An id that getEndpoint does not list gives an empty byte array.
            final Call<ResponseBody> call = AndroidUtils.callAPI(false).callData(params, AndroidUtils.ap3ply34It(getEndpoint(requestId)), data, info);
            // With showDialog false, the dialog is still created but never shown, and the next
            // call's dissmissDialog discards it.
            if (showDialog) {
                startDialog();
            }
            // The call runs asynchronously, and on Android, Retrofit delivers these callbacks on
            // the main thread, which the dialog and listener calls rely on.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The dialog closes before the body is read, so it goes away even when parsing
                    // later fails.
                    if (showDialog) {
                        dissmissDialog();
                    }


                    try {
                        String string = null;
                        ResponseBody body = response.body();
                        if (body != null) {
                            // The body can be read only once. If reading throws an IOException, it
                            // is printed and the listener gets onFailed with its message.
                            String bodyText = body.string();
                            if (bodyText != null) {
                                string = bodyText;
                            }
                        }

                        // Retrofit returns a null body for non-2xx responses, so those responses
                        // and empty bodies both end in onFailed("Error").
                        if (string != null && string.length() > 0) {
                            // Both branches decrypt with Constants.thing3 and pass the text to
                            // handleReply, so the verify-checksum id is treated like every other
                            // id here.
                            if(requestId==Constants.TAG_VERIFYCHECKSUM) {
                                String deString = Security.decrypt(string, Constants.thing3);

                                handleReply(context, requestId, deString, listner);
                            }else{
                                String deString = Security.decrypt(string, Constants.thing3);
                                handleReply(context, requestId, deString, listner);
                            }


                        } else {
                            listner.onFailed("Error");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        listner.onFailed(e.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (showDialog) {
                        dissmissDialog();
                    }
                    listner.onFailed(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void CallFinalApi(final Activity context, final ErrorListner listner, final int requestId, HashMap<String, String> params, final boolean showDialog) {
        dissmissDialog();
        progressDlg = new ProgressDialog(context);
        progressDlg.setCancelable(false);
        String sessionKey = AndroidUtils.newSessionKey();



    }

    /**
     * Signup and login replies are parsed into RegisterItem, and on success their session data is
     * stored. Every other listed id gets the decrypted text unchanged through onLoaded. Any
     * exception, such as a null status or nested data, becomes onFailed("Error : " + message).
     */
    private void handleReply(Context context, int requestId, String dString, ErrorListner listner) {

        try {
            final Gson gson = new Gson();

            if (requestId == Constants.TAG_SIGNUP) {
                RegisterItem registerItem = gson.fromJson(dString, RegisterItem.class);
                // When Gson returns null, for example for an empty string, neither listener method
                // is called.
                if (registerItem != null) {
                    // A status other than "1" is still delivered through onLoaded, so the caller
                    // must check getStatus itself to tell success from refusal.
                    if (registerItem.getStatus().equals("1")) {
                        if (registerItem.getData() != null) {
                            // Signup saves the profile under "name", "phone_number" and "email",
                            // while login uses "user_name", "user_phone" and "user_email". Code
                            // that reads these keys must know which request stored them.
                            StoreUserData storeUserData = new StoreUserData(context);
                            storeUserData.setString("token", registerItem.getData().getToken());
                            storeUserData.setString("user_id", registerItem.getData().getData().getUser_id());
                            storeUserData.setString("name", registerItem.getData().getData().getName());
                            storeUserData.setString("phone_number", registerItem.getData().getData().getPhone());
                            storeUserData.setString("email", registerItem.getData().getData().getEmail());
                            storeUserData.setString(Constants.REFERRAL_CODE, registerItem.getData().getData().getCode());
                            listner.onLoaded(registerItem);
                        } else {
                            listner.onFailed("Error");
                        }

                    } else {
                        listner.onLoaded(registerItem);
                    }
                }
            } else if (requestId == Constants.TAG_LOGIN) {
                RegisterItem registerItem = gson.fromJson(dString, RegisterItem.class);
                if (registerItem != null) {
                    if (registerItem.getStatus().equals("1")) {

                        if (registerItem.getData() != null) {
                            StoreUserData storeUserData = new StoreUserData(context);
                            storeUserData.setString("token", registerItem.getData().getToken());
                            storeUserData.setString("user_id", registerItem.getData().getData().getUser_id());
                            storeUserData.setString("user_name", registerItem.getData().getData().getName());
                            storeUserData.setString("user_phone", registerItem.getData().getData().getPhone());
                            storeUserData.setString("user_email", registerItem.getData().getData().getEmail());
                            storeUserData.setString(Constants.REFERRAL_CODE, registerItem.getData().getData().getCode());
                            listner.onLoaded(registerItem);
                        } else {
                            listner.onFailed("Error");
                        }
                    } else {
                        listner.onLoaded(registerItem);
                    }
                }
            } else if (requestId == Constants.TAG_TODAY_MATCH) {
                listner.onLoaded(dString);

            } else if (requestId == Constants.TAG_BALANCE) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_JOIN_MATCH) {

                listner.onLoaded(dString);

            } else if (requestId == Constants.TAG_COMPLETED_MATCH) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_ONGOING_MATCH) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_MATCH_DETAIL) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_MATCH_RESULT) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_TRANSACTION_COIN) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_TRANSACTION_RS) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_MAKE_REQUEST) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_ADD_MONEY) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_CHANGE_PASSWORD) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_MY_STATISTICS) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_USER_STATUS) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_NOTIFICATION) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_TOP_PLAYER) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_FORGOT_PASSWORD) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_SETTING) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_PAYMENT) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_GENRATECHECKSUM) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_VERIFYCHECKSUM) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_ADDCOIN) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_REDEEM_OFFER) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_REDEEM_TRANSACTION_HISTORY) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_SPECTRE_LINK) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_JOIN_TASK) {
                listner.onLoaded(dString);
            } else if (requestId == Constants.TAG_MY_MATCHES) {
                listner.onLoaded(dString);
            }



        } catch (Exception e) {
            e.printStackTrace();
            listner.onFailed("Error : " + e.getMessage());
        }


    }


    /**
     * Maps each request id to its endpoint bytes from Constants. Each id that handleReply routes
     * has a case here, and any other id falls to the empty array in the default case.
     */
    private byte[] getEndpoint(int requestId) {

        switch (requestId) {
            case Constants.TAG_LOGIN:
                return Constants.URL_LOGIN;
            case Constants.TAG_SIGNUP:
                return Constants.URL_SIGNUP;
            case Constants.TAG_TODAY_MATCH:
                return Constants.URL_TODAY_MATCH;
            case Constants.TAG_BALANCE:
                return Constants.URL_BALANCE;
            case Constants.TAG_JOIN_MATCH:
                return Constants.URL_JOIN_MATCH;
            case Constants.TAG_COMPLETED_MATCH:
                return Constants.URL_COMPLETED_MATCH;
            case Constants.TAG_ONGOING_MATCH:
                return Constants.URL_ONGOING_MATCH;
            case Constants.TAG_MATCH_DETAIL:
                return Constants.URL_MATCH_DETAIL;
            case Constants.TAG_MATCH_RESULT:
                return Constants.URL_MATCH_RESULT;
            case Constants.TAG_TRANSACTION_COIN:
                return Constants.URL_TRANSACTION_COIN;
            case Constants.TAG_TRANSACTION_RS:
                return Constants.URL_TRANSACTION_RS;
            case Constants.TAG_MAKE_REQUEST:
                return Constants.URL_MAKE_REQUEST;
            case Constants.TAG_ADD_MONEY:
                return Constants.URL_ADD_MONEY;
            case Constants.TAG_CHANGE_PASSWORD:
                return Constants.URL_CHANGE_PASSWORD;
            case Constants.TAG_MY_STATISTICS:
                return Constants.URL_MY_STATISTICS;
            case Constants.TAG_USER_STATUS:
                return Constants.URL_USER_STATUS;
            case Constants.TAG_NOTIFICATION:
                return Constants.URL_NOTIFICATION;
            case Constants.TAG_TOP_PLAYER:
                return Constants.URL_TOP_PLAYER;
            case Constants.TAG_FORGOT_PASSWORD:
                return Constants.URL_FORGOT_PASSWORD;
            case Constants.TAG_SETTING:
                return Constants.URL_SETTING;
            case Constants.TAG_PAYMENT:
                return Constants.URL_PAYMENT;
            case Constants.TAG_GENRATECHECKSUM:
                return Constants.URL_GENERATECHECKSUN;
            case Constants.TAG_VERIFYCHECKSUM:
                return Constants.URL_VERIFYCHECKSUN;
            case Constants.TAG_ADDCOIN:
                return Constants.URL_ADDCOIN;
            case Constants.TAG_REDEEM_OFFER:
                return Constants.URL_REDEEM_OFFER;
            case Constants.TAG_REDEEM_TRANSACTION_HISTORY:
                return Constants.URL_TRANSACTION_REDEEM_HISTORY;
            case Constants.TAG_SPECTRE_LINK:
                return Constants.URL_SPECTRE_LINK;
            case Constants.TAG_JOIN_TASK:
                return Constants.URL_JOIN_TASK;
            case Constants.TAG_MY_MATCHES:
                return Constants.URL_MY_MATCHES;


            default:
                return new byte[0];

        }
    }


}
