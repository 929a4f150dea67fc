/*
 * Connects the widget_route layout to typed view fields. inflate builds the tree from
 * R.layout.widget_route and passes its root to bind. bind finds eight required children by ID and
 * hands them, with the root cast to ConstraintLayout, to the private constructor. Code that
 * already holds an inflated tree calls bind directly. Every field is final and set once, so a
 * binding keeps pointing at the views it was built from.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class WidgetRouteBinding implements ViewBinding {
    /**
     * The tree's top view, handed out by getRoot; it is the same object bind received, not the
     * result of a lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView indicator;

    @NonNull
    public final AppCompatImageView routeEndIc;

    @NonNull
    public final TextView routeEndTxt;

    @NonNull
    public final View routeExchangeView;

    @NonNull
    public final ConstraintLayout routeGroup;

    @NonNull
    public final AppCompatImageView routeIc;

    @NonNull
    public final AppCompatImageView routeStartIc;

    @NonNull
    public final TextView routeStartTxt;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private WidgetRouteBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView indicator,
            @NonNull AppCompatImageView routeEndIc, @NonNull TextView routeEndTxt,
            @NonNull View routeExchangeView, @NonNull ConstraintLayout routeGroup,
            @NonNull AppCompatImageView routeIc, @NonNull AppCompatImageView routeStartIc,
            @NonNull TextView routeStartTxt) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.routeEndIc = routeEndIc;
        this.routeEndTxt = routeEndTxt;
        this.routeExchangeView = routeExchangeView;
        this.routeGroup = routeGroup;
        this.routeIc = routeIc;
        this.routeStartIc = routeStartIc;
        this.routeStartTxt = routeStartTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetRouteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater gets no container layout params, and the view is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetRouteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so parent only supplies layout params and
        // attaching is left to addView below. If attachToParent is true, parent must not be null,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.widget_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetRouteBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the ID into id before the lookup. A null result then breaks out of this
        // labeled block with id still naming the absent view, so only the first missing one, in
        // this order, is reported.
        missingId: {
            id = R.id.indicator;
            AppCompatImageView indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.route_end_ic;
            AppCompatImageView routeEndIc = rootView.findViewById(id);
            if (routeEndIc == null) {
                break missingId;
            }

            id = R.id.route_end_txt;
            TextView routeEndTxt = rootView.findViewById(id);
            if (routeEndTxt == null) {
                break missingId;
            }

            id = R.id.route_exchange_view;
            View routeExchangeView = rootView.findViewById(id);
            if (routeExchangeView == null) {
                break missingId;
            }

            id = R.id.route_group;
            ConstraintLayout routeGroup = rootView.findViewById(id);
            if (routeGroup == null) {
                break missingId;
            }

            id = R.id.route_ic;
            AppCompatImageView routeIc = rootView.findViewById(id);
            if (routeIc == null) {
                break missingId;
            }

            id = R.id.route_start_ic;
            AppCompatImageView routeStartIc = rootView.findViewById(id);
            if (routeStartIc == null) {
                break missingId;
            }

            id = R.id.route_start_txt;
            TextView routeStartTxt = rootView.findViewById(id);
            if (routeStartTxt == null) {
                break missingId;
            }

            // Reaching here means all eight lookups succeeded; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new WidgetRouteBinding((ConstraintLayout) rootView, indicator, routeEndIc,
                    routeEndTxt, routeExchangeView, routeGroup, routeIc, routeStartIc,
                    routeStartTxt);
        }
        // Example: with route_end_ic absent, id holds R.id.route_end_ic, and getResourceName turns
        // it into its full name of the form package:id/route_end_ic for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
