/*
 * Keeps two separate listener lists, one for icon drags and one for desktop effects. Each notify
 * method calls the matching callback on every listener of its list, in the order the listeners
 * were added. The loops walk the live lists, so a callback must not add or remove listeners of the
 * same kind.
 */
package com.engine.parser.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the launcher's icon drags and desktop effects on to the listeners of a theme.
 */
public class EventHub {
    private final List<IconDragListener> iconDragListeners = new ArrayList<>();
    private final List<DesktopEffectListener> desktopEffectListeners = new ArrayList<>();

    public void addIconDragListener(IconDragListener listener) {
        // Duplicates are kept: a listener added twice is told twice, and one remove drops only its
        // first entry.
        iconDragListeners.add(listener);
    }

    public void addDesktopEffectListener(DesktopEffectListener listener) {
        desktopEffectListeners.add(listener);
    }

    public void removeIconDragListener(IconDragListener listener) {
        iconDragListeners.remove(listener);
    }

    public void removeDesktopEffectListener(DesktopEffectListener listener) {
        desktopEffectListeners.remove(listener);
    }

    public void notifyIconDragStart() {
        for (IconDragListener listener : iconDragListeners) {
            listener.onDragStart();
        }
    }

    public void notifyIconDragEnd() {
        for (IconDragListener listener : iconDragListeners) {
            listener.onDragEnd();
        }
    }

    public void notifyDesktopEffectStart() {
        for (DesktopEffectListener listener : desktopEffectListeners) {
            listener.onEffectStart();
        }
    }

    public void notifyDesktopEffectEnd() {
        for (DesktopEffectListener listener : desktopEffectListeners) {
            listener.onEffectEnd();
        }
    }
}
