/*
 * Shows a list of Smart_LocalAd entries in a RecyclerView, one row per entry. onCreateViewHolder
 * inflates smart_ads_adapter into a VHItem. onBindViewHolder fills in the name and icon, wobbles
 * the install button and makes the whole row open the ad's link. There is only one view type, so
 * getItemViewType always returns TYPE_ITEM.
 */
package com.lorrenex.chatstyle.style;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appolica.flubber.Flubber;
import com.squareup.picasso.Picasso;

import java.net.URLDecoder;
import java.util.List;

public class Smart_Ads_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed directly by adapter position through getItem; its size is the row count.
     */
    private List<Smart_LocalAd> dataSet;
    private static final int TYPE_ITEM = 1;
    /**
     * Used for Picasso loads and for starting the link's activity.
     */
    Context context;

    public Smart_Ads_Adapter(List<Smart_LocalAd> data, Context ctx){
        this.dataSet = data;
        context = ctx;
    }

    /**
     * Caches the row's four views so binding does not search the layout again.
     */
    class VHItem extends RecyclerView.ViewHolder {
        ImageView local_adIcon;
        TextView local_adText;
        Button btn_install;
        LinearLayout lin_allClick;

        public VHItem(View itemView) {
            super(itemView);
            this.local_adIcon = (ImageView) itemView.findViewById(R.id.local_adIcon);
            this.local_adText = (TextView) itemView.findViewById(R.id.local_adText);
            this.lin_allClick = (LinearLayout) itemView.findViewById(R.id.lin_allClick);
            this.btn_install = (Button) itemView.findViewById(R.id.btn_install);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_ITEM :
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.smart_ads_adapter, parent, false);
                return new VHItem(v1);

        }
        // Reached only for a viewType other than TYPE_ITEM.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof VHItem) {
            final Smart_LocalAd dataItem = getItem(position);
            VHItem genericViewHolder = (VHItem) holder;
            genericViewHolder.local_adText.setText(dataItem.getLocalAdName());
            // Started on every bind, so a recycled row wobbles again each time it is rebound.
            Flubber.with()
                    .animation(Flubber.AnimationPreset.WOBBLE) // Wobble animation
                    .repeatCount(2)                 // Repeat 2 times
                    .duration(2000)                              // Last for 2000 milliseconds(2 seconds)
                    .createFor(genericViewHolder.btn_install)                  // Apply it to the view
                    .start();
            // The stored icon string is URL-decoded before loading, e.g. %20 becomes a space. The
            // placeholder shows until the image arrives.
            Picasso.with(context).load(URLDecoder.decode(dataItem.getLocalAdIcon())).placeholder(R.mipmap.icon128).into(genericViewHolder.local_adIcon);
            // Set on every bind, replacing the recycled row's previous listener; it captures this
            // position's dataItem.
            genericViewHolder.lin_allClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity.
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    myIntent.setData(Uri.parse(dataItem.getLocalAdLink()));
                    context.startActivity(myIntent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    private Smart_LocalAd getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }
}
