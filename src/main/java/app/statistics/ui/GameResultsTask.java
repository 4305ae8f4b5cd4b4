package app.statistics.ui;

import android.os.AsyncTask;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.billing.GameType;
import app.results.TrainingSheet;

/**
 * An AsyncTask that maps the visits of a single GameType into a List of statistics rows
 * and delivers them through the callback.
 */
public class GameResultsTask extends AsyncTask<Void, Integer, List> {

  public static final int DEFAULT_ID = 0;

  /**
   * Marker interface only; onPostExecute casts it to SheetStatisticsCallback, so other
   * implementations fail with a ClassCastException.
   */
  public interface Callback { }

  // the training sheet the values are taken from
  public final TrainingSheet gameData;

  // the game type to be processed
  public final GameType gameType;

  // callback through which the result will be delivered
  public final Callback callback;

  public GameResultsTask(TrainingSheet gameData, GameType gameType, Callback callback) {
    this.gameData = gameData;
    this.gameType = gameType;
    this.callback = callback;
  }

  @Override
  public List doInBackground(Void... voids) {
    // One row per visit, in visit order; no visits yields an empty list.
    return gameData.findGameResult(gameType).visits.stream()
      .map((Function<Object, SheetRow>) ToStatisticsRowFunction.INSTANCE)
      .collect(Collectors.toList());
  }

  @Override
  public void onPostExecute(final List items) {
    super.onPostExecute(items);
    SheetStatisticsCallback sheetCallback = (SheetStatisticsCallback) callback;

    sheetCallback.viewModel.statisticsData.setValue(
      new StatisticsData(sheetCallback.sheet, sheetCallback.binding, items));
  }
}
