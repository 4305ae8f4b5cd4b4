/*
 * Declares the training sheet store: lookup by id, listing and counting finished sheets, counting
 * those in an end-date range, and insert and delete.
 */
package app.database;

import app.results.TrainingSheetInformation;

import java.util.List;

public interface TrainingSheetDao {

    TrainingSheetInformation findById(long sheetId);

    List<TrainingSheetInformation> findAllFinished();

    Long countFinished();

    Long countBetween(long fromDate, long toDate);

    public long insert(TrainingSheetInformation sheet);

    public void delete(TrainingSheetInformation sheet);
}
