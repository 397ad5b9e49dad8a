// Stand-in: javax.inject.Provider under the obfuscated name inject.InstanceProvider.
package inject;

public interface InstanceProvider extends javax.inject.Provider<Object> {
}
