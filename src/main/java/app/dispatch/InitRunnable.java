/*
 * Defers a five-argument initialization call chosen by mode. Mode 0 calls S1.a with an S1, an N1,
 * a Handler, a T1 and a WebView. Any other mode calls VungleInitializer.d with a Context, a
 * String, the initializer, an InitializationListener and a Lazy. The five Object fields are
 * positional slots whose names fit only mode 0.
 */
package app.dispatch;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import com.inmobi.media.N1;
import com.inmobi.media.S1;
import com.inmobi.media.T1;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.internal.VungleInitializer;

import core.Lazy;

public final class InitRunnable implements Runnable {
    public final Object owner;
    public final Object data;
    public final Object handler;
    public final Object listener;
    public final Object webView;
    public final int mode;

    public InitRunnable(Object owner, Object data, Object handler, Object listener, Object webView, int i) {
        this.mode = i;
        this.owner = owner;
        this.data = data;
        this.handler = handler;
        this.listener = listener;
        this.webView = webView;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object webView = this.webView;
        Object listener = this.listener;
        Object handler = this.handler;
        Object data = this.data;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                S1.a((S1) owner, (N1) data, (Handler) handler, (T1) listener, (WebView) webView);
                return;
            default:
                // In this branch the owner slot must hold a Context, the data slot a String, the
                // handler slot the VungleInitializer and the webView slot a Lazy.
                VungleInitializer.d((Context) owner, (String) data, (VungleInitializer) handler, (InitializationListener) listener, (Lazy) webView);
                return;
        }
    }
}
