/*
 * Runs on the UI thread to detach the renderer's TextureView, release its Surface and null the
 * view, bitmap and Surface fields, so later calls on them fail.
 */
package seeg.mimo.video;

final class TextureViewRemoveTask implements Runnable {
  private TextureVideoRenderer owner;

  TextureViewRemoveTask(TextureVideoRenderer owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    this.owner.layout.removeView(this.owner.textureView);
    this.owner.textureView = null;
    this.owner.bitmap = null;
    if (this.owner.surface != null) this.owner.surface.release();
    this.owner.surface = null;
  }
}
