/*
 * Empty final class with no fields or methods.
 */
package com.bravorio.music.engine.controller;

public final class QiruiPlayManager$1$$ExternalSyntheticBackport0 {}
