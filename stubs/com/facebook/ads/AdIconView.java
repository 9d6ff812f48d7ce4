/*
 * Stand-in for the Audience Network SDK: there is no ad server here, so every ad request ends in
 * "no fill" and no ad is ever loaded.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
