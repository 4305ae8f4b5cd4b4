/*
 * Hosts UpgradePremiumFragment under a titled toolbar, in the stored color scheme.
 */
package de.lanreno.darttraining.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.lanreno.darttraining.R;

import app.billing.Theme;
import app.profile.UpgradePremiumFragment;

public class UpgradePremiumActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here the style is applied after super.onCreate but still before setContentView, so the
        // layout is inflated after the change; an empty stored value selects DEFAULT.
        SharedPreferences sharedPrefs = getSharedPreferences("appSharedPreferences",
                Context.MODE_PRIVATE);
        String colorString = sharedPrefs.getString("settingKeyColorScheme", "");
        Theme theme = colorString.isEmpty() ? Theme.DEFAULT : Theme.valueOf(colorString);
        this.getTheme().applyStyle(theme.styleRes, true);

        setContentView(R.layout.activity_upgrade_premium);
        Toolbar toolbar = findViewById(R.id.toolbar_upgrade_premium_include);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.button_upgrade_premium));

        // replace removes any fragment already in fragment_container before adding the new one,
        // and commit schedules the transaction rather than running it at once.
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, new UpgradePremiumFragment());
        fragmentTransaction.commit();
    }
}
