/*
 * Declares an empty marker interface that requires no methods.
 */
package com.dravorio.game.box.game;

public interface BindingComponent {
}
