/*
 * Opens a confirmation dialog for deleting one result. Confirming hands off to
 * DeleteConfirmCallback with the stored sheet id, and the other button only dismisses the dialog
 * through NoOpDialogCallback.
 */
package app.statistics.ui;

import android.view.View;

public final class DeleteResultClickListener implements View.OnClickListener
{
    public final StatisticsFragment fragment;
    /**
     * Id of the sheet that SheetResultObserver bound this listener for, fixed at construction.
     */
    public final long resultId;

    public DeleteResultClickListener(final StatisticsFragment fragment, final long resultId) {
        this.fragment = fragment;
        this.resultId = resultId;
    }

    @Override
    public final void onClick(final View view) {
        final long resultId = this.resultId;
        balloon.UiUtils.showDeleteDialog(fragment.activity, fragment.getString(de.lanreno.darttraining.R.string.delete), fragment.getString(de.lanreno.darttraining.R.string.question_delete_result), new DeleteConfirmCallback(fragment, resultId), NoOpDialogCallback.INSTANCE);
    }
}
