/*
 * Robolectric tests of the profile screen, reached from the main screen's toolbar image. They
 * cover sign-in results delivered through the activity shadow, logout confirmation, and the theme
 * change with app restart. They also cover the upgrade screen and its purchase, links to other
 * screens and URIs, the consent form and the premium badge dialog. Each test starts MainActivity
 * and opens ProfileActivity from the intent it fires, so both use the same settings and database.
 * Premium comes from an owned SKU added before MainActivity starts, and reset() drops the database
 * singleton after each test.
 */
package de.lanreno.darttraining.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.billing.Theme;
import app.database.AppSettings;
import de.lanreno.darttraining.MainActivity;
import de.lanreno.darttraining.backup.BackupActivity;
import de.lanreno.darttraining.R;
import de.lanreno.darttraining.repositories.AppDatabase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /** The view tag under which Glide keeps an image request loading into a view. */
    private static final int GLIDE_REQUEST = com.bumptech.glide.R.id.glide_custom_view_target_tag;

    @After
    public void reset() {
        // Drops the database singleton so that each test starts without the previous test's data.
        AppDatabase.INSTANCE = null;
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the profile the way the app does: from the main screen's profile image. */
    private static ProfileActivity openProfile(ActivityController<MainActivity> main) {
        // Idles first so the main screen's startup work finishes before the profile image is
        // clicked.
        idle();
        main.get().findViewById(R.id.clickable_toolbar_profile_image).performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        // Checks the target before building, so a click that opens a different screen fails here.
        assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, started).setup().get();
        idle();
        return profile;
    }

    @Test
    public void signInShowsUserAndLogoutAsksThenSignsOut() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ProfileActivity profile = openProfile(main);
        assertEquals(View.GONE, profile.nameText.getVisibility());

        profile.findViewById(R.id.btn_profile_login).performClick();
        // The sign-in request uses request code 1234. The result is built from that same request
        // intent and delivered back through the shadow, as if the account picker had returned.
        ShadowActivity.IntentForResult signIn = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(1234, signIn.requestCode);
        shadowOf(profile).receiveResult(signIn.intent, Activity.RESULT_OK,
                SignInHubActivity.result(profile, signIn.intent));
        idle();
        // A successful result shows the success toast, fills in name and email, and swaps the
        // login button for the logout button.
        assertEquals(profile.getString(R.string.login_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(SignInHubActivity.STAND_IN_NAME, profile.nameText.getText().toString());
        assertEquals(SignInHubActivity.STAND_IN_EMAIL, profile.emailText.getText().toString());
        assertEquals(View.VISIBLE, profile.logoutButton.getVisibility());
        assertEquals(View.GONE, profile.signInButton.getVisibility());

        // A Glide request tag on the avatar means a photo load was started.
        assertNotNull(profile.avatarImage.getTag(GLIDE_REQUEST));
        // back on the main screen the toolbar image is loaded from the user's photo
        ImageView toolbarImage = main.get().profileImage;
        // The toolbar image has no request until the main screen runs its pause and resume path,
        // which then loads the signed-in user's photo.
        assertNull(toolbarImage.getTag(GLIDE_REQUEST));
        main.pause().resume().postResume();
        idle();
        assertNotNull(toolbarImage.getTag(GLIDE_REQUEST));

        // logout asks first, then signs out
        profile.findViewById(R.id.btn_profile_logout).performClick();
        // Clicking logout alone only opens the confirmation; the user stays signed in until the
        // dialog's positive button is clicked.
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_positive).performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(profile.getString(R.string.logged_out), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, profile.nameText.getVisibility());
        assertEquals(View.VISIBLE, profile.signInButton.getVisibility());
        // signed out, the toolbar shows the default image again
        main.pause().resume().postResume();
        // After another resume, the toolbar drawable comes from the default_profile_image
        // resource.
        assertEquals(R.drawable.default_profile_image, shadowOf(toolbarImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cancelledSignInShowsErrorAndStaysSignedOut() {
        ProfileActivity profile = openProfile(Robolectric.buildActivity(MainActivity.class).setup());
        profile.findViewById(R.id.btn_profile_login).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(profile).getNextStartedActivityForResult();
        // A cancelled result carries no data intent, so the screen shows the login error toast and
        // keeps the sign-in button.
        shadowOf(profile).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(profile.getString(R.string.login_error), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(View.VISIBLE, profile.signInButton.getVisibility());
    }

    /** Makes the user premium through the billing stand-in, then starts the app the way it starts. */
    private static ActivityController<MainActivity> startPremium() {
        // The SKU is added before MainActivity is built so its startup sees it; the assert checks
        // that premium was stored in AppSettings.
        d.b.a.a.d_2.ownedSkus(RuntimeEnvironment.getApplication()).add("premium_membership");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertTrue(new AppSettings(main.get()).isPremium());
        return main;
    }

    @Test
    public void premiumThemeIsStoredAndAppRestartsInIt() {
        ProfileActivity profile = openProfile(startPremium());
        // For a premium user, the green button stores the scheme at once and restarts MainActivity
        // with FLAG_ACTIVITY_CLEAR_TOP.
        profile.findViewById(R.id.btn_color_green).performClick();
        assertEquals(Theme.GREEN, new AppSettings(profile).getColorScheme());
        Intent restart = shadowOf(profile).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        TypedValue primary = new TypedValue();
        // The restarted activity's colorPrimary resolves to the green scheme's color, which shows
        // that the stored theme is applied at start.
        restarted.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        assertEquals(Color.parseColor("#2E7D32"), primary.data);
    }

    @Test
    public void upgradeScreenShowsPriceAndBuyingEndsUnpaid() {
        ProfileActivity profile = openProfile(Robolectric.buildActivity(MainActivity.class).setup());
        // The same green button, pressed by a non-premium user, opens the upgrade screen instead
        // of changing the theme.
        profile.findViewById(R.id.btn_color_green).performClick();
        Intent upgrade = shadowOf(profile).getNextStartedActivity();
        assertEquals(UpgradePremiumActivity.class.getName(), upgrade.getComponent().getClassName());
        UpgradePremiumActivity activity = Robolectric.buildActivity(UpgradePremiumActivity.class, upgrade).setup().get();
        idle();
        // The label is the one_time_fee string, a space and the price, which is read after idle()
        // has let the screen fill it in.
        String label = ((TextView) activity.findViewById(R.id.txt_btn_buy_premium)).getText().toString();
        assertEquals(activity.getString(R.string.one_time_fee) + " €4.99", label);

        activity.findViewById(R.id.btn_buy_premium).performClick();
        idle();
        // the stand-in store answers the buy request with USER_CANCELED (1)
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(log -> log.msg.equals("Unable to buy item, Error response code: 1")));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(new AppSettings(activity).isPremium());
    }

    @Test
    public void profileLinksOpenTheirScreens() {
        ProfileActivity profile = openProfile(Robolectric.buildActivity(MainActivity.class).setup());
        profile.findViewById(R.id.layout_profile_about_app).performClick();
        Intent about = shadowOf(profile).getNextStartedActivity();
        AboutAppActivity aboutApp = Robolectric.buildActivity(AboutAppActivity.class, about).setup().get();
        aboutApp.findViewById(R.id.btn_contact_me).performClick();
        // The mail intent is read from the started intent's EXTRA_INTENT. It must use
        // ACTION_SENDTO with a mailto URI and the support address string as its only recipient.
        Intent mail = shadowOf(aboutApp).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertArrayEquals(new String[]{aboutApp.getString(R.string.email_support)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        profile.findViewById(R.id.layout_profile_translate_app).performClick();
        Intent translate = shadowOf(profile).getNextStartedActivity();
        TranslateAppActivity translateApp = Robolectric.buildActivity(TranslateAppActivity.class, translate).setup().get();
        // The translate screen's action bar title checks that it opened with its own title.
        assertEquals(translateApp.getString(R.string.popup_title_translate_app), translateApp.getSupportActionBar().getTitle());

        profile.findViewById(R.id.layout_profile_rate_app).performClick();
        // The rate and privacy links start intents whose data is the URI parsed from the matching
        // string resource.
        assertEquals(Uri.parse(profile.getString(R.string.url_playstore)), shadowOf(profile).getNextStartedActivity().getData());
        profile.findViewById(R.id.layout_profile_privacy_policy).performClick();
        assertEquals(Uri.parse(profile.getString(R.string.url_privacy_policy)), shadowOf(profile).getNextStartedActivity().getData());
        profile.findViewById(R.id.layout_profile_backup).performClick();
        assertEquals(BackupActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personalDataUsageOpensConsentForm() {
        ProfileActivity profile = openProfile(Robolectric.buildActivity(MainActivity.class).setup());
        // The form shown before the click, possibly null, is kept so that assertNotSame proves the
        // click showed a new form.
        ConsentForm atStart = ConsentForm.shown(profile);
        profile.findViewById(R.id.btn_personal_data_usage).performClick();
        idle();
        ConsentForm form = ConsentForm.shown(profile);
        assertNotNull(form);
        assertNotSame(atStart, form);
        // The form offers no ad-free option, and choosing non-personalized is saved in
        // ConsentInformation.
        assertFalse(form.adFreeOption);
        form.choose(ConsentStatus.NON_PERSONALIZED, false);
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(profile).getConsentStatus());
    }

    @Test
    public void premiumUserGetsBadgeDialog() {
        ProfileActivity profile = openProfile(startPremium());
        // Premium users do not see the data-usage button but do see the badge.
        assertEquals(View.GONE, profile.findViewById(R.id.btn_personal_data_usage).getVisibility());
        View badge = profile.findViewById(R.id.txt_premium_member);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The count of shown dialogs is compared so that exactly one new dialog must appear for
        // the click.
        int shown = ShadowDialog.getShownDialogs().size();
        badge.performClick();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(profile.getString(R.string.you_own_premium),
                ((TextView) dialog.findViewById(dev.shreyaspatil.MaterialDialog.R.id.textView_message)).getText().toString());
    }
}
