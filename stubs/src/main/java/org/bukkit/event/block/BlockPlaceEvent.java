// Stand-in for the server API: a player places a block; the plug-in only cancels it.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event {
}
