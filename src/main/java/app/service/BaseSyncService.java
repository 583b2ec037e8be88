/*
 * Base for a service whose presenter is created in onCreate and detached in onDestroy. onCreate
 * casts this to LplDataSycService, so any other subclass fails there with ClassCastException. The
 * cast to P is unchecked.
 */
package app.service;

import android.app.Service;

import app.network.callback.PhleboPresenter;
import app.network.callback.Presenter;
import app.network.callback.ResponseListener;

import kotlin.jvm.internal.Intrinsics;

import com.peldevex.phlebo.service.LplDataSycService;

abstract public class BaseSyncService<P extends Presenter<ResponseListener>> extends Service {
    public P presenter;

    @Override
    public void onCreate() {
        LplDataSycService service = (LplDataSycService) this;
        presenter = (P) new PhleboPresenter(service, service);
        super.onCreate();
    }


    /**
     * Throws until onCreate has set presenter.
     */
    public final P getPresenter() {
        if (presenter != null)
            return presenter;
        else {
            Intrinsics.throwUninitializedPropertyAccessException("mMvpPresenter");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMvpPresenter");
            throw null;
        }
        presenter.detach();
    }
}
