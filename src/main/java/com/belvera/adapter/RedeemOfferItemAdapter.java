/*
 * Shows redeemable offers and turns a tap into a redeem request. Each bound row shows an offer's
 * title, subtitle and icon; a tap opens a dialog built by showRedeemDialog for that offer's type.
 * The dialog checks the entered account and, if it passes, closes and calls submitRedeem with the
 * offer's amount and a numeric method code. One loader, made in the constructor, is shown and
 * hidden around every request this adapter sends.
 */
package com.belvera.adapter;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_MAKE_REQUEST;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belvera.R;
import com.belvera.databinding.RedeemOfferItemBinding;
import com.belvera.helper.CustomLoader;
import com.belvera.pojo.RedeemOfferPojo;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inner list of redeemable offers. Tapping one opens a dialog that collects an account and sends a
 * redeem request. context must be an Activity because of the casts in the constructor and
 * submitRedeem.
 */
public class RedeemOfferItemAdapter extends RecyclerView.Adapter {

    /**
     * Offers are read through their getters at bind time and again at click time; the list is the
     * caller's own, and getItemCount reports its size.
     */
    private List<RedeemOfferPojo.DataBeanX.DataBean> offers;
    Context context;
    CustomLoader loader;

    public RedeemOfferItemAdapter(List<RedeemOfferPojo.DataBeanX.DataBean> offers, Context context) {
        this.offers = offers;
        this.context = context;
        // The loader belongs to the hosting activity; a context that is not an Activity throws
        // ClassCastException here, before any row is built.
        loader = new CustomLoader((Activity) context, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.redeem_offer_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns ViewHolder, so this check always passes.
        if (holder instanceof ViewHolder) {

            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.binding.offerTitle.setText(offers.get(position).getTitle());
            // Adding "" makes the argument a String whatever getSubtitle returns, so setText takes
            // its text overload.
            viewHolder.binding.offerAmount.setText(offers.get(position).getSubtitle() + "");

            // Glide ties each load to the ImageView, so a recycled row's earlier image request is
            // replaced.
            Glide.with(context)
                    .load(offers.get(position).getIcon())
                    .into(viewHolder.binding.offerImage);

            // The listener is set again on every bind, replacing the one from the row's earlier
            // position.
            viewHolder.binding.offerItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is the one captured at bind time, so the list must not change
                    // without a rebind.
                    showRedeemDialog(position,
                            offers.get(position).getType(),
                            offers.get(position).getAmount() + "");
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RedeemOfferItemBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

        }
    }

    private void showRedeemDialog(int position, String type, String amount) {

        // No parent is given because the dialog supplies the container through setView.
        View bgDialog = LayoutInflater.from(context).inflate(R.layout.redeem_view, null);
        // A new view and builder are made for each tap, so nothing typed carries over between
        // openings.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(bgDialog);

        // Views are looked up in bgDialog directly, so they are available before the dialog is
        // created.
        final EditText input = bgDialog.findViewById(R.id.act_bal_wallet_paypal_num);
        TextView txt_gift = bgDialog.findViewById(R.id.txt_gift);
        Button btnRedeem = bgDialog.findViewById(R.id.btnRedeem);

        // type must be one of these exact strings. Any other type keeps the layout's defaults, and
        // the redeem button then does nothing.
        if (type.equals("Paytm")) {

            txt_gift.setText("Please enter valid paytm number");
            input.setHint("Enter your Mobile Number");
            // The phone class brings up a number keypad for the mobile number.
            input.setInputType(InputType.TYPE_CLASS_PHONE);

        } else if (type.equals("Paypal")) {

            txt_gift.setText("Please enter valid paypal wallet address");
            input.setHint("Enter your Email");
            // The email variation is combined with the text class by bitwise OR, as InputType
            // expects.
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        } else if (type.equals("Google Play")) {
            txt_gift.setText("please enter valid google play email");
            input.setHint("Enter your Email");
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        } else if (type.equals("Amazon")) {
            txt_gift.setText("please enter valid amazon email");
            input.setHint("Enter your Email");
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }


        // create builds the dialog without showing it, so the button listener below can dismiss it
        // later.
        Dialog dialog = builder.create();

        // Tapping outside closes the dialog without sending anything.
        dialog.setCanceledOnTouchOutside(true);

        btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Each type maps to the method code sent to the server: "Paytm" 1, "Paypal" 2,
                // "Amazon" 3, "Google Play" 4. These are the codes RedeemHistoryAdapter displays.
                // Invalid input only shows a toast and leaves the dialog open.
                if (type.equals("Paytm")) {

                    // Only the length is checked, so any 10 characters pass and 9 or 11 are
                    // rejected.
                    if (input.getText().toString().length() != 10) {
                        Toast.makeText(context, "Mobile Number is not valid", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog closes before the request, so the button cannot be pressed
                        // again for the same entry.
                        dialog.dismiss();

                        submitRedeem(amount, input.getText().toString(), "1");
                    }
                } else if (type.equals("Paypal")) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(input.getText().toString()).matches()) {
                        Toast.makeText(context, "Email address is not valid", Toast.LENGTH_SHORT).show();

                    } else {
                        dialog.dismiss();

                        submitRedeem(amount, input.getText().toString(), "2");
                    }
                } else if (type.equals("Amazon")) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(input.getText().toString()).matches()) {
                        Toast.makeText(context, "Email address is not valid", Toast.LENGTH_SHORT).show();

                    } else {
                        dialog.dismiss();
                        submitRedeem(amount, input.getText().toString(), "3");
                    }
                } else if (type.equals("Google Play")) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(input.getText().toString()).matches()) {
                        Toast.makeText(context, "Email address is not valid", Toast.LENGTH_SHORT).show();

                    } else {
                        dialog.dismiss();

                        submitRedeem(amount, input.getText().toString(), "4");
                    }
                }

            }
        });

        // Shown only after the button listener is attached.
        dialog.show();
    }

    /**
     * Posts the account detail, amount and method code with request code 10012. Both status
     * outcomes show the server's msg in the same dialog. Bad JSON is only printed, and onFailed
     * hides the loader, logs and shows the failure's message.
     */
    private void submitRedeem(String amount, String account_number, String method) {
        // Shown before the call and dismissed as the first step of each callback.
        loader.showLoader();

        HashMap<String, String> map = new HashMap<>();
        // The server receives the account as "detail", the amount as text and the method code
        // under "type".
        map.put("detail", account_number);
        map.put("amount", amount);
        map.put("type", method);

        // The context is cast again here, so this also needs an Activity.
        new AddShow().handleCall((Activity) context, TAG_MAKE_REQUEST, map, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();
                Log.d("RedeemOfferItemAdapter", "onLoaded: " + response.toString());

                try {
                    JSONObject object = new JSONObject(response.toString());
                    // getString throws JSONException for a missing "status" or "msg", so such a
                    // reply is also only printed and no dialog appears.
                    if (object.getString("status").equals("1")) {

                        CustomLoader.showErrorDialog((Activity) context, object.getString("msg"));
                    } else {
                        CustomLoader.showErrorDialog((Activity) context, object.getString("msg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object response) {
                loader.dismissLoader();
                Log.d("RedeemOfferItemAdapter", "onFailed: " + response.toString());
                CustomLoader.showErrorDialog((Activity) context, response.toString());

            }
        }, false);
    }
}
