// Stand-in for the server API: loads a plug-in as a server does, from the plugin.yml on the class path.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;

public final class JavaPluginLoader {

    private JavaPluginLoader() {
    }

    /**
     * Makes plugin.yml's main class with its data folder plugins/NAME and its commands registered;
     * the caller enables it.
     */
    public static JavaPlugin loadPlugin(Server server, File pluginsFolder) throws ReflectiveOperationException {
        ClassLoader loader = JavaPluginLoader.class.getClassLoader();
        YamlConfiguration description = YamlConfiguration.loadConfiguration(
                new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        Map<String, PluginCommand> commands = new HashMap<>();
        // Needs a commands section; Bukkit accepts a plugin.yml without one.
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            PluginCommand command = new PluginCommand(name.toString(), description.getString("commands." + name + ".usage"));
            commands.put(command.getName(), command);
            server.registerCommand(command);
        }
        String name = description.getString("name");
        plugin.init(server, name, new File(pluginsFolder, name), commands);
        return plugin;
    }
}
