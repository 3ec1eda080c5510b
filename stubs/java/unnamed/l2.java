package unnamed;

/** Stand-in for the ad SDK's ad error. */
public class l2 {
}
