// Stand-in for the component framework's container, which the caller hands in.
package components;

import providers.ValueProvider;

public interface DependencyContainer {
    ValueProvider providerOf(Class<?> type);
}
