/*
 * Owns a MainGame in the FOUR mode and draws its board. A backing square fills the smaller side of
 * the view, and each cell is drawn on it as a rounded square: plain when empty, otherwise coloured
 * by its tile's power of two with the value centred inside. InputListener reads the game, the
 * touch state and the cell size from this view, and the game calls invalidate to redraw it.
 */
package com.dralelia.dragons.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the board of its {@link MainGame}: each tile a coloured square with its value.
 */
public class MainView extends View {

    public enum TouchState { MOVE, PICK }

    /**
     * Indexed by the tile's exponent minus one, so a tile of 2 takes the first entry; larger
     * values than the table covers share the last entry.
     */
    private static final int[] TILE_COLORS = {
            0xFFEEE4DA, 0xFFEDE0C8, 0xFFF2B179, 0xFFF59563, 0xFFF67C5F, 0xFFF65E3B,
            0xFFEDCF72, 0xFFEDCC61, 0xFFEDC850, 0xFFEDC53F, 0xFFEDC22E, 0xFF3C3A32
    };

    private final MainGame game;
    private TouchState touchState = TouchState.MOVE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        game = new MainGame(this, com.dralelia.dragons.gamesettings.GameModeType.FOUR);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public MainGame getGame() {
        return game;
    }

    public TouchState getTouchState() {
        return touchState;
    }

    public void setTouchState(TouchState touchState) {
        this.touchState = touchState;
    }

    public boolean undo() {
        return game.undo();
    }

    /** Takes back the move that ended the game, after the player watched a video for it. */
    public void undoPreparedMove(Object tile) {
        game.undo();
    }

    /** The cell size in pixels, the board filling the smaller side of the view. */
    float cellSize() {
        // E.g. a 1080 by 1920 view with a board of four columns gives 270px cells.
        return Math.min(getWidth(), getHeight()) / (float) game.getGrid().getField().length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Tile[][] field = game.getGrid().getField();
        float size = cellSize();
        // A sixteenth of a cell serves both as the inset on each side and as the corner radius.
        float gap = size / 16f;
        paint.setColor(0xFFBBADA0);
        canvas.drawRect(0, 0, size * field.length, size * field.length, paint);
        paint.setTextSize(size / 3f);
        for (int x = 0; x < field.length; x++) {
            for (int y = 0; y < field.length; y++) {
                Tile tile = field[x][y];
                cell.set(x * size + gap, y * size + gap, (x + 1) * size - gap, (y + 1) * size - gap);
                if (tile == null) {
                    paint.setColor(0xFFCDC1B4);
                    canvas.drawRoundRect(cell, gap, gap, paint);
                    continue;
                }
                // For a power of two, the trailing-zero count is its exponent: 8 gives 3, so
                // colour index 2 and white text, since the exponent is above 2.
                int power = Integer.numberOfTrailingZeros(tile.getValue());
                paint.setColor(tile == game.getPickedTile() ? Color.RED : TILE_COLORS[Math.min(power - 1, TILE_COLORS.length - 1)]);
                canvas.drawRoundRect(cell, gap, gap, paint);
                paint.setColor(power <= 2 ? 0xFF776E65 : Color.WHITE);
                // Shifting by half of ascent plus descent puts the middle of the glyphs, not their
                // baseline, at the cell's centre.
                canvas.drawText(String.valueOf(tile.getValue()), cell.centerX(),
                        cell.centerY() - (paint.ascent() + paint.descent()) / 2f, paint);
            }
        }
    }
}
