/*
 * Runnable that applies one of six static a_2 methods to the stored adView, chosen by the int
 * opcode fixed at construction.
 */
package Gallery;

import com.applovin.impl.adview.a_2;

public final class AdViewActionTask implements Runnable {
    public final int opcode;
    public final a_2 adView;

    public AdViewActionTask(a_2 adView, int opcode) {
        this.opcode = opcode;
        this.adView = adView;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        a_2 adView = this.adView;
        // Opcodes 0 to 4 map to l, m, p, q and k in that order; any other value, negative or above
        // 4, runs u.
        switch (opcode) {
            case 0:
                a_2.l(adView);
                break;
            case 1:
                a_2.m(adView);
                break;
            case 2:
                a_2.p(adView);
                break;
            case 3:
                a_2.q(adView);
                break;
            case 4:
                a_2.k(adView);
                break;
            default:
                a_2.u(adView);
                break;
        }
    }
}
