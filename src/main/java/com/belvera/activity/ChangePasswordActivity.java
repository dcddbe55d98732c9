/*
 * The button checks the three fields in order and stops at the first problem. Only then are the
 * old and new passwords sent through AddShow, with the loader shown until a reply comes on either
 * path.
 */
package com.belvera.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_CHANGE_PASSWORD;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.belvera.R;
import com.belvera.databinding.ActivityChangePasswordBinding;
import com.belvera.helper.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Change password (request 10014) with the old and the new password, the new one typed twice.
 * An empty or mismatched field shows the error dialog and sends nothing.
 */
public class ChangePasswordActivity extends AppCompatActivity {
    ActivityChangePasswordBinding binding;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        loader = new CustomLoader(this, false);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateInputs();
            }
        });
    }

    private void validateInputs() {
        // Every field is trimmed before checking, so a field of only spaces counts as empty and
        // leading or trailing spaces never reach the server.
        String newPassword = binding.edtNewPassword.getText().toString().trim();
        if (binding.edtOldPassword.getText().toString().trim().isEmpty()) {
            CustomLoader.showErrorDialog(this, "Please enter old password");
        } else if (newPassword.isEmpty()) {
            CustomLoader.showErrorDialog(this, "Please enter new password");
        } else if (!newPassword.equals(binding.edtConfirmPassword.getText().toString().trim())) {
            CustomLoader.showErrorDialog(this, "Passwords do not match");
        } else {
            changePassword(newPassword);
        }
    }

    /**
     * The server's msg is shown whatever the status.
     */
    private void changePassword(String newPassword) {
        loader.showLoader();
        HashMap<String, String> map = new HashMap<>();
        // The old password is read from the field again rather than passed in. The checks above
        // have already made sure it is not empty.
        map.put("old_password", binding.edtOldPassword.getText().toString().trim());
        map.put("new_password", newPassword);
        new AddShow().handleCall(this, TAG_CHANGE_PASSWORD, map, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                // The loader is dismissed on both paths, so it never stays up after a reply.
                loader.dismissLoader();
                Log.d("ChangePasswordActivity", "onLoaded: " + response.toString());
                try {
                    // The reply is parsed as JSON text. A reply without msg throws JSONException,
                    // which is only logged, so no dialog appears.
                    CustomLoader.showErrorDialog(ChangePasswordActivity.this, new JSONObject(response.toString()).getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object response) {
                loader.dismissLoader();
                Log.d("ChangePasswordActivity", "onFailed: " + response.toString());
                // The failure reason is shown through its string form, as is.
                CustomLoader.showErrorDialog(ChangePasswordActivity.this, response.toString());
            }
        }, false);
    }
}
