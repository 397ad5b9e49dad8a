/*
 * Stages that SplashViewModel keeps in stepState during launch.
 */
package app.launch;

public enum SplashStep {
    Loading,
    Authorization,
    GDPR,
    Closed
}
