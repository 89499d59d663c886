// Stand-in for ShapeBlurView (net.center.blurview, not on Maven Central): a view that blurs what lies
// behind it within a rounded shape. Live blurring is not done here: the view draws nothing, and
// keeps the settings given through its builder: build(context) a builder, setCornerRadius(radius),
// setBorderWidth(width), setBlurRadius(radius); refreshView(builder) applies them.
package net.center.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBlurView extends View {

    /** Settings for a ShapeBlurView. */
    public static class Builder {
        int cornerRadius;
        int borderWidth;
        int blurRadius;

        Builder() {
        }

        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setBorderWidth(int borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }

        public Builder setBlurRadius(int blurRadius) {
            this.blurRadius = blurRadius;
            return this;
        }
    }

    private int cornerRadius;
    private int borderWidth;
    private int blurRadius;

    public ShapeBlurView(Context context) {
        super(context);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Builder build(Context context) {
        return new Builder();
    }

    public void refreshView(Builder builder) {
        cornerRadius = builder.cornerRadius;
        borderWidth = builder.borderWidth;
        blurRadius = builder.blurRadius;
        invalidate();
    }
}
