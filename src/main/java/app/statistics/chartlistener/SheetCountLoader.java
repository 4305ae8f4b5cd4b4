package app.statistics.chartlistener;

import android.content.Context;
import android.os.AsyncTask;

import de.lanreno.darttraining.repositories.AppDatabase;

import java.lang.ref.WeakReference;

/**
 * {@link AsyncTask} for load number of games asynchronous from the database
 */
public class SheetCountLoader extends AsyncTask<Void, Void, Long> {
    /**
     * The same range that selectMonth passes to GameStatsLoader.
     */
    public final long startDate;
    public final long endDate;
    public final CountListener listener;
    public final WeakReference<Context> contextRef;

    /**
     * Constructor
     *
     * @param context   the context to open the database
     * @param startDate the start date for selecting games
     * @param endDate   the end date for selecting games
     * @param listener  the lister which collect result
     */
    public SheetCountLoader(Context context, long startDate, long endDate, CountListener listener) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.listener = listener;
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public Long doInBackground(Void... params) {
        Context context = contextRef.get();
        // If the context was collected, 0 is reported, which SheetCountObserver shows with the
        // sheets noun.
        return context == null ? Long.valueOf(0L) :
                AppDatabase.getInstance(context).trainingSheetDao().countBetween(startDate, endDate);
    }

    @Override
    public void onPostExecute(Long numberOfSheets) {
        super.onPostExecute(numberOfSheets);
        // Runs on the main thread, so sheetCountData::setValue can be used as the listener.
        listener.onCountLoaded(numberOfSheets);
    }

    /**
     * The listener interface for receiving the number of selected games.
     */
    public interface CountListener {
        void onCountLoaded(Long numberOfSheets);
    }
}
