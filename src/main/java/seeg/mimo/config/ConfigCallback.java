/*
 * Callbacks that ConfigLoader uses to report that login ended and that config loading finished.
 */
package seeg.mimo.config;

public interface ConfigCallback {
    void onConfigLoaded();
    void onLoginFinished();
}
