// Stand-in for a Bukkit server: Server PLUGIN OP_NAME... runs PLUGIN and the commands typed on its input.
package stubs;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public static void main(String[] args) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()});
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
        ((Map<String, Map<String, Object>>) yml.get("commands")).forEach((name, c) -> {
            PluginCommand command = new PluginCommand((String) c.getOrDefault("usage", "/" + name));
            plugin.commands.put(name, command);
            for (Object alias : (List<Object>) c.getOrDefault("aliases", new ArrayList<>()))
                plugin.commands.put((String) alias, command);
        });
        plugin.onEnable();
        List<String> ops = Arrays.asList(args).subList(1, args.length);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" +");
            String name = words[0], label = words[1].substring(1);
            boolean console = name.equals("console");
            CommandSender sender = (CommandSender) Proxy.newProxyInstance(loader,
                    new Class<?>[] {console || name.equals("block") ? CommandSender.class : Player.class}, (p, method, a) -> {
                        // Any permission is granted only to senders named as ops, whatever the
                        // node, whereas Bukkit resolves permissions from their defaults and
                        // attachments.
                        if (method.getName().equals("hasPermission"))
                            return ops.contains(name);
                        System.out.println((console ? "" : "[to " + name + "] ") + a[0]);
                        return null;
                    });
            PluginCommand command = plugin.getCommand(label);
            if (command == null)
                sender.sendMessage("Unknown command");
            else if (!command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length)))
                sender.sendMessage(command.usage.replace("<command>", label));
        }
        plugin.onDisable();
    }
}
