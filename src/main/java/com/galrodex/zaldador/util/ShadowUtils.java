/*
 * Draws a soft drop shadow around another Drawable, as a rounded rectangle or as a circle.
 * DelegateDrawable forwards drawing, state, level, tint and callbacks to a wrapped Drawable.
 * ShadowDrawable extends it: it shrinks the wrapped drawable inside its own bounds to leave room
 * for the shadow. It then paints radial-gradient corners and linear-gradient edge strips under the
 * wrapped content. Geometry is rebuilt lazily: a bounds change only sets a flag, and the next draw
 * recomputes the bounds and the corner path. Config holds shadow settings with default values and
 * a dp-to-pixel helper.
 */
package com.galrodex.zaldador.util;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

public class ShadowUtils  {

    /**
     * A base class that passes almost every Drawable call straight to wrapped, so subclasses
     * override only what they change. Each forwarding method dereferences wrapped, so it must be
     * set before any of them run.
     */
    public abstract static class DelegateDrawable extends Drawable implements Drawable.Callback {

        /**
         * The drawable being decorated. All forwarding goes through this field, and ShadowDrawable
         * resizes it in updateBounds.
         */
        public Drawable wrapped;

        public DelegateDrawable() {}

        public Drawable getWrappedDrawable() {
            return wrapped;
        }

        @Override
        public void draw(Canvas canvas) {
            wrapped.draw(canvas);
        }

        @Override
        public int getChangingConfigurations() {
            return wrapped.getChangingConfigurations();
        }

        @Override
        public Drawable getCurrent() {
            return wrapped.getCurrent();
        }

        @Override
        public int getIntrinsicHeight() {
            return wrapped.getIntrinsicHeight();
        }

        @Override
        public int getIntrinsicWidth() {
            return wrapped.getIntrinsicWidth();
        }

        @Override
        public int getMinimumHeight() {
            return wrapped.getMinimumHeight();
        }

        @Override
        public int getMinimumWidth() {
            return wrapped.getMinimumWidth();
        }

        @Override
        public int[] getState() {
            return wrapped.getState();
        }

        @Override
        public Region getTransparentRegion() {
            return wrapped.getTransparentRegion();
        }

        /**
         * Invalidation, scheduling and unscheduling that come from the wrapped drawable are
         * redirected to this drawable's own callback. They take effect when this object is
         * registered as the wrapped drawable's callback.
         */
        @Override
        public void invalidateDrawable(@NonNull Drawable who) {
            invalidateSelf();
        }

        @Override
        public boolean isAutoMirrored() {
            return DrawableCompat.isAutoMirrored(wrapped);
        }

        @Override
        public boolean isStateful() {
            return wrapped.isStateful();
        }

        @Override
        public void jumpToCurrentState() {
            DrawableCompat.jumpToCurrentState(wrapped);
        }

        @Override
        public boolean onLevelChange(int level) {
            // Passes the level on and reports whether the wrapped drawable changed.
            // Drawable.setLevel uses that result to decide whether to invalidate.
            return wrapped.setLevel(level);
        }

        @Override
        public void scheduleDrawable(@NonNull Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void setAlpha(int alpha) {
            wrapped.setAlpha(alpha);
        }

        @Override
        public void setAutoMirrored(boolean mirrored) {
            DrawableCompat.setAutoMirrored(wrapped, mirrored);
        }

        @Override
        public void setChangingConfigurations(int configs) {
            wrapped.setChangingConfigurations(configs);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            wrapped.setColorFilter(cf);
        }

        @Override
        public void setDither(boolean dither) {
            wrapped.setDither(dither);
        }

        @Override
        public void setFilterBitmap(boolean filter) {
            wrapped.setFilterBitmap(filter);
        }

        @Override
        public void setHotspot(float x, float y) {
            DrawableCompat.setHotspot(wrapped, x, y);
        }

        @Override
        public void setHotspotBounds(int left, int top, int right, int bottom) {
            DrawableCompat.setHotspotBounds(wrapped, left, top, right, bottom);
        }

        @Override
        public boolean setState(int[] stateSet) {
            return wrapped.setState(stateSet);
        }

        @Override
        public void setTint(int tintColor) {
            DrawableCompat.setTint(wrapped, tintColor);
        }

        @Override
        public void setTintList(ColorStateList tint) {
            DrawableCompat.setTintList(wrapped, tint);
        }

        @Override
        public void setTintMode(PorterDuff.Mode tintMode) {
            DrawableCompat.setTintMode(wrapped, tintMode);
        }

        @Override
        public boolean setVisible(boolean visible, boolean restart) {
            return super.setVisible(visible, restart) || wrapped.setVisible(visible, restart);
        }

        @Override
        public void unscheduleDrawable(@NonNull Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    }

    /**
     * The shadow-drawing decorator. Its fields are set from outside before use. draw first applies
     * pending geometry changes, then paints the shadow, then paints the wrapped content on top.
     */
    public static class ShadowDrawable extends DelegateDrawable {

        // Cosine of 45 degrees
        public static final double COS_45 = Math.cos(Math.toRadians(45));

        // Vertical multiplier applied to the shadow size
        public float shadowMultiplier;

        /**
         * Per-side scale factors read by drawShadow. A value of 1 keeps the corner at full size on
         * that side, and smaller values shrink it by up to maxShadowSize.
         */
        public float topScale;
        public float rightScale;
        public float bottomScale;
        /**
         * Paints the corner shapes, or the circular ring, with the radial gradient set in
         * buildPath.
         */
        public Paint shadowPaint;
        /**
         * Paints the straight edge strips with the linear gradient set in buildPath.
         */
        public Paint edgePaint;
        /**
         * The area the wrapped drawable occupies: the drawable's bounds inset by shadowSize
         * horizontally and by shadowMultiplier * shadowSize vertically. updateBounds writes into
         * it in place, so it must already hold a RectF.
         */
        public RectF bounds;
        public float cornerRadius;
        /**
         * Either one top-left corner of the shadow or the whole ring for a circle. It is built
         * around the origin so drawShadow can translate, scale and rotate it into place.
         */
        public Path cornerPath;
        /**
         * The space reserved between the drawable's bounds and the wrapped content.
         */
        public float shadowSize;
        /**
         * How far the gradient reaches outward from the content edge.
         */
        public float shadowBlur;
        /**
         * The reference size that the per-side scales reduce from.
         */
        public float maxShadowSize;
        /**
         * Set by onBoundsChange and cleared in draw after updateBounds has run.
         */
        public boolean needsRebuild;
        /**
         * The gradient runs from startColor at the content edge to endColor at the outer edge of
         * the blur.
         */
        public int startColor;
        public int endColor;
        /**
         * When true, the padding also covers the part of a rounded corner that curves inside the
         * rectangle.
         */
        public boolean addPaddingForCorners;
        /**
         * Degrees by which the rectangular shadow is turned about the content centre. Circles
         * ignore it.
         */
        public float rotation;
        /**
         * Switches to circular drawing: cornerRadius is forced to half the width, and one ring
         * replaces the four corners.
         */
        public boolean isCircle;


        @Override
        public void draw(Canvas canvas) {
            // Geometry is recomputed here rather than in onBoundsChange, so several bounds changes
            // before one draw cost only one rebuild.
            if (needsRebuild) {
                updateBounds(getBounds());
                needsRebuild = false;
            }
            drawShadow(canvas);
            super.draw(canvas);
        }

        public static float getHorizontalPadding(float shadowSize, float cornerRadius,
                                                 boolean addPaddingForCorners) {
            if (addPaddingForCorners) {
                // Worked example: shadowSize 10 and cornerRadius 20, with (1 - cos 45°) ≈ 0.293,
                // give 10 + 5.86 = 15.86.
                return (float) (shadowSize + (1 - COS_45) * cornerRadius);
            } else {
                return shadowSize;
            }
        }

        /**
         * Like the horizontal padding, but the shadow part is multiplied by shadowMultiplier. With
         * multiplier 1.5 and the numbers above, 15 + 5.86 = 20.86.
         */
        public final float getVerticalPadding(float shadowSize, float cornerRadius,
                                              boolean addPaddingForCorners) {
            if (addPaddingForCorners) {
                return (float) (shadowSize * shadowMultiplier + (1 - COS_45) * cornerRadius);
            } else {
                return shadowSize * shadowMultiplier;
            }
        }

        @Override
        public int getOpacity() {
            // Always reports translucent, because the shadow fades through partial alpha.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public boolean getPadding(Rect padding) {
            // Padding is rounded up so no fraction is lost; 15.86 becomes 16 on each side.
            int vOffset = (int) Math.ceil(getVerticalPadding(shadowSize, cornerRadius, addPaddingForCorners));
            int hOffset = (int) Math.ceil(getHorizontalPadding(shadowSize, cornerRadius, addPaddingForCorners));
            padding.set(hOffset, vOffset, hOffset, vOffset);
            return true;
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            // Only flags the change; the work is done in the next draw.
            needsRebuild = true;
        }

        public final void updateBounds(Rect bounds) {
            if (isCircle) {
                // This is integer division, so a width of 101 gives radius 50.
                cornerRadius = bounds.width() / 2;
            }
            // Example: bounds (0,0,200,100), shadowSize 10 and multiplier 1.5 give content bounds
            // (10,15,190,85).
            this.bounds.set(bounds.left + shadowSize, bounds.top + (shadowMultiplier * shadowSize),
                    bounds.right - shadowSize, bounds.bottom - (shadowMultiplier * shadowSize));
            Drawable drawable = getWrappedDrawable();
            RectF boundsF = this.bounds;
            // The wrapped drawable gets the content bounds truncated to whole pixels.
            drawable.setBounds((int) boundsF.left, (int) boundsF.top, (int) boundsF.right,
                    (int) boundsF.bottom);
            // The path depends on both cornerRadius and bounds, so it is built after both are
            // final.
            buildPath();
        }

        public final void buildPath() {
            if (isCircle) {
                // Radius of the inner circle, one pixel less than half the content width, centred
                // on the origin.
                float pathOffset = bounds.width() / 2.f - 1;
                RectF innerBounds = new RectF(-pathOffset, -pathOffset, pathOffset, pathOffset);
                RectF outerBounds = new RectF(innerBounds);
                // A negative inset grows the rectangle outward by shadowBlur on each side, which
                // gives the outer circle.
                outerBounds.inset(-shadowBlur, -shadowBlur);

                if (cornerPath == null) {
                    cornerPath = new Path();
                } else {
                    cornerPath.reset();
                }
                // The path goes round the outer circle and back round the inner one, outlining the
                // ring between them.
                cornerPath.setFillType(Path.FillType.EVEN_ODD);
                cornerPath.moveTo(-pathOffset, 0);
                cornerPath.rLineTo(-shadowBlur, 0);
                // outer arcs
                cornerPath.arcTo(outerBounds, 180f, 180f, false);
                cornerPath.arcTo(outerBounds, 360f, 180f, false);
                // inner arcs
                cornerPath.arcTo(innerBounds, 540f, -180f, false);
                cornerPath.arcTo(innerBounds, 360f, -180f, false);
                cornerPath.close();
                // The gradient radius is the outer circle's radius, pathOffset + shadowBlur.
                float gradientRadius = -outerBounds.top;
                if (gradientRadius > 0) {
                    // Gradient stops: transparent at the centre, startColor at the inner circle
                    // and endColor at the outer one. E.g. pathOffset 49 with blur 10 puts
                    // startColor at 49/59 ≈ 0.83.
                    float startRatio = pathOffset / gradientRadius;
                    float[] colors = new float[]{0f, startRatio, 1f};
                    int[] stops = new int[] {0, startColor, endColor};
                    shadowPaint.setShader(new RadialGradient(0f, 0f, gradientRadius, stops, colors, Shader.TileMode.CLAMP
                    ));
                }
                // The circle case sets no edge shader, since drawShadow draws only the ring for
                // circles.
                return;
            }
            // Rectangle case: a quarter ring for the top-left corner, reaching from cornerRadius
            // out to cornerRadius + shadowBlur.
            float inset = cornerRadius;
            RectF innerBounds = new RectF(-inset, -inset, inset, inset);
            RectF outerBounds = new RectF(innerBounds);
            outerBounds.inset(-shadowBlur, -shadowBlur);
            if (cornerPath == null) {
                cornerPath = new Path();
            } else {
                cornerPath.reset();
            }
            cornerPath.setFillType(Path.FillType.EVEN_ODD);
            cornerPath.moveTo(-cornerRadius, 0);
            cornerPath.rLineTo(-shadowBlur, 0);
            // outer arc
            cornerPath.arcTo(outerBounds, 180f, 90f, false);
            // inner arc
            cornerPath.arcTo(innerBounds, 270f, -90f, false);
            cornerPath.close();
            // This local hides the field of the same name and holds the outer radius. When it is
            // not positive, no new radial shader is set. With radius 0 and blur 10 the startColor
            // stop falls at 0.
            float shadowSize = -outerBounds.top;
            if (shadowSize > 0) {
                float startRatio = cornerRadius / shadowSize;
                shadowPaint.setShader(new RadialGradient( 0f, 0f, shadowSize, new int[] {0, startColor, endColor}, new float[]{0f, startRatio, 1f}
                        , Shader.TileMode.CLAMP));
            }
            // the edge gradient runs from the inner to the outer bounds
            edgePaint.setShader(new LinearGradient( 0, innerBounds.top, 0, outerBounds.top, new int[]{startColor, endColor}, new float[]{0f, 1f},
                    Shader.TileMode.CLAMP));
            edgePaint.setAntiAlias(false);
        }

        public final void drawShadow(Canvas canvas) {
            // A circle needs no rotation or per-side scaling. The ring, built around the origin,
            // is drawn once at the content centre.
            if (isCircle) {
                int count = canvas.save();
                canvas.translate(bounds.centerX(), bounds.centerY());
                canvas.drawPath(cornerPath, shadowPaint);
                canvas.restoreToCount(count);
                return;
            }
            int rotateSaveCount = canvas.save();
            // The whole rectangular shadow is turned about the content centre. This save is
            // restored last.
            canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
            // In the corner's local frame, edge strips run from the outer blur edge at
            // -cornerRadius - shadowBlur to the content edge at -cornerRadius.
            float edgeShadowTop = -cornerRadius - shadowBlur;
            float inset = cornerRadius + 0;
            // Straight edges are drawn only when the side is longer than two corner radii; e.g.
            // width 180 with radius 20 leaves a 140-pixel strip.
            boolean drawHorizontalEdges = bounds.width() - 2 * inset > 0;
            boolean drawVerticalEdges = bounds.height() - 2 * inset > 0;
            // Per-side reductions from maxShadowSize; e.g. topScale 0.5 with maxShadowSize 20
            // gives 10.
            float topScaleNormalized = maxShadowSize - topScale * maxShadowSize;
            float rightScaleNormalized = maxShadowSize - rightScale * maxShadowSize;
            float bottomScaleNormalized = maxShadowSize - bottomScale * maxShadowSize;
            // LT
            float rightScale = cornerRadius == 0f ? 1 : cornerRadius / (cornerRadius + rightScaleNormalized);
            float leftScale = cornerRadius == 0f ? 1 : cornerRadius / (cornerRadius + topScaleNormalized);
            float bottomScale = cornerRadius == 0f ? 1 : cornerRadius / (cornerRadius + bottomScaleNormalized);
            int count = canvas.save();
            // Top-left: the origin moves to the arc centre and the path is drawn as built. The top
            // strip follows with the horizontal scale undone, so it spans the full width.
            canvas.translate(bounds.left + cornerRadius, bounds.top + cornerRadius);
            canvas.scale(rightScale, leftScale);
            canvas.drawPath(cornerPath, shadowPaint);
            if (drawHorizontalEdges) {
                canvas.scale(1 / rightScale, 1);
                canvas.drawRect(0, edgeShadowTop, bounds.width() - 2 * inset, -cornerRadius, edgePaint);
            }
            canvas.restoreToCount(count);
            // RB
            count = canvas.save();
            // Bottom-right: rotating by 180 degrees turns the top-left path into this corner and
            // the strip into the bottom edge.
            canvas.translate(bounds.right - cornerRadius, bounds.bottom - cornerRadius);
            canvas.scale(rightScale, bottomScale);
            canvas.rotate(180f);
            canvas.drawPath(cornerPath, shadowPaint);
            if (drawHorizontalEdges) {
                canvas.scale(1 / rightScale, 1);
                canvas.drawRect(0, edgeShadowTop, bounds.width() - 2 * inset, -cornerRadius, edgePaint);
            }
            canvas.restoreToCount(count);
            // LB
            count = canvas.save();
            // Bottom-left: a 270-degree turn gives this corner and the left edge, whose strip
            // length comes from the height.
            canvas.translate(bounds.left + cornerRadius, bounds.bottom - cornerRadius);
            canvas.scale(rightScale, bottomScale);
            canvas.rotate(270f);
            canvas.drawPath(cornerPath, shadowPaint);
            if (drawVerticalEdges) {
                canvas.scale(1 / bottomScale, 1);
                canvas.drawRect(0, edgeShadowTop, bounds.height() - 2 * inset,
                        -cornerRadius, edgePaint);
            }
            canvas.restoreToCount(count);
            // RT
            count = canvas.save();
            // Top-right: a 90-degree turn gives this corner and the right edge.
            canvas.translate(bounds.right - cornerRadius, bounds.top + cornerRadius);
            canvas.scale(rightScale, leftScale);
            canvas.rotate(90f);
            canvas.drawPath(cornerPath, shadowPaint);
            if (drawVerticalEdges) {
                canvas.scale(1 / leftScale, 1);
                canvas.drawRect(0, edgeShadowTop, bounds.height() - 2 * inset,
                        -cornerRadius, edgePaint);
            }
            canvas.restoreToCount(count);
            // Restores the canvas to its state before the rotation, so whatever is drawn next is
            // not rotated.
            canvas.restoreToCount(rotateSaveCount);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha reaches the wrapped drawable through super and both shadow paints here, so the
            // whole composite fades together.
            super.setAlpha(alpha);
            shadowPaint.setAlpha(alpha);
            edgePaint.setAlpha(alpha);
        }

    }

    /**
     * A plain holder of shadow settings and their starting values. Nothing in this class reads the
     * instance fields.
     */
    public static class Config {

        /**
         * Computed once, when the class loads, from the system display density.
         */
        public static final int DEFAULT_RADIUS = Config.dpToPx(8);

        public float cornerRadius = -1;
        public float shadowWidth = -1;
        public float shadowHeight = -1;
        public float shadowDx = -1;
        public float shadowDy = -1;
        public int startColor = 0xB0000000;
        public int endColor = 0xB0000000;
        public boolean hasShadow = false;

        public static int dpToPx(float dp) {
            // Adding 0.5 before truncating rounds to the nearest pixel; 3 dp at density 1.5 is
            // 4.5, which becomes 5.
            return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        }
    }
}
