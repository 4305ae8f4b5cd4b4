// Stand-in under the short name the code calls: Play Games LeaderboardsClient (implemented by d.e.b.b.i.j.e_2).
package d.e.b.b.h;

public interface d_2 {
}
