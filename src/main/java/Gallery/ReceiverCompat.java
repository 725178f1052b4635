/*
 * Static helpers that register a broadcast receiver and start a foreground service through
 * Context.
 */
package Gallery;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public abstract class ReceiverCompat {
    @DoNotInline
    public static Intent registerReceiverCompat(Context context, @Nullable BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, int flags) {
        // Bit 4 set with a null permission uses the permission from
        // ContextCompat.obtainAndCheckReceiverPermission and drops the flags; otherwise only bit 1
        // is forwarded. Example: flags 5 with a null permission takes the second path, while flags
        // 5 with a permission passes 1.
        if ((flags & 4) == 0 || broadcastPermission != null) {
            return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags & 1);
        }
        return context.registerReceiver(receiver, filter, ContextCompat.obtainAndCheckReceiverPermission(context), scheduler);
    }

    @DoNotInline
    public static ComponentName startForegroundServiceCompat(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
