package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

/** Stands in for Bukkit's Player: a joined player; messages to it are printed with its name in front. */
public class Player implements CommandSender {
	private final String name;
	private final World world;
	private final Set<String> permissions = new HashSet<>();
	private boolean op;

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}
}
