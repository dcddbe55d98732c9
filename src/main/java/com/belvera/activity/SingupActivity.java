/*
 * Registers a new account from name, email, password, an optional sponsor code and a phone number
 * verified through Facebook Account Kit. Tapping or focusing the number field launches the Account
 * Kit phone flow, whose result returns in onActivityResult; loadAccountPhone then writes the
 * confirmed number into the field and locks it. validateInputs guards registerUser, which posts
 * the form under TAG_SIGNUP and on success saves the user's name, email, phone, id and token in
 * StoreUserData. Only after that does fetchAppSettings store server settings in the same store and
 * open MainActivity. Each server call shows the shared loader and dismisses it in both callbacks.
 */
package com.belvera.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.models.RegisterItem;

import static add.Native.com.admodule.Constants.TAG_SETTING;
import static add.Native.com.admodule.Constants.TAG_SIGNUP;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.google.gson.Gson;
import com.belvera.R;
import com.belvera.databinding.ActivitySingupBinding;
import com.belvera.helper.CustomLoader;
import com.belvera.helper.StoreUserData;
import com.belvera.pojo.SettingPojo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class SingupActivity extends AppCompatActivity implements View.OnClickListener {

    ActivitySingupBinding binding;
    CustomLoader loader;
    AccessToken accessToken;
    StoreUserData userStore;
    EditText numberField;
    /**
     * Set only from a confirmed account in loadAccountPhone. Registration reads the text box, not
     * this value.
     */
    private String phoneNumber;
    /**
     * Request code that ties onActivityResult back to the launch in phoneLogin; results with any
     * other code are ignored there.
     */
    public static int APP_REQUEST_CODE = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_singup);
        loader = new CustomLoader(this, false);
        userStore = new StoreUserData(this);

        numberField = findViewById(R.id.edt_number);
        // Logs the signing key hash on every start. Nothing else in this class uses its output.
        printKeyHashes();
        accessToken = AccountKit.getCurrentAccessToken();
        binding.btnSingup.setOnClickListener(this);
        binding.openSignin.setOnClickListener(this);
        binding.edtNumber.setOnClickListener(this);

        // Focus and click both start the phone flow, so the number is meant to come from
        // verification rather than typing. The field is disabled once a number has been loaded.
        binding.edtNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    phoneLogin();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // One listener serves all three views, and the view's id tells them apart.
        switch (view.getId()) {
            case R.id.btn_singup:
                validateInputs();
                break;
            case R.id.open_signin:
                startActivity(new Intent(SingupActivity.this, LoginActivity.class));
                // finish removes sign-up from the back stack, so pressing Back on the login screen
                // does not return here.
                finish();
                break;
            case R.id.edt_number:
                 phoneLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first empty field, so only one message shows at a time;
     * a blank name and a blank email report only the name. Values are trimmed, so a field holding
     * only spaces counts as empty. The sponsor code is not checked.
     */
    private void validateInputs() {
        if (binding.edtName.getText().toString().trim().isEmpty()) {
            CustomLoader.showErrorDialog(SingupActivity.this, "Please enter name");
        } else if (binding.edtEmail.getText().toString().trim().isEmpty()) {
            CustomLoader.showErrorDialog(SingupActivity.this, "Please enter email");
        } else if (binding.edtPassword.getText().toString().trim().isEmpty()) {
            CustomLoader.showErrorDialog(SingupActivity.this, "Please enter password");
        } else if (binding.edtNumber.getText().toString().trim().isEmpty()) {
            CustomLoader.showErrorDialog(SingupActivity.this, "Please enter number");
        } else  {
            registerUser();
        }
    }


    private void registerUser() {
        loader.showLoader();
        HashMap<String, String> map = new HashMap<>();
        map.put("name", binding.edtName.getText().toString().trim());
        map.put("email", binding.edtEmail.getText().toString().trim());
        map.put("password", binding.edtPassword.getText().toString().trim());
        map.put("phone", binding.edtNumber.getText().toString().trim());
        // Sent even when blank, as an empty string.
        map.put("code", binding.edtSponcerid.getText().toString().trim());
        new AddShow().handleCall(this, TAG_SIGNUP, map, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();
                Log.d("Signup", "User Info " + response.toString());
                // Unlike the other calls, this reply is cast straight to RegisterItem rather than
                // parsed from text. The call must deliver that type for TAG_SIGNUP, or the cast
                // throws ClassCastException.
                RegisterItem registerItem = (RegisterItem) response;
                // Any status other than "1" shows the server's msg and leaves the user on this
                // screen with nothing stored.
                if (registerItem.getStatus().equals("1")) {
                    userStore.setString("user_name", registerItem.getData().getData().getName());
                    userStore.setString("token", registerItem.getData().getToken());
                    userStore.setString("user_email", registerItem.getData().getData().getEmail());
                    userStore.setString("user_phone", registerItem.getData().getData().getPhone());
                    userStore.setString("user_id", registerItem.getData().getData().getUser_id());

                    // Runs only after the user data is stored. The loader dismissed above is shown
                    // again inside this call.
                    fetchAppSettings();
                } else {
                    CustomLoader.showErrorDialog(SingupActivity.this, registerItem.getMsg());
                }
            }

            @Override
            public void onFailed(Object response) {
                loader.dismissLoader();
                Log.d("SingupActivity", "onFailed: " + response.toString());
                CustomLoader.showErrorDialog(SingupActivity.this, response.toString());
            }
        }, false);
    }


    /**
     * Copies each server setting into StoreUserData under fixed keys. The update entries hold a
     * version, a message, a skip flag and a link.
     */
    private void fetchAppSettings() {
        loader.showLoader();
        HashMap<String, String> map = new HashMap<>();
        new AddShow().handleCall(this, TAG_SETTING, map, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();
                Log.d("SingupActivity", "onLoaded: " + response.toString());
                SettingPojo settingPojo = new Gson().fromJson(response.toString(), SettingPojo.class);
                // When the status is not "1", nothing is stored, but the navigation below still
                // happens.
                if (settingPojo.getStatus().equals("1")) {

                    userStore.setString("telegram", settingPojo.getData().getTelegram());
                    userStore.setString("about_us", settingPojo.getData().getAbout_us());
                    userStore.setString("custom_support", settingPojo.getData().getCustomer_support());
                    userStore.setString("website", settingPojo.getData().getWebsite());
                    userStore.setString("how_it_works", settingPojo.getData().getHow_it_work());
                    userStore.setString("date", settingPojo.getData().getDate());
                    userStore.setString("info_msg", settingPojo.getData().getInfo_msg());
                    userStore.setString("how_to_join_room", settingPojo.getData().getHow_to_join_room());
                    userStore.setString("IS_AD_CLICKED", settingPojo.getData().getClick());
                    userStore.setString("bannerClick", settingPojo.getData().getBanner_click());
                    userStore.setString("play_store_appversion", settingPojo.getData().getUpdate().getVersion());
                    userStore.setString("update_message", settingPojo.getData().getUpdate().getMessage());
                    userStore.setString("skip", settingPojo.getData().getUpdate().getSkip());
                    userStore.setString("play_store_applink", settingPojo.getData().getUpdate().getLink());
                }
                // Both this path and onFailed open MainActivity and close sign-up, so a failed
                // settings call never keeps a registered user on this screen.
                startActivity(new Intent(SingupActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onFailed(Object response) {
                loader.dismissLoader();
                Log.d("SingupActivity", "onFailed: " + response.toString());
                startActivity(new Intent(SingupActivity.this, MainActivity.class));
                finish();
            }
        }, false);
    }


    public void phoneLogin() {
        final Intent intent = new Intent(SingupActivity.this, AccountKitActivity.class);
        // The TOKEN response type asks Account Kit for an access token, which onActivityResult
        // checks before loading the account.
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder = new AccountKitConfiguration.AccountKitConfigurationBuilder(LoginType.PHONE, AccountKitActivity.ResponseType.TOKEN);
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
        startActivityForResult(intent, APP_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request from phoneLogin is handled. The result code is not checked; the outcome
        // is read from the login result extra instead.
        if (requestCode == APP_REQUEST_CODE) { // confirm that this response matches your request
            AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
            String toastMessage;
            accessToken = AccountKit.getCurrentAccessToken();
            // An error takes priority over a cancel, and a cancel over success. Each failure shows
            // only a toast and leaves the number field enabled.
            if (loginResult.getError() != null) {
                toastMessage = loginResult.getError().getErrorType().getMessage();
                Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
            } else if (loginResult.wasCancelled()) {
                toastMessage = "Login Cancelled";
                Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
            } else {
                // With a token, the phone number is fetched asynchronously through
                // loadAccountPhone.
                if (loginResult.getAccessToken() != null) {
                    loadAccountPhone();
                } else {
                    toastMessage = String.format("Success:%s...", loginResult.getAuthorizationCode().substring(0, 10));
                }
            }
        }
    }

    private void loadAccountPhone() {
        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
            @Override
            public void onSuccess(final Account account) {
                // Get Account Kit ID
                account.getId();

                // Get phone number
                PhoneNumber phoneNumber = account.getPhoneNumber();
                // The number's string form is kept in the field and then put into the text box.
                SingupActivity.this.phoneNumber=    phoneNumber.toString();

                // A disabled field takes no taps or focus, so the flow cannot reopen and the
                // verified number cannot be edited.
                binding.edtNumber.setEnabled(false);
                binding.edtNumber.setText(SingupActivity.this.phoneNumber);

            }

            @Override
            public void onError(final AccountKitError error) {
                // Handle Error
                Log.e("AccountKit", error.toString());
            }
        });
    }

    /**
     * For each signing signature of the named package, hashes the bytes with SHA, Base64-encodes
     * the digest and logs it under KEYHASH. A missing package or digest algorithm is caught and
     * printed, so the screen still opens.
     */
    private void printKeyHashes() {
        try {
            PackageInfo info;
            info = getPackageManager().getPackageInfo("com.belvera.app", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d("KEYHASH", keyHash);

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

}
