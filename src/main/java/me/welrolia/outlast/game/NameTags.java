/*
 * Hides player name tags with one team on the server's main scoreboard. hideNames recreates the
 * team, puts every online player in it and sets tags hidden for own team, so players in the team
 * see no tags on one another. showNames needs the team to exist, so it must follow hideNames.
 */
package me.welrolia.outlast.game;

import me.welrolia.outlast.OutlastMain;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.NameTagVisibility;
import org.bukkit.scoreboard.Scoreboard;

public class NameTags {
    
    private OutlastMain plugin;
    
    private Scoreboard board;
    
    private final String teamName = "NoNameTags";
    
    public NameTags(OutlastMain plugin) {
        
        this.plugin = plugin;
        
        board = Bukkit.getScoreboardManager().getMainScoreboard();
        
    }
    
    public void hideNames() {
        
        register();
        
        for(Player p : Bukkit.getOnlinePlayers()) {
            board.getTeam(teamName).addPlayer(p);
        }
        
        board.getTeam(teamName).setNameTagVisibility(NameTagVisibility.HIDE_FOR_OWN_TEAM);
        // Stops teammates from seeing each other through invisibility, so the Vanish power hides a
        // survivor fully from the other players in the team.
        board.getTeam(teamName).setCanSeeFriendlyInvisibles(false);
        
    }
    
    public void showNames() {
        
        board.getTeam(teamName).setNameTagVisibility(NameTagVisibility.ALWAYS);
        
        unregister();
        
    }
    
    public void register() {
        
        // registerNewTeam throws IllegalArgumentException when the name is already taken, so a
        // team left over from an earlier run is dropped and recreated empty.
        try {
            board.registerNewTeam(teamName);
        } catch(IllegalArgumentException error) {
            unregister();
            board.registerNewTeam(teamName);
        }
        
    }
    
    public void unregister() {
        
        board.getTeam(teamName).unregister();
        
    }
    
}
