/*
 * Defers one of two static calls on q1.a_2 with a fixed owner and m5 argument: opcode 0 calls j,
 * and any other value calls b.
 */
package Gallery;

public final class TwoWayTaskRunnable implements Runnable {
    public final com.applovin.impl.m5 argument;
    public final int opcode;
    public final com.applovin.impl.q1.a_2 target;

    /**
     * Constructor order is target, argument, opcode, unlike StaticCallRunnable, which takes the
     * opcode first.
     */
    public TwoWayTaskRunnable(com.applovin.impl.q1.a_2 target, com.applovin.impl.m5 argument, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.opcode;
        com.applovin.impl.m5 play = this.argument;
        com.applovin.impl.q1.a_2 owner = this.target;
        switch (i) {
            case 0:
                com.applovin.impl.q1.a_2.j(owner, play);
                return;
            default:
                com.applovin.impl.q1.a_2.b(owner, play);
                return;
        }
    }
}
