// Stand-in for Facebook AccountKit's AccountKitActivity: asks for a phone number (an EditText, id
// android.R.id.edit, and a button, id android.R.id.button1) and returns it as the signed-in account, as an
// AccountKitLoginResult under AccountKitLoginResult.RESULT_KEY; Back returns a cancelled result.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;

import java.util.UUID;

public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";

    /**
     * Only TOKEN exists here, while AccountKit's ResponseType also has CODE.
     */
    public enum ResponseType {
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText phoneField = new EditText(this);
        phoneField.setId(android.R.id.edit);
        phoneField.setHint("Phone number");
        phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
        Button next = new Button(this);
        next.setId(android.R.id.button1);
        next.setText("Next");
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = phoneField.getText().toString().trim();
                if (number.isEmpty()) {
                    phoneField.setError("Enter your phone number");
                    return;
                }
                AccessToken accessToken = new AccessToken(UUID.randomUUID().toString());
                AccountKit.logIn(accessToken, new Account(UUID.randomUUID().toString(), new PhoneNumber(number)));
                finishWith(RESULT_OK, new AccountKitLoginResult(accessToken, false));
            }
        });
        layout.addView(phoneField);
        layout.addView(next);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED, new AccountKitLoginResult(null, true));
    }

    private void finishWith(int resultCode, AccountKitLoginResult result) {
        setResult(resultCode, new Intent().putExtra(AccountKitLoginResult.RESULT_KEY, result));
        finish();
    }
}
