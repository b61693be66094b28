package com.dralelia.dragons.game

/**
 * A tile on the board at column [x], row [y]; [value] is a power of two.
 */
class Tile(val x: Int, val y: Int, val value: Int)
