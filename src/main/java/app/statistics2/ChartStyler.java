package app.statistics2;

import android.content.Context;
import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import de.lanreno.darttraining.R;

import app.ui.statistics.DataPoint;
import app.statistics.chartlistener.MonthAverage;
import app.statistics.chartlistener.StatisticsData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * Styles line and horizontal bar charts from the colours and sdp dimensions of the given context.
 */
public class ChartStyler
{
	public final Context context;

	public ChartStyler(final Context context) {
		this.context = context;
	}

	public void showIntegerChart(
		final LineChart chart,
		final List<com.github.mikephil.charting.data.Entry> entries,
		final int maxVisibleValues
	) {
		// The count function passed here is the data set's own method, so the visible range
		// follows the number of entries in the set.
		final LineDataSet dataSet = styleLineChart(chart, entries, maxVisibleValues, DataSet::getEntryCount);
		dataSet.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float v) {
				// Rounds to a whole number with DecimalFormat's default half-even rounding, e.g.
				// 2.5 gives "2" and 3.5 gives "4".
				return new DecimalFormat("#").format(v);
			}
		});
		chart.highlightValue(new Highlight(dataSet.getEntryCount() - 1, 0, 0), true);
		chart.invalidate();
	}

	public void showMonthAxis(
		final LineChart chart,
		final StatisticsData data
	) {
		// The count comes from EntryCountFunction over data, not from the data set.
		final LineDataSet dataSet = styleLineChart(chart, data.entries, 9, new EntryCountFunction(data));
		dataSet.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float v) {
				// Keeps at most one decimal and uses the default locale's separator, e.g. 3.25
				// gives "3.2" and 3.0 gives "3".
				return new DecimalFormat("#.#", DecimalFormatSymbols.getInstance()).format(v);
			}
		});
		// Runs after styleLineChart, so these 20sdp offsets replace the 12sdp ones set there.
		chart.setExtraRightOffset(balloon.UiUtils.getDimensionDp(R.dimen._20sdp, context));
		chart.setExtraLeftOffset(balloon.UiUtils.getDimensionDp(R.dimen._20sdp, context));
		// styleLineChart cleared this flag, so it has to be set again after that call.
		chart.getXAxis().setDrawLabels(true);
		chart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
		// space between the scale map Values and the top of the scale
		chart.setExtraTopOffset(balloon.UiUtils.getDimensionDp(R.dimen._2sdp, context));
		// text color
		chart.getXAxis().setTextColor(balloon.UiUtils.resolveThemeColor(R.attr.colorPrimary100, context));
		// number of Values underneath the scale map
		chart.getXAxis().setGranularity(1f);
		chart.getXAxis().setGranularityEnabled(true);
		// rotate text underneath the scale map
		chart.getXAxis().setLabelRotationAngle(-30);
		// text size
		chart.getXAxis().setTextSize(balloon.UiUtils.getDimensionDp(R.dimen._11sdp, context));
		//format text underneath the scale map
		chart.getXAxis().setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float float_value) {
				// The float axis value is truncated to an int key, and positions with no entry get
				// an empty label.
				final com.github.mikephil.charting.data.Entry entry = data.entriesByIndex.get((int) float_value);
				if (entry == null) {
					return "";
				}
				// Every entry in entriesByIndex has to carry a MonthAverage, or this cast throws.
				final MonthAverage monthAverage = (MonthAverage) entry.getData();
				// substring(2, 4) needs a year of at least four digits; for a four-digit year it
				// keeps the last two.
				return monthAverage.month.getMonth().getDisplayName(
					TextStyle.SHORT_STANDALONE,
					Locale.getDefault()
				) + " '" + String.valueOf(monthAverage.month.getYear()).substring(2, 4);
			}
		});
		// With an empty map this becomes -1.
		chart.highlightValue(new Highlight((float) data.entriesByIndex.values().size() - 1, 0, 0), true);
		chart.invalidate();
	}

	public void setupBarChart(
		final List<DataPoint> points,
		final HorizontalBarChart barChart,
		final ValueFormatter valueFormatter
	) {
		final BarData data = new BarData();
		// create "data points"
		final ArrayList<BarEntry> barData = new ArrayList<>();
		for (int i = 0; i < points.size(); i++) {
			final DataPoint point = points.get(i);
			// The point's detail is stored as the entry's key.
			final Entry entry = new Entry(
				point.label,
				point.detail,
				point.value
			);
			// The x value is the list index, which BarLabelFormatter turns back into a position to
			// find the label.
			barData.add(new BarEntry(i, point.value, entry));
		}
		final BarDataSet dataSet = new BarDataSet(barData, "bla");
		dataSet.setColor(balloon.UiUtils.resolveThemeColor(R.attr.colorPrimary, context));
		final int valueTextColor = context.getColor(R.color.white);
		// One value text colour, used for every bar.
		dataSet.setValueTextColor(valueTextColor);
		dataSet.setValueTextSize(balloon.UiUtils.getDimensionDp(R.dimen._12sdp, context));
		dataSet.setValueFormatter(valueFormatter);
		dataSet.setDrawValues(true);
		// create data
		data.addDataSet(dataSet);
		barChart.setData(data);
		barChart.setDrawValueAboveBar(false);
		final AxisBase leftAxis = barChart.getAxisLeft();  // the labels that should be drawn on the Y-axis
		// set minimum and maximum shown label of y axis
		leftAxis.setAxisMinimum(0f);
		barChart.setScaleEnabled(false);
		barChart.getDescription().setEnabled(false);
		barChart.setBackgroundColor(context.getColor(R.color.white));
		// remove grid
		barChart.setDrawGridBackground(false);
		barChart.getAxisLeft().setDrawGridLines(false);
		barChart.getAxisLeft().setDrawAxisLine(false);
		barChart.getAxisLeft().setDrawLabels(false);
		barChart.getAxisRight().setDrawGridLines(false);
		barChart.getAxisRight().setDrawAxisLine(false);
		barChart.getAxisRight().setDrawLabels(false);
		barChart.getXAxis().setDrawGridLines(false);
		barChart.getXAxis().setDrawAxisLine(false);
		barChart.getXAxis().setDrawLabels(true);
		barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM); // labels on bottom
		//formate x axis label
		barChart.getXAxis().setValueFormatter(new BarLabelFormatter(dataSet));
		barChart.getXAxis().setGranularity(1f);
		barChart.getXAxis().setGranularityEnabled(true);
		// how many labels are visible
		barChart.getXAxis().setLabelCount(dataSet.getEntryCount() < 2 ? 2 : (dataSet.getEntryCount() > 25 ? 25 : dataSet.getEntryCount()));
		// label text size
		barChart.getXAxis().setTextSize(balloon.UiUtils.getDimensionDp(R.dimen._15sdp, context));
		// label text color
		barChart.getXAxis().setTextColor(context.getColor(R.color.grey_tile_headline));
		barChart.getXAxis().setYOffset(
			balloon.UiUtils.getDimensionDp(R.dimen._5sdp, context));
		//remove space around the whole chart
		barChart.setMinOffset(0);
		barChart.setExtraLeftOffset(balloon.UiUtils.getDimensionDp(R.dimen._7sdp, context));
		barChart.setExtraRightOffset(balloon.UiUtils.getDimensionDp(R.dimen._7sdp, context));
		barChart.setExtraBottomOffset(balloon.UiUtils.getDimensionDp(R.dimen._5sdp, context));
		barChart.getLegend().setEnabled(false);
		barChart.setHighlightPerTapEnabled(false);
		barChart.setHighlightPerDragEnabled(false);
		barChart.setDoubleTapToZoomEnabled(false);
		barChart.setPinchZoom(false);
		barChart.fitScreen();
		barChart.setClickable(false);
		// to enable or disable touch gestures
		barChart.setTouchEnabled(false);
		// Swaps in LabelRenderer so value labels that do not fit inside a bar are drawn beside it.
		barChart.setRenderer(new LabelRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler()));
		barChart.zoom(
			0f,
			0f,
			0f,
			0f
		);
		// redraw
		barChart.invalidate();
		// redraw
		barChart.setData(data);
		barChart.invalidate();
	}

	/**
	 * Builds one data set from entries, sets it on the chart and returns it so callers can style
	 * it further.
	 */
	public final LineDataSet styleLineChart(
		final LineChart chart,
		final List<com.github.mikephil.charting.data.Entry> entries,
		final int maxVisibleValues,
		final Function<LineDataSet, Integer> entryCountFunction
	) {
		// create data sets
		final LineDataSet dataSetGrade = new LineDataSet(entries, "Testlabel");
		dataSetGrade.setColor(context.getColor(R.color.white));
		final int valueTextColor = context.getColor(R.color.white);
		dataSetGrade.setValueTextColor(valueTextColor);
		final int circleColor = context.getColor(R.color.white);
		dataSetGrade.setCircleColor(circleColor);
		// "grade text size in the chart
		dataSetGrade.setValueTextSize(balloon.UiUtils.getDimensionDp(R.dimen._13sdp, context));
		// size of the data points circle
		final float circleRadius = balloon.UiUtils.getDimensionDp(R.dimen._2sdp, context);
		// A radius below 1 is only logged, and the data set keeps its previous radius.
		dataSetGrade.setCircleRadius(circleRadius);
		// width clamped to 0..10
		dataSetGrade.setLineWidth(balloon.UiUtils.getDimensionDp(R.dimen._1sdp, context));
		dataSetGrade.setDrawHighlightIndicators(true);
		dataSetGrade.setDrawHorizontalHighlightIndicator(false);
		dataSetGrade.setDrawValues(true);
		dataSetGrade.setHighlightLineWidth(balloon.UiUtils.getDimensionDp(R.dimen._1sdp, context));
		dataSetGrade.setHighLightColor(context.getColor(R.color.white));
		chart.setData(new LineData(dataSetGrade));
		chart.setBackgroundColor(balloon.UiUtils.resolveThemeColor(R.attr.colorPrimary, context));
		chart.setNoDataTextColor(context.getColor(R.color.white));
		//disable the "Legend" that can be shown on the bottom in each chart
		chart.getLegend().setEnabled(false);
		// remove the labels of the x achse
		chart.getXAxis().setDrawGridLines(false);
		chart.getXAxis().setDrawLabels(false);
		chart.getXAxis().setDrawAxisLine(false);
		// remove the labels of the y achse and other lines
		chart.getAxisLeft().setDrawGridLines(false);
		chart.getAxisLeft().setDrawLabels(false);
		chart.getAxisLeft().setDrawAxisLine(false);
		chart.getAxisRight().setDrawGridLines(false);
		chart.getAxisRight().setDrawLabels(false);
		chart.getAxisRight().setDrawAxisLine(false);
		chart.setDrawBorders(false);
		//remove "data description"
		chart.getDescription().setEnabled(false);
		chart.setDoubleTapToZoomEnabled(false);
		//disable zoom on vertical axis
		chart.setScaleYEnabled(false);
		//allow zoom on horizontal axis
		chart.setScaleXEnabled(true);
		//enable integer text above the data points
		chart.setMaxVisibleValueCount(maxVisibleValues);
		//allow max 100 values "zoom"
		chart.setVisibleXRangeMaximum(100);
		//add right space around the chart
		chart.setExtraRightOffset(balloon.UiUtils.getDimensionDp(R.dimen._12sdp, context));
		//add left space around the chart
		chart.setExtraLeftOffset(balloon.UiUtils.getDimensionDp(R.dimen._12sdp, context));
		//disable swipe to highlight a point
		chart.setHighlightPerDragEnabled(false);
		// entryCountFunction is called several times and has to return the same count each time.
		// With up to 8 entries the minimum range is count - 1, so 5 entries give 4 and all points
		// fit.
		if (entryCountFunction.apply(dataSetGrade) <= 8) {
			chart.setVisibleXRangeMinimum(entryCountFunction.apply(dataSetGrade) - 1);
		} else {
			//minimum zoom 8 entries
			chart.setVisibleXRangeMinimum(8);
			// From 9 entries on, at least 8 units stay visible and the last index, count - 1, is
			// passed on.
			chart.moveViewToX(entryCountFunction.apply(dataSetGrade) - 1);
			chart.zoom(9999, 0, entryCountFunction.apply(dataSetGrade) - 1, 0);
		}
		return dataSetGrade;
	}

	/**
	 * Bar value renderer that moves labels too wide for their bar outside it.
	 */
	public class LabelRenderer extends HorizontalBarChartRenderer
	{

		@Override
		public void drawValue(Canvas c, String formattedLabel, float x, float y, int color) {
			// When x <= 15sdp + width, the label is shifted by width + 8sdp and recoloured. With
			// width 40 px and 15sdp at 30 px, any x up to 70 is moved 40 px + 8sdp to the right.
			final float width = Utils.calcTextWidth(mValuePaint, formattedLabel);
			// label does not fit into the bar: draw it behind the bar in a dark color
			if (x <= context.getResources().getDimension(R.dimen._15sdp) + width) {
				x = x + width + context.getResources().getDimension(R.dimen._8sdp);
				color = context.getColor(R.color.grey_tile_headline);
			}
			// The color parameter is applied as the paint colour and is only replaced when the
			// label is moved.
			mValuePaint.setColor(color);
			c.drawText(formattedLabel, x, y, this.mValuePaint);
		}

		public LabelRenderer(
			final BarDataProvider chart,
			final ChartAnimator animator,
			final ViewPortHandler viewPortHandler
		) {
			super(chart, animator, viewPortHandler);
			initBuffers();
		}
	}

	public static class BarLabelFormatter extends ValueFormatter
	{
		public final DataSet dataSet;

		public BarLabelFormatter(DataSet dataSet) {this.dataSet = dataSet;}

		@Override
		public String getFormattedValue(float value) {
			// The value is truncated to an index, and the entry's payload must be an Entry, as
			// setupBarChart creates.
			final Entry entry = (Entry) dataSet.getEntryForIndex((int) value).getData();
			return entry.label;
		}
	}

	public static class Entry
	{
		public String label;
		public String key;
		public float value;

		public Entry(
			final String label,
			final String key,
			final float value
		) {
			this.label = label;
			this.key = key;
			this.value = value;
		}
	}
}
