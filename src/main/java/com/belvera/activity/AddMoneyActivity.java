/*
 * Shows a screen for entering a wallet top-up amount. The add button shows an error dialog for a
 * blank entry and otherwise closes the screen. The back button acts as a system back press.
 */
package com.belvera.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.belvera.R;
import com.belvera.databinding.ActivityAddMoneyBinding;
import com.belvera.helper.CustomLoader;
import com.belvera.helper.StoreUserData;

public class AddMoneyActivity extends AppCompatActivity {
    ActivityAddMoneyBinding binding;
    StoreUserData userStore;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before the listeners below, since both read views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_money);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        userStore = new StoreUserData(AddMoneyActivity.this);
        loader = new CustomLoader(this, false);
        binding.addMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input, such as "  ", count as empty and show the
                // error.
                if (binding.edtAmount.getText().toString().trim().isEmpty()) {
                    CustomLoader.showErrorDialog(AddMoneyActivity.this, "Enter amount to add into wallet");
                } else {
                    // Any non-blank text, such as "abc", reaches this branch and closes the
                    // screen.
                    finish();
                }
            }
        });
    }
}
