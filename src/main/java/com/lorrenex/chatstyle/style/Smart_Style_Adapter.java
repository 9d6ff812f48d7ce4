/*
 * Backs a RecyclerView list in which each string of arrayValue becomes either a styled-text row or
 * a native ad row, and ad rows are marked by the value "101". Text rows are built by one of three
 * transforms, chosen by the type passed in (Name, Number or Text) and applied to the main string.
 * Tapping a row saves its text and a tag in shared fields. If the interstitial loaded in the
 * constructor is ready, it is shown and its dismiss listener opens Smart_Text_Display_Activity
 * with that text; otherwise the activity opens at once. Each ad row requests its own native ad
 * when bound.
 */
package com.lorrenex.chatstyle.style;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class Smart_Style_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source entries, one per row. An entry equal to "101" makes an ad row; in Number and Text
     * modes, other entries hold pieces separated by "-1-".
     */
    private final String arrayValue[];
    private Activity activity;
    /**
     * Rebuilt on each Name-mode bind, so it holds only the last row built.
     */
    StringBuilder sb2;
    /**
     * Set to the last ad layout inflated. VHAdsItem's constructor finds its views through this
     * field, so it must be assigned just before that holder is built.
     */
    LinearLayout adView;
    /**
     * Chooses the transform in onBindViewHolder and is compared case-insensitively with Name,
     * Number and Text. Any other value sets no text or click listener on text rows.
     */
    String strType;
    /**
     * Input the transforms work on: appended in Name mode, and read character by character in
     * Number and Text modes.
     */
    String strMain;
    /**
     * Text of the last tapped row for each mode, kept so the interstitial's dismiss listener can
     * pass it on after the ad closes.
     */
    String finalStringText, finalStringName, finalStringNumber;

    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder.
     */
    static final int ADS = 0;
    static final int ITEM = 1;

    //FB Ads
    private String adString;
    /**
     * Most recently requested native ad. Each VHAdsItem also keeps its own, and that is the one
     * its load callback checks against.
     */
    private NativeAd nativeAd;
    private InterstitialAd interstitialAd;
    private AdChoicesView adChoicesView;

    public Smart_Style_Adapter(String[] arrayValue, Activity activity, String type, String Mainstr) {
        this.activity = activity;
        this.arrayValue = arrayValue;
        this.strType = type;
        this.strMain = Mainstr;

        // Starts loading the interstitial now, so it may be ready by the first tap.
        FB_Inter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smart_style_adapter_item, parent, false);
            return new VHItem(view);

        } else if (viewType == ADS) {
            adView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.facebook_big_scroll_native, parent, false);
            return new VHAdsItem(adView);
        }
        // Reached only for a view type other than ADS or ITEM.
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VHItem) {

            Log.d("Cat_strType", strType);

            if (strType.equalsIgnoreCase("Name")) {

                Log.d("Cat_strTypeName", strType);

                // Name mode mirrors the entry around the main string: entry "ab" with main "X"
                // gives "abXba".
                String existingString = arrayValue[position];
                StringBuilder sb = new StringBuilder(existingString);
                sb2 = new StringBuilder();
                sb2.append(existingString);
                sb2.append(strMain);
                sb2.append(sb.reverse().toString());

                ((VHItem) holder).textview_status.setText("" + sb2);

                ((VHItem) holder).rel_mainText.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {


                        // The text is read back from the view, so it matches what the row shows.
                        // adString records which field holds it for the dismiss listener.
                        finalStringName = ((VHItem) holder).textview_status.getText().toString();
                        adString = "name";

                        // With an interstitial ready, navigation waits for
                        // onInterstitialDismissed; otherwise the display activity opens straight
                        // away.
                        if (interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {

                            Intent pass = new Intent(activity, Smart_Text_Display_Activity.class);
                            // If a Smart_Text_Display_Activity is already in the task, the
                            // activities above it are cleared instead of another being stacked on
                            // top.
                            pass.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            pass.putExtra("finalString", finalStringName);
                            activity.startActivity(pass);
                        }

                    }
                });


            } else if (strType.equalsIgnoreCase("Number")) {

                Log.d("Cat_strTypeNumber", strType);

                StringBuilder sb = new StringBuilder();
                String arrayvalue = arrayValue[position];
                // split takes a regular expression, but "-1-" has no special characters, so it
                // matches literally. Entry "a-1-b-1-c" gives [a, b, c].
                String delims = "-1-";
                String[] split = arrayvalue.split(delims);

                for (int i = 0; i < strMain.length(); i++) {
                    try {
                        // Each digit of the main string picks a piece by index, so with the pieces
                        // above, main "20" gives "ca". A non-digit makes Character.digit return
                        // -1, and a digit past the last piece is out of range. Both throw and are
                        // swallowed, so that character adds nothing.
                        sb.append(split[Character.digit(strMain.charAt(i), 10)]);
                    } catch (Exception e) {
                    }
                }

                ((VHItem) holder).textview_status.setText("" + sb);
                ((VHItem) holder).rel_mainText.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {


                        finalStringNumber = ((VHItem) holder).textview_status.getText().toString();
                        adString = "number";

                        if (interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {

                            Intent pass = new Intent(activity, Smart_Text_Display_Activity.class);
                            pass.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            pass.putExtra("finalString", finalStringNumber);
                            activity.startActivity(pass);
                        }
                    }
                });


            } else if (strType.equalsIgnoreCase("Text")) {

                Log.d("Cat_strTypeText", strType);

                StringBuilder sb = new StringBuilder();

                String arrayvalue = arrayValue[position];

                String delims = "-1-";

                String[] split = arrayvalue.split(delims);


                for (int i = 0; i < strMain.length(); i++) {

                    // The position Smart_Character_Search.indexOf returns for each character
                    // selects the piece with that index. A character it does not find (-1) becomes
                    // a space.
                    int index = Smart_Character_Search.indexOf(String.valueOf(strMain.charAt(i)));
                    if (index == -1) {
                        sb.append(" ");
                    } else {
                        sb.append(split[index]);
                    }

                }

                ((VHItem) holder).textview_status.setText("" + sb);
                ((VHItem) holder).rel_mainText.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        finalStringText = ((VHItem) holder).textview_status.getText().toString();
                        adString = "text";
                        if (interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {

                            Intent pass = new Intent(activity, Smart_Text_Display_Activity.class);
                            pass.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            pass.putExtra("finalString", finalStringText);
                            activity.startActivity(pass);
                        }
                    }
                });
            }


        } else if (holder instanceof VHAdsItem) {

            // A new native ad is requested on every bind of an ad row, including when a recycled
            // holder is rebound. Each row keeps its own ad, and a rebind destroys the row's
            // previous one.
            final VHAdsItem adsItem = (VHAdsItem) holder;
            if (adsItem.nativeAd != null) {
                adsItem.nativeAd.destroy();
            }
            nativeAd = new NativeAd(activity, Smart_Ad_Unit.FB_NATIVE_ID);
            adsItem.nativeAd = nativeAd;

            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // A late response from an ad this row no longer holds is dropped, so only the
                    // row's most recently requested ad fills it.
                    if (ad != adsItem.nativeAd) {
                        return;
                    }
                    NativeAd nativeAd = adsItem.nativeAd;

                    // Set the Text.
                    ((VHAdsItem) holder).myNativeAdTitle.setText(nativeAd.getAdvertiserName());
                    ((VHAdsItem) holder).myNativeAdBody.setText(nativeAd.getAdBodyText());
                    ((VHAdsItem) holder).myNativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    ((VHAdsItem) holder).myNativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    ((VHAdsItem) holder).myNativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    ((VHAdsItem) holder).mySponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Add adChoices icon
                    adChoicesView = new AdChoicesView(activity, nativeAd, true);
                    ((VHAdsItem) holder).myNativead_choices_container.removeAllViews();
                    ((VHAdsItem) holder).myNativead_choices_container.addView(adChoicesView);

                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(((VHAdsItem) holder).myNativeAdTitle);
                    clickableViews.add(((VHAdsItem) holder).myNativeAdCallToAction);
                    // The whole item view is registered as the ad's container together with its
                    // media and icon views, while only the title and call-to-action take clicks.
                    nativeAd.registerViewForInteraction(
                            holder.itemView,
                            ((VHAdsItem) holder).myNativeAdMedia,
                            ((VHAdsItem) holder).myNativeAdIcon,
                            clickableViews);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });

            // Loading is asynchronous. The row keeps its inflated layout until onAdLoaded fills
            // it, and keeps it if onError fires instead.
            nativeAd.loadAd();
        }
    }

    @Override
    public int getItemCount() {
        // Counts ad rows too, since they occupy entries of the same array.
        return arrayValue.length;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Only an entry of exactly "101" marks an ad row. A null entry or a position past the
            // array throws, and the catch then treats the row as a text row.
            if (arrayValue != null && arrayValue[position].equals("101")) {
                return ADS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ITEM;
    }

    private String getItem(int position) {
        return arrayValue[position];
    }

    /**
     * Holder for a text row: the label showing the transformed text and the layout that takes the
     * tap.
     */
    class VHItem extends RecyclerView.ViewHolder {
        TextView textview_status;
        RelativeLayout rel_mainText;

        public VHItem(View itemView) {
            super(itemView);
            textview_status = (TextView) itemView.findViewById(R.id.textview_status);
            rel_mainText = (RelativeLayout) itemView.findViewById(R.id.rel_mainText);
        }
    }

    /**
     * Holder for an ad row. Its nativeAd is the ad last requested for this row; it is compared in
     * onAdLoaded and destroyed on rebind.
     */
    class VHAdsItem extends RecyclerView.ViewHolder {

        LinearLayout myNativeadView, myNativead_choices_container;
        RelativeLayout myNativemain_ad;

        AdIconView myNativeAdIcon;
        TextView myNativeAdTitle;
        MediaView myNativeAdMedia;
        TextView myNativeAdSocialContext;
        TextView myNativeAdBody;
        TextView mySponsoredLabel;
        Button myNativeAdCallToAction;
        NativeAd nativeAd;

        public VHAdsItem(View itemView) {
            super(itemView);

            myNativeadView = (LinearLayout) itemView.findViewById(R.id.native_ad_unit);
            // These lookups go through adView, the layout onCreateViewHolder inflated just before
            // building this holder.
            myNativead_choices_container = (LinearLayout) adView.findViewById(R.id.native_ad_choices_container);
            myNativemain_ad = (RelativeLayout) adView.findViewById(R.id.ll_header);
            myNativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
            myNativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
            myNativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
            myNativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
            myNativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
            mySponsoredLabel = (TextView) adView.findViewById(R.id.native_sponsored_label);
            myNativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);


        }
    }

    //FB Ads
    private void FB_Inter() {
        // One interstitial is shared by all rows for the adapter's lifetime.
        interstitialAd = new InterstitialAd(activity, Smart_Ad_Unit.FB_INTERSTITIAL_ID);
        interstitialAd.loadAd();
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // adString was set by the tap that led to the ad, so it picks which saved text
                    // to pass on. A tag matching none of the three opens nothing.
                    if (adString.equalsIgnoreCase("name")) {

                        Intent pass = new Intent(activity, Smart_Text_Display_Activity.class);
                        pass.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        pass.putExtra("finalString", finalStringName);
                        activity.startActivity(pass);
                    } else if (adString.equalsIgnoreCase("number")) {

                        Intent pass = new Intent(activity, Smart_Text_Display_Activity.class);
                        pass.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        pass.putExtra("finalString", finalStringNumber);
                        activity.startActivity(pass);
                    } else if (adString.equalsIgnoreCase("text")) {

                        Intent pass = new Intent(activity, Smart_Text_Display_Activity.class);
                        pass.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        pass.putExtra("finalString", finalStringText);
                        activity.startActivity(pass);
                    }

                    // Loading again after dismissal lets a later tap show an ad; until it loads,
                    // taps navigate directly.
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        } catch (Exception e) {

        }

    }

}
