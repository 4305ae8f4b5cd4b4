/*
 * Fetches the four DAOs once from the shared AppDatabase instance and exposes them as fields.
 * deleteSheet loads the sheet with its results, deletes each result and its visits through
 * SheetDataConsumer, and deletes the sheet information last. These deletes are separate DAO calls,
 * and no transaction spans them in this method.
 */
package app.database;

import android.content.Context;

import app.results.TrainingSheet;
import de.lanreno.darttraining.repositories.AppDatabase;

public class SheetRepository {

    public final TrainingSheetDao sheetDao;
    public final SheetWithResultsDao sheetWithResultsDao;
    public final GameResultDao gameResultDao;
    public final VisitDao visitDao;

    public SheetRepository(Context context) {
        AppDatabase db = AppDatabase.getInstance(context);
        sheetWithResultsDao = db.sheetWithResultsDao();
        sheetDao = db.trainingSheetDao();
        gameResultDao = db.gameResultDao();
        visitDao = db.visitDao();
    }

    public void deleteSheet(long sheetId) {
        final TrainingSheet sheet = sheetWithResultsDao.getSheetWithResults(sheetId);
        sheet.gameResults.forEach(new SheetDataConsumer(this));
        sheetDao.delete(sheet.sheetInformation);
    }
}
