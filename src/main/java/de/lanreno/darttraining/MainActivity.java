/*
 * onCreate applies the colour theme from AppSettings, inflates the layout and wires the toolbar's
 * info, cancel and profile controls and the bottom navigation. It then creates the fragment
 * navigator, selects the play tab and starts billing setup. Back presses walk the per-tab back
 * stacks held by the navigator before leaving. The selected tab is saved and restored through the
 * state bundle, and the toolbar profile image is reloaded on every resume.
 */
package de.lanreno.darttraining;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseUser;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.skydoves.balloon.Balloon;


import app.ui.listeners.AppInfoClickListener;
import app.ui.listeners.BottomNavListener;
import app.ui.listeners.DiscardGameClickListener;
import app.ui.listeners.FragmentAttachConsumer;
import app.ui.listeners.FragmentTypePredicate;
import app.ui.listeners.MainActivityEventConsumer;
import app.ui.listeners.ProfileOpenClickListener;
import app.ui.listeners.SheetCallbackBinding;
import app.billing.BillingManager;
import app.billing.BillingSetupListener;
import app.database.AppSettings;
import app.ui.navigation.BackStacks;
import app.ui.navigation.FragmentNavigator;
import app.profile.GoogleSignInHelper;
import app.statistics.ui.StatisticsFragment;
import app.training.sheet.TrainingSheetFragment;

import java.util.Optional;

public class MainActivity extends AppCompatActivity {
  public BottomNavigationView bottomNavigation;
  /**
   * Owns the fragment manager and the per-tab back stacks used by onBackPressed.
   */
  public FragmentNavigator navigationController;

  public View toolbarInclude;
  public View infoButton;
  public View cancelGameButton;

  public CircularImageView profileImage;
  public GoogleSignInHelper profileRepository;

  public TrainingSheetFragment gameState;
  public StatisticsFragment statsRepository;

  public Balloon tooltipBalloon;

  public MainActivity() {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The theme is set before super.onCreate and setContentView so the inflated views pick it up.
    AppSettings settings = new AppSettings(this);
    setTheme(settings.getColorScheme().styleRes);

    super.onCreate(savedInstanceState);

    // Create the layout
    setContentView(R.layout.activity_main);

    // The same include is looked up twice: once cast to Toolbar for the action bar, and once kept
    // as a View to find its buttons.
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main_include);
    setSupportActionBar(toolbar);

    toolbarInclude = findViewById(R.id.toolbar_main_include);
    infoButton = toolbarInclude.findViewById(R.id.btn_toolbar_info);
    cancelGameButton = toolbarInclude.findViewById(R.id.btn_toolbar_cancel_game);

    bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
    // Registered before the play tab is selected further down, so that selection goes through this
    // listener.
    bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavListener(this));

    profileImage = findViewById(R.id.img_toolbar_profile_image);
    View clickableProfileImage = findViewById(R.id.clickable_toolbar_profile_image);
    clickableProfileImage.setOnClickListener(new ProfileOpenClickListener(this));
    clickableProfileImage.setVisibility(View.VISIBLE);

    profileRepository = new GoogleSignInHelper(this);
    Optional<FirebaseUser> currentUser = profileRepository.getFirebaseUser();

    // The consumer runs only when a user is already signed in.
    currentUser.ifPresent(new MainActivityEventConsumer(this));

    // Writes the fixed value 2 under settingKeyPointsPerSingle on every creation, replacing any
    // stored value; apply saves in the background.
    int keyPointsPerSingle = 2;
    SharedPreferences sharedPrefs = settings.context.getSharedPreferences("appSharedPreferences", MODE_PRIVATE);
    SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
    sharedPrefsEditor.putInt("settingKeyPointsPerSingle", keyPointsPerSingle);
    sharedPrefsEditor.apply();


    navigationController = new FragmentNavigator(getSupportFragmentManager());
    gameState = new TrainingSheetFragment();

    // Runs only after navigationController and gameState are assigned.
    bottomNavigation.setSelectedItemId(R.id.navigation_play);

    infoButton.setVisibility(View.VISIBLE);
    infoButton.setOnClickListener(new AppInfoClickListener(this));

    cancelGameButton.setOnClickListener(new DiscardGameClickListener(this));

    BillingManager billingManager = new BillingManager(this, false);
    SheetCallbackBinding onSheetClosedAction = new SheetCallbackBinding(this, settings);
    // Billing setup starts with a listener that holds the manager and the sheet callback built
    // from the settings.
    billingManager.billingClient.b(new BillingSetupListener(billingManager, onSheetClosedAction));
  }

  @Override
  public void onPostResume() {
    super.onPostResume();

    // Checked on every resume: a signed-in user gets their photo loaded, otherwise the default
    // image is shown.
    Optional<FirebaseUser> currentUser = profileRepository.getFirebaseUser();
    if (currentUser.isPresent()) {
      loadProfileImage(currentUser.get());
    }
    else {
      profileImage.setImageDrawable(getDrawable(R.drawable.default_profile_image));
    }
  }

  @Override
  public void onBackPressed() {
    // The tooltip is dismissed and its reference dropped; back handling then continues as
    // usual.
    if (tooltipBalloon != null) {
      tooltipBalloon.dismiss();
      tooltipBalloon = null;
    }

    // The selected item id also serves as the key of that tab's back stack.
    int currentTab = bottomNavigation.getSelectedItemId();
    BackStacks stacks = navigationController.backStacks;

    // Order matters: first pop within the current tab, then return to the play tab, and only at
    // the play tab's root call getOnBackPressedDispatcher().onBackPressed(). The inner check
    // repeats this one.
    if (stacks.getBackStack(currentTab).size() > 1) {
      FragmentManager fragmentManager = navigationController.fragmentManager;
      if (stacks.getBackStack(currentTab).size() > 1) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // pop drops the top fragment from the tab's stack, and the transaction removes it from the
        // manager. Example: a stack of 3 becomes 2, and a second press leaves 1, at which point
        // the tab-switch branch below takes over.
        transaction.remove(stacks.getBackStack(currentTab).pop());
        transaction.commit();
      }
      return;
    }

    if (currentTab != R.id.navigation_play) {
      bottomNavigation.setSelectedItemId(R.id.navigation_play);
      return;
    }

    getOnBackPressedDispatcher().onBackPressed();
  }

  @Override
  public void onSaveInstanceState(Bundle state) {
    super.onSaveInstanceState(state);
    // The key must match the one read in onRestoreInstanceState.
    state.putInt("SELECTED_ITEM_ID", bottomNavigation.getSelectedItemId());
  }

  @Override
  public void onRestoreInstanceState(Bundle state) {
    super.onRestoreInstanceState(state);

    // The restored fragments are filtered by type, and each one is passed to a
    // FragmentAttachConsumer built with this activity before the tab is reselected.
    getSupportFragmentManager().getFragments().stream().filter(FragmentTypePredicate.INSTANCE).forEach(new FragmentAttachConsumer(this));

    // getInt gives 0 if the key is missing.
    bottomNavigation.setSelectedItemId(state.getInt("SELECTED_ITEM_ID"));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The up button follows the same back logic. There is no break, so control then reaches
        // the super call, whose result is returned.
        onBackPressed();
    }

    return super.onOptionsItemSelected(item);
  }

  public final void loadProfileImage(FirebaseUser firebaseUser) {
    // The request manager is taken for this activity, so Glide ties the request to its lifecycle;
    // the photo loads asynchronously into profileImage.
    RequestManager requestManager = Glide.get(this).getRequestManagerRetriever().get(this);
    Uri imageUri = firebaseUser.getPhotoUrl();

    RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class);
    requestBuilder.load(imageUri).into(profileImage);
  }
}
