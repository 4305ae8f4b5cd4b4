package app.stats.progress;

import android.content.Context;
import android.os.AsyncTask;

import com.github.mikephil.charting.data.Entry;

import app.billing.GameType;
import app.statistics.chartlistener.MonthAverage;
import app.statistics.chartlistener.MonthRangeCollector;
import app.statistics.chartlistener.StatisticsData;

import de.lanreno.darttraining.repositories.AppDatabase;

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
public class ProgressLoader extends AsyncTask<GameType, Integer, StatisticsData> {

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
    public ProgressLoader(Callback callback, Context context) {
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
     * calculates average values per month, and prepares data for the chart.
     *
     * @param gameTypes Array with a single {@link GameType} to load data for
     * @return {@link StatisticsData} containing entries and value map
     * @throws RuntimeException If not exactly one {@link GameType} is passed as argument
     */
    @Override
    public StatisticsData doInBackground(GameType... gameTypes) {
        // Exactly one game type per run. Anything else throws on the background thread, so
        // onPostExecute is never reached and nothing is delivered.
        if (gameTypes.length != 1) {
            throw new RuntimeException(
                    String.format("Illegal number of arguments: %s. Expected: 1", gameTypes.length));
        }
        GameType selectedGameType = gameTypes[0];
        Context context = contextRef.get();
        // The context is held weakly. If it has already been collected, an empty result is
        // returned without touching the database.
        if (context == null) {
            return new StatisticsData(Collections.emptyMap(), Collections.emptyList());
        }
        AppDatabase appDatabase = AppDatabase.getInstance(context);
        Map<LocalDate, List<Float>> gameLogsByDate = (Map<LocalDate, List<Float>>) appDatabase.gameResultDao().findByGameType(selectedGameType).stream()
                .collect(Collectors.toMap(new YearMonthMapper(this), new FloatListMapper(this), new ListMerger(this)));
        ArrayList<Entry> entries = new ArrayList<>();
        HashMap<Integer, Entry> entryMap = new HashMap<>();
        // rangeDates may hold months with no results. Those get a zero-valued entry in entryMap
        // but are left out of entries, so the index i always matches the position in rangeDates.
        List<LocalDate> rangeDates = new MonthRangeCollector().collectMonths(gameLogsByDate.keySet());
        for (int i = 0; i < rangeDates.size(); i++) {
            LocalDate date = rangeDates.get(i);
            List<Float> values = gameLogsByDate.get(date);
            if (values == null) {
                entryMap.put(i, new Entry(i, 0f, MonthAverage.ofEmpty(date)));
            } else {
                // Arithmetic mean of the month's values: 20, 40 and 60 give 120 / 3 = 40.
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
        ((ViewModelHolder) callback).owner.setValue(data);
    }
}
