/*
 * Loads the visits of one game type between from and to off the main thread, turns them into
 * sorted DataPoints with UiUtils.mapToSortedItems, and hands them to a callback on the main
 * thread.
 */
package app.ui.statistics;

import android.content.Context;
import android.os.AsyncTask;

import de.lanreno.darttraining.repositories.AppDatabase;

import app.billing.GameType;
import balloon.UiUtils;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class LoadCountTask extends AsyncTask<Void, Void, List<DataPoint>> {
    public final GameType gameType;
    public final long from;
    public final long to;
    /**
     * Held weakly so a pending task does not keep the context alive; a cleared reference yields an
     * empty list instead of a query.
     */
    public final WeakReference<Context> contextRef;
    public final ResultCallback callback;

    /**
     * Interface used to listen for result of statistic entries.
     */
    public interface ResultCallback {
        /**
         * Called once per task with the loaded list, which is empty when the context was gone.
         */
        void onResult(List<DataPoint> items);
    }

    public LoadCountTask(GameType gameType2, long from2, long to2, Context context, ResultCallback resultCallback) {
        this.gameType = gameType2;
        this.from = from2;
        this.to = to2;
        this.contextRef = new WeakReference<>(context);
        this.callback = resultCallback;
    }

    @Override
    public List<DataPoint> doInBackground(Void... voidArr) {
        Context context = this.contextRef.get();
        return context != null ? UiUtils.mapToSortedItems(AppDatabase.getInstance(context).visitDao().visitsInRange(this.gameType, this.from, this.to), this.gameType) : Collections.emptyList();
    }

    @Override
    public void onPostExecute(List<DataPoint> result) {
        super.onPostExecute(result);
        this.callback.onResult(result);
    }
}
