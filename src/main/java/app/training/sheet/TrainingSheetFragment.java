/*
 * Shows the current training sheet as a list of result cards, driving it through
 * TrainingSheetManager. updateResults reloads the sheet, shows the score total and marks the first
 * unfinished game; on resume, cards collapse and, once every game is finished, the sheet's end
 * date, score and leaderboard status are saved and a new sheet begins.
 */
package app.training.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.lanreno.darttraining.MainActivity;
import de.lanreno.darttraining.R;
import de.lanreno.darttraining.repositories.AppDatabase;
import de.lanreno.darttraining.trainingsheet.ResultAdapter;

import app.billing.AnalyticsHolder;
import app.billing.LeaderboardStatus;
import app.database.AppSettings;
import app.database.SheetRepository;
import app.leaderboard.GameRepository;
import app.leaderboard.PublishStatusChecker;
import app.profile.GoogleSignInHelper;
import app.results.TrainingSheet;
import app.results.TrainingSheetInformation;

import java.time.Instant;
import java.util.Optional;

/**
 * Manages and displays the training sheet. Handles status management for the training sheet: Load
 * from database, finishing the sheet and other operations on the sheet itself
 */
public class TrainingSheetFragment extends Fragment {

  public ResultAdapter adapter;

  /**
   * Set once in onCreateView; every other method here and DeleteSheetAction reach the DAOs and
   * settings through it.
   */
  public TrainingSheetManager manager;

  public MainActivity activity;
  public View rootView;
  /**
   * Cancel button taken from the activity's toolbar; shown only while some game has a visit.
   */
  public View cancelButton;

  public TrainingSheetFragment() {}

  /** Performs initialization of all fragment parts */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_hsv_training_sheet, container, false);
    activity = (MainActivity) this.getActivity();
    AppDatabase db = AppDatabase.getInstance(activity);
    // The manager must exist before loadSheet. That call sets a current sheet id if none is valid,
    // and later requireSheetId calls depend on it.
    manager = new TrainingSheetManager(db.sheetWithResultsDao(), db.trainingSheetDao(), db.gameResultDao(),
        new AppSettings(activity), new AnalyticsHolder(activity), new SheetRepository(activity),
        new PublishStatusChecker(new GoogleSignInHelper(activity), new GameRepository()));
    // Falls back to a fresh sheet when no id is stored or the stored id finds no sheet.
    currentSheet = manager.loadSheet();
    cancelButton = activity.findViewById(R.id.btn_toolbar_cancel_game);
    recyclerView = rootView.findViewById(R.id.list_training_sheet_cards);
    adapter = new ResultAdapter(currentSheet.listGameResults(), this.activity,this);
    recyclerView.setAdapter(adapter);
    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // Passing false fills the total and current index without scrolling on first creation.
    updateResults(false);
    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();

    this.activity.getSupportActionBar().setTitle(getString(R.string.app_name));
    BottomNavigationView navigation = activity.findViewById(R.id.navigation);
    // Read fresh from the database rather than from currentSheet.
    TrainingSheet localSheet = manager.loadSheet();
    if (localSheet.gameResults.stream().anyMatch(NonEmptyGamePredicate.INSTANCE)) {
      cancelButton.setVisibility(View.VISIBLE);
    } else {
      cancelButton.setVisibility(View.GONE);
    }
    if (adapter != null) {
      // Collapse expanded cards
      if (adapter.expandedStates != null) {
        adapter.expandedStates.keySet().forEach(new CollapseAllConsumer(adapter));
      }
      updateResults(true);
      // allMatch is true for an empty list, so a sheet with no results is also handled as complete
      // here.
      if (localSheet.listGameResults().stream().allMatch(FinishedPredicate.INSTANCE)) {
        // All games are finished: store the final result and start a new sheet
        TrainingSheet sheet = manager.sheetRepository.getSheetWithResults(manager.requireSheetId());
        TrainingSheetInformation information = sheet.sheetInformation;
        information.endDate = Instant.now();
        information.finalScore = manager.sumScores(sheet.listGameResults());
        information.leaderboardStatus = manager.statusResolver.checkPublishStatus(sheet);
        // A NOT_PUBLISHED_FAKE status skips the post_score analytics event.
        if (!information.leaderboardStatus.equals(LeaderboardStatus.NOT_PUBLISHED_FAKE)) {
          Bundle bundle = new Bundle();
          bundle.putString("score", String.valueOf(information.finalScore));
          manager.analytics.analytics.logEvent("post_score", bundle);
        }
        manager.trainingSheetRepository.insert(information);
        // The current id still points at the finished sheet, so refreshCurrentSheet sees all games
        // finished and createSheet makes a new sheet current.
        refreshCurrentSheet();
        updateResults(true);
        navigation.setSelectedItemId(R.id.navigation_statistics);
      }
    }
  }

  /**
   * Keeps the stored sheet unless all of its games are finished, in which case a new one is
   * created and made current; after DeleteSheetAction clears the id, loadSheet itself already
   * creates the replacement.
   */
  public final void refreshCurrentSheet() {
    TrainingSheet localSheet = manager.loadSheet();
    if (localSheet.listGameResults().stream().allMatch(FinishedPredicate.INSTANCE)) {
      currentSheet = manager.createSheet();
    } else {
      currentSheet = localSheet;
    }
  }

  public final void updateResults(boolean scroll) {
    currentSheet = manager.loadSheet();
    TextView sum = rootView.findViewById(R.id.txt_result_total);
    sum.setText(String.valueOf(manager.sumScores(currentSheet.listGameResults())));
    // Position of the first unfinished game
    Optional<Integer> currentPosition =
        manager.sheetRepository.getSheetWithResults(manager.requireSheetId()).listGameResults()
            .stream().filter(UnfinishedPredicate.INSTANCE).map(RemainingScoreFunction.INSTANCE)
            .reduce(new MinScoreOperator(manager));
    // The smallest game-type id among unfinished results is taken as the current card, fetched
    // through requireSheetId, which loadSheet just ensured is set; unfinished ids 5, 3, 8 yield 3.
    if (currentPosition.isPresent()) {
      int adapterPosition = currentPosition.get();
      adapter.currentIndex = adapterPosition;
      if (scroll) {
        recyclerView.smoothScrollToPosition(adapterPosition);
      }
    } else {
      // No unfinished game remains, so currentIndex gets the fixed value 99999.
      adapter.currentIndex = 99999;
    }
    // The list is replaced before notifyDataSetChanged so every row rebinds from the reloaded
    // results.
    adapter.results = currentSheet.listGameResults();
    adapter.notifyDataSetChanged();
  }

  public RecyclerView recyclerView;

  public TrainingSheet currentSheet;
}
