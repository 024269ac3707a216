/*
 * Displays the theme-picking grid under the shared custom action bar. The grid's images and any
 * item handling come entirely from AssetImageAdapter, which gets this activity as its context. The
 * activity itself keeps no state.
 */
package com.drarinex.smartinput.keyboard_theme;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.widget.GridView;

import unnamed.AssetImageAdapter;

public class ThemeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ab.setDisplayShowHomeEnabled(true);
        ab.setCustomView(R.layout.abs_layout);

        ((AppCompatTextView) findViewById(R.id.tvTitle)).setText(R.string.choose_theme);

        GridView gv = findViewById(R.id.gridview);

        // Everything the grid shows and does is supplied by the adapter.
        gv.setAdapter(new AssetImageAdapter(this));
    }
}
