package app.ui.statistics;

/**
 * Class for mapping the Entity to the data necessary for displaying.
 */
public class DataPoint {
    public final String detail;
    public final String label;
    public final float value;

    /**
     * The constructor takes label, value, detail, which is not the order the fields are declared
     * in.
     */
    public DataPoint(String label, float value, String detail) {
        this.label = label;
        this.value = value;
        this.detail = detail;
    }
}
