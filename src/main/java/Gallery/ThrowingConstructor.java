/*
 * Pairs an int code with a String message. It exposes them as a RewardItem, with code as the
 * amount and message as the type, and also acts as a Gson ObjectConstructor whose k() always
 * throws.
 */
package Gallery;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class ThrowingConstructor implements ObjectConstructor, RewardItem {
    public final int code;
    public final String message;

    public ThrowingConstructor(String message, int code) {
        this.code = code;
        this.message = message;
    }

    @Override // com.google.android.gms.ads.rewarded.RewardItem
    public int getAmount() {
        return this.code;
    }

    @Override // com.google.android.gms.ads.rewarded.RewardItem
    public String getType() {
        return this.message;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object k() {
        int i = this.code;
        String str = this.message;
        // All three branches throw the same JsonIOException carrying message, so the value of code
        // never changes the outcome of k().
        switch (i) {
            case 0:
                throw new JsonIOException(str);
            case 1:
                throw new JsonIOException(str);
            default:
                throw new JsonIOException(str);
        }
    }
}
