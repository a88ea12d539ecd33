/*
 * UI-thread task that creates the renderer's TextureView, registers the renderer as its surface
 * listener and places the view at the layout origin with the renderer's width and height. The
 * constructor receives the same renderer as both owner and renderer.
 */
package seeg.mimo.video;

import android.graphics.Matrix;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

final class TextureViewSetupTask implements Runnable {
  private TextureVideoRenderer owner;
  private TextureVideoRenderer renderer;

  TextureViewSetupTask(TextureVideoRenderer owner, TextureVideoRenderer renderer) {
    this.owner = owner;
    this.renderer = renderer;
  }

  @Override
  public final void run() {
    this.owner.textureView = new TextureView(this.owner.context);
    // The listener is set before addView, so the surface-available callback that follows
    // attachment reaches the renderer.
    this.owner.textureView.setSurfaceTextureListener(this.renderer);
    this.owner.layout.addView(this.owner.textureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // set the TextureView to be full screen
    this.owner.textureView.setLayoutParams(new AbsoluteLayout.LayoutParams(renderer.width, renderer.height, 0, 0));

    // shift the rendered content out of the visible area
    Matrix matrix = new Matrix();
    // Translating by the full view size, for example (1080, 1920) for a 1080x1920 view, draws the
    // content entirely past the view's bottom-right corner.
    matrix.postTranslate(renderer.width, renderer.height);
    this.owner.textureView.setTransform(matrix);
  }
}
