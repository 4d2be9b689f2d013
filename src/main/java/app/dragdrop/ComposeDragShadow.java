/*
 * Builds a platform drag shadow whose look comes from a draw block run against a draw scope.
 * onDrawShadow points the scope's parameters at the platform canvas, the stored density,
 * left-to-right layout and the stored size. It runs the block between save and restore, then
 * writes back what the scope held before. onProvideShadowMetrics turns the packed float size into
 * whole pixels and puts the touch point at the shadow's centre.
 */
package app.dragdrop;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import drawscope.CanvasDrawer;
import drawscope.DrawParams;

import functions.Function1;

import graphics.Canvases;
import graphics.DrawCanvas;
import graphics.NativeCanvasAdapter;

import metrics.DensityInfo;
import metrics.LayoutDirection;
import metrics.ScreenDensity;

public final class ComposeDragShadow extends View.DragShadowBuilder {
    public final Function1 drawAction;
    public final long packedSize;
    public final ScreenDensity density;

    public ComposeDragShadow(ScreenDensity density, long size, Function1 block) {
        super();
        this.density = density;
        this.packedSize = size;
        this.drawAction = block;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        ComposeDragShadow me = this;
        Canvas blockReceiver = canvas;
        CanvasDrawer drawScope = new CanvasDrawer();
        LayoutDirection layoutDir = LayoutDirection.Ltr;
        Canvas emptyCanvas = Canvases.emptyCanvas;
        NativeCanvasAdapter canvasScope = new NativeCanvasAdapter();
        NativeCanvasAdapter canvasDrawScope = canvasScope;
        // The adapter wraps the canvas Android passes in, so the block's drawing goes onto the
        // shadow.
        canvasScope.nativeCanvas = blockReceiver;

        DrawParams scope = drawScope.drawParams;
        DrawParams drawScopeInternal = scope;

        // The scope's previous density, layout direction, canvas and size are kept here so they
        // can be written back after the block returns.
        DensityInfo oldDensity = drawScope.drawParams.density;
        DensityInfo drawDensity = oldDensity;

        LayoutDirection oldLayoutDir = drawScope.drawParams.layoutDirection;
        LayoutDirection drawLayoutDir = oldLayoutDir;

        DrawCanvas oldCanvas = drawScope.drawParams.canvas;
        DrawCanvas drawCanvas = oldCanvas;

        long oldSize = drawScope.drawParams.size;
        long drawSize = oldSize;

        ScreenDensity drawDensity2 = me.density;
        LayoutDirection drawLayoutDir2 = layoutDir;
        NativeCanvasAdapter drawScope2 = canvasDrawScope;
        long drawScopeSize = me.packedSize;
        DrawParams draw = drawScopeInternal;

        draw.density = drawDensity2;
        draw.layoutDirection = drawLayoutDir2;
        draw.canvas = drawScope2;
        draw.size = drawScopeSize;

        // This save is paired with the restore after the block, and the scope parameters are reset
        // only after that restore.
        canvasDrawScope.save();
        Function1 block = me.drawAction;
        block.invoke(drawScope);

        draw = drawScopeInternal;
        canvasDrawScope.restore();
        draw.density = drawDensity;
        draw.layoutDirection = drawLayoutDir;
        draw.canvas = drawCanvas;
        draw.size = drawSize;
    }

    @Override
    public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        ComposeDragShadow me = this;
        Point point = outShadowSize;
        Point point2 = outShadowTouchPoint;
        // The packed size keeps the width bits in the high half and the height bits in the low half.
        long l = me.packedSize;
        int widthBits = (int) (l >> 32);
        ScreenDensity density = me.density;

        float width = Float.intBitsToFloat(widthBits);
        float densityValue = density.getDensity();
        // Dividing the pixel width by the density gives the value handed to roundToPx. For
        // example, 120.0f at density 3.0 passes 40.0.
        float widthDp = width / densityValue;
        int widthPx = me.density.roundToPx(widthDp);
        l = me.packedSize;

        // The cast keeps the low 32 bits, which hold the height's float bits.
        int heightBits = (int) (l & 0xFFFFFFFF);

        float height = Float.intBitsToFloat(heightBits);
        density = me.density;
        float densityValue2 = density.getDensity();
        float heightDp = height / densityValue2;

        int heightPx = me.density.roundToPx(heightDp);
        point.set(widthPx, heightPx);

        int x = point.x;
        // The touch point is the centre, found by integer halving: a 101 by 50 shadow gives (50,
        // 25).
        int touchX = x / 2;
        int y = point.y;
        int touchY = y / 2;

        point2.set(touchX, touchY);
    }
}
