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

public class AddShow {
    ProgressDialog progressDlg;
    public static final String adhTag = "adhh";


    /**
     * Builds one string of the form "name=M||model=X||imei=...||version=V||udid=U". Empty or null
     * manufacturer, model and version become "unknown". The serial is defaulted as well, but it is
     * not part of the output.
     */
    public static String getDeviceInfo(Context context) {
        String retStr;
        String sUDID = "";
        String manufactur          = Build.MANUFACTURER;
        String model               = Build.MODEL;
        String serial              = Build.SERIAL;
        // Fixed value sent in place of a real IMEI
        String IMEI = "3481156846581195";
        // sUDID starts empty, so the ANDROID_ID lookup always runs. Its result is not defaulted
        // and can be null.
        if (sUDID.equals("")) {
            sUDID = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        // This value is kept only if the package lookup throws. A null or empty versionName from
        // the lookup becomes "unknown" below.
        String versionName = "2.4.4";
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }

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


        retStr = "name=" + manufactur +
                "||model=" + model +
                "||imei=" + IMEI +
                "||version=" + versionName +                "||udid=" + sUDID;

        return retStr;
    }

    /**
     * Clears the field even when dismiss throws, so a repeated call does nothing.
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

    public void startDialog() {
        try {
            // Does nothing until CallFinalApi has created the dialog.
            if (progressDlg != null) {
                progressDlg.setMessage("Please Wait...");
                progressDlg.show();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
    public void handleCall(final Activity context, final int hId, Map<String, String> params, final ErrorListner listner, boolean showDialog) {
        try {

            // Joins the params as key=value pairs separated by "::", in the map's iteration order.
            // For example, {a=1, b=2} gives "a=1::b=2". A null or empty map still sends a request,
            // with an empty payload.
            StringBuilder finalString = new StringBuilder();


            if (params != null && params.size() > 0) {
                for (String key : params.keySet()) {
                    if (finalString.length() > 0) {
                        finalString.append("::");
                    }
                    finalString.append(key + "=" + params.get(key));
                }
            }

            CallFinalApi(context, listner, hId, finalString.toString(), showDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void CallFinalApi(final Activity context, final ErrorListner listner, final int hId, String finalString, final boolean showDialog) {
        // A new dialog is created for every call and replaces the field, once an earlier call's
        // dialog still up is dismissed. It cannot be cancelled by the user and closes only through
        // dissmissDialog.
        dissmissDialog();
        progressDlg = new ProgressDialog(context);
        progressDlg.setCancelable(false);
        try {


            String sessionKey = AndroidUtils.newSessionKey();
            final StoreUserData storeUserData = new StoreUserData(context);
            // The request payload and the device info are both encrypted under Constants.thing1
            // joined with the value from newSessionKey, and that same value goes out in the session
            // field, encrypted under Constants.thing.
            String data = Security.encrypt(finalString, Constants.thing1 + sessionKey);
            String info = Security.encrypt(getDeviceInfo(context), Constants.thing1 + sessionKey);

            Map<String, String> params = new HashMap<String, String>();

            params.put("session", Security.encrypt(sessionKey, Constants.thing).trim());
            String token = new StoreUserData(context).getString("token");
            if (token != null && token.length() > 0) {
                // No token is sent for ids 10001, 10002 and 10019 (login, signup and forgot
                // password). Every other id sends the stored token whenever one exists.
                if (hId != 10002 && hId != 10001 && hId != 10019) {
                    params.put("token", token);
                }
                // The stored payment fields are sent only for id 10023 and only when a token is
                // stored, because this check sits inside the token check.
                if (hId == 10023) {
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


            final Call<ResponseBody> call = AndroidUtils.callAPI(false).callData(params, AndroidUtils.ap3ply34It(getEndpoint(hId)), data, info);
            // The dialog is shown only after the call is built. If building throws, the outer
            // catch prints the error, no dialog appears and the listener is not told.
            if (showDialog) {
                startDialog();
            }
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The dialog is dismissed before the body is handled, so it closes even when
                    // parsing fails.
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

                        // A missing or empty body is reported as onFailed("Error"). Retrofit
                        // leaves body() null for non-2xx responses, so HTTP errors also end here.
                        if (string != null && string.length() > 0) {
                            if(hId==10023) {
                                // Responses are decrypted with Constants.thing3, not the key used
                                // for the request.
                                String deString = Security.decrypt(string, Constants.thing3);

                                handleReply(context, hId, deString, listner);
                            }else{
                                String deString = Security.decrypt(string, Constants.thing3);
                                handleReply(context, hId, deString, listner);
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
                    // Network failures pass the throwable's message, which may be null, to the
                    // listener.
                    listner.onFailed(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void CallFinalApi(final Activity context, final ErrorListner listner, final int hId, HashMap<String, String> params, final boolean showDialog) {
        dissmissDialog();
        progressDlg = new ProgressDialog(context);
        progressDlg.setCancelable(false);
        String sessionKey = AndroidUtils.newSessionKey();



    }

    /**
     * Login (10001) and signup (10002) replies are parsed as RegisterItem. On status "1" with
     * data, the token and profile are stored before onLoaded, so later calls carry the token. All
     * other known ids hand the decrypted string through unparsed. An id not listed gets no
     * callback at all. Any exception ends in onFailed with its message.
     */
    private void handleReply(Context context, int hId, String dString, ErrorListner listner) {

        try {
            final Gson gson = new Gson();

            if (hId == 10002) {
                RegisterItem registerItem = gson.fromJson(dString, RegisterItem.class);
                if (registerItem != null) {
                    if (registerItem.getStatus().equals("1")) {
                        if (registerItem.getData() != null) {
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
            } else if (hId == 10001) {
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
            } else if (hId == 10003) {
                listner.onLoaded(dString);

            } else if (hId == 10004) {
                listner.onLoaded(dString);
            } else if (hId == 10005) {

                listner.onLoaded(dString);

            } else if (hId == 10006) {
                listner.onLoaded(dString);
            } else if (hId == 10007) {
                listner.onLoaded(dString);
            } else if (hId == 10008) {
                listner.onLoaded(dString);
            } else if (hId == 10009) {
                listner.onLoaded(dString);
            } else if (hId == 10010) {
                listner.onLoaded(dString);
            } else if (hId == 10011) {
                listner.onLoaded(dString);
            } else if (hId == 10012) {
                listner.onLoaded(dString);
            } else if (hId == 10013) {
                listner.onLoaded(dString);
            } else if (hId == 10014) {
                listner.onLoaded(dString);
            } else if (hId == 10015) {
                listner.onLoaded(dString);
            } else if (hId == 10016) {
                listner.onLoaded(dString);
            } else if (hId == 10017) {
                listner.onLoaded(dString);
            } else if (hId == 10018) {
                listner.onLoaded(dString);
            } else if (hId == 10019) {
                listner.onLoaded(dString);
            } else if (hId == 10020) {
                listner.onLoaded(dString);
            } else if (hId == 10021) {
                listner.onLoaded(dString);
            } else if (hId == 10022) {
                listner.onLoaded(dString);
            } else if (hId == 10023) {
                listner.onLoaded(dString);
            } else if (hId == 10024) {
                listner.onLoaded(dString);
            } else if (hId == 10025) {
                listner.onLoaded(dString);
            } else if (hId == 10026) {
                listner.onLoaded(dString);
            } else if (hId == 10027) {
                listner.onLoaded(dString);
            } else if (hId == 10028) {
                listner.onLoaded(dString);
            } else if (hId == 10029) {
                listner.onLoaded(dString);
            }



        } catch (Exception e) {
            e.printStackTrace();
            listner.onFailed("Error : " + e.getMessage());
        }


    }


    /**
     * Maps a request id to its endpoint bytes. Any id outside 10001..10029 gets an empty array.
     */
    private byte[] getEndpoint(int hId) {

        switch (hId) {
            case 10001:
                return Constants.URL_LOGIN;
            case 10002:
                return Constants.URL_SIGNUP;
            case 10003:
                return Constants.URL_TODAY_MATCH;
            case 10004:
                return Constants.URL_BALANCE;
            case 10005:
                return Constants.URL_JOIN_MATCH;
            case 10006:
                return Constants.URL_COMPLETED_MATCH;
            case 10007:
                return Constants.URL_ONGOING_MATCH;
            case 10008:
                return Constants.URL_MATCH_DETAIL;
            case 10009:
                return Constants.URL_MATCH_RESULT;
            case 10010:
                return Constants.URL_TRANSACTION_COIN;
            case 10011:
                return Constants.URL_TRANSACTION_RS;
            case 10012:
                return Constants.URL_MAKE_REQUEST;
            case 10013:
                return Constants.URL_ADD_MONEY;
            case 10014:
                return Constants.URL_CHANGE_PASSWORD;
            case 10015:
                return Constants.URL_MY_STATISTICS;
            case 10016:
                return Constants.URL_USER_STATUS;
            case 10017:
                return Constants.URL_NOTIFICATION;
            case 10018:
                return Constants.URL_TOP_PLAYER;
            case 10019:
                return Constants.URL_FORGOT_PASSWORD;
            case 10020:
                return Constants.URL_SETTING;
            case 10021:
                return Constants.URL_PAYMENT;
            case 10022:
                return Constants.URL_GENERATECHECKSUN;
            case 10023:
                return Constants.URL_VERIFYCHECKSUN;
            case 10024:
                return Constants.URL_ADDCOIN;
            case 10025:
                return Constants.URL_REDEEM_OFFER;
            case 10026:
                return Constants.URL_TRANSACTION_REDEEM_HISTORY;
            case 10027:
                return Constants.URL_SPECTRE_LINK;
            case 10028:
                return Constants.URL_JOIN_TASK;
            case 10029:
                return Constants.URL_MY_MATCHES;


            default:
                return new byte[0];

        }
    }


}
