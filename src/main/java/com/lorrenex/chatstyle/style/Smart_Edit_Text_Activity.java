/*
 * Screen where the user types text and picks one of three buttons. Each button reads the field and
 * starts Smart_Style_Activity with the text under "EditMainString" and a category of "Text",
 * "Name" or "Number" under "Categary", then clears the field. onCreate also starts loading a
 * Facebook native ad; its views are inflated into nativead_container only once onAdLoaded fires,
 * and the ad is destroyed in onDestroy. The toolbar's home arrow and the back key both finish the
 * screen.
 */
package com.lorrenex.chatstyle.style;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

public class Smart_Edit_Text_Activity extends AppCompatActivity {

    private Toolbar toolbar;

    TextView textDemo;
    /**
     * Refreshed from the field on each button click; the value read in onCreate is the field's
     * content at creation.
     */
    String EditMainString;
    private MaterialEditText editTextStyle;
    Button btnText,btnName,btnNumber;

    /*FB Ads*/
    private NativeAd nativeAd;
    /**
     * Both are assigned only inside onAdLoaded and stay null until an ad arrives.
     */
    private LinearLayout nativeAdView,nativead_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_edit_text_activity);

        toolbar = (Toolbar) findViewById(R.id.anim_toolbar);
        setSupportActionBar(toolbar);
        // The action bar exists because the toolbar was installed on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));

        /* Ad Show */
        showFBNativeAd();

        btnText = (Button) findViewById(R.id.btnText);
        btnName = (Button) findViewById(R.id.btnName);
        btnNumber = (Button) findViewById(R.id.btnNumber);

        editTextStyle = (MaterialEditText) findViewById(R.id.editTextStyle);
        EditMainString = editTextStyle.getText().toString();

        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so text typed after onCreate is what gets sent.
                EditMainString = editTextStyle.getText().toString();
                Intent intent = new Intent(Smart_Edit_Text_Activity.this, Smart_Style_Activity.class);
                // If a Smart_Style_Activity is already in this task, the activities above it are
                // finished instead of a new copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EditMainString", EditMainString);
                // The receiving screen must read this exact key spelling, "Categary".
                intent.putExtra("Categary","Text");
                startActivity(intent);
                // Cleared after the intent has copied the text, so the field is empty when the
                // user comes back.
                editTextStyle.setText("");
            }
        });

        // Same flow as btnText, with category "Name".
        btnName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditMainString = editTextStyle.getText().toString();
                Intent intent = new Intent(Smart_Edit_Text_Activity.this, Smart_Style_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EditMainString", EditMainString);
                intent.putExtra("Categary","Name");
                startActivity(intent);
                editTextStyle.setText("");
            }
        });

        // Same flow as btnText, with category "Number".
        btnNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditMainString = editTextStyle.getText().toString();
                Intent intent = new Intent(Smart_Edit_Text_Activity.this, Smart_Style_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EditMainString", EditMainString);
                intent.putExtra("Categary","Number");
                startActivity(intent);
                editTextStyle.setText("");
            }
        });
    }

    /**
     * Builds the ad from Smart_Ad_Unit.FB_NATIVE_ID and attaches the listener before loadAd, so
     * the load's callbacks reach it. Errors, clicks, impressions and media downloads are ignored.
     */
    private void showFBNativeAd() {
        nativeAd = new NativeAd(this, Smart_Ad_Unit.FB_NATIVE_ID);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops any views registered earlier for this ad before they are registered again
                // below.
                if (nativeAd.isAdLoaded()) {
                    nativeAd.unregisterView();
                }

                // Each load appends another ad view to this container without clearing it, unlike
                // the AdChoices container below.
                nativead_container = (LinearLayout) findViewById(R.id.nativead_container);
                LayoutInflater inflater = LayoutInflater.from(Smart_Edit_Text_Activity.this);
                // Add the Native Ad View to your ad container
                nativeAdView = (LinearLayout) inflater.inflate(R.layout.facebook_native, nativead_container, false);
                // The layout was inflated with attachToRoot false, so this call is what places it
                // in the container; it still takes layout params from the container.
                nativead_container.addView(nativeAdView);


                // Looked up inside the inflated ad view, not the activity's layout.
                AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_sponsored_label);
                Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);



                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE hides the button but keeps its space in the layout.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Create native UI using the ad metadata.
                AdChoicesView adChoicesView = new AdChoicesView(Smart_Edit_Text_Activity.this, nativeAd, true);
                // Looked up in the activity layout and emptied first, so repeated loads leave a
                // single AdChoices view.
                LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.native_ad_choices_container);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                // Only the title and the call-to-action button respond to clicks; the body and
                // media do not.
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // The media and icon views are handed to the SDK here, which fills them with the
                // ad's assets.
                nativeAd.registerViewForInteraction(
                        nativeAdView,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }
        });
        // Loads in the background; the views above are built later in onAdLoaded.
        nativeAd.loadAd();
    }

    /**
     * The home arrow is routed to onBackPressed, which finishes the screen.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();

                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    @Override
    public void onBackPressed() {
        // Finishes this screen directly instead of running the default back handling.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad, its listener and its registered views with the screen.
        nativeAd.destroy();
        super.onDestroy();
    }

}
