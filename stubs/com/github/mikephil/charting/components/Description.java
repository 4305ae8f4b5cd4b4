// Stand-in for MPAndroidChart's Description: kept settings only, the placeholder charts draw none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
