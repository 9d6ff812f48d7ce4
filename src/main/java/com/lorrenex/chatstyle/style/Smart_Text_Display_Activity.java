package com.lorrenex.chatstyle.style;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the tapped styled string, selectable so that it can be copied.
 */
public class Smart_Text_Display_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_text_display_activity);

        TextView textview_display = (TextView) findViewById(R.id.textview_display);
        textview_display.setText(getIntent().getStringExtra("finalString"));
    }
}
