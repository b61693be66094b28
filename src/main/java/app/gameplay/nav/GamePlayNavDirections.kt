/*
 * Closed set of gameplay navigation outcomes: progress with an integer value, finish, or skip.
 */
package app.gameplay.nav

sealed class GamePlayNavDirections {
    class Progress(val value: Int) : GamePlayNavDirections()
    object Finish : GamePlayNavDirections()
    object Skip : GamePlayNavDirections()
}
