// Stand-in under the short name the code calls: a Mobile Ads feature flag with its value.
package d.e.b.b.i.a;

public class ru<T> {
    final T value;

    public ru(T value) {
        this.value = value;
    }
}
