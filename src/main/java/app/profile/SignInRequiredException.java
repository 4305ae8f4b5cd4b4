/*
 * Unchecked exception thrown by SubmitScoreConsumer when the account lacks the Games scope.
 */
package app.profile;

public class SignInRequiredException extends RuntimeException {

}
