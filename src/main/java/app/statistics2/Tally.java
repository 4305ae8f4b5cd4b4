/*
 * Mutable pair of hit and dart counts, summed by TallyAdder.
 */
package app.statistics2;

public class Tally {
    public int hits;
    public int darts;

    public Tally(int hits, int darts) {
        this.hits = hits;
        this.darts = darts;
    }
}
