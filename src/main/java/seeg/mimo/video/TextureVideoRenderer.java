/*
 * Renders video into an off-screen TextureView inside an AbsoluteLayout and copies frames into a
 * reused Bitmap. The constructor sizes that bitmap to the display and posts TextureViewSetupTask
 * to the UI thread, so the context must be an Activity. When the surface texture becomes
 * available, the Surface is created, ready is set and listeners are notified. Each texture update
 * sets ready again, while captureFrame clears it and copies the view contents. dispose posts
 * TextureViewRemoveTask to detach the view and release the Surface.
 */
package seeg.mimo.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

import java.util.ArrayList;

public final class TextureVideoRenderer implements TextureView.SurfaceTextureListener, VideoRenderer {
  /**
   * Raw list of RenderTargetListener; a listener added after the surface was created is not called
   * for that surface.
   */
  private ArrayList listeners = new ArrayList();

  private SurfaceTexture surfaceTexture = null;

  Context context;

  TextureView textureView;

  AbsoluteLayout layout;

  Bitmap bitmap;

  Surface surface;

  int width;
  int height;

  /**
   * True after the surface appears or a new frame arrives; false after each captureFrame, so
   * callers can tell whether a new frame is available.
   */
  private boolean ready;

  public TextureVideoRenderer(Context context, AbsoluteLayout pLayout) {
    this.context = context;
    this.layout = pLayout;
    this.ready = false;
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(metrics);
    width = metrics.widthPixels;
    height = metrics.heightPixels;
    // ARGB_8888 uses 4 bytes per pixel: a 1080x1920 display gives 1080*1920*4 = 8,294,400 bytes.
    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

    ((Activity) context).runOnUiThread(new TextureViewSetupTask(this, this));
  }

  @Override
  public final void dispose() {
    Log.i("LayaVideo", "[Debug][Video] dispose");
    ((Activity) this.context).runOnUiThread(new TextureViewRemoveTask(this));
  }

  @Override
  public final void setStatus(int pStatus) {
  }

  @Override
  public final void addRenderTargetListener(RenderTargetListener pListener) {
    this.listeners.add(pListener);
  }

  @Override
  public final void setMode(int pMode) {
  }

  @Override
  public final boolean isReady() {
    return this.ready;
  }

  @Override
  public final Bitmap captureFrame() {
    this.ready = false;
    // textureView is null until the setup task has run and after disposal.
    this.textureView.getBitmap(this.bitmap);
    return this.bitmap;
  }

  @Override
  public final void setWidth(int pWidth) {
    // The bitmap is reallocated only when the size changes and keeps the other dimension, so
    // calling setWidth then setHeight with new values allocates twice.
    if (this.width != pWidth) {
      this.width = pWidth;
      this.bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
    }
  }

  @Override
  public final Surface getSurface() {
    return this.surface;
  }

  @Override
  public final void setHeight(int pHeight) {
    if (this.height != pHeight) {
      this.height = pHeight;
      this.bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
    }
  }

  @Override
  public final void onSurfaceTextureAvailable(SurfaceTexture pSurfaceTexture, int pWidth, int pHeight) {
    this.surfaceTexture = pSurfaceTexture;
    // getSurface returns null until this callback has run.
    this.surface = new Surface(pSurfaceTexture);
    ready = true;
    for (int i = 0; i < listeners.size(); i++) {
      RenderTargetListener localListener = (RenderTargetListener) listeners.get(i);
      localListener.onRenderTargetCreated();
    }
  }

  @Override
  public final boolean onSurfaceTextureDestroyed(SurfaceTexture pSurfaceTexture) {
    // Returning true lets the TextureView release the SurfaceTexture itself; the Surface wrapper
    // is released only by the remove task.
    return true;
  }

  @Override
  public final void onSurfaceTextureSizeChanged(SurfaceTexture pSurfaceTexture, int pWidth, int pHeight) {
  }

  @Override
  public final void onSurfaceTextureUpdated(SurfaceTexture pSurfaceTexture) {
    this.ready = true;
  }
}
