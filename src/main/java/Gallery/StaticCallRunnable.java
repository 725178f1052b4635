/*
 * Defers one call to a static helper in an ad SDK or in ReadAheadInputStream until run executes on
 * whatever thread runs it. The opcode chosen at construction picks the method, and target and
 * argument are cast to that method's parameter types only inside run. Opcodes 0 to 9 each have
 * their own call, and every other value reaches ReadAheadInputStream.a. The fields are final, so
 * the same runnable posted twice repeats the same call.
 */
package Gallery;

import android.content.Context;
import android.webkit.WebView;

import androidx.core.util.Consumer;

import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.persistence.FilePreferences;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.util.ActivityManager;
import com.vungle.ads.internal.util.ImageLoader;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.apache.commons.io.input.ReadAheadInputStream;

public final class StaticCallRunnable implements Runnable {
    public final Object argument;
    public final int opcode;
    public final Object target;

    /**
     * Parameter order is opcode, target, argument; a wrong pair of types is only detected as
     * ClassCastException when run executes.
     */
    public StaticCallRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.opcode;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                VungleInternal.a((BidTokenCallback) target, (Lazy) argument);
                return;
            case 1:
                BaseAdLoader$assetDownloadListener$1.b((BaseAdLoader) target, (DownloadRequest) argument);
                return;
            case 2:
                TpatSender.a((TpatSender) target, (String) argument);
                return;
            case 3:
                FilePreferences.a((FilePreferences) target, (Serializable) argument);
                return;
            case 4:
                AndroidPlatform.a((AndroidPlatform) target, (Consumer) argument);
                return;
            case 5:
                UnclosedAdDetector.c((UnclosedAdDetector) target, (String) argument);
                return;
            case 6:
                VungleWebClient.b((VungleWebClient) target, (WebView) argument);
                return;
            // Unlike cases 2 to 6, target here is a Context and argument is the ActivityManager
            // passed to the static b.
            case 7:
                ActivityManager.b((Context) target, (ActivityManager) argument);
                return;
            // Both ImageLoader cases take a String target and a Kotlin function argument: 8 passes
            // a Function2 to b, and 9 passes a Function1 to a.
            case 8:
                ImageLoader.b((String) target, (Function2) argument);
                return;
            case 9:
                ImageLoader.a((String) target, (Function1) argument);
                return;
            default:
                ReadAheadInputStream.a((ReadAheadInputStream) target, (byte[]) argument);
                return;
        }
    }
}
