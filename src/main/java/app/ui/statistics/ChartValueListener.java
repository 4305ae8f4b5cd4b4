/*
 * Links taps on the statistics line chart to a training sheet. Each entry carries a sheet id,
 * which is stored in the view model's quota LiveData. The id is also used to load the sheet from
 * the database and fill the score, sheet score, date and jump button.
 */
package app.ui.statistics;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.repositories.AppDatabase;

import app.results.TrainingSheetInformation;

import java.sql.Date;
import java.text.DateFormat;

/**
 * Shows details of the tapped sheet and keeps the highlight on the owner, so onNothingSelected()
 * can give it back to the chart.
 */
public class ChartValueListener implements OnChartValueSelectedListener {
    public final LineChart chart;
    public final StatisticsFragment owner;

    public ChartValueListener(StatisticsFragment owner, LineChart chart) {
        super();
        this.owner = owner;
        this.chart = chart;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        this.owner.currentHighlight = highlight;
        // Entry data must be a Long id; any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        long sheetId = ((Long)entry.getData()).longValue();
        this.owner.viewModel.quota.setValue(sheetId);
        TrainingSheetInformation sheet = AppDatabase.getInstance(this.owner.activity).trainingSheetDao().findById(sheetId);
        // The Y value is cast to int, dropping any fraction, so 12.7 shows as 12.
        this.owner.binding.txtScore.setText(String.valueOf(((int)entry.getY())));
        this.owner.binding.txtSheetScore.setText(String.format("%s %s", sheet.finalScore, this.owner.getResources().getString(R.string.abbreviation_points)));
        // A long date and a short time, both in the default locale.
        this.owner.binding.txtDate.setText(DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT).format(Date.from(sheet.endDate)));
        this.owner.binding.btnToSheet.setTooltipText(this.owner.getString(R.string.tooltip_jump_to_sheet_statistic));
        // The button's listener is rebuilt on each tap so it carries the current sheet id.
        this.owner.binding.btnToSheet.setOnClickListener(new DeleteClickListener(this.owner, sheetId));
    }

    @Override
    public void onNothingSelected() {
        this.chart.highlightValue(this.owner.currentHighlight, false);
    }
}
