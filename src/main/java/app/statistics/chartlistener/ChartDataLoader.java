/*
 * Loads every finished training sheet on a background thread and groups the final scores by the
 * first day of the month in which each sheet ended. MonthKeyFunction, ValueListFunction and
 * ListMergeOperator build that month-to-scores map. MonthRangeCollector then lists every month
 * from the earliest to the latest. Each listed month becomes a chart Entry whose x is its index in
 * that list, and the result is handed to the listener's LiveData on the main thread.
 */
package app.statistics.chartlistener;

import android.content.Context;
import android.os.AsyncTask;

import com.github.mikephil.charting.data.Entry;

import de.lanreno.darttraining.repositories.AppDatabase;

import app.results.TrainingSheetInformation;

import java.lang.ref.WeakReference;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * {@link AsyncTask} for load {@link StatisticsData} asynchronous from the database
 * using Java streams
 */
public class ChartDataLoader extends AsyncTask<Void, Void, StatisticsData> {
    public final ChartDataListener listener;
    public final WeakReference<Context> contextRef;

    /**
     * Constructor of the task
     *
     * @param listener the listener which returns the {@link StatisticsData}
     * @param context  the context to open a database
     */
    public ChartDataLoader(ChartDataListener listener, Context context) {
        this.listener = listener;
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public StatisticsData doInBackground(Void... params) {
        // Context needed to open a database
        Context context = contextRef.get();
        // If the context has already been collected, an empty result is returned without opening
        // the database.
        if (context == null) {
            return new StatisticsData(Collections.emptyMap(), Collections.emptyList());
        }
        // Load data from database
        List<TrainingSheetInformation> bResults = AppDatabase.getInstance(context)
                .trainingSheetDao()
                .findAllFinished();

        // Each sheet becomes a one-element list under its month key, and sheets sharing a month
        // are merged by appending. For example, two sheets in one month with scores 40 and 60 map
        // that month to [40, 60].
        Map<LocalDate, List<Float>> scoreByMonth = bResults.stream().collect(Collectors.toMap(
                new MonthKeyFunction(this), new ValueListFunction(this), new ListMergeOperator(this))
        );
        List<Entry> entries = new ArrayList<>();
        Map<Integer, Entry> entryMap = new HashMap<>();
        // The list covers every month between the earliest and latest key, including months that
        // had no finished sheet.
        List<LocalDate> months = new MonthRangeCollector().collectMonths(scoreByMonth.keySet());
        for (int i = 0; i < months.size(); i++) {
            LocalDate month = months.get(i);
            List<Float> scores = scoreByMonth.get(month);
            // A month without sheets gets an entry at y 0 in entryMap only. It can still be looked
            // up by index but is left out of the plotted entries list.
            if (scores == null) {
                Entry gameLogEntry = new Entry(i, 0, MonthAverage.ofEmpty(month));
                entryMap.put(i, gameLogEntry);
                continue;
            }
            int nrOfEntries = scores.size();
            float sum = scores.stream().reduce(Float::sum).orElse(0f);
            // Every key in the map has at least one score, so the count is never zero here. For
            // example, [40, 60] sums to 100, and 100 / 2 gives an average of 50.
            float average = sum / nrOfEntries;
            Entry entry = new Entry(i, average, MonthAverage.ofValue(average, month));
            entryMap.put(i, entry);
            entries.add(entry);
        }
        return new StatisticsData(entryMap, entries);
    }

    @Override
    public void onPostExecute(StatisticsData dataByMonth) {
        // onPostExecute runs on the main thread, so the result can be published with setValue on
        // the adapter's LiveData.
        super.onPostExecute(dataByMonth);
        ((ChartLoadAdapter) listener).chartData.setValue(dataByMonth);
    }

    /**
     * The listener which receives the loaded {@link StatisticsData}
     */
    public interface ChartDataListener {
    }
}
