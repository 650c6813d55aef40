/*
 * Handles the ytstats command. Non-players and players without ytstats.cmd are refused, no
 * arguments gets a usage hint, and exactly one argument sends the channel name, subscriber count
 * and total views from a lazily created YouTubeSubs.
 */
package me.velratia.youtubestats;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_YTSTATS implements CommandExecutor {

    private static YouTubeSubs instance;

    /**
     * Kept in this class's own static field, so it is a different object from the one
     * YouTubeSubs.getInstance creates.
     */
    public static YouTubeSubs getInstance() {
        if(instance == null)
            instance = new YouTubeSubs();
        return instance;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Every sender that is not a Player is turned away.
        if(!(sender instanceof Player)){
            System.out.println("[YTStats] This Command can be only used by Players!");
            return true;
        } else {
            Player p = (Player) sender;
            if(!p.hasPermission("ytstats.cmd")){
                p.sendMessage("§f§l[§r§fYou§cTube§r§l]§r §aYou have no permissions!");
                return true;
            } else {
                if(args.length == 0){
                    p.sendMessage("§f§l[§r§fYou§cTube§r§l]§r §a/yts [YouTube-Channel]");
                    // Returning false here also makes Bukkit send the command's usage text.
                    return false;
                } else if(args.length == 1){

                    p.sendMessage("§f§l[§r§fYou§cTube§r§l]§r §aChannelname: " + args[0]);
                    p.sendMessage("§f§l[§r§fYou§cTube§r§l]§r §aSubs: " + getInstance().getSubscribers(args[0]));
                    p.sendMessage("§f§l[§r§fYou§cTube§r§l]§r §aTotal Views: " + getInstance().getTotalViews(args[0]));
                    return true;
                }
            }
        }

        // Reached with two or more arguments, which get no reply from this code.
        return false;
    }
}
