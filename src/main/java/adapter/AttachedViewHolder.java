package adapter;

import attach.AttachTarget;

/** A holder attached to a view, as the attach click hands it on. */
public interface AttachedViewHolder extends AttachTarget {
}
