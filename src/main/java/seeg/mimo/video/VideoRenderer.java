/*
 * Contract for a video render target that supplies a Surface to draw into, reports whether a frame
 * is ready, captures frames as bitmaps and notifies listeners.
 */
package seeg.mimo.video;

import android.graphics.Bitmap;
import android.view.Surface;

public interface VideoRenderer {
  Bitmap captureFrame();
  void dispose();
  Surface getSurface();
  boolean isReady();
  void addRenderTargetListener(RenderTargetListener pListener);
  void setHeight(int pSize);
  void setStatus(int pStatus);
  void setMode(int pMode);
  void setWidth(int pSize);
}
