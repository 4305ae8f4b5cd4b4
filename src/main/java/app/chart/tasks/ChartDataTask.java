package app.chart.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.github.mikephil.charting.data.Entry;

import de.lanreno.darttraining.repositories.AppDatabase;

import app.statistics.chartlistener.MonthAverage;
import app.statistics.chartlistener.StatisticsData;
import balloon.UiUtils;

import java.lang.ref.WeakReference;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * An AsyncTask that groups the stored scores by year into chart entries and
 * delivers them as a StatisticsData object through the callback.
 */
public class ChartDataTask extends AsyncTask<Void, Integer, StatisticsData> {

    /**
     * Marker interface only; onPostExecute casts it to LiveDataCallback, so other implementations
     * fail with a ClassCastException.
     */
    public interface Callback { }

    // the callback to receive the aggregated data from this task
    public final Callback callback;

    /**
     * Held weakly; if the Context is gone before doInBackground runs, an empty result is returned.
     */
    public final WeakReference<Context> contextRef;

    public ChartDataTask(Callback callback, Context context) {
        this.callback = callback;
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public StatisticsData doInBackground(Void... nothing) {
        Context context = contextRef.get();

        // without a context there is no data to load
        if (context == null) {
            // Empty collections rather than null, so onPostExecute still delivers a non-null
            // result.
            return new StatisticsData(Collections.emptyMap(), Collections.emptyList());
        }

        // toMap needs the merge operator, because several sheets in one year share a key and would
        // otherwise throw IllegalStateException.
        AppDatabase db = AppDatabase.getInstance(context);

        // all scores grouped by the first day of their year
        Map<LocalDate, List<Float>> groupedByYear =
          db.trainingSheetDao().findAllFinished().stream()
            .collect(Collectors.toMap(
              new YearOfDateFunction(this),
              new ScoreToListFunction(this),
              new ListMergeOperator(this)
            ));

        // this collection will only hold the entries that have values
        List<Entry> distinctEntries = new ArrayList<>();

        // all entries by their position on the chart
        Map<Integer, Entry> entryMap = new HashMap<>();

        // The position is the index in this list; years without scores still get a 0f entry in
        // entryMap but are left out of distinctEntries.
        List<LocalDate> positionalList = UiUtils.getYearStarts(groupedByYear.keySet());
        for (int position = 0; position < positionalList.size(); position++) {
            // fetch position as LocalDate
            LocalDate item = positionalList.get(position);

            // fetch values from grouped map by date key
            List<Float> value = groupedByYear.get(item);

            // entries without values are never included within the distinct entries
            if (value == null) {

                //  just add the empty entry.
                entryMap.put(position, new Entry(position, 0f, MonthAverage.ofEmpty(item))
                );

            } else {

                // compute the average value by sum value divided by the number of values.
                float average = value.stream().reduce(Float::sum).orElse(0f) / value.size();

                // e.g. scores 40, 50, 60 give 150 / 3 = 50; size is never 0 because each grouped
                // list holds at least one score.
                Entry entry = new Entry(position,
                  average,
                  MonthAverage.ofValue(average, item)
                );

                entryMap.put(position, entry);
                distinctEntries.add(entry);
            }
        }

        return new StatisticsData(entryMap, distinctEntries);
    }

    @Override
    public void onPostExecute(final StatisticsData data) {
        super.onPostExecute(data);
        ((LiveDataCallback) this.callback).liveData.setValue(data);
    }
}
