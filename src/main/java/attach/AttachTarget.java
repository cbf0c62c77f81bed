package attach;

/** Something attached to a holder's view. */
public interface AttachTarget {
}
