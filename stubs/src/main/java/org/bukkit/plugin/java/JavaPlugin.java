// Stand-in for the Bukkit API's JavaPlugin: stubs.Server fills commands from plugin.yml.
package org.bukkit.plugin.java;

import java.util.*;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    public final Map<String, PluginCommand> commands = new HashMap<>();

    public void onEnable() {}

    public void onDisable() {}

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }
}
