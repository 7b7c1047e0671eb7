/*
 * Empty abstract AppCompatActivity base that declares no members of its own.
 */
package com.dravorio.game.box.game.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseWebActivity: AppCompatActivity() {
}
