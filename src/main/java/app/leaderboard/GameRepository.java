/*
 * Empty class that the leaderboard filter and counter only hold a reference to.
 */
package app.leaderboard;

public class GameRepository {
}
