/*
 * Shows every file in the "style" assets folder as a grid, built by ThemeStyleAdapter from the
 * launching intent's "IMG", "message" and "ac" extras. Tapping a cell records its index in
 * Front_activity.posit. The apply button saves ThemeStyleAdapter.selectedPos as the key shape,
 * both in ShareprefrenceDB and as "acb" in the default preferences, and then returns to
 * Front_activity. When the intent carries a "message" extra, as showImage sends, the apply button
 * is hidden.
 */
package com.drarinex.smartinput.keyboard_theme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ThemeStyleAdapter;

public class StyleActivity extends AppCompatActivity {

    private ShareprefrenceDB prefDb;
    private SharedPreferences aPref;
    private int Position;
    private String[] style;
    private ArrayList<String> imageArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ab.setDisplayShowHomeEnabled(true);
        ab.setCustomView(R.layout.abs_layout);

        ((AppCompatTextView) findViewById(R.id.tvTitle)).setText(R.string.choose_style);

        prefDb = new ShareprefrenceDB(StyleActivity.this);

        GridView gv = findViewById(R.id.gridviewstyle);

        // Only the static Front_activity.posit is updated here; applyStyle reads the adapter's
        // selection instead.
        gv.setOnItemClickListener((adapterView, view, position, l) -> onGridItemClick(adapterView, view, position, l));

        try {
            // The asset listing supplies the names the grid shows, one cell per file in "style".
            style = getAssets().list("style");
        } catch (IOException e) {
            e.printStackTrace();
        }

        ImageView apply = findViewById(R.id.cancel1);
        String Image = getIntent().getStringExtra("IMG");
        int pos = getIntent().getIntExtra("ac", 0);
        String msg = getIntent().getStringExtra("message");

        // Copied into a modifiable list before it is handed to the adapter.
        imageArray = new ArrayList<>(Arrays.asList(style));
        gv.setAdapter(new ThemeStyleAdapter(StyleActivity.this, imageArray, Image, msg, pos));
        aPref = PreferenceManager.getDefaultSharedPreferences(StyleActivity.this);
        // A non-null "message" means the screen was opened from showImage's next button, so
        // applying happens elsewhere and the apply button is removed from layout.
        if (msg != null) {
            apply.setVisibility(View.GONE);

        } else {

            apply.setVisibility(View.VISIBLE);

        }
        apply.setOnClickListener(this::applyStyle);
    }

    private static void onGridItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        Front_activity.posit = position;

    }

    /**
     * Saves only when Front_activity.style equals "style"; otherwise it just shows a prompt. The
     * shape and "acb" are taken from ThemeStyleAdapter.selectedPos, not from Front_activity.posit.
     */
    private void applyStyle(View v) {
        SharedPreferences.Editor editor = aPref.edit();
        if (Front_activity.style.equals("style")) {

            prefDb.setShapeIcon(ThemeStyleAdapter.selectedPos);

            prefDb.setTrueVal(true);

            Position = ThemeStyleAdapter.selectedPos;
            // Mirrors the same shape index into the default preferences, so both stores agree
            // after applying.
            editor.putInt("acb", Position).apply();

            // Sets the "rb0" flag alongside "T" in ShareprefrenceDB, as the other apply paths also
            // do.
            editor.putBoolean("rb0", true).apply();

            startActivity(new Intent(StyleActivity.this, Front_activity.class));

            // Closes this picker so going back from Front_activity does not reopen it.
            finish();
            Toast.makeText(StyleActivity.this, "apply on keyboard", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(StyleActivity.this, "Please Select Key Style", Toast.LENGTH_SHORT).show();
        }
    }
}
