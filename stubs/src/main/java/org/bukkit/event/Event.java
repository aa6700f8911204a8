// Stand-in for the server API: something that happened, which a handler may cancel where the server allows it.
package org.bukkit.event;

public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Any event can be cancelled here; in Bukkit only Cancellable events can.
     */
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
