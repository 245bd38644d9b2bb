// Stand-in for the image loader's callback, as the app's shrinker named it: a() on error, b() on success.
package h9;

public interface e_2 {
    void a();

    void b();
}
