// Stand-in: Braze SDK's in-app message trigger under the obfuscated name bo.app.r4_2 (a = its priority).
package bo.app;

public interface r4_2 {
    int a();
}
