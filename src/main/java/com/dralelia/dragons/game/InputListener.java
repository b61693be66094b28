/*
 * Turns one touch gesture on the board into a game action. A press records where the finger
 * started. On release, the game's cell-press listener runs first. Then, in the view's pick mode,
 * the tile under the finger is picked; otherwise a long enough swipe moves the game along its
 * larger axis.
 */
package com.dralelia.dragons.game;

import android.view.MotionEvent;
import android.view.View;

/**
 * Turns touches on the board into moves: a swipe moves the tiles its way; in the pick mode a tap
 * picks the tile under it.
 */
public class InputListener implements View.OnTouchListener {

    private final MainView view;
    private float startX;
    private float startY;

    public InputListener(MainView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MainGame game = view.getGame();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (game.getOnCellPressListener() != null) game.getOnCellPressListener().invoke();
            float dx = event.getX() - startX;
            float dy = event.getY() - startY;
            float cellSize = view.cellSize();
            if (view.getTouchState() == MainView.TouchState.PICK) {
                Tile[][] field = game.getGrid().getField();
                int x = (int) (event.getX() / cellSize);
                int y = (int) (event.getY() / cellSize);
                // A release outside the board's columns or rows picks nothing; the view can be
                // larger than the board.
                if (x >= 0 && y >= 0 && x < field.length && y < field.length) game.setPickedTile(field[x][y]);
                view.invalidate();
            } else if (Math.max(Math.abs(dx), Math.abs(dy)) > cellSize / 4f) {
                if (Math.abs(dx) > Math.abs(dy)) {
                    game.move(dx > 0 ? MainGame.RIGHT : MainGame.LEFT);
                } else {
                    game.move(dy > 0 ? MainGame.DOWN : MainGame.UP);
                }
            }
        }
        return true;
    }
}
