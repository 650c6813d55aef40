/*
 * Plugin entry point: enabling logs a line and registers COMMAND_YTSTATS as the executor of
 * ytstats.
 */
package me.velratia.youtubestats;

import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	public void onEnable(){
		System.out.println("[YouTubeStats] Has been Enabled!");
		getCommand("ytstats").setExecutor(new COMMAND_YTSTATS());
	}
	
	public void onDisable(){
		System.out.println("[YouTubeStats] Has been Disabled!");
	}
}
