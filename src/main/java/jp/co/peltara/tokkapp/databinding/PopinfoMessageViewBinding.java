/*
 * Binds the popinfo_message_view layout, whose root is a RelativeLayout, to fifteen typed child
 * references. These include a WebView, a ScrollView, a back ImageButton, an open-url Button, text
 * fields for the title, date and body, and several nested layouts. inflate builds the tree and
 * passes its root to bind. bind resolves every id in turn and constructs the binding only after
 * all fifteen are found. The first id that resolves to null ends the search with a
 * NullPointerException that carries that id's resource name, so no partly filled binding can
 * escape.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class PopinfoMessageViewBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout popinfoContent;

  @NonNull
  public final WebView popinfoHtmlMessage;

  @NonNull
  public final ImageButton popinfoImgbtnBack;

  @NonNull
  public final TextView popinfoMessage;

  @NonNull
  public final RelativeLayout popinfoMessageContentLayout;

  @NonNull
  public final TextView popinfoMessageDate;

  /**
   * Typed as a plain View, so any widget class under this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View popinfoMessageDivider;

  @NonNull
  public final RelativeLayout popinfoMessageHeaderLayout;

  @NonNull
  public final TextView popinfoMessageHeaderTitle;

  @NonNull
  public final ImageView popinfoMessageIcon;

  @NonNull
  public final RelativeLayout popinfoMessageMainLayout;

  @NonNull
  public final TextView popinfoMessageTitle;

  @NonNull
  public final ConstraintLayout popinfoMessageTitleLayout;

  @NonNull
  public final Button popinfoOpenUrl;

  @NonNull
  public final ScrollView scrollview;

  private PopinfoMessageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout popinfoContent, @NonNull WebView popinfoHtmlMessage,
      @NonNull ImageButton popinfoImgbtnBack, @NonNull TextView popinfoMessage,
      @NonNull RelativeLayout popinfoMessageContentLayout, @NonNull TextView popinfoMessageDate,
      @NonNull View popinfoMessageDivider, @NonNull RelativeLayout popinfoMessageHeaderLayout,
      @NonNull TextView popinfoMessageHeaderTitle, @NonNull ImageView popinfoMessageIcon,
      @NonNull RelativeLayout popinfoMessageMainLayout, @NonNull TextView popinfoMessageTitle,
      @NonNull ConstraintLayout popinfoMessageTitleLayout, @NonNull Button popinfoOpenUrl,
      @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.popinfoContent = popinfoContent;
    this.popinfoHtmlMessage = popinfoHtmlMessage;
    this.popinfoImgbtnBack = popinfoImgbtnBack;
    this.popinfoMessage = popinfoMessage;
    this.popinfoMessageContentLayout = popinfoMessageContentLayout;
    this.popinfoMessageDate = popinfoMessageDate;
    this.popinfoMessageDivider = popinfoMessageDivider;
    this.popinfoMessageHeaderLayout = popinfoMessageHeaderLayout;
    this.popinfoMessageHeaderTitle = popinfoMessageHeaderTitle;
    this.popinfoMessageIcon = popinfoMessageIcon;
    this.popinfoMessageMainLayout = popinfoMessageMainLayout;
    this.popinfoMessageTitle = popinfoMessageTitle;
    this.popinfoMessageTitleLayout = popinfoMessageTitleLayout;
    this.popinfoOpenUrl = popinfoOpenUrl;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopinfoMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopinfoMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater a source for layout params, while false makes inflate return
    // this view tree's root, which bind needs.
    View root = inflater.inflate(R.layout.popinfo_message_view, parent, false);
    // A true flag with a null parent fails at addView, before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopinfoMessageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in alphabetical order of id name, not in layout order. The reported id is
    // therefore the first missing one in that order. For example, if both popinfo_open_url and
    // scrollview are absent, the message names popinfo_open_url.
    missingId: {
      id = R.id.popinfo_content;
      // findViewById is generic, so assigning its result to a typed local casts it; a view under
      // this id that has a different class throws ClassCastException here instead of the
      // missing-view exception.
      FrameLayout popinfoContent = rootView.findViewById(id);
      if (popinfoContent == null) {
        break missingId;
      }

      id = R.id.popinfo_html_message;
      WebView popinfoHtmlMessage = rootView.findViewById(id);
      if (popinfoHtmlMessage == null) {
        break missingId;
      }

      id = R.id.popinfo_imgbtn_back;
      ImageButton popinfoImgbtnBack = rootView.findViewById(id);
      if (popinfoImgbtnBack == null) {
        break missingId;
      }

      id = R.id.popinfo_message;
      TextView popinfoMessage = rootView.findViewById(id);
      if (popinfoMessage == null) {
        break missingId;
      }

      id = R.id.popinfo_message_content_layout;
      RelativeLayout popinfoMessageContentLayout = rootView.findViewById(id);
      if (popinfoMessageContentLayout == null) {
        break missingId;
      }

      id = R.id.popinfo_message_date;
      TextView popinfoMessageDate = rootView.findViewById(id);
      if (popinfoMessageDate == null) {
        break missingId;
      }

      id = R.id.popinfo_message_divider;
      View popinfoMessageDivider = rootView.findViewById(id);
      if (popinfoMessageDivider == null) {
        break missingId;
      }

      id = R.id.popinfo_message_header_layout;
      RelativeLayout popinfoMessageHeaderLayout = rootView.findViewById(id);
      if (popinfoMessageHeaderLayout == null) {
        break missingId;
      }

      id = R.id.popinfo_message_header_title;
      TextView popinfoMessageHeaderTitle = rootView.findViewById(id);
      if (popinfoMessageHeaderTitle == null) {
        break missingId;
      }

      id = R.id.popinfo_message_icon;
      ImageView popinfoMessageIcon = rootView.findViewById(id);
      if (popinfoMessageIcon == null) {
        break missingId;
      }

      id = R.id.popinfo_message_main_layout;
      RelativeLayout popinfoMessageMainLayout = rootView.findViewById(id);
      if (popinfoMessageMainLayout == null) {
        break missingId;
      }

      id = R.id.popinfo_message_title;
      TextView popinfoMessageTitle = rootView.findViewById(id);
      if (popinfoMessageTitle == null) {
        break missingId;
      }

      id = R.id.popinfo_message_title_layout;
      // A ConstraintLayout is expected under this id even though the root is a RelativeLayout; the
      // id must resolve to that exact class or a subclass.
      ConstraintLayout popinfoMessageTitleLayout = rootView.findViewById(id);
      if (popinfoMessageTitleLayout == null) {
        break missingId;
      }

      id = R.id.popinfo_open_url;
      Button popinfoOpenUrl = rootView.findViewById(id);
      if (popinfoOpenUrl == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order, which matches the alphabetical
      // lookup order above; swapping two views of the same type would compile but store them in
      // the wrong fields.
      return new PopinfoMessageViewBinding((RelativeLayout) rootView, popinfoContent,
          popinfoHtmlMessage, popinfoImgbtnBack, popinfoMessage, popinfoMessageContentLayout,
          popinfoMessageDate, popinfoMessageDivider, popinfoMessageHeaderLayout,
          popinfoMessageHeaderTitle, popinfoMessageIcon, popinfoMessageMainLayout,
          popinfoMessageTitle, popinfoMessageTitleLayout, popinfoOpenUrl, scrollview);
    }
    // Reached only through a break, so id always holds a real resource id here and getResourceName
    // can resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
