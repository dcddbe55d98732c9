/*
 * Each instance owns one dialog, built once in the constructor with no title, a bare ProgressBar
 * and a transparent background. showLoader and dismissLoader check whether it is showing, so
 * repeated calls do nothing. The error dialog is a separate static helper.
 */
package com.belvera.helper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Progress spinner shown while a request or an ad loads, plus the app's plain error dialog.
 */
public class CustomLoader {
    private final Dialog dialog;

    public CustomLoader(Activity activity, boolean isCancelable) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(isCancelable);
        // The transparent window background leaves only the spinner visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showLoader() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissLoader() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Shows the message with an OK button that closes the dialog. */
    public static void showErrorDialog(Activity activity, String message) {
        // With cancelable false, back or an outside tap won't close it; only OK does.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .setCancelable(false)
                .show();
    }
}
