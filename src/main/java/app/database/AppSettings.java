/*
 * Reads and writes app settings in one private SharedPreferences file named appSharedPreferences,
 * opening it afresh in every method through the stored Context. Getters use a default value to
 * detect a missing key: the points setting throws when absent, the sheet id becomes an empty
 * Optional, the theme falls back to Theme.DEFAULT and premium falls back to false. Setters write
 * through an editor and apply(), which updates the in-memory values at once and saves to disk in
 * the background.
 */
package app.database;

import android.content.Context;
import android.content.SharedPreferences;

import app.billing.Theme;

import java.util.Optional;

public class AppSettings {

    public Context context;

    public AppSettings(Context context) {
        this.context = context;
    }

    public int getPointsPerSingle() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("appSharedPreferences",
                Context.MODE_PRIVATE);
        // Integer.MAX_VALUE marks a missing key, so a stored value of exactly Integer.MAX_VALUE is
        // also reported as missing.
        int points = sharedPreferences.getInt("settingKeyPointsPerSingle", Integer.MAX_VALUE);
        if (points == Integer.MAX_VALUE) {
            throw new RuntimeException("Could not find setting value for points per single hit");
        } else {
            return points;
        }
    }

    public Theme getColorScheme() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("appSharedPreferences",
                Context.MODE_PRIVATE);
        String color = sharedPreferences.getString(
                "settingKeyColorScheme", "");
        if (color.isEmpty()) {
            return Theme.DEFAULT;
        }
        // setColorScheme stores theme.name(), the form valueOf expects; any other non-empty stored
        // string makes valueOf throw IllegalArgumentException.
        return Theme.valueOf(color);
    }

    public boolean isPremium() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("appSharedPreferences",
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("settingKeyIsPremium", false);
    }

    public void setPremium(boolean isPremium) {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("appSharedPreferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("settingKeyIsPremium", isPremium);
        editor.apply();
    }

    public void setColorScheme(Theme theme) {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("appSharedPreferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("settingKeyColorScheme", theme.name());
        editor.apply();
    }

    public Optional<Long> getCurrentSheetId() {
        SharedPreferences prefs = this.context.getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE);
        // Long.MAX_VALUE marks a missing key, so after clearCurrentSheetId, or after storing
        // Long.MAX_VALUE itself, this returns Optional.empty().
        final var sheetId = prefs.getLong("settingKeyCurrentSheetId", Long.MAX_VALUE);
        if (sheetId == Long.MAX_VALUE) {
            return Optional.empty();
        }
        return Optional.of(sheetId);
    }

    public void setCurrentSheetId(long sheetId) {
        SharedPreferences prefs = this.context.getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE);
        final var editor = prefs.edit();
        editor.putLong("settingKeyCurrentSheetId", sheetId);
        editor.apply();
    }

    public void clearCurrentSheetId() {
        SharedPreferences prefs = this.context.getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE);
        final var editor = prefs.edit();
        // Removing the key instead of writing a value lets getCurrentSheetId fall back to its
        // marker value and report empty.
        editor.remove("settingKeyCurrentSheetId");
        editor.apply();
    }

}
