/*
 * Runs one deferred AppLovin SDK call, chosen by kind, with the three stored objects as arguments.
 * Each case casts them to the types its static method expects, so kind and argument types must
 * agree or run throws ClassCastException.
 */
package Gallery;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object second;
    public final Object target;
    public final Object third;

    /**
     * Arguments are stored as given. run passes target first, then third before second for kinds 0
     * and 1, and second before third for the rest.
     */
    public TaskRunnable2(int kind, Object target, Object second, Object third) {
        this.kind = kind;
        this.target = target;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.target;
        // Any kind other than 0 to 3 goes to the default case.
        switch (i) {
            case 0:
                com.applovin.impl.sdk.AppLovinAdServiceImpl.g((com.applovin.impl.sdk.AppLovinAdServiceImpl) obj3, (com.applovin.sdk.AppLovinAd) obj, (com.applovin.sdk.AppLovinAdLoadListener) obj2);
                return;
            case 1:
                com.applovin.impl.sdk.AppLovinAdServiceImpl.c((com.applovin.impl.sdk.AppLovinAdServiceImpl) obj3, (com.applovin.impl.sdk.AppLovinError) obj, (com.applovin.sdk.AppLovinAdLoadListener) obj2);
                return;
            case 2:
                com.applovin.impl.sdk.c.a((com.applovin.impl.sdk.c) obj3, (com.applovin.impl.sdk.ad.b) obj2, (com.applovin.impl.sdk.c.b) obj);
                return;
            case 3:
                com.applovin.impl.sdk.m.b((com.applovin.impl.sdk.m) obj3, (Long) obj2, obj);
                return;
            default:
                com.applovin.impl.sdk.q.d((com.applovin.impl.sdk.q) obj3, (java.util.List) obj2, (android.view.InputEvent) obj);
                return;
        }
    }

    /**
     * Fixed to kind 1. The error goes in third and the listener in second, which is the order case
     * 1 reads them back as error then listener.
     */
    public TaskRunnable2(com.applovin.impl.sdk.AppLovinAdServiceImpl appLovinAdServiceImpl, com.applovin.impl.sdk.AppLovinError appLovinError, com.applovin.sdk.AppLovinAdLoadListener appLovinAdLoadListener) {
        this.kind = 1;
        this.target = appLovinAdServiceImpl;
        this.third = appLovinError;
        this.second = appLovinAdLoadListener;
    }
}
