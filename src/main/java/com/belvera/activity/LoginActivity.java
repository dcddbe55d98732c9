package com.belvera.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.models.RegisterItem;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.belvera.R;
import com.belvera.databinding.ActivityLoginBinding;
import com.belvera.databinding.ForgotPasswordDialogBinding;
import com.belvera.helper.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login with email and password (request 10001). On status "1" AddShow has stored the token and
 * the user's id, name, email and phone, and the main screen opens. Forgot password sends the email
 * with request 10019; the sign-up link opens SingupActivity.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityLoginBinding binding;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loader = new CustomLoader(this, false);

        binding.btnLogin.setOnClickListener(this);
        binding.forgotPassword.setOnClickListener(this);
        binding.openSignup.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                validateInputs();
                break;
            case R.id.forgot_password:
                showForgotPasswordDialog();
                break;
            case R.id.open_signup:
                startActivity(new Intent(LoginActivity.this, SingupActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    private void validateInputs() {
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
        map.put("email", binding.edtEmail.getText().toString().trim());
        map.put("password", binding.edtPassword.getText().toString().trim());
        new AddShow().handleCall(this, 10001, map, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();
                Log.d("LoginActivity", "onLoaded: " + response.toString());
                RegisterItem registerItem = (RegisterItem) response;
                if (registerItem.getStatus().equals("1")) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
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

    private void showForgotPasswordDialog() {
        final ForgotPasswordDialogBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.forgot_password_dialog, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();
        dialogBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogBinding.edtEmail.getText().toString().trim().isEmpty()) {
                    CustomLoader.showErrorDialog(LoginActivity.this, "Please enter email");
                } else {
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
        new AddShow().handleCall(this, 10019, map, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();
                Log.d("LoginActivity", "onLoaded: " + response.toString());
                try {
                    CustomLoader.showErrorDialog(LoginActivity.this, new JSONObject(response.toString()).getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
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
}
