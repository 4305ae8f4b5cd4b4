package app.ui.statistics;

import android.content.Context;
import android.os.AsyncTask;

import de.lanreno.darttraining.repositories.AppDatabase;

import app.billing.GameType;
import balloon.UiUtils;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * Loads the entries of one game in the background.
 */
public class LoadEntriesTask extends AsyncTask<Void, Void, List<DataPoint>> {
    /**
     * Loads one game's visits, filtered by type and mapped to sorted DataPoints, for a single id.
     */
    public final GameType gameType;
    public final long gameId;
    /**
     * Held weakly so a pending task does not keep the context alive.
     */
    public final WeakReference<Context> contextRef;
    public final LoadListener listener;

    /**
     * Interface used to listen for completion of loading.
     */
    public interface LoadListener {
    }

    public LoadEntriesTask(GameType gameType, long gameId, Context context, LoadListener listener) {
        this.gameType = gameType;
        this.gameId = gameId;
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
    }

    @Override
    public List<DataPoint> doInBackground(Void... voids) {
        // fetch the context reference
        Context context = this.contextRef.get();
        // return results only while the context is still available
        return context != null ? UiUtils.mapToSortedItems(AppDatabase.getInstance(context).sheetWithResultsDao().getSheetWithResults(this.gameId).findGameResult(this.gameType).visits, this.gameType) : Collections.emptyList();
    }

    @Override
    public void onPostExecute(List<DataPoint> dataPoints) {
        // The listener must be a ViewModelOwnerHolder, whose owner receives the points; any other
        // LoadListener causes a ClassCastException.
        super.onPostExecute(dataPoints);
        ((ViewModelOwnerHolder) this.listener).owner.setValue(dataPoints);
    }
}
