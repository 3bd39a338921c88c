package com.bravorio.music.engine.player.event;

/**
 * Posted on EventBus when the local player moves to another song.
 */
public class MetaChangedEvent {
}
