package me.welrolia.util.chat;

import org.bukkit.ChatColor;

/**
 * Chat text helpers.
 */
public class Color {

    /**
     * Turns the &-codes of a text into colour codes.
     *
     * @param text the text with &-codes.
     * @return the coloured text.
     */
    public static String chat(String text) {
        // Only an & before a colour or format code changes; any other & stays as typed.
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
