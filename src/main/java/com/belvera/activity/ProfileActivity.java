/*
 * Shows the signed-in user's stored name, email and phone number, opens ChangePasswordActivity
 * from the password row and loads a banner.
 */
package com.belvera.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.belvera.R;
import com.belvera.databinding.ActivityProfileBinding;
import com.belvera.helper.AdConstants;
import com.belvera.helper.StoreUserData;

/**
 * The stored name, email and phone number; the password row opens ChangePasswordActivity.
 */
public class ProfileActivity extends AppCompatActivity {
    ActivityProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        // The three values are read only here in onCreate, so changes saved elsewhere show only
        // after the screen is created again.
        StoreUserData userStore = new StoreUserData(this);
        binding.userName.setText(userStore.getString("user_name"));
        binding.userEmail.setText(userStore.getString("user_email"));
        binding.userPhone.setText(userStore.getString("user_phone"));
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ProfileActivity.this, ChangePasswordActivity.class));
            }
        });
        // The banner is loaded last, after the profile views and click listeners are set.
        AdConstants.loadFbBanner(this, binding.adView);
    }
}
