/*
 * Wraps one inflated item_go_out_search_history layout and exposes its text view and image view as
 * typed fields, so callers need no repeated lookups. Both inflate overloads end in bind, which
 * finds each child by id under the root. The constructor is private and reached only from bind, so
 * every instance holds non-null views.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class ItemGoOutSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView historyWord;

  @NonNull
  public final AppCompatImageView removeWord;

  private ItemGoOutSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView historyWord, @NonNull AppCompatImageView removeWord) {
    this.rootView = rootView;
    this.historyWord = historyWord;
    this.removeWord = removeWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoOutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoOutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that suit that parent,
    // while false leaves attaching to this method; the one-argument overload passes a null parent,
    // so the root gets no such params.
    View root = inflater.inflate(R.layout.item_go_out_search_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoOutSearchHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id tried, so if history_word is found but remove_word is not, the break
    // leaves id as R.id.remove_word and the message names that view.
    missingId: {
      id = R.id.history_word;
      AppCompatTextView historyWord = rootView.findViewById(id);
      if (historyWord == null) {
        break missingId;
      }

      id = R.id.remove_word;
      AppCompatImageView removeWord = rootView.findViewById(id);
      if (removeWord == null) {
        break missingId;
      }

      return new ItemGoOutSearchHistoryBinding((ConstraintLayout) rootView, historyWord,
          removeWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
