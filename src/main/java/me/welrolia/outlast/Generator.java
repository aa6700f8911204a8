package me.welrolia.outlast;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Class of Generator objects which represent generators in the game.
 * Generators contain information about the world and progress of the object.
 *
 */
public class Generator {
    private String name;
    private Location location;
    private int progress;
    private double radius;
    private boolean fixed;

    /**
     * Construct the Generator object.
     *
     * @param world  the world the generator is in.
     * @param x      the x coordinate of generator.
     * @param y      the y coordinate of generator.
     * @param z      the z coordinate of generator.
     * @param radius the radius in which the player will be detected when
     *               they are at the generator.
     * @param name   the name of generator.
     * @param prog   current progress.
     */
    public Generator(World world, int x, int y, int z, double radius,
            String name, int prog) {

        // Integer block coordinates place the generator at the block corner, not its centre.
        location = new Location(world, x, y, z);
        this.radius = radius;
        this.name = name;
        this.progress = prog;
        this.fixed = false;
    }

    /**
     * Construct the Generator object.
     *
     * @param loc      Location of the generator
     * @param radius   the radius in which the player will be detected when
     *                 they are at the generator.
     * @param name     the name of generator.
     * @param prog     current progress.
     */
    public Generator(Location loc, double radius, String name, int prog) {
        // The given Location is kept as is, so later changes to that object by the caller move
        // this generator too.
        location = loc;
        this.radius = radius;
        this.name = name;
        this.progress = prog;
        this.fixed = false;
    }

    /**
     * Check if a player is within the generator's radius.
     *
     * @param player the player to be checked.
     * @return True if the player is withing the radius.
     */
    public boolean playerWithinRadius(Player player) {

        // Location.distance throws if the two locations are in different worlds, so a player in
        // another world makes this call fail rather than return false.
        double dist = location.distance(player.getLocation());

        // The boundary is inclusive: a player exactly radius blocks away counts as within range.
        if (dist <= radius) {
            return true;
        }
        return false;
    }

    /**
     * Get the name of the generator.
     *
     * @return the name of generator.
     */
    public String getName() {
        return name;
    }

    /**
     * Get the location of the generator.
     *
     * @return the location of the generator.
     */
    public Location getLocation() {
        return location;
    }


    /**
     * Get the progress of the generator.
     *
     * @return the progress of the generator.
     */
    public int getProgress() {
        return progress;
    }

    /**
     * Get the blast radius.
     *
     * @return blast radius.
     */
    public double getBlastRadius() {
        // Returns the same radius used for player detection; there is no separate blast size.
        return radius;
    }

    /**
     * Find if generator is fixed.
     *
     * @return True if the generator has been fixed.
     */
    public boolean isFixed() {
        return fixed;
    }

    /**
     * Increase the progress of the generator.
     *
     * @param amt the amount of progress to be added to the generator.
     */
    public void progress(int amt) {
        // No upper bound or fixed check here; callers decide when progress is enough, and a
        // negative amount lowers it.
        this.progress += amt;
    }

    /**
     * Set the fixed flag for the generator.
     *
     * @param fixed true if the generator has been fixed.
     */
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    /**
     * Creates an explosion at the generator's location.
     */
    public void explode() {
        double x = this.location.getX();
        double y = this.location.getY();
        double z = this.location.getZ();

        // Power 4F with both flags false means no fire is set and no blocks are broken, so the
        // arena stays intact while nearby players still take blast damage.
        this.location.getWorld().createExplosion(x, y, z, 4F, false, false);
    }


    /**
     * Exposes a player by applying the glowing effect for 6 seconds.
     *
     * @param player the player to apply the effect to.
     */
    public void exposePlayer(Player player) {
        // Duration is in server ticks, so 120 ticks at 20 ticks per second gives the 6 seconds in
        // the doc comment; amplifier 0 is the first effect level.
        PotionEffect p = new PotionEffect(PotionEffectType.GLOWING, 120, 0);
        player.addPotionEffect(p);
    }
}
