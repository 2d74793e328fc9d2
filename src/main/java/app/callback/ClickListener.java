/*
 * Forwards a view click to one shared handler along with the source id fixed at construction, so a
 * single handler method can serve many views.
 */
package app.callback;

import android.view.View;

/**
 * The click listener that the data-bound layouts give their views: it hands the click to the
 * binding together with the number that tells the views apart.
 */
public final class ClickListener implements View.OnClickListener {
  final ClickHandler mListener;
  final int mSourceId;

  public ClickListener(ClickHandler listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    // mListener must be non-null, or the click throws a NullPointerException.
    mListener.onClick(mSourceId, callbackArg_0);
  }

  public interface ClickHandler {
    void onClick(int sourceId, View callbackArg_0);
  }
}
