/*
 * A single form-encoded POST whose path comes with each call and is resolved against the base URL
 * of the Retrofit that created it. The header map is sent as given.
 */
package add.Native.com.admodule;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app server's one call: the map goes as headers (session, token and the payment keys), the
 * encrypted payload and device info as the form fields data and info.
 */
public interface ApiInterface {
    @FormUrlEncoded
    @POST
    Call<ResponseBody> callData(@HeaderMap Map<String, String> headers, @Url String url, @Field("data") String data, @Field("info") String info);
}
