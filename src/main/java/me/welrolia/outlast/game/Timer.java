/*
 * Counts down the hiding time once per second after Game.startGame schedules it. While the game is
 * running, each run broadcasts the remaining count and lowers it by one. At zero it releases the
 * killer and moves to -1, so the release fires only once. For example, a hide time of 3 broadcasts
 * 3, 2 and 1, then releases on the fourth run.
 */
package me.welrolia.outlast.game;

import me.welrolia.outlast.OutlastMain;
import me.welrolia.util.chat.Color;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class Timer extends BukkitRunnable {

    private OutlastMain plugin;

    private int timer;
    
    /**
     * Set by Game after runTaskTimer, because the runnable is scheduled once and reused across
     * rounds.
     */
    private boolean scheduled;

    public Timer(OutlastMain plugin) {
        
        this.plugin = plugin;
        
        timer = plugin.getHideTime();
        scheduled = false;
        
    }

    public void run() {
        
        // Keeps the task idle between rounds, since stopping a game only resets the count and
        // leaves the task scheduled.
        if(!plugin.getGame().hasStarted()) {
            return;
        }
        
        if(timer > 0) {
            
            Bukkit.getServer().broadcastMessage(Color.chat("&6" + timer));
            timer--;
            
        } else if(timer == 0) {
            
            plugin.getGame().getKiller().setRelease(true);
            Bukkit.getServer().broadcastMessage(Color.chat("&c&lThe killer has been released"));
            timer = -1;
            
        }
        
    }
    
    public boolean isScheduled() {
        return scheduled;
    }
    
    public void resetTimer() {
        // Reads the hide time again, so a changed setting applies from the next round.
        timer = plugin.getHideTime();
    }
    
    public void setScheduled(boolean value) {
        scheduled = value;
    }
    
}
