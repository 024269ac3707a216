/*
 * Displays the help text in a single TextView under the shared custom action bar, with the title
 * set to the help string. No state is kept and nothing is read from the intent.
 */
package com.drarinex.smartinput.keyboard_theme;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.widget.TextView;

public class help_layout extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_layout);
        // Views can only be looked up after setContentView; the order relative to the action bar
        // setup does not matter.
        TextView helpText = findViewById(R.id.help);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ab.setDisplayShowHomeEnabled(true);
        ab.setCustomView(R.layout.abs_layout);
        ((AppCompatTextView) findViewById(R.id.tvTitle)).setText(R.string.help);
        helpText.setText(R.string.help_1);
    }
}
