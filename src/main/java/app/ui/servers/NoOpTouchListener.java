/*
 * Registers with a RecyclerView without changing its touch handling: it never intercepts, and its
 * other callbacks do nothing beyond null checks.
 */
package app.ui.servers;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpTouchListener implements RecyclerView.OnItemTouchListener {
  @Override
  public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    Intrinsics.checkNotNullParameter(recyclerView, "rv");
    Intrinsics.checkNotNullParameter(motionEvent, "e");
    // Returning false leaves every gesture to the list and its children.
    return false;
  }

  @Override
  public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    Intrinsics.checkNotNullParameter(recyclerView, "rv");
    Intrinsics.checkNotNullParameter(motionEvent, "e");
  }

  @Override
  public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
  }
}
