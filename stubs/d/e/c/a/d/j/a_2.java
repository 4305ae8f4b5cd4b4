// Stand-in for the JSON factory the backup code creates under this short name (used with the local
// Drive stand-in d.e.c.a.c.e0.e_2): it hands on to the served GsonFactory.
package d.e.c.a.d.j;

import com.google.api.client.json.gson.GsonFactory;

public class a_2 extends GsonFactory {
}
