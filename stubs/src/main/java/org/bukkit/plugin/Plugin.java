// Stand-in for the server API: a loaded plug-in.
package org.bukkit.plugin;

/**
 * Declares no methods, unlike Bukkit's Plugin.
 */
public interface Plugin {
}
