/*
 * Immutable pair of a label and an integer value, forming one row of the expandable statistics
 * grid.
 */
package app.statistics.ui;

public class SheetRow
{
    public final String label;
    public final int value;

    public SheetRow(final String label, final int value) {
        this.label = label;
        this.value = value;
    }
}
