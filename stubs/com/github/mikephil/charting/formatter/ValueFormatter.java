// Stand-in for MPAndroidChart's ValueFormatter: turns values into label text; subclasses override
// getFormattedValue and getBarLabel.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getBarLabel(BarEntry barEntry) {
        return getFormattedValue(barEntry.getY());
    }
}
