/*
 * Runs TextureVideoRenderer under Robolectric to check that it adds a TextureView to the given
 * layout, tells its listeners once the surface texture is available, captures frames at the most
 * recently set width and height, and on dispose removes its view, which releases the texture.
 */
package seeg.mimo.video;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.widget.AbsoluteLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextureVideoRendererTest {
    /**
     * Set by the anonymous listener and texture subclass below so the test can check they were
     * called.
     */
    private boolean created;
    private boolean released;

    @Test
    public void addsViewNotifiesResizesAndDisposes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AbsoluteLayout layout = new AbsoluteLayout(activity);
        activity.setContentView(layout);
        TextureVideoRenderer renderer = new TextureVideoRenderer(activity, layout);
        renderer.addRenderTargetListener(new RenderTargetListener() {
            public void onRenderTargetCreated() { created = true; }
        });
        // The renderer's constructor is expected to have added its view as the layout's first
        // child.
        TextureView view = (TextureView) layout.getChildAt(0);
        // Texture name 0 is enough here; only release is overridden, to record that it happened.
        SurfaceTexture texture = new SurfaceTexture(0) {
            @Override
            public void release() {
                released = true;
            }
        };
        view.setSurfaceTexture(texture);
        // The test calls the view's own listener with an 8 by 8 size to make the surface
        // available.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 8, 8);
        assertTrue(created && renderer.isReady());
        // The display is 320 wide: each new size, width or height, sizes the next frame.
        renderer.setWidth(200);
        renderer.setHeight(240);
        Bitmap frame = renderer.captureFrame();
        assertEquals("200x240", frame.getWidth() + "x" + frame.getHeight());
        // Only the width changes, so the next frame keeps the earlier height of 240.
        renderer.setWidth(100);
        frame = renderer.captureFrame();
        assertEquals("100x240", frame.getWidth() + "x" + frame.getHeight());
        renderer.dispose();
        // Dispose must leave the layout empty, the TextureView being its only child.
        assertEquals(0, layout.getChildCount());
        // Removing the view released its texture, as the renderer leaves that to the view.
        assertTrue(released);
    }
}
