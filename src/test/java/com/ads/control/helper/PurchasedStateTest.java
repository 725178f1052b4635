/*
 * Before each test, an activity is built and AppPurchase's static instance field is replaced by
 * reflection with one that reports purchased. After each test, the field is set back to null. The
 * single test drives a native preload and a banner load, then reads the ad-request log through
 * HighFloorStrategyTest.requestedUnits.
 */
package com.ads.control.helper;

import static com.ads.control.helper.HighFloorStrategyTest.await;
import static com.ads.control.helper.HighFloorStrategyTest.requestedUnits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ads.control.billing.AppPurchase;
import com.ads.control.helper.adnative.preload.NativeAdPreload;
import com.ads.control.helper.adnative.strategy.NativeLoadSingleStrategy;
import com.ads.control.helper.banner.params.BannerResult;
import com.ads.control.helper.banner.params.BannerSize;
import com.ads.control.helper.banner.params.BannerType;
import com.ads.control.helper.banner.strategy.BannerLoadSingleStrategy;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Once the app is purchased (set here, by the test alone), the library requests no ad at all.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasedStateTest {
    private Activity activity;

    @Before
    public void setPaid() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).create().get();
        setPurchase(new AppPurchase() {
            @Override
            public boolean isPurchased() {
                return true;
            }
        });
    }

    @After
    public void setUnpaid() throws Exception {
        // Clears the purchased object so later tests in this JVM do not start out purchased.
        setPurchase(null);
    }

    @Test
    public void preloadQueuesNothingAndBannerFailsWithoutARequest() {
        NativeAdPreload preload = NativeAdPreload.Companion.getInstance();
        preload.preload("paid-key", activity, new NativeLoadSingleStrategy("native-unit", 0), 1);
        // Runs whatever the preload posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preload.getExecutors().containsKey("paid-key"));
        assertFalse(preload.isLoading("paid-key"));

        BannerLoadSingleStrategy banner =
                new BannerLoadSingleStrategy("banner-unit", BannerType.Normal.INSTANCE, BannerSize.ADAPTIVE);
        Object result = await(c -> banner.load(activity, c));
        assertTrue(result instanceof BannerResult.FailToLoad);
        // The banner fails at once with this exact message.
        assertEquals("App isPurchased", ((BannerResult.FailToLoad) result).getError().getMessage());

        // Neither load wrote an ad_request event.
        assertEquals(List.of(), requestedUnits());
    }

    private static void setPurchase(AppPurchase purchase) throws Exception {
        // Reflection reaches the static field whatever its access; a renamed field throws
        // NoSuchFieldException.
        Field field = AppPurchase.class.getDeclaredField("instance");
        field.setAccessible(true);
        // Null receiver, since the field is static.
        field.set(null, purchase);
    }
}
