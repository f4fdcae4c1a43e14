/*
 * Holds the views of the video details layout as final fields for a data binding subclass, which
 * passes them to the constructor by position. Each field is set once in the constructor and never
 * reassigned, so the fields only ever refer to the views of the root given at construction.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoDetailsBase extends ViewDataBinding {
    /**
     * Views arrive by position from VideoDetailsImpl; two views of the same type can be swapped
     * without a compile error.
     */
    public VideoDetailsBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, LinearLayout bottomLayout, ImageView videoFramerImage, FrameLayout videoFramerLayout, ImageView videoIcon1, ImageView videoIcon2, ImageView videoPlayImage, TextView videoTipsText, LinearLayout deleteLayout, LinearLayout recoverLayout, TextView sourceTitleText, VideoView videoView) {
        // The base ViewDataBinding takes the binding component, the root and the number of
        // observable fields to track; only then are the view fields filled in.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.bottomLayout = bottomLayout;
        this.videoFramerImage = videoFramerImage;
        this.videoFramerLayout = videoFramerLayout;
        this.videoPlayImage = videoPlayImage;
        this.videoTipsText = videoTipsText;
        this.deleteLayout = deleteLayout;
        this.recoverLayout = recoverLayout;
        this.sourceTitleText = sourceTitleText;
        this.videoView = videoView;
    }

    public static final int DEFAULT_VALUE = 0;
    public final ImageView backImage;
    public final LinearLayout bottomLayout;
    public final ImageView videoFramerImage;
    public final FrameLayout videoFramerLayout;
    public final ImageView videoPlayImage;
    public final TextView videoTipsText;
    public final LinearLayout deleteLayout;
    public final LinearLayout recoverLayout;
    public final TextView sourceTitleText;
    public final VideoView videoView;

}
