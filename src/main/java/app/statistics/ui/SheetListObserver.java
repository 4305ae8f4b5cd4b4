/*
 * Redraws the line chart through ChartStyler each time the list of chart entries in
 * StatisticsViewModel.sheets changes, including the initial empty list.
 */
package app.statistics.ui;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.data.Entry;

import app.statistics2.ChartStyler;

import java.util.List;

public final class SheetListObserver implements Observer<Object>
{
    public final StatisticsFragment fragment;

    public SheetListObserver(final StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final List<Entry> list = (List<Entry>)o;
        new ChartStyler(fragment.activity).showIntegerChart(fragment.binding.chart, list, 13);
    }
}
