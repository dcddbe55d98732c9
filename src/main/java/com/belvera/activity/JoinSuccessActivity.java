/*
 * Confirmation screen after a match join. It sets the "is_match_join" flag in StoreUserData, shows
 * the text from the "match_detail" extra, loads a banner into the layout's ad view, and its back
 * control just calls onBackPressed.
 */
package com.belvera.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.belvera.R;
import com.belvera.databinding.ActivityJoinSuccessBinding;
import com.belvera.helper.AdConstants;
import com.belvera.helper.StoreUserData;

public class JoinSuccessActivity extends AppCompatActivity {
    StoreUserData storeUserData;
    ActivityJoinSuccessBinding successBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        successBinding = DataBindingUtil.setContentView(this, R.layout.activity_join_success);
        storeUserData=new StoreUserData(JoinSuccessActivity.this);
        // The "is_match_join" flag is set as soon as this screen opens, before the detail is
        // displayed.
        storeUserData.setBoolean("is_match_join", true);
        String detail = getIntent().getStringExtra("match_detail");
        successBinding.detail.setText(detail);
        AdConstants.loadFbBanner(JoinSuccessActivity.this,successBinding.adView);
        // The back control acts like the system back key and does not touch any stored state.
        successBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
