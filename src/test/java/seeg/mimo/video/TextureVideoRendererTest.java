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
    private boolean created;

    @Test
    public void addsViewNotifiesResizesAndDisposes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AbsoluteLayout layout = new AbsoluteLayout(activity);
        activity.setContentView(layout);
        TextureVideoRenderer renderer = new TextureVideoRenderer(activity, layout);
        renderer.addRenderTargetListener(new RenderTargetListener() {
            public void onRenderTargetCreated() { created = true; }
        });
        TextureView view = (TextureView) layout.getChildAt(0);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 8, 8);
        assertTrue(created && renderer.isReady());
        renderer.setWidth(320);
        renderer.setHeight(240);
        Bitmap frame = renderer.captureFrame();
        assertEquals("320x240", frame.getWidth() + "x" + frame.getHeight());
        renderer.dispose();
        assertEquals(0, layout.getChildCount());
    }
}
