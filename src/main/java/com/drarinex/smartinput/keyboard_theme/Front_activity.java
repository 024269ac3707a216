/*
 * Shows three buttons that each start one screen with a plain intent. The static fields are not
 * saved, live as long as the process, and are read and written directly by the screens it opens.
 */
package com.drarinex.smartinput.keyboard_theme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The start screen: leads on to the theme chooser, the key style chooser and the help. The other
 * screens share the current choices through its static fields.
 */
public class Front_activity extends AppCompatActivity {

    /**
     * Theme apply sets themepos, a style radio sets posit, and applying a previewed style sets
     * Finaltheme and Finalstyle, which cancel later reads back.
     */
    public static int posit, themepos, Finaltheme, Finalstyle;

    public static String style = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_front);
        findViewById(R.id.themes).setOnClickListener(v -> startActivity(new Intent(this, ThemeActivity.class)));
        findViewById(R.id.styles).setOnClickListener(v -> startActivity(new Intent(this, StyleActivity.class)));
        findViewById(R.id.help).setOnClickListener(v -> startActivity(new Intent(this, help_layout.class)));
    }
}
