/*
 * Binds the widget_video_card layout, giving typed access to a ProgressBar with ID loading and a
 * SurfaceView with ID video_card under a ConstraintLayout root. inflate creates the tree and calls
 * bind. bind requires both children and reports the first missing one by resource name.
 */
package jp.co.peltara.tokkapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.peltara.tokkapp.R;

public final class WidgetVideoCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final SurfaceView videoCard;

    /**
     * Reached only from bind, so both views are known to exist.
     */
    private WidgetVideoCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar loading, @NonNull SurfaceView videoCard) {
        this.rootView = rootView;
        this.loading = loading;
        this.videoCard = videoCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetVideoCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; that is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_video_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetVideoCardBinding bind(@NonNull View rootView) {
        int id;
        // loading is checked before video_card, so it is the one named if both are absent. id is
        // set ahead of each lookup for that reason.
        missingId: {
            id = R.id.loading;
            ProgressBar loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.video_card;
            SurfaceView videoCard = rootView.findViewById(id);
            if (videoCard == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new WidgetVideoCardBinding((ConstraintLayout) rootView, loading, videoCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
