package com.bravorio.music.engine.player.data

/**
 * Holds no state and declares no members, so instances carry no behaviour.
 */
class ConvertLoader {
}
