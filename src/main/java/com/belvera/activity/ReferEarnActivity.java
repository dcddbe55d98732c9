package com.belvera.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belvera.R;
import com.belvera.databinding.ActivityReferEarnBinding;

public class ReferEarnActivity extends AppCompatActivity {
    ActivityReferEarnBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refer_earn);
    }
}
