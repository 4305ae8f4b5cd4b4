package app.statistics.ui;

/**
 * Holds the sheet id that DeleteConfirmCallback writes after a result is deleted.
 */
public class SelectionViewModel extends b.q.z
{
    public final b.q.q<Long> selectedSheetId;

    public SelectionViewModel() {
        this.selectedSheetId = new b.q.q<Long>();
    }
}
