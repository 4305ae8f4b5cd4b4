/*
 * Builds the profile screen: account details, premium-dependent upgrade and color options, and
 * links to backup, about, rating, translation and privacy screens. Google sign-in starts in
 * onClick with request code 1234 and returns through onActivityResult to handleSignInResult, which
 * turns the returned account's ID token into a Firebase credential and reports the outcome to
 * LoginCompleteListener. The premium flag read in onCreate decides which listeners are wired, and
 * onPostResume compares it with the current setting so the screen is rebuilt when it changes.
 */
package de.lanreno.darttraining.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.mikhaellopez.circularimageview.CircularImageView;

import d.e.b.b.b.e.e.c.m;
import d.e.b.b.l.e0;
import d.e.b.b.l.f0;
import d.e.b.b.l.t;
import balloon.UiUtils;

import de.lanreno.darttraining.R;

import app.billing.Theme;
import app.database.AppSettings;
import app.profile.ConfirmDialogListener;
import app.profile.GoogleSignInHelper;
import app.profile.LoginCompleteListener;
import app.profile.LogoutConfirmListener;
import app.profile.OpenAboutClickListener;
import app.profile.OpenBackupClickListener;
import app.profile.OpenPlayStoreClickListener;
import app.profile.OpenPrivacyPolicyClickListener;
import app.profile.OpenTranslateClickListener;
import app.profile.OpenUpgradeClickListener;
import app.profile.OpenUpgradeFromProfileClickListener;
import app.profile.RestartAppClickListener;
import app.profile.ShowPremiumDialogClickListener;
import app.profile.SignInClickListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executor;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int INITIAL_VALUE = 0;

    public AppSettings settings;
    /**
     * Snapshot of the premium state taken in onCreate; the wiring below depends on it, and
     * onPostResume compares it with a fresh read.
     */
    public boolean premium;
    public GoogleSignInHelper signInManager;
    public TextView nameText;
    public TextView emailText;
    public CircularImageView avatarImage;
    public SignInButton signInButton;
    public View logoutButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.settings = new AppSettings(this);
        // The scheme is applied before super.onCreate so the inflated views use it.
        this.getTheme().applyStyle(this.settings.getColorScheme().styleRes, true);
        super.onCreate(savedInstanceState);

        // basic setup
        setContentView(R.layout.activity_profile);
        Toolbar toolbar = findViewById(R.id.toolbar_profile_include);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.app_name));

        // init google authentication
        this.premium = settings.isPremium();
        this.signInManager = new GoogleSignInHelper(this);
        this.signInButton = findViewById(R.id.btn_profile_login);
        this.signInButton.setOnClickListener(this);
        this.avatarImage = findViewById(R.id.img_profile_picture);
        this.nameText = findViewById(R.id.txt_profile_name);
        this.emailText = findViewById(R.id.txt_profile_email);
        this.logoutButton = findViewById(R.id.btn_profile_logout);
        this.logoutButton.setOnClickListener(this);
        // The personal data button only stays for users whose location is in the EEA or unknown;
        // premium users lose it below in any case.
        if (!ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown()) {
            findViewById(R.id.btn_personal_data_usage).setVisibility(View.GONE);
        }

        // handle premium
        if (premium) {
            findViewById(R.id.layout_profile_upgrade).setVisibility(View.GONE);
            findViewById(R.id.btn_personal_data_usage).setVisibility(View.GONE);
            View premMemberTxt = findViewById(R.id.txt_premium_member);
            premMemberTxt.setVisibility(View.VISIBLE);
            premMemberTxt.setOnClickListener(new ShowPremiumDialogClickListener(this));
        } else {
            findViewById(R.id.layout_profile_upgrade)
                    .setOnClickListener(new OpenUpgradeClickListener(this));
            findViewById(R.id.btn_personal_data_usage).setOnClickListener(new SignInClickListener(this));
        }

        // various buttons
        findViewById(R.id.layout_profile_backup).setOnClickListener(
                new OpenBackupClickListener(this));
        findViewById(R.id.layout_profile_about_app)
                .setOnClickListener(new OpenAboutClickListener(this));
        findViewById(R.id.layout_profile_rate_app)
                .setOnClickListener(new OpenPlayStoreClickListener(this));
        findViewById(R.id.layout_profile_translate_app)
                .setOnClickListener(new OpenTranslateClickListener(this));
        findViewById(R.id.layout_profile_privacy_policy)
                .setOnClickListener(new OpenPrivacyPolicyClickListener(this));

        // color settings
        Map<Theme, View> radioMap = new HashMap<>();
        radioMap.put(Theme.DEFAULT, findViewById(R.id.btn_color_default));
        radioMap.put(Theme.PURPLE, findViewById(R.id.btn_color_purple));
        radioMap.put(Theme.BLUE_GRAY, findViewById(R.id.btn_color_bluegray));
        radioMap.put(Theme.GREEN, findViewById(R.id.btn_color_green));
        radioMap.put(Theme.RED, findViewById(R.id.btn_color_red));
        radioMap.put(Theme.ORANGE, findViewById(R.id.btn_color_orange));
        radioMap.put(Theme.PINK, findViewById(R.id.btn_color_pink));
        radioMap.put(Theme.GOLD, findViewById(R.id.btn_color_gold));

        // Every color button gets its own listener: premium users switch scheme through
        // RestartAppClickListener, which receives the whole entry, while others are sent to the
        // upgrade screen, so HashMap iteration order does not matter.
        for (Map.Entry<Theme, View> entry : radioMap.entrySet()) {
            if (premium) {
                entry.getValue().setOnClickListener(new RestartAppClickListener(this, entry));
            } else {
                entry.getValue()
                        .setOnClickListener(new OpenUpgradeFromProfileClickListener(this));
            }
        }

        // fill profile data
        Optional<FirebaseUser> currentUser = this.signInManager.getFirebaseUser();
        // When signed out, name, email and logout are hidden and the sign-in button keeps its
        // layout visibility; showProfile does the reverse.
        if (currentUser.isPresent()) {
            FirebaseUser user = currentUser.get();
            showProfile(user);
        } else {
            this.nameText.setVisibility(View.GONE);
            this.emailText.setVisibility(View.GONE);
            this.logoutButton.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the photo through Glide's request manager for this activity and swaps the sign-in
     * button for the user's name, email and logout button.
     */
    public final void showProfile(FirebaseUser user) {
        RequestManager imageManager = Glide.get(this).getRequestManagerRetriever().get(this);
        Uri photoUrl = user.getPhotoUrl();
        RequestBuilder<Drawable> imageRequest = imageManager.as(Drawable.class);
        imageRequest.load(photoUrl).into(this.avatarImage);
        this.nameText.setVisibility(View.VISIBLE);
        this.nameText.setText(user.getDisplayName());
        this.emailText.setVisibility(View.VISIBLE);
        this.emailText.setText(user.getEmail());
        this.signInButton.setVisibility(View.GONE);
        this.logoutButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so the view id picks the action; 1234 must match the
        // request code checked in onActivityResult.
        if (view.getId() == R.id.btn_profile_login) {
            Intent signInIntent = this.signInManager.signInClient.getSignInIntent();
            this.signInManager.activity.startActivityForResult(signInIntent, 1234);
        } else if (view.getId() == R.id.btn_profile_logout) {
            UiUtils.showConfirmDialog(this, getString(R.string.log_out),
                    getString(R.string.question_log_out), new LogoutConfirmListener(this),
                    ConfirmDialogListener.INSTANCE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the sign-in request is handled; a failed sign-in arrives as ApiException and is
        // shown as a toast, while other exceptions propagate.
        if (requestCode == 1234) {
            try {
                this.handleSignInResult(data);
            } catch (ApiException e) {
                Toast.makeText(this, getString(R.string.login_error), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Throws ApiException when the intent carries no successful account, so the caller can report
     * it; otherwise it starts an asynchronous Firebase sign-in whose result reaches
     * LoginCompleteListener.
     */
    public final void handleSignInResult(Intent data) throws ApiException {
        GoogleSignInHelper helper = this.signInManager;
        LoginCompleteListener completeListener = new LoginCompleteListener(this);
        Logger signInLogger = m.a;

        // read the sign-in result from the returned intent
        GoogleSignInResult signInResult;
        // A null intent counts as an internal error. With an intent, a missing account means
        // failure with the returned status, or an internal error if that is missing too; a present
        // account counts as success whatever status came with it.
        if (data == null) {
            signInResult = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
        } else {
            Status status = (Status) data.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount account = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
            if (account == null) {
                signInResult = new GoogleSignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
            } else {
                signInResult = new GoogleSignInResult(account, Status.RESULT_SUCCESS);
            }
        }
        GoogleSignInAccount resultAccount = signInResult.getSignInAccount();
        // A failed result becomes a Task completed with the ApiException built from its status,
        // and getResult(ApiException.class) rethrows it; a successful one yields the account,
        // whose ID token is read.
        String idToken = ((GoogleSignInAccount) (signInResult.getStatus().isSuccess() && resultAccount != null
                ? Tasks.forResult(resultAccount)
                : Tasks.forException(ApiExceptionUtil.fromStatus(signInResult.getStatus())))
                .getResult(ApiException.class)).getIdToken();

        // sign in with the token and notify the listener while the activity is alive
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        Task authTask = helper.firebaseAuth.signInWithCredential(credential);
        Activity activity = helper.activity;
        e0 taskImpl = (e0) authTask;
        Executor executor = TaskExecutors.MAIN_THREAD;
        int taskFlag = f0.a;
        // The listener is wrapped with the main-thread executor, so LoginCompleteListener runs on
        // the UI thread.
        t listenerWrapper = new t<>(executor, completeListener);
        taskImpl.b.b(listenerWrapper);
        // The wrapper is also kept, through a weak reference, in the callback that the activity's
        // lifecycle fragment holds under the key TaskOnStopCallback, created when none exists yet;
        // the list is only changed under its own lock.
        LifecycleFragment lifecycleFragment = LifecycleCallback.getFragment(activity);
        e0.a_2 stopCallback = lifecycleFragment.getCallbackOrNull("TaskOnStopCallback", e0.a_2.class);
        if (stopCallback == null) {
            stopCallback = new e0.a_2(lifecycleFragment);
        }
        synchronized (stopCallback.n) {
            stopCallback.n.add(new WeakReference(listenerWrapper));
        }
        taskImpl.r();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // checks if premium membership has changed and restarts activity if necessary
        if (this.premium != settings.isPremium()) {
            Intent intent = getIntent();
            startActivity(intent);
            finish();
        }
    }
}
