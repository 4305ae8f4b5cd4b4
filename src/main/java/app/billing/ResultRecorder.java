/*
 * Loads a game result by id, marks it finished with the given score and the current time, and
 * writes it back through insert.
 */
package app.billing;

import app.database.GameResultDao;
import app.results.GameResult;

import java.time.Instant;

public class ResultRecorder {
    public GameResultDao repository;

    public ResultRecorder(GameResultDao gameResultDao) {
        this.repository = gameResultDao;
    }

    public void saveScore(long gameResultId, int score) {
        GameResult result = repository.findById(gameResultId);
        result.score = score;
        result.isFinished = true;
        result.timestamp = Instant.now();
        repository.insert(result);
    }
}
