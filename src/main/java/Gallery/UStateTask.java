/*
 * Runnable that applies one of eight static u9 methods to the stored target, chosen by the opcode
 * given at construction.
 */
package Gallery;

import com.applovin.impl.u9;

public final class UStateTask implements Runnable {
    public final int opcode;
    public final u9 target;

    public UStateTask(u9 target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        u9 target = this.target;
        // Opcodes 0 to 6 run F, H, E, I, G, C and B in that order; any other value, negative or
        // above 6, runs A.
        switch (opcode) {
            case 0:
                u9.F(target);
                break;
            case 1:
                u9.H(target);
                break;
            case 2:
                u9.E(target);
                break;
            case 3:
                u9.I(target);
                break;
            case 4:
                u9.G(target);
                break;
            case 5:
                u9.C(target);
                break;
            case 6:
                u9.B(target);
                break;
            default:
                u9.A(target);
                break;
        }
    }
}
