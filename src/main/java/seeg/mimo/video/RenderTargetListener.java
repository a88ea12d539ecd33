/*
 * Callback notified once a renderer's drawing surface becomes available.
 */
package seeg.mimo.video;

public interface RenderTargetListener {
    void onRenderTargetCreated();
}
