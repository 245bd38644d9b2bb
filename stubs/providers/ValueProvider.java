// Stand-in for the component framework's provider type.
package providers;

public interface ValueProvider {
}
