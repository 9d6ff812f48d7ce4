package com.lorrenex.chatstyle.style;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Lists the styled versions of the typed text. The category ("Text", "Name" or "Number") names
 * the string array of styles that Smart_Style_Adapter applies.
 */
public class Smart_Style_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_style_activity);

        String EditMainString = getIntent().getStringExtra("EditMainString");
        String category = getIntent().getStringExtra("Categary");
        String[] array = getResources().getStringArray(
                getResources().getIdentifier(category, "array", getPackageName()));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new Smart_Style_Adapter(array, this, category, EditMainString));
    }
}
