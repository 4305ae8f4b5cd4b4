/*
 * A checked exception with no message or fields of its own.
 */
package app.billing;

public class GameException extends Exception {}
