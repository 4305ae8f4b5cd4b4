package app.statistics.ui;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.billing.GameType;
import app.results.GameResult;
import app.results.GameResultAndVisits;
import app.results.GameResultMapper;
import app.results.GameResultOfTypeFilter;
import app.results.NoGameResultSupplier;
import app.results.TrainingSheet;
import app.statistics2.LabelPair;
import app.statistics2.StatisticsCalculator;
import balloon.UiUtils;

/**
 * An AsyncTask that builds a label pair for each game type from the training sheet
 * and delivers them through the callback.
 */
public class StatsSummaryTask extends AsyncTask<Void, Integer, Map<GameType, LabelPair>> {

  /**
   * Marker interface only; onPostExecute casts the callback to StatsSummaryLoadCallback, so any
   * other implementation fails there with a ClassCastException.
   */
  public interface Callback { }

  // the training sheet the values are taken from
  public final TrainingSheet gameData;

  /**
   * Held weakly so the running task does not keep the Context reachable; get() may return null.
   */
  public final WeakReference<Context> contextRef;

  // callback through which the result will be delivered
  public final Callback callback;

  public StatsSummaryTask(TrainingSheet gameData, Context context, Callback callback) {
    this.gameData = gameData;
    this.contextRef = new WeakReference<>(context);
    this.callback = callback;
  }

  @Override
  public Map<GameType, LabelPair> doInBackground(Void... voids) {
    Context context = contextRef.get();
    // Every entry below calls gameTypeText, which throws unless the sheet holds exactly one result
    // of that type, so one missing type aborts the whole task.
    Map<GameType, LabelPair> items = new HashMap<>();

    //  ######################################
    //                  SINGLES
    //  ######################################
    GameType singles = GameType.GAME_SINGLES;
    items.put(singles, new LabelPair(gameTypeText(singles), formatCountText(singles)));

    //  ######################################
    //                  SCORING
    //  ######################################
    GameType scoring18 = GameType.GAME_SCORING_18;
    items.put(scoring18, new LabelPair(gameTypeText(scoring18), formatAverageText(scoring18)));

    GameType scoring19 = GameType.GAME_SCORING_19;
    items.put(scoring19, new LabelPair(gameTypeText(scoring19), formatAverageText(scoring19)));

    GameType scoring20 = GameType.GAME_SCORING_20;
    items.put(scoring20, new LabelPair(gameTypeText(scoring20), formatAverageText(scoring20)));

    GameType scoringMix = GameType.GAME_SCORING_MIX;
    items.put(scoringMix, new LabelPair(gameTypeText(scoringMix), formatAverageText(scoringMix)));

    //  ######################################
    //                  DOUBLES
    //  ######################################
    GameType doubles = GameType.GAME_DOUBLES;
    items.put(doubles, new LabelPair(gameTypeText(doubles), formatCountText(doubles)));

    //  ######################################
    //                  TRIPLES
    //  ######################################
    GameType triples = GameType.GAME_TRIPLES;
    items.put(triples, new LabelPair(gameTypeText(triples), formatCountText(triples)));

    //  ######################################
    //                  FINISHING
    //  ######################################
    GameType finishing = GameType.GAME_FINISHING;
    // Unlike formatCountText, the first argument is the plain visit count, not three times it.
    items.put(finishing, new LabelPair(gameTypeText(finishing), LabelPair.formatPercent(StatisticsCalculator.percentage(gameData.findGameResult(finishing).visits.size(), sumScores(gameData.findGameResult(finishing)))))
    );

    return items;
  }

  @Override
  public void onPostExecute(final Map<GameType, LabelPair> items) {
    super.onPostExecute(items);

    ((StatisticsLoadCallback) callback).viewModel.resultsBySheet.setValue(items);
  }

  /**
   * Adds up the values ToSheetIdFunction yields per visit; an empty visit list gives 0 rather than
   * an empty Optional.
   */
  public final Integer sumScores(final GameResultAndVisits gameResult) {
    return gameResult.visits.stream()
      .map((Function<Object, Integer>) ToSheetIdFunction.INSTANCE)
      .reduce(Integer::sum)
      .orElse(0);
  }

  /**
   * Creates a formatted double value from the game data for the given game type.
   *
   * @param type The game type to extract.
   * @return The formatted double value indicating the Ø value for the game type.
   */
  public final CharSequence formatAverageText(final GameType type) {
    // The score is divided by 14.0 and floored to two decimals, e.g. 100 / 14.0 = 7.1428… shows as
    // "7.14 Ø", and 7.149 also shows 7.14, never 7.15.
    double average = gameData.findGameResult(type).gameResult.score.doubleValue()
      / 14.0;

    return UiUtils.formatTwoDecimals(BigDecimal.valueOf(average).setScale(2,
      RoundingMode.FLOOR).doubleValue())
      + " Ø";
  }

  /**
   * Formats the hit percentage for the given game type.
   *
   * @param type The game type to extract.
   * @return The formatted text to display.
   */
  public final CharSequence formatCountText(final GameType type) {
    // we have to respect the maximum score that can be reached in order to form a proper percentage out of that
    return LabelPair.formatPercent(StatisticsCalculator.percentage(gameData.findGameResult(type).visits.size() * 3,
      sumScores(gameData.findGameResult(type))));
  }

  /**
   * Returns the score of the single game result of the given type as text.
   *
   * @param type The game type to look up.
   * @return The score of the game result as text.
   */
  public final CharSequence gameTypeText(final GameType type) {
    // More than one match throws a RuntimeException, and no match throws through
    // NoGameResultSupplier, so exactly one result of the type must exist.
    List<GameResult> gameResults = gameData.gameResults.stream()
      .map(GameResultMapper.instance)
      .filter(new GameResultOfTypeFilter(type))
      .collect(Collectors.toList());

    if (gameResults.size() > 1) {
      throw new RuntimeException("More than one GameResult for GameType found in TrainingSheet");
    }

    return gameResults.stream().findFirst().orElseThrow(NoGameResultSupplier.instance).score
      .toString();
  }
}
