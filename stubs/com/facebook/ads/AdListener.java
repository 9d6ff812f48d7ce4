/*
 * Stand-in for the Audience Network SDK: there is no ad server here, so every ad request ends in
 * "no fill" and no ad is ever loaded.
 */
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
