// Stand-in for the server API: a player breaks a block; the plug-in only cancels it.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
}
