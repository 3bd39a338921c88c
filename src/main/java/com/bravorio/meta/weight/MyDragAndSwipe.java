package com.bravorio.meta.weight;

import com.chad.library.adapter.base.dragswipe.QuickDragAndSwipe;

/**
 * Drag to reorder and swipe to remove for the app and menu lists (AppsActivity, AppListDialog):
 * BRVAH's QuickDragAndSwipe as it is; the callers set its flags, data callback and listeners.
 */
public class MyDragAndSwipe extends QuickDragAndSwipe {
}
