/*
 * Wraps the menu top layout: inflate builds the view tree from R.layout.fragment_menu_top and
 * hands its root to bind, which looks up twenty child views by id and stores them in final public
 * fields alongside the root. Lookups run in a fixed order inside a labeled block, so the first
 * missing id stops the walk and is turned into a readable resource name for the thrown exception.
 * Once bind returns, every field is non-null and points into the same tree that getRoot returns,
 * so callers reach the children without their own findViewById calls.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;
import jp.co.peltara.tokkapp.presentation.component.AppToolbar;

public final class FragmentMenuTopBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers get the concrete layout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appInfo;

  @NonNull
  public final TextView appInfoText;

  @NonNull
  public final ImageView border;

  @NonNull
  public final ImageView border2;

  @NonNull
  public final ImageView chatBtn;

  @NonNull
  public final ImageView chienshoBtn;

  @NonNull
  public final TextView enjoyContentsBtn;

  @NonNull
  public final ImageView faqBtn;

  @NonNull
  public final RecyclerView funContentRecycler;

  @NonNull
  public final ImageView howtoBtn;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout declares under
   * item_app_info.
   */
  @NonNull
  public final View itemAppInfo;

  @NonNull
  public final TextView menuHeader;

  @NonNull
  public final NestedScrollView menuScroll;

  @NonNull
  public final ConstraintLayout menuTile;

  @NonNull
  public final ImageView pitapaBtn;

  @NonNull
  public final ImageView privaceBtn;

  @NonNull
  public final ImageView settingsBtn;

  @NonNull
  public final ImageView sokoichiBtn;

  @NonNull
  public final ImageView teikiBtn;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance and each argument has already passed its
   * null check.
   */
  private FragmentMenuTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appInfo,
      @NonNull TextView appInfoText, @NonNull ImageView border, @NonNull ImageView border2,
      @NonNull ImageView chatBtn, @NonNull ImageView chienshoBtn,
      @NonNull TextView enjoyContentsBtn, @NonNull ImageView faqBtn,
      @NonNull RecyclerView funContentRecycler, @NonNull ImageView howtoBtn,
      @NonNull View itemAppInfo, @NonNull TextView menuHeader, @NonNull NestedScrollView menuScroll,
      @NonNull ConstraintLayout menuTile, @NonNull ImageView pitapaBtn,
      @NonNull ImageView privaceBtn, @NonNull ImageView settingsBtn, @NonNull ImageView sokoichiBtn,
      @NonNull ImageView teikiBtn, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.appInfo = appInfo;
    this.appInfoText = appInfoText;
    this.border = border;
    this.border2 = border2;
    this.chatBtn = chatBtn;
    this.chienshoBtn = chienshoBtn;
    this.enjoyContentsBtn = enjoyContentsBtn;
    this.faqBtn = faqBtn;
    this.funContentRecycler = funContentRecycler;
    this.howtoBtn = howtoBtn;
    this.itemAppInfo = itemAppInfo;
    this.menuHeader = menuHeader;
    this.menuScroll = menuScroll;
    this.menuTile = menuTile;
    this.pitapaBtn = pitapaBtn;
    this.privaceBtn = privaceBtn;
    this.settingsBtn = settingsBtn;
    this.sokoichiBtn = sokoichiBtn;
    this.teikiBtn = teikiBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent still supplies layout
    // params for the root, and the inflater returns the root itself rather than the parent, which
    // bind needs. Attaching then happens by hand below.
    View root = inflater.inflate(R.layout.fragment_menu_top, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the listed ids, whether it came from inflate or was
   * already inflated elsewhere. findViewById searches rootView and its descendants.
   */
  @NonNull
  public static FragmentMenuTopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The break jumps past the return with id still holding the lookup that failed, so the code
    // after the block knows which view was missing. When several are absent, the one listed first
    // here is reported.
    missingId: {
      id = R.id.app_info;
      ImageView appInfo = rootView.findViewById(id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.app_info_text;
      TextView appInfoText = rootView.findViewById(id);
      if (appInfoText == null) {
        break missingId;
      }

      id = R.id.border;
      ImageView border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.border_2;
      ImageView border2 = rootView.findViewById(id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.chat_btn;
      ImageView chatBtn = rootView.findViewById(id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.chiensho_btn;
      ImageView chienshoBtn = rootView.findViewById(id);
      if (chienshoBtn == null) {
        break missingId;
      }

      id = R.id.enjoy_contents_btn;
      TextView enjoyContentsBtn = rootView.findViewById(id);
      if (enjoyContentsBtn == null) {
        break missingId;
      }

      id = R.id.faq_btn;
      ImageView faqBtn = rootView.findViewById(id);
      if (faqBtn == null) {
        break missingId;
      }

      id = R.id.fun_content_recycler;
      RecyclerView funContentRecycler = rootView.findViewById(id);
      if (funContentRecycler == null) {
        break missingId;
      }

      id = R.id.howto_btn;
      ImageView howtoBtn = rootView.findViewById(id);
      if (howtoBtn == null) {
        break missingId;
      }

      id = R.id.item_app_info;
      View itemAppInfo = rootView.findViewById(id);
      if (itemAppInfo == null) {
        break missingId;
      }

      id = R.id.menu_header;
      TextView menuHeader = rootView.findViewById(id);
      if (menuHeader == null) {
        break missingId;
      }

      id = R.id.menu_scroll;
      NestedScrollView menuScroll = rootView.findViewById(id);
      if (menuScroll == null) {
        break missingId;
      }

      id = R.id.menu_tile;
      ConstraintLayout menuTile = rootView.findViewById(id);
      if (menuTile == null) {
        break missingId;
      }

      id = R.id.pitapa_btn;
      ImageView pitapaBtn = rootView.findViewById(id);
      if (pitapaBtn == null) {
        break missingId;
      }

      id = R.id.privace_btn;
      ImageView privaceBtn = rootView.findViewById(id);
      if (privaceBtn == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      ImageView settingsBtn = rootView.findViewById(id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.sokoichi_btn;
      ImageView sokoichiBtn = rootView.findViewById(id);
      if (sokoichiBtn == null) {
        break missingId;
      }

      id = R.id.teiki_btn;
      ImageView teikiBtn = rootView.findViewById(id);
      if (teikiBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other type
      // throws ClassCastException here instead of returning a binding.
      return new FragmentMenuTopBinding((ConstraintLayout) rootView, appInfo, appInfoText, border,
          border2, chatBtn, chienshoBtn, enjoyContentsBtn, faqBtn, funContentRecycler, howtoBtn,
          itemAppInfo, menuHeader, menuScroll, menuTile, pitapaBtn, privaceBtn, settingsBtn,
          sokoichiBtn, teikiBtn, toolbar);
    }
    // getResourceName turns the int id back into package:type/entry form. For example, a missing
    // border view gives a message ending in <package>:id/border.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
