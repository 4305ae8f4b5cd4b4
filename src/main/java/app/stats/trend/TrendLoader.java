package app.stats.trend;

import android.content.Context;
import android.os.AsyncTask;

import com.github.mikephil.charting.data.Entry;

import balloon.UiUtils;

import de.lanreno.darttraining.repositories.AppDatabase;

import app.billing.GameType;
import app.statistics.chartlistener.MonthAverage;
import app.statistics.chartlistener.StatisticsData;

import java.lang.ref.WeakReference;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * AsyncTask to load game results for a selected game type and prepare chart data.
 */
public class TrendLoader extends AsyncTask<GameType, Integer, StatisticsData> {

    /**
     * Reference to the context for database access.
     */
    public final WeakReference<Context> contextRef;

    /**
     * Constructor.
     *
     * @param callback Callback interface for delivering the loaded data.
     * @param context  The context to access the database.
     */
    public TrendLoader(Callback callback, Context context) {
        this.callback = callback;
        contextRef = new WeakReference<>(context);
    }

    /**
     * Callback interface to deliver the loaded {@link StatisticsData} to the ViewModel.
     */
    public interface Callback {
    }

    public final Callback callback;

    /**
     * Loads all game results from the database for the selected {@link GameType},
     * calculates average values per year, and prepares data for the chart.
     *
     * @param gameTypes Array with a single {@link GameType} to load data for
     * @return {@link StatisticsData} containing entries and value map
     * @throws RuntimeException If not exactly one {@link GameType} is passed as argument
     */
    @Override
    public StatisticsData doInBackground(GameType... gameTypes) {
        // Exactly one game type per run. Anything else throws on the background thread, and
        // nothing is delivered.
        if (gameTypes.length != 1) {
            throw new RuntimeException(
                    String.format("Illegal number of arguments: %s. Expected: 1", gameTypes.length));
        }
        GameType selectedGameType = gameTypes[0];
        Context context = contextRef.get();
        // The context is held weakly. If it has been collected, an empty result is returned
        // without a database query.
        if (context == null) {
            return new StatisticsData(Collections.emptyMap(), Collections.emptyList());
        }
        AppDatabase appDatabase = AppDatabase.getInstance(context);
        // Results are keyed by January 1 of their year, each contributing its score. Lists with
        // the same key are merged into the first one.
        Map<LocalDate, List<Float>> gameLogsByDate = appDatabase.gameResultDao().findByGameType(selectedGameType).stream()
                .collect(Collectors.toMap(new YearStartMapper(this), new HitsMapper(this), new ListMerger(this)));
        ArrayList<Entry> entries = new ArrayList<>();
        HashMap<Integer, Entry> entryMap = new HashMap<>();
        // rangeDates may hold years with no results. Those get a zero entry in entryMap only, so
        // entries skips them while the index i follows rangeDates.
        List<LocalDate> rangeDates = UiUtils.getYearStarts(gameLogsByDate.keySet());
        for (int i = 0; i < rangeDates.size(); i++) {
            LocalDate date = rangeDates.get(i);
            List<Float> values = gameLogsByDate.get(date);
            if (values == null) {
                entryMap.put(i, new Entry(i, 0f, MonthAverage.ofEmpty(date)));
            } else {
                // Mean score for the year: 10, 20 and 60 give 90 / 3 = 30.
                float avg = values.stream()
                        .reduce(Float::sum)
                        .orElse(0f) / values.size();
                Entry e = new Entry(i, avg, MonthAverage.ofValue(avg, date));
                entryMap.put(i, e);
                entries.add(e);
            }
        }


        return new StatisticsData(entryMap, entries);
    }

    /**
     * Called after {@link #doInBackground(GameType...)} completes.
     * Delivers the {@link StatisticsData} to the callback.
     *
     * @param data The {@link StatisticsData} to deliver
     */
    @Override
    public void onPostExecute(StatisticsData data) {
        super.onPostExecute(data);
        ((LiveDataCallback) callback).liveData.setValue(data);
    }
}
