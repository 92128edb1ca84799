/*
 * Drives the plug-in end to end through the stub server: players type /bot commands with chat,
 * tick advances the scheduler, and the static Main.bots and Main.botsOwner show which fights
 * exist. Each test gets a new Server, but those two collections are static and outlive it, so
 * enable clears them first.
 */
package me.roy.builduhcbot.bot;

import static java.util.Collections.singletonList;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.roy.builduhcbot.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each test runs the plug-in in the stand-in server, loaded from plugin.yml, with Roy joined. */
class BotTest {

	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	/**
	 * Building the server also sets Bukkit's static server, which the stub Player needs for events
	 * and messages.
	 */
	private final Server server = new Server(new PrintStream(console, true));
	private final World world = server.getWorld("world");
	private Player roy;

	@BeforeEach
	void enable() throws Exception {
		Main.bots.clear();
		Main.botsOwner.clear();
		server.enable();
		roy = server.join("Roy");
	}

	private Bot create(){
		// The new Bot is found by its owner in botsOwner, so this returns null if the command
		// created none.
		roy.chat("/bot create Rival world 0 65 0");
		return Main.botsOwner.get(roy);
	}

	private double distance(Bot b){
		return b.getPlayer().getLocation().distance(roy.getLocation());
	}

	@Test
	void enablingAnnouncesThePlugInAndJoinsAreGreeted(){
		assertTrue(console.toString().contains(ChatColor.GREEN + "BuildUHCBot (v1.0) activado."));
		assertTrue(console.toString().contains(ChatColor.GREEN + "Roy se ha unido al juego."));
	}

	@Test
	void createSpawnsTheBotAndPutsBothInTheArenaWithTheKit(){
		roy.setGameMode(GameMode.CREATIVE);
		roy.setHealth(5);
		Bot b = create();
		assertEquals(singletonList(b), Main.bots);
		assertEquals(Arrays.asList(roy, b.getPlayer()), world.getPlayers());
		for(Player p : world.getPlayers()){
			assertEquals(DIAMOND_SWORD, p.getInventory().getContents()[0].getType());
			assertEquals(BOW, p.getInventory().getContents()[6].getType());
			Set<Material> armor = EnumSet.noneOf(Material.class);
			for(ItemStack item : p.getInventory().getArmorContents()){
				armor.add(item.getType());
			}
			assertEquals(EnumSet.of(DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS), armor);
		}
		// The command named 0 65 0, yet both stand at fixed arena points; exact equality holds
		// because the stub has no physics.
		assertEquals(0, b.getPlayer().getLocation().distance(new Location(world, 0.5, 65, 23.5)));
		assertEquals(0, roy.getLocation().distance(new Location(world, 0.5, 68, -18.5)));
		// Health 5 and creative mode set before create are reset.
		assertEquals(20, roy.getHealth());
		assertEquals(GameMode.SURVIVAL, roy.getGameMode());
	}

	@Test
	void wrongArgumentsCreateNothing(){
		roy.chat("/bot create Rival world 0 65");
		roy.chat("/bot create Rival world 0 high 0");
		assertTrue(Main.bots.isEmpty());
		assertEquals(singletonList(roy), world.getPlayers());
	}

	@Test
	void disablingDespawnsEveryBot(){
		Bot first = create();
		Bot second = create();
		server.disable();
		// Both NPCs are checked, so disabling must despawn every bot, not just the last one.
		assertFalse(first.npc.isSpawned() || second.npc.isSpawned());
		assertEquals(singletonList(roy), world.getPlayers());
	}

	@Test
	void theBotWalksToItsOwnerAndHitsThemUntilTheyDie(){
		Bot b = create();
		double start = distance(b);
		// Roy starts sqrt(3² + 42²), about 42.1 blocks away, far beyond reach, so each tick moves
		// the bot WALK, about 0.216 blocks, and twenty ticks close 4.317 blocks.
		for(int t = 0; t < 20; t++){
			server.tick();
		}
		assertEquals(start - 20 * BotAI.WALK, distance(b), 1e-9);
		List<Integer> hits = new ArrayList<Integer>();
		// The 1000-tick cap stops the loop if Roy never dies.
		for(int t = 0; !roy.isDead() && t < 1000; t++){
			double health = roy.getHealth();
			server.tick();
			if(roy.getHealth() < health){
				assertTrue(distance(b) <= BotAI.REACH);
				assertEquals(Math.max(0, health - BotAI.SWORD_DAMAGE), roy.getHealth());
				hits.add(t);
			}
		}
		// Health 20 falls to 13, 6 and then 0 (clamped), so three hits kill Roy.
		assertEquals(3, hits.size());
		assertEquals(BotAI.SWING_TICKS, hits.get(1) - hits.get(0));
		assertEquals(BotAI.SWING_TICKS, hits.get(2) - hits.get(1));
	}

	private void assertEnded(Bot b){
		// The tick lets removal done by a scheduled task count too.
		server.tick();
		assertFalse(Main.bots.contains(b) || Main.botsOwner.containsValue(b) || b.npc.isSpawned());
	}

	@Test
	void theBotEndsWhenItDiesOrItsOwnerDiesOrLeaves(){
		Bot b = create();
		b.getPlayer().damage(20, roy);
		assertEnded(b);
		b = create();
		roy.setHealth(0);
		assertEnded(b);
		b = create();
		server.quit(roy);
		assertEnded(b);
	}

	@Test
	void otherPlayersDyingOrLeavingLeaveTheBot(){
		Bot b = create();
		Player ana = server.join("Ana");
		// Ana is neither a bot nor an owner, so her death and quit leave Roy's bot alone.
		ana.setHealth(0);
		server.quit(ana);
		server.tick();
		assertEquals(singletonList(b), Main.bots);
		assertTrue(b.npc.isSpawned());
	}

	@Test
	void nearbyBlocksAreTheCubeAroundALocation(){
		// Floor puts 10.7 64.2 -3.5 in block 10 64 -4, so radius 2 spans x 8 to 12, y 62 to 66, z
		// -6 to -2.
		Location at = new Location(world, 10.7, 64.2, -3.5);
		Set<List<Integer>> cube = new HashSet<List<Integer>>();
		for(Block block : Bot.getNearbyBlocks(at, 2)){
			assertTrue(Math.abs(block.getX() - 10) <= 2 && Math.abs(block.getY() - 64) <= 2 && Math.abs(block.getZ() + 4) <= 2);
			cube.add(Arrays.asList(block.getX(), block.getY(), block.getZ()));
		}
		// 5 × 5 × 5 distinct blocks.
		assertEquals(125, cube.size());
		assertTrue(Bot.getNearbyBlocks(at, -1).isEmpty());
	}
}
