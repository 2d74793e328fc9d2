/*
 * Typed holder for the author row's three text views, under a FlexboxLayout root. bind finds each
 * view by id and throws, naming the first one absent.
 */
package com.caldarel.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.caldarel.android.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ArticleAuthorBinding {
  private final FlexboxLayout root;

  public final TextView author;

  public final TextView date;

  public final TextView readTime;

  private ArticleAuthorBinding(FlexboxLayout root, TextView author, TextView date,
      TextView readTime) {
    this.root = root;
    this.author = author;
    this.date = date;
    this.readTime = readTime;
  }

  public FlexboxLayout getRoot() {
    return root;
  }

  /**
   * Checks author, then date, then read_time. There is no inflate here, so the caller passes an
   * already inflated view whose root must be a FlexboxLayout.
   */
  public static ArticleAuthorBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(R.id.author);
      if (author == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.read_time;
      TextView readTime = rootView.findViewById(R.id.read_time);
      if (readTime == null) {
        break missingId;
      }

      return new ArticleAuthorBinding((FlexboxLayout) rootView, author, date, readTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
