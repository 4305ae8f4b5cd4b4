/*
 * Holds one public static int array, assigned once in the static initializer.
 */
package balloon;

public final class StyleableIds {
    public static final int[] ids;
    static {
        ids = new int[]{2130903384, 2130903387, 2130903388, 2130903390, 2130903391, 2130903394, 2130903397, 2130903399, 2130903401};
    }
}
