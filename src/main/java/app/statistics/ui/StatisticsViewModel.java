/*
 * Holds the statistics screen's state as LiveData and loads it from AppDatabase. loadSheets turns
 * finished sheets into chart entries and selects the last one, while loadResult publishes a full
 * sheet and starts StatsSummaryTask for it. The constructor also schedules the first-time
 * leaderboard balloon. Values are set with setValue, so these methods must run on the main thread.
 */
package app.statistics.ui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.github.mikephil.charting.data.Entry;

import app.billing.GameType;
import app.results.TrainingSheet;
import app.results.TrainingSheetInformation;
import app.statistics2.LabelPair;
import app.statistics2.StatisticsCalculator;

import de.lanreno.darttraining.repositories.AppDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class StatisticsViewModel extends AndroidViewModel
{
    /**
     * Chart entries with the list index as x, the final score as y and the sheet id as data. The
     * list starts empty.
     */
    public final MutableLiveData<List<Entry>> sheets;
    public final MutableLiveData<TrainingSheet> selectedSheet;
    public final MutableLiveData<StatisticsData> statisticsData;
    public final MutableLiveData<Map<GameType, LabelPair>> resultsBySheet;
    public final MutableLiveData<Boolean> leaderboardBalloonShown;

    public StatisticsViewModel(final Application application) {
        super(application);
        this.sheets = new MutableLiveData<List<Entry>>(Collections.emptyList());
        this.selectedSheet = new MutableLiveData<TrainingSheet>();
        this.statisticsData = new MutableLiveData<StatisticsData>();
        this.resultsBySheet = new MutableLiveData<Map<GameType, LabelPair>>(Collections.<GameType, LabelPair>emptyMap());
        // Starts false, so LeaderboardBalloonObserver does nothing until the delayed runnable sets
        // it.
        this.leaderboardBalloonShown = new MutableLiveData<Boolean>(false);
        this.loadSheets();
        final SharedPreferences sharedPreferences = this.getApplication().getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE);
        // The balloon is scheduled only when it was never shown and at least one finished sheet
        // exists, with a null count treated as zero. The 1500 ms delay runs on the Handler of the
        // constructing thread.
        if (!sharedPreferences.getBoolean("settingKeyLeaderboardBalloonShown", false)) {
            final Long finishedCount = this.getRepositories().trainingSheetRepository.countFinished();
            if (((finishedCount != null) ? finishedCount : 0L) > 0L) {
                new Handler().postDelayed(new ShowLeaderboardBalloonRunnable(this), 1500L);
            }
        }
    }

    public final StatisticsCalculator getRepositories() {
        // Each call builds a new StatisticsCalculator from the four DAOs of the database instance.
        return new StatisticsCalculator(AppDatabase.getInstance(this.getApplication()).visitDao(), AppDatabase.getInstance(this.getApplication()).trainingSheetDao(), AppDatabase.getInstance(this.getApplication()).gameResultDao(), AppDatabase.getInstance(this.getApplication()).sheetWithResultsDao());
    }

    public void loadSheets() {
        final List<TrainingSheetInformation> sheetInformations = AppDatabase.getInstance(this.getApplication()).trainingSheetDao().findAllFinished();
        final ArrayList<Entry> list = new ArrayList<Entry>();
        // For example, three finished sheets with scores 40, 55 and 61 give the entries (0, 40),
        // (1, 55) and (2, 61), and the last sheet is then loaded.
        for (int i = 0; i < sheetInformations.size(); ++i) {
            list.add(new Entry(i, sheetInformations.get(i).finalScore.intValue(), sheetInformations.get(i).sheetId));
        }
        sheets.setValue(list);
        if (!sheetInformations.isEmpty()) {
            this.loadResult(sheetInformations.get(sheetInformations.size() - 1).sheetId);
        }
    }

    public void loadResult(final long sheetId) {
        // An unknown sheetId publishes null, and the summary task is still started with
        // selectedSheet.getValue().
        final Optional<TrainingSheet> ofNullable = Optional.ofNullable(this.getRepositories().sheetRepository.getSheetWithResults(sheetId));
        this.selectedSheet.setValue(ofNullable.orElse(null));
        new StatsSummaryTask(this.selectedSheet.getValue(), this.getApplication(), new StatisticsLoadCallback(this)).execute(new Void[0]);
    }
}
