/*
 * Holds a label and value pair for display, and formats numbers as two-decimal percent text.
 */
package app.statistics2;

public class LabelPair
{
	public final CharSequence label;
	public final CharSequence value;

	public LabelPair(
		final CharSequence label,
		final CharSequence value
	) {
		this.label = label;
		this.value = value;
	}

	public static CharSequence formatPercent(final double value) {
		return balloon.UiUtils.formatTwoDecimals(value) + " %";
	}
}
