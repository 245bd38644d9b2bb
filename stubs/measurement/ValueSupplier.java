// Stand-in for the measurement library's supplier type.
package measurement;

public interface ValueSupplier {
    Object get();
}
