// Stand-in: Dagger's dagger.internal.Factory under the renamed name factories.InstanceFactory.
package factories;

public interface InstanceFactory<T> extends dagger.internal.Factory<T> {
}
