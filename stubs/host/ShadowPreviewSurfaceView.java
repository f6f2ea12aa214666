// Host stand-in (Robolectric shadow) for the display surface of android.view.SurfaceView. On a
// device the surface is created once the view is attached to a shown window, and the holder's
// callbacks hear surfaceCreated/surfaceChanged; Robolectric's own shadow never creates one, so a
// camera preview would never start. This shadow keeps Robolectric's fake holder and, after the view
// is attached, tells the holder's callbacks that the surface exists (with the view's size).
// Enabled in robolectric.properties (shadows=host.ShadowPreviewSurfaceView).
package host;

import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;

@Implements(SurfaceView.class)
public class ShadowPreviewSurfaceView extends ShadowSurfaceView {

    @RealObject
    private SurfaceView surfaceView;

    private boolean surfaceCreated;

    @Implementation
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                createSurface();
            }
        });
    }

    private void createSurface() {
        if (surfaceCreated || !surfaceView.isAttachedToWindow()) {
            return;
        }
        surfaceCreated = true;
        FakeSurfaceHolder holder = getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.OPAQUE, surfaceView.getWidth(), surfaceView.getHeight());
    }
}
