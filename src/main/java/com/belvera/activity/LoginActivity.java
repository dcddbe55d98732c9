/*
 * One click handler routes by view id to login validation, the forgot-password dialog or the
 * sign-up screen. A valid login goes through AddShow, which hands back a RegisterItem. A
 * successful login starts the settings request, copies its values into preferences and opens the
 * main screen, and the main screen also opens when that request fails. Forgot password takes an
 * email in a dialog and shows the server's message.
 */
package com.belvera.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.models.RegisterItem;

import static add.Native.com.admodule.Constants.TAG_FORGOT_PASSWORD;
import static add.Native.com.admodule.Constants.TAG_LOGIN;
import static add.Native.com.admodule.Constants.TAG_SETTING;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.belvera.R;
import com.belvera.databinding.ActivityLoginBinding;
import com.belvera.databinding.ForgotPasswordDialogBinding;
import com.belvera.helper.CustomLoader;
import com.belvera.helper.StoreUserData;
import com.belvera.pojo.SettingPojo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login with email and password (request 10001). On status "1" AddShow has stored the token and
 * the user's id, name, email and phone; the settings are then fetched and stored as SingupActivity
 * does, and the main screen opens. Forgot password sends the email with request 10019; the sign-up
 * link opens SingupActivity.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityLoginBinding binding;
    CustomLoader loader;
    StoreUserData userStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flags are set before the layout is inflated, so the screen opens without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loader = new CustomLoader(this, false);
        userStore = new StoreUserData(this);

        binding.btnLogin.setOnClickListener(this);
        binding.forgotPassword.setOnClickListener(this);
        binding.openSignup.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A switch on R.id values needs them to be compile-time constants, which holds in an app
        // module.
        switch (view.getId()) {
            case R.id.btn_login:
                validateInputs();
                break;
            case R.id.forgot_password:
                showForgotPasswordDialog();
                break;
            case R.id.open_signup:
                startActivity(new Intent(LoginActivity.this, SingupActivity.class));
                // Login finishes itself, so back from sign-up leaves the app instead of returning
                // here.
                finish();
                break;
            default:
                break;
        }
    }

    private void validateInputs() {
        // Only emptiness is checked, and the email's format is left to the server.
        if (binding.edtEmail.getText().toString().trim().isEmpty()) {
            CustomLoader.showErrorDialog(LoginActivity.this, "Please enter email");
        } else if (binding.edtPassword.getText().toString().trim().isEmpty()) {
            CustomLoader.showErrorDialog(LoginActivity.this, "Please enter password");
        } else {
            loginUser();
        }
    }

    private void loginUser() {
        loader.showLoader();
        HashMap<String, String> map = new HashMap<>();
        // Both values are trimmed, as in validation, so the server gets exactly what was checked.
        map.put("email", binding.edtEmail.getText().toString().trim());
        map.put("password", binding.edtPassword.getText().toString().trim());
        new AddShow().handleCall(this, TAG_LOGIN, map, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();
                Log.d("LoginActivity", "onLoaded: " + response.toString());
                // For login, handleCall hands over a RegisterItem instead of a string, so this
                // cast holds. The other requests on this screen parse response.toString() instead.
                RegisterItem registerItem = (RegisterItem) response;
                if (registerItem.getStatus().equals("1")) {
                    // Settings are requested only after a successful login. A refused login shows
                    // the server's msg and stays on this screen.
                    fetchAppSettings();
                } else {
                    CustomLoader.showErrorDialog(LoginActivity.this, registerItem.getMsg());
                }
            }

            @Override
            public void onFailed(Object response) {
                loader.dismissLoader();
                Log.d("LoginActivity", "onFailed: " + response.toString());
                CustomLoader.showErrorDialog(LoginActivity.this, response.toString());
            }
        }, false);
    }

    private void fetchAppSettings() {
        loader.showLoader();
        // An empty map, because the settings request sends no fields of its own.
        new AddShow().handleCall(this, TAG_SETTING, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();
                Log.d("LoginActivity", "onLoaded: " + response.toString());
                // Gson parses the reply text into the settings model. Only status "1" writes the
                // preferences below.
                SettingPojo settingPojo = new Gson().fromJson(response.toString(), SettingPojo.class);
                if (settingPojo.getStatus().equals("1")) {
                    userStore.setString("telegram", settingPojo.getData().getTelegram());
                    userStore.setString("about_us", settingPojo.getData().getAbout_us());
                    userStore.setString("custom_support", settingPojo.getData().getCustomer_support());
                    userStore.setString("website", settingPojo.getData().getWebsite());
                    userStore.setString("how_it_works", settingPojo.getData().getHow_it_work());
                    userStore.setString("date", settingPojo.getData().getDate());
                    userStore.setString("info_msg", settingPojo.getData().getInfo_msg());
                    userStore.setString("how_to_join_room", settingPojo.getData().getHow_to_join_room());
                    // Some preference keys differ from the model names: getClick is stored as
                    // IS_AD_CLICKED, getBanner_click as bannerClick and getCustomer_support as
                    // custom_support. Readers must use these keys.
                    userStore.setString("IS_AD_CLICKED", settingPojo.getData().getClick());
                    userStore.setString("bannerClick", settingPojo.getData().getBanner_click());
                    // The update block's version, message, skip and link go under keys of their
                    // own.
                    userStore.setString("play_store_appversion", settingPojo.getData().getUpdate().getVersion());
                    userStore.setString("update_message", settingPojo.getData().getUpdate().getMessage());
                    userStore.setString("skip", settingPojo.getData().getUpdate().getSkip());
                    userStore.setString("play_store_applink", settingPojo.getData().getUpdate().getLink());
                }
                // Runs for any status, so a refused settings reply still opens the main screen
                // with whatever settings were stored before.
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onFailed(Object response) {
                loader.dismissLoader();
                Log.d("LoginActivity", "onFailed: " + response.toString());
                // A failed settings request also opens the main screen, so settings never block a
                // login that succeeded.
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        }, false);
    }

    private void showForgotPasswordDialog() {
        // Inflated with no parent, because the dialog provides the window the view goes into.
        final ForgotPasswordDialogBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.forgot_password_dialog, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();
        dialogBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty email keeps the dialog open and shows the error dialog above it.
                if (dialogBinding.edtEmail.getText().toString().trim().isEmpty()) {
                    CustomLoader.showErrorDialog(LoginActivity.this, "Please enter email");
                } else {
                    // The dialog closes before the request starts, so only the loader is on screen
                    // while it runs.
                    alertDialog.dismiss();
                    forgotPassword(dialogBinding.edtEmail.getText().toString().trim());
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Request 10019 sends the email; the server's msg is shown whatever the status.
     */
    private void forgotPassword(String email) {
        loader.showLoader();
        HashMap<String, String> map = new HashMap<>();
        map.put("email", email);
        new AddShow().handleCall(this, TAG_FORGOT_PASSWORD, map, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();
                Log.d("LoginActivity", "onLoaded: " + response.toString());
                try {
                    // A reply without msg throws JSONException, which is only logged, so nothing
                    // is shown.
                    CustomLoader.showErrorDialog(LoginActivity.this, new JSONObject(response.toString()).getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object response) {
                loader.dismissLoader();
                Log.d("LoginActivity", "onFailed: " + response.toString());
                // The failure reason is shown through its string form, as in the other requests on
                // this screen.
                CustomLoader.showErrorDialog(LoginActivity.this, response.toString());
            }
        }, false);
    }
}
