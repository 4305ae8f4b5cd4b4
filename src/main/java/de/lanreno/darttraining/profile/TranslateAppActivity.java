/*
 * Shows the translation information screen under a toolbar, styled with the color scheme stored in
 * shared preferences.
 */
package de.lanreno.darttraining.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.lanreno.darttraining.R;

import app.billing.Theme;

public class TranslateAppActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate; a non-empty stored string must be a Theme
        // constant name, or valueOf throws.
        SharedPreferences sharedPrefs = getSharedPreferences("appSharedPreferences",
                Context.MODE_PRIVATE);
        String colorString = sharedPrefs.getString("settingKeyColorScheme", "");
        Theme theme = colorString.isEmpty() ? Theme.DEFAULT : Theme.valueOf(colorString);
        this.getTheme().applyStyle(theme.styleRes, true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate_app);
        Toolbar toolbar = findViewById(R.id.toolbar_translate_include);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.popup_title_translate_app));
    }
}
