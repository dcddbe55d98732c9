/*
 * Runs a spin-the-wheel bonus. A tap picks a random result and plays two chained rotations on the
 * wheel. When they end, the screen either shows a bad-luck dialog or asks the server, under
 * TAG_ADDCOIN, to add the matching coins. The static spinClickabe flag blocks new taps from the
 * start of a spin until the server replies or the dialog is closed. Both the reward path and the
 * dialog start SpinTimerService and close the screen after a short delay.
 */
package com.belvera.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_ADDCOIN;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import com.belvera.R;
import com.belvera.databinding.ActivitySpinBinding;
import com.belvera.helper.AdConstants;
import com.belvera.helper.CustomLoader;
import com.belvera.helper.SpinTimerService;
import com.belvera.helper.StoreUserData;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SpinActivity extends AppCompatActivity {

    ActivitySpinBinding binding;
    CustomLoader loader;
    StoreUserData userStore;
    StartAppAd startAppAd;
    /**
     * Reward for the current spin. It is set in the final animation's end callback and passed to
     * awardCoins.
     */
    int coins = 0;
    /**
     * Static, so every instance of this screen shares it and it keeps its value after the screen
     * closes. startSpin sets it false, and each way out of a spin sets it back to true.
     */
    public static boolean spinClickabe = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_spin);
        loader = new CustomLoader(this, false);
        userStore = new StoreUserData(this);
        startAppAd = new StartAppAd(this);
        AdConstants.loadFbBanner(this, binding.adView);
        binding.btnSpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spinClickabe) {
                    // nextInt(3) gives 0, 1 or 2. That one value chooses both the wheel's stopping
                    // angle and the reward.
                    startSpin(new Random().nextInt(3));
                }
            }
        });

    }

    private void startSpin(final int value) {
        spinClickabe = false;
        // Rotates about the view's centre by 360 degrees minus 45 per step: value 1 gives 315
        // degrees, value 2 gives 270, and value 0 a full turn.
        final RotateAnimation spinAnimation = new RotateAnimation(0, (360) - (45 * value), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The duration grows as value falls: value 0 gives 1360 ms, value 1 gives 1315 ms and
        // value 2 gives 1270 ms.
        spinAnimation.setDuration(1000 + ((8 - value) * 45));
        spinAnimation.setInterpolator(new DecelerateInterpolator());
        // Keeps the wheel at its final angle after the animation instead of snapping back.
        spinAnimation.setFillAfter(true);
        binding.spinWheel.setDrawingCacheEnabled(true);
        // The XML spin plays first, and its end listener starts spinAnimation, so the computed
        // stop follows the free spin.
        RotateAnimation animation = (RotateAnimation) AnimationUtils.loadAnimation(binding.getRoot().getContext(), R.anim.spinrotate);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.spinWheel.startAnimation(spinAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Maps the result to coins: value 1 gives 5 and value 2 gives 10. Value 0 gives
                // none and opens the bad-luck dialog instead.
                switch (value) {
                    case 1:
                        coins = 5;
                        break;
                    case 2:
                        coins = 10;
                        break;
                    case 3:
                        coins = 15;
                        break;
                    case 4:
                        coins = 20;
                        break;
                        case 0:
                        showGeneralDialog("Bad luck try next time");
                        break;
                }
                // Only a winning value reaches the server. For value 0, closing the dialog is what
                // re-enables spinning.
                if (value != 0) {
                    awardCoins(coins);

                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        binding.spinWheel.startAnimation(animation);

    }

    private void awardCoins(int coins) {
        loader.showLoader();
        HashMap<String, String> map = new HashMap<>();
        // The amount travels as text, for example "5", together with a fixed title.
        map.put("amount", coins + "");
        map.put("title", "Spin Bonus");
        new AddShow().handleCall(this, TAG_ADDCOIN, map, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();
                Log.d("SpinActivity", "onLoaded: " + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.getString("status").equals("1")) {

                        Toast.makeText(SpinActivity.this, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                        // Records that a spin happened and starts the timer service before the
                        // screen closes.
                        userStore.setBoolean("isSpin", true);
                        startService(new Intent(SpinActivity.this, SpinTimerService.class));
                        userStore.setBoolean("startTimer", true);
                        spinClickabe = true;
                        final Handler handler = new Handler();
                        // Closes the screen half a second after a granted reward.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    } else {
                        // A refused reward re-enables the button and keeps the screen open for
                        // another try.
                        spinClickabe = true;
                        Toast.makeText(SpinActivity.this, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object response) {
                loader.dismissLoader();
                // A failed call only re-enables spinning. No coins are recorded and no message is
                // shown.
                spinClickabe = true;
            }
        }, false);
    }

    public void showGeneralDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Sorry");
        builder.setMessage(message);
        // On Positive Click
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        startService(new Intent(SpinActivity.this, SpinTimerService.class));
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                spinClickabe = true;
                                finish();
                            }
                        }, 500);
                        dialog.dismiss();
                    }
                });
        // Not cancelable, so OK is the only way to close the dialog, and it always resets the flag
        // and closes the screen.
        builder.setCancelable(false);
        builder.create().show();
    }

}
