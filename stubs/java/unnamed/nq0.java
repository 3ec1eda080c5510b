package unnamed;

/**
 * Stand-in for the ad SDK's full-screen content callback: b on dismissal, c when showing
 * failed, e when shown; a is not called by the stand-in.
 */
public abstract class nq0 {
    public void a() {
    }

    public void b() {
    }

    public void c(l2 adError) {
    }

    public void e() {
    }
}
