/*
 * Handles the confirm button of the delete-result dialog. It asks the repository to delete the
 * sheet, reloads the chart list, publishes the deleted id on the shared SelectionViewModel and
 * then closes the dialog.
 */
package app.statistics.ui;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import app.database.SheetRepository;

public final class DeleteConfirmCallback implements AbstractDialog.OnClickListener
{
    public final StatisticsFragment fragment;
    public final long resultId;

    public DeleteConfirmCallback(final StatisticsFragment fragment, final long resultId) {
        this.fragment = fragment;
        this.resultId = resultId;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final long resultId = this.resultId;
        final StatisticsViewModel viewModel = fragment.viewModel;
        // Deletion is requested before loadSheets(), which rebuilds the chart entries and loads
        // the last finished sheet if there is one.
        new SheetRepository(viewModel.getApplication()).deleteSheet(resultId);
        viewModel.loadSheets();
        final SelectionViewModel selectionViewModel = fragment.selectionViewModel;
        Long value = resultId;
        selectionViewModel.selectedSheetId.setValue(value);
        dialog.dismiss();
    }
}
