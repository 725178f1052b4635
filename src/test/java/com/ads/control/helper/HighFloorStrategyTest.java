/*
 * Each test builds a high-floor strategy, attaches a failure recorder, runs the suspend load from
 * Java through await, and then checks three things: the result type, the units requested in order,
 * and how many failures the listeners saw. The requested units come from the log lines the ad
 * library writes, so the test reads them from the log, not from the strategy. await and
 * requestedUnits are package-visible statics that PurchasedStateTest also uses.
 */
package com.ads.control.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ads.control.ads.ElrinoAdCallback;
import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.helper.adnative.params.NativeResult;
import com.ads.control.helper.adnative.strategy.NativeLoadHighFloorAlternateStrategy;
import com.ads.control.helper.banner.params.BannerResult;
import com.ads.control.helper.banner.params.BannerSize;
import com.ads.control.helper.banner.params.BannerType;
import com.ads.control.helper.banner.strategy.BannerLoadHighFloorAlternateStrategy;
import com.ads.control.listener.ElrinoAdCallbackManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * A high-floor strategy asks for the high-floor unit first and, when it fails (the ad stand-ins
 * never fill), for the all-price unit; only that last failure reaches the listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class HighFloorStrategyTest {

    @Test
    public void nativeTriesTheAllPriceUnitAfterTheHighFloorFails() {
        NativeLoadHighFloorAlternateStrategy strategy =
                new NativeLoadHighFloorAlternateStrategy("native-high", "native-all", 0);
        // Attached before load, so the recorder sees every failure the manager passes on.
        List<ApAdError> failures = listenTo(strategy.getCallbackManager());

        // A Kotlin suspend function seen from Java takes a trailing Continuation; await supplies
        // it.
        Object result = await(c -> strategy.load(RuntimeEnvironment.getApplication(), c));

        assertTrue(result instanceof NativeResult.FailToLoad);
        assertEquals(List.of("native-high", "native-all"), requestedUnits());
        // One failure, not two: the high-floor miss was kept from the listeners.
        assertEquals(1, failures.size());
    }

    @Test
    public void bannerTriesTheAllPriceUnitAfterTheHighFloorFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        BannerLoadHighFloorAlternateStrategy strategy = new BannerLoadHighFloorAlternateStrategy(
                "banner-high", "banner-all", BannerType.Normal.INSTANCE, BannerSize.ADAPTIVE);
        List<ApAdError> failures = listenTo(strategy.getCallbackManager());

        Object result = await(c -> strategy.load(activity, c));

        assertTrue(result instanceof BannerResult.FailToLoad);
        // The failure names the last unit tried, the all-price one.
        assertEquals("banner-all", ((BannerResult.FailToLoad) result).getAdUnitId());
        assertEquals(List.of("banner-high", "banner-all"), requestedUnits());
        assertEquals(1, failures.size());
    }

    private static List<ApAdError> listenTo(ElrinoAdCallbackManager manager) {
        List<ApAdError> failures = new ArrayList<>();
        manager.addAdCallback(new ElrinoAdCallback() {
            @Override
            public void onAdFailedToLoad(ApAdError error) {
                failures.add(error);
            }
        });
        return failures;
    }

    /** The ad units requested, in order, as the library's request events name them. */
    static List<String> requestedUnits() {
        List<String> units = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            if (item.msg.startsWith("Logging event: ad_request")) {
                // A message such as "Logging event: ad_request(..., ad_unit_id=banner-all, ...)"
                // yields banner-all; a message without ad_unit_id= stays whole.
                units.add(item.msg.replaceAll(".*ad_unit_id=([\\w-]+).*", "$1"));
            }
        }
        return units;
    }

    /** Runs a suspend call from Java, idling the main looper until it returns. */
    static Object await(Function<Continuation<Object>, Object> call) {
        // A one-element array lets the anonymous continuation hand its value back out.
        Object[] out = new Object[1];
        Object r = call.apply(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                out[0] = result;
            }
        });
        // A call that finished without suspending returns its result directly instead of the
        // marker.
        if (r != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            out[0] = r;
        }
        // Runs the main looper's queued work for up to 100 rounds and stops as soon as a result
        // arrives; if none does, null comes back.
        for (int i = 0; i < 100 && out[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return out[0];
    }
}
