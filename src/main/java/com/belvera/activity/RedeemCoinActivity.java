/*
 * Shows a list of redeem offers fetched from the server when the screen opens. onCreate wires the
 * back arrow, finds the layout's views and gives the list a vertical layout manager, then calls
 * loadRedeemOffers. That method shows the loader and sends an empty request under TAG_REDEEM_OFFER
 * through AddShow. On success it parses the reply with Gson into RedeemOfferPojo and hands its
 * data to RedeemOfferAdapter. The loader is dismissed on both outcomes, and a failure is shown in
 * an error dialog.
 */
package com.belvera.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_REDEEM_OFFER;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.belvera.R;
import com.belvera.adapter.RedeemOfferAdapter;
import com.belvera.helper.CustomLoader;
import com.belvera.pojo.RedeemOfferPojo;

import java.util.ArrayList;
import java.util.HashMap;

public class RedeemCoinActivity extends AppCompatActivity {

    private ImageView imgBack;
    CustomLoader loader;
    private LinearLayout btnRedeemGooglePlayGiftCard,btnRedeemGooglePlayGiftCard2,btnRedeemAmazonGiftCard,btnRedeemAmazonGiftCard2,btnRedeemEBayGiftCard,btnRedeemEBayGiftCard2,
            btnRedeemPayPalGiftCard,btnRedeemPayPalGiftCard2,btnRedeemPaytmGiftCard,btnRedeemPaytmGiftCard2;
    RecyclerView redeemOfferList;
    /**
     * Rows for the adapter. loadRedeemOffers appends to this list rather than replacing it, so a
     * second load would add the same rows again after the first.
     */
    ArrayList<Object> offers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_coin);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Must exist before loadRedeemOffers runs, because that method shows it at once.
        loader = new CustomLoader(this,false);
        btnRedeemGooglePlayGiftCard = findViewById(R.id.btnRedeemGooglePlayGiftCard);
        btnRedeemGooglePlayGiftCard2 = findViewById(R.id.btnRedeemGooglePlayGiftCard2);
        btnRedeemAmazonGiftCard = findViewById(R.id.btnRedeemAmazonGiftCard);
        btnRedeemAmazonGiftCard2 = findViewById(R.id.btnRedeemAmazonGiftCard2);
        btnRedeemEBayGiftCard = findViewById(R.id.btnRedeemEBayGiftCard);
        btnRedeemEBayGiftCard2 = findViewById(R.id.btnRedeemEBayGiftCard2);

        btnRedeemPayPalGiftCard = findViewById(R.id.btnRedeemPayPalGiftCard);
        btnRedeemPayPalGiftCard2 = findViewById(R.id.btnRedeemPayPalGiftCard2);
        btnRedeemPaytmGiftCard = findViewById(R.id.btnRedeemPaytmGiftCard);
        btnRedeemPaytmGiftCard2 = findViewById(R.id.btnRedeemPaytmGiftCard2);

        redeemOfferList = findViewById(R.id.rec_redeem_offer);
        // The layout manager is set before the adapter arrives; a RecyclerView without one lays
        // out no rows.
        redeemOfferList.setLayoutManager(new LinearLayoutManager(this));
        loadRedeemOffers();
    }



    private void loadRedeemOffers() {
        loader.showLoader();
        // No parameters are sent, so the map stays empty.
        HashMap<String, String> map = new HashMap<>();
        new AddShow().handleCall(this, TAG_REDEEM_OFFER, map, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();
                Log.d("RedeemCoinActivity", "onLoaded: "+response.toString());

                // The response is turned back into text and parsed, so the object the call returns
                // must print as the offer JSON.
                RedeemOfferPojo redeemOfferPojo = new Gson().fromJson(response.toString(),RedeemOfferPojo.class);
                // Only status "1" fills the list. Any other status leaves it empty and shows the
                // user no message.
                if (redeemOfferPojo.getStatus().equals("1")){
                    offers.addAll(redeemOfferPojo.getData());
                    RedeemOfferAdapter adapter = new RedeemOfferAdapter(RedeemCoinActivity.this,offers);
                    redeemOfferList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailed(Object response) {
                loader.dismissLoader();
                CustomLoader.showErrorDialog(RedeemCoinActivity.this, response.toString());
            }
        }, false);
    }


}
