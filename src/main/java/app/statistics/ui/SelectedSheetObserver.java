/*
 * Scrolls to and highlights the chart point for a sheet id requested through the shared
 * StatsHolderViewModel.count value. It then resets that value to Long.MAX_VALUE so each request is
 * handled once.
 */
package app.statistics.ui;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.billing.GameException;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class SelectedSheetObserver implements Observer<Object>
{
    public final StatisticsFragment fragment;

    public SelectedSheetObserver(final StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final long n = (Long)o;
        // Long.MAX_VALUE means no sheet is waiting to be selected
        if (n != Long.MAX_VALUE) {
            try {
                // moveViewToX gets 4 less than the point value, for example 6.0 for a point at 10.0.
                final float n2 = fragment.getPointValue(n);
                fragment.binding.chart.moveViewToX(n2 - 4.0f);
                fragment.binding.chart.highlightValue(n2, Float.NaN, 0, true);
            }
            catch (GameException ex) {
                Toast.makeText(fragment.getContext(), de.lanreno.darttraining.R.string.error_selecting_sheet_in_chart, Toast.LENGTH_LONG).show();
                FirebaseAnalytics.getInstance(fragment.getContext()).logEvent("error_sheet_id_to_select_not_found", null);
            }
            fragment.binding.scrollView.fullScroll(View.FOCUS_UP);
            // Resetting to the sentinel triggers this observer again, and the check above then
            // ignores it.
            fragment.chartViewModel.count.setValue(Long.MAX_VALUE);
        }
    }
}
