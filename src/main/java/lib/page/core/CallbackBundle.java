/*
 * Holds three untyped objects and serves several callback interfaces with them. Each callback
 * method casts the slots to the types its target expects and forwards them, with the callback's
 * own argument, to one static helper. The slots mean different things depending on which interface
 * the bundle is registered as, so callers must fill them to match that use; otherwise the casts
 * throw ClassCastException. The camera callback alone does its own work, computing the rotation
 * for the output edge.
 */
package lib.page.core;

import android.app.Activity;
import android.view.MenuItem;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.processing.SurfaceEdge;

import com.applovin.impl.r;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.material.navigation.NavigationBarView;

import lib.page.core.gallery.GalleryAlbumFragment;
import lib.page.core.gallery.GalleryPhotoFragment;
import lib.page.core.gallery.GalleryPickerActivity;

public final class CallbackBundle
        implements SurfaceRequest.TransformationInfoListener,
                r.b,
                com.applovin.impl.jc.a,
                com.yandex.mobile.ads.impl.cp0.a,
        NavigationBarView.OnItemSelectedListener {
    /**
     * Slot meanings depend on the callback in use; for the gallery navigation callback they are
     * the activity, the photo fragment and the album fragment.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackBundle(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Passes the three slots and the activity, cast to MaxDebuggerAdUnitDetailActivity, to c0.b.
     */
    @Override // com.applovin.impl.r.b
    public final void a(Activity activity) {
        com.applovin.impl.c0.b((com.applovin.impl.a0) this.first, (com.applovin.impl.ob) this.second, (com.applovin.impl.sdk.k) this.third, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    /**
     * Casts the value to x0 and forwards it, after the three slots, to w0.B.
     */
    @Override // com.applovin.impl.jc.a
    public final void a(Object value) {
        com.applovin.impl.w0.B((com.applovin.impl.x0.a) this.first, (com.applovin.impl.k9) this.second, (com.applovin.impl.u5) this.third, (com.applovin.impl.x0) value);
    }

    /**
     * Casts the result to tc and forwards it, after the three slots, to sx.P.
     */
    @Override // com.yandex.mobile.ads.impl.cp0.a
    public final void invoke(Object result) {
        com.yandex.mobile.ads.impl.sx.P((com.yandex.mobile.ads.impl.tc.a) this.first, (com.yandex.mobile.ads.impl.gp0) this.second, (com.yandex.mobile.ads.impl.lt0) this.third, (com.yandex.mobile.ads.impl.tc) result);
    }

    /**
     * Whatever handleNavigationItem returns is returned here; the navigation view treats true as
     * the item being selected.
     */
    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        GalleryPickerActivity galleryPickerActivity = (GalleryPickerActivity) this.first;
        return GalleryPickerActivity.handleNavigationItem(galleryPickerActivity, (GalleryPhotoFragment) this.second, (GalleryAlbumFragment) this.third, menuItem);
    }

    /**
     * Here the second slot is the input edge and the third is the edge being updated; the first
     * slot is not read.
     */
    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        // The output edge turns with the camera, less the input edge's own rotation.
        SurfaceEdge input = (SurfaceEdge) this.second;
        // Example: camera rotation 90 with an input edge at 0 gives 90; when the input is mirrored
        // the sign flips to -90, which within360 turns into 270.
        int rotationDegrees = transformationInfo.getRotationDegrees() - input.getRotationDegrees();
        ((SurfaceEdge) this.third).updateTransformation(
                TransformUtils.within360(input.isMirroring() ? -rotationDegrees : rotationDegrees));
    }
}
