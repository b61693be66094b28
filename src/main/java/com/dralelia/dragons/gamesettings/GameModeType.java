/*
 * Lists the game modes, each fixing a board edge size, a move limit derived from that size and a
 * target tile value chosen per mode.
 */
package com.dralelia.dragons.gamesettings;

public enum GameModeType {
    THREE(3),
    FOUR(4),
    FIVE(5),
    SIX(6),
    SEVEN(7),
    EIGHT(8),
    /**
     * The hard modes reuse the sizes of SEVEN and EIGHT but get a lower target.
     */
    SEVEN_HARD(7),
    EIGHT_HARD(8),
    TIME_MODE(5),
    EVENT(5);
    private final int size;

    GameModeType(int size) {
        this.size = size;
    }

    public final int getMoveLimit() {
        if (TIME_MODE == this) {
            return 21;
        }
        // For example, FOUR gives 4*4+5 = 21, while TIME_MODE returns 21 above instead of the 30
        // its size would give.
        return (this.size * this.size) + 5;
    }

    public final int getSize() {
        return this.size;
    }

    public final int getTargetValue() {
        switch (this) {
            case THREE:
                return 512;
            case FOUR:
            case TIME_MODE:
                // These powers of two are exact as doubles, so the int cast loses nothing: 2^11 =
                // 2048.
                return (int) Math.pow(2.0d, 11.0d);
            case FIVE:
                return (int) Math.pow(2.0d, 13.0d);
            case SIX:
            case EIGHT_HARD:
            case SEVEN_HARD:
                return (int) Math.pow(2.0d, 15.0d);
            case SEVEN:
                return (int) Math.pow(2.0d, 16.0d);
            case EIGHT:
                return (int) Math.pow(2.0d, 20.0d);
            case EVENT:
                return 16;
            default:
                return 2048;
        }
    }
}
