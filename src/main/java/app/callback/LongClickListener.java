/*
 * Forwards a long click to one shared handler along with the source id fixed at construction, so a
 * single handler can serve many views.
 */
package app.callback;

import android.view.View;

/**
 * The long-click listener that the data-bound layouts give their views: it hands the long click to
 * the binding together with the number that tells the views apart.
 */
public final class LongClickListener implements View.OnLongClickListener {
  final LongClickHandler mListener;
  final int mSourceId;

  public LongClickListener(LongClickHandler listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public boolean onLongClick(View callbackArg_0) {
    // The handler's result goes straight back to Android, where true marks the long click as
    // consumed.
    return mListener.onLongClick(mSourceId, callbackArg_0);
  }

  public interface LongClickHandler {
    boolean onLongClick(int sourceId, View callbackArg_0);
  }
}
