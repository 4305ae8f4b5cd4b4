/*
 * An unchecked exception carrying a message, thrown by the fromId lookups when no id matches.
 */
package app.billing;

public class NotFoundException extends RuntimeException {
    public NotFoundException(String details) {
        super(details);
    }
}
