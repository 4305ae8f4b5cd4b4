/*
 * Draws per-segment values on an arc chart laid out like a dartboard. Sections are filled in
 * standard dartboard order from a map keyed by segment number, and each section gets a
 * primary-theme fill colour and a white background. A bitmap icon is built per segment label with
 * LabelBitmapRenderer and attached after all values are set, and the whole ring is then rotated by
 * a fixed start offset.
 */
package app.statistics2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.neo.arcchartview.ArcChartView;

import de.lanreno.darttraining.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class DartBoardChart
{
	/**
	 * The position in this list is the section index used for colours, values and icons. For
	 * example, "20" is section 0 and "5" is section 19.
	 */
	public static final List<String> boardOrder = Arrays.asList(
		"20", "1", "18", "4", "13", "6", "10", "15", "2", "17",
		"3", "19", "7", "16", "8", "11", "14", "9", "12", "5"
	);
	public final Context context;

	public DartBoardChart(final Context context) {this.context = context;}

	public void updateArcChart(
		final ArcChartView arcChart,
		final Map<String, Integer> sectionValues
	) {
		arcChart.setLinesCount(25);
		arcChart.setAllowAnimationsOnSetValue(false);
		arcChart.setSectionsSpace(0);
		arcChart.setAllowSettingValueByTouch(false);
		// The icon list is built by mapping boardOrder in order, so icon i belongs to the same
		// segment as section i.
		final List<Drawable> drawables = boardOrder.stream().map((Function<String, Bitmap>) new LabelBitmapRenderer(this)).map(icon -> (Drawable) new BitmapDrawable(context.getResources(), icon)).collect(Collectors.toList());
		for (int sectionIndex = 0; sectionIndex < DartBoardChart.boardOrder.size(); sectionIndex++) {
			final String sectionName = boardOrder.get(sectionIndex);
			// Keys must match the segment strings exactly, such as "20". A key not in boardOrder
			// is never read.
			final Integer value = sectionValues.get(sectionName);
			//sections - colorPrimary
			final int valueColor = balloon.UiUtils.resolveThemeColor(R.attr.colorPrimary, context);
			// Colours are only set for indices up to getSectionsCount() - 1, and higher indices are
			// skipped.
			if (sectionIndex >= 0 && sectionIndex <= arcChart.getSectionsCount() - 1) {
				arcChart.setFilledColor(sectionIndex, valueColor);
				arcChart.invalidate();
			}
			//sections background - white
			final int valueColor2 = context.getColor(R.color.white);
			if (sectionIndex >= 0 && sectionIndex <= arcChart.getSectionsCount() - 1) {
				arcChart.setEmptyColor(sectionIndex, valueColor2);
				arcChart.invalidate();
			}
			// A segment missing from the map is drawn as 0 rather than being skipped.
			if (value != null) {
				arcChart.setSectionValue(sectionIndex, value);
			} else {
				arcChart.setSectionValue(sectionIndex, 0f);
			}
		}
		arcChart.setSectionIcons(drawables);
		arcChart.setStartDegreeOffset(260f);
	}
}
