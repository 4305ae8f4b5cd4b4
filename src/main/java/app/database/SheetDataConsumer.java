/*
 * Serves as the per-item action of SheetRepository.deleteSheet. The result row is deleted first,
 * then each visit in list order, each through the repository's DAOs.
 */
package app.database;

import app.results.GameResultAndVisits;

import java.util.function.Consumer;

/**
 * Deletes a game result together with its visits.
 */
public final class SheetDataConsumer implements Consumer {
    public final SheetRepository repository;

    public SheetDataConsumer(SheetRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void accept(Object o) {
        // An argument that is not a GameResultAndVisits throws ClassCastException before anything
        // is deleted.
        GameResultAndVisits results = (GameResultAndVisits) o;
        repository.gameResultDao.delete(results.gameResult);
        results.visits.forEach(repository.visitDao::delete);
    }
}
