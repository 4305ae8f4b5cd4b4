/*
 * Shows the about screen in the user's chosen color scheme, with a button wired to
 * ContactSupportClickListener.
 */
package de.lanreno.darttraining.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.lanreno.darttraining.R;

import app.billing.Theme;
import app.profile.ContactSupportClickListener;

public class AboutAppActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The stored scheme is applied before super.onCreate so the layout inflates with it; an
        // empty value means DEFAULT.
        SharedPreferences sharedPrefs = getSharedPreferences("appSharedPreferences",
                Context.MODE_PRIVATE);
        String colorString = sharedPrefs.getString("settingKeyColorScheme", "");
        Theme theme = colorString.isEmpty() ? Theme.DEFAULT : Theme.valueOf(colorString);
        this.getTheme().applyStyle(theme.styleRes, true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        Toolbar toolbar = findViewById(R.id.toolbar_about_app_include);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just set as the action bar.
        getSupportActionBar().setTitle(getString(R.string.title_about));

        findViewById(R.id.btn_contact_me).setOnClickListener(new ContactSupportClickListener(this));
    }
}
