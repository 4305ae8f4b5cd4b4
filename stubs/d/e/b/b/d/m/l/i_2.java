// Stand-in under the short name the code calls: Play services LifecycleFragment (named callbacks of one activity).
package d.e.b.b.d.m.l;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    private final Map<String, Object> callbacks = new HashMap<>();

    /** getCallbackOrNull */
    public <T> T c(String name, Class<T> type) {
        return type.cast(callbacks.get(name));
    }

    /** addCallback */
    public void a(String name, Object callback) {
        callbacks.put(name, callback);
    }
}
