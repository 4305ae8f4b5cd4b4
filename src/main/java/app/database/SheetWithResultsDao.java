/*
 * Declares loading one training sheet with its game results by sheet id.
 */
package app.database;

import app.results.TrainingSheet;

public interface SheetWithResultsDao {

    TrainingSheet getSheetWithResults(long sheetId);
}
