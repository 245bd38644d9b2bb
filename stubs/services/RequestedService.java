// Stand-in for the service type that the component framework provides.
package services;

public interface RequestedService {
}
