// Stand-in for Play Games' LeaderboardsClient (implemented by d.e.b.b.i.j.e_2).
package com.google.android.gms.games;

public interface LeaderboardsClient {
}
