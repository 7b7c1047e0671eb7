/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.dravorio.game.box.game.dialog;

public interface DialogActionListener {
}
