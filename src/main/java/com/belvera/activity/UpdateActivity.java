/*
 * Shows the update message cached during settings loading and lets the user open the stored Play
 * Store link or, when allowed, skip to MainActivity. Every value comes from StoreUserData keys
 * that SplashActivity writes: update_message, play_store_applink and skip.
 */
package com.belvera.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.belvera.R;
import com.belvera.databinding.ActivityUpdateBinding;
import com.belvera.helper.StoreUserData;

public class UpdateActivity extends AppCompatActivity {
    StoreUserData userStore;
    ActivityUpdateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update);
        userStore = new StoreUserData(this);
        binding.updateMessage.setText(userStore.getString("update_message"));
        binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(userStore.getString("play_store_applink"))));

            }
        });

        // The skip button appears only when the stored flag is exactly "1"; any other value hides
        // it, and then the update link is the only way on from this screen.
        if (userStore.getString("skip").equals("1")) {
            binding.btnSkip.setVisibility(View.VISIBLE);
        } else {
            binding.btnSkip.setVisibility(View.GONE);
        }

        binding.btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UpdateActivity.this, MainActivity.class));
                finish();
            }
        });

        // Setting a second listener replaces the one assigned above, so taps run this version,
        // which catches the ActivityNotFoundException thrown when no app can open the link.
        binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(userStore.getString("play_store_applink"))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
