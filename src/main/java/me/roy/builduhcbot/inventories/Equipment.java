/*
 * Gives a player a fixed Build UHC kit by decoding two Base64 item arrays, one for inventory
 * contents and one for armor, and applying them to the player's inventory. The first call decodes
 * both strings through itemFromBase64 and caches the results in the static fields; later calls
 * skip decoding and reuse those cached arrays. Each call also fills Bot.sword and Bot.bow from
 * hotbar slots 0 and 6 when those are still null.
 */
package me.roy.builduhcbot.inventories;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import me.roy.builduhcbot.bot.Bot;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

public class Equipment
{
    //Decoded kit contents, cached after the first equip
    public static ItemStack[] hotbarBuildUHC = null;
    /**
     * Stays null until both the hotbar and the armor strings have decoded without an exception,
     * and is read together with hotbarBuildUHC.
     */
    public static ItemStack[] armorBuildUHC = null;

    /**
     * Applies the kit to p, decoding it on the first call only; the static fields persist between
     * calls, so every player after the first gets the same array instances passed to the inventory
     * setters.
     */
    public static void equipBuildUHCKit(Player p)
    {
        // Both caches must be filled to take the fast path, since they are assigned together only
        // after both decodes succeed.
        if (hotbarBuildUHC != null && armorBuildUHC != null)
        {
            p.getInventory().setContents(hotbarBuildUHC);
            p.getInventory().setArmorContents(armorBuildUHC);
            // Only the first kit applied sets these Bot fields; later calls leave an existing
            // value in place.
            if (Bot.sword == null)Bot.sword = hotbarBuildUHC[0];
            if (Bot.bow == null) Bot.bow = hotbarBuildUHC[6];
            return;
        }
        // Kept as locals so the caches are written only once both decodes are done.
        ItemStack[] hotbar = null, armor = null;
        try
        {
            // The serialized form, read back by itemFromBase64, is a leading int count followed by
            // that many ItemStack objects.
            hotbar = itemFromBase64("rO0ABXcEAAAAJHNyABpvcmcuYnVra2l0LnV0aWwuaW8uV3JhcHBlcvJQR+zxEm8FAgABTAADbWFw\n" +
                    "  dAAPTGphdmEvdXRpbC9NYXA7eHBzcgA1Y29tLmdvb2dsZS5jb21tb24uY29sbGVjdC5JbW11dGFi\n" +
                    "  bGVNYXAkU2VyaWFsaXplZEZvcm0AAAAAAAAAAAIAAlsABGtleXN0ABNbTGphdmEvbGFuZy9PYmpl\n" +
                    "  Y3Q7WwAGdmFsdWVzcQB+AAR4cHVyABNbTGphdmEubGFuZy5PYmplY3Q7kM5YnxBzKWwCAAB4cAAA\n" +
                    "  AAN0AAI9PXQABHR5cGV0AARtZXRhdXEAfgAGAAAAA3QAHm9yZy5idWtraXQuaW52ZW50b3J5Lkl0\n" +
                    "  ZW1TdGFja3QADURJQU1PTkRfU1dPUkRzcQB+AABzcQB+AAN1cQB+AAYAAAADcQB+AAh0AAltZXRh\n" +
                    "  LXR5cGV0AAhlbmNoYW50c3VxAH4ABgAAAAN0AAhJdGVtTWV0YXQAClVOU1BFQ0lGSUNzcgA3Y29t\n" +
                    "  Lmdvb2dsZS5jb21tb24uY29sbGVjdC5JbW11dGFibGVCaU1hcCRTZXJpYWxpemVkRm9ybQAAAAAA\n" +
                    "  AAAAAgAAeHEAfgADdXEAfgAGAAAAAXQACkRBTUFHRV9BTEx1cQB+AAYAAAABc3IAEWphdmEubGFu\n" +
                    "  Zy5JbnRlZ2VyEuKgpPeBhzgCAAFJAAV2YWx1ZXhyABBqYXZhLmxhbmcuTnVtYmVyhqyVHQuU4IsC\n" +
                    "  AAB4cAAAAANzcQB+AABzcQB+AAN1cQB+AAYAAAACcQB+AAhxAH4ACXVxAH4ABgAAAAJxAH4ADHQA\n" +
                    "  DFdBVEVSX0JVQ0tFVHNxAH4AAHNxAH4AA3VxAH4ABgAAAAJxAH4ACHEAfgAJdXEAfgAGAAAAAnEA\n" +
                    "  fgAMdAALTEFWQV9CVUNLRVRzcQB+AABzcQB+AAN1cQB+AAYAAAADcQB+AAhxAH4ACXQABmFtb3Vu\n" +
                    "  dHVxAH4ABgAAAANxAH4ADHQAC0NPQkJMRVNUT05Fc3EAfgAbAAAAQHNxAH4AAHNxAH4AA3VxAH4A\n" +
                    "  BgAAAAJxAH4ACHEAfgAJdXEAfgAGAAAAAnEAfgAMcQB+ACJzcQB+AABzcQB+AAN1cQB+AAYAAAAE\n" +
                    "  cQB+AAhxAH4ACXEAfgArcQB+AAp1cQB+AAYAAAAEcQB+AAx0AAxHT0xERU5fQVBQTEVxAH4AHXNx\n" +
                    "  AH4AAHNxAH4AA3VxAH4ABgAAAANxAH4ACHEAfgARdAAMZGlzcGxheS1uYW1ldXEAfgAGAAAAA3EA\n" +
                    "  fgAUcQB+ABV0AA3CpzZHb2xkZW5IZWFkc3EAfgAAc3EAfgADdXEAfgAGAAAAA3EAfgAIcQB+AAlx\n" +
                    "  AH4ACnVxAH4ABgAAAANxAH4ADHQAA0JPV3NxAH4AAHNxAH4AA3VxAH4ABgAAAANxAH4ACHEAfgAR\n" +
                    "  cQB+ABJ1cQB+AAYAAAADcQB+ABRxAH4AFXNxAH4AFnVxAH4ABgAAAAF0AAxBUlJPV19EQU1BR0V1\n" +
                    "  cQB+AAYAAAABcQB+AB1zcQB+AABzcQB+AAN1cQB+AAYAAAACcQB+AAhxAH4ACXVxAH4ABgAAAAJx\n" +
                    "  AH4ADHQAC0ZJU0hJTkdfUk9Ec3EAfgAAc3EAfgADdXEAfgAGAAAAA3EAfgAIcQB+AAlxAH4AK3Vx\n" +
                    "  AH4ABgAAAANxAH4ADHEAfgA3c3EAfgAbAAAABnBwcHBwcHBwcHBwcHBwcHBwcHNxAH4AAHNxAH4A\n" +
                    "  A3VxAH4ABgAAAAJxAH4ACHEAfgAJdXEAfgAGAAAAAnEAfgAMdAALRElBTU9ORF9BWEVzcQB+AABz\n" +
                    "  cQB+AAN1cQB+AAYAAAACcQB+AAhxAH4ACXVxAH4ABgAAAAJxAH4ADHQAD0RJQU1PTkRfUElDS0FY\n" +
                    "  RXNxAH4AAHNxAH4AA3VxAH4ABgAAAAJxAH4ACHEAfgAJdXEAfgAGAAAAAnEAfgAMcQB+ACdzcQB+\n" +
                    "  AABzcQB+AAN1cQB+AAYAAAADcQB+AAhxAH4ACXEAfgArdXEAfgAGAAAAA3EAfgAMdAAEV09PRHEA\n" +
                    "  fgAuc3EAfgAAc3EAfgADdXEAfgAGAAAAA3EAfgAIcQB+AAlxAH4AK3VxAH4ABgAAAANxAH4ADHQA\n" +
                    "  C0NPT0tFRF9CRUVGcQB+AC5zcQB+AABzcQB+AAN1cQB+AAYAAAADcQB+AAhxAH4ACXEAfgArdXEA\n" +
                    "  fgAGAAAAA3EAfgAMdAAFQVJST1dxAH4ALnBwcA==");
            armor = itemFromBase64("rO0ABXcEAAAABHNyABpvcmcuYnVra2l0LnV0aWwuaW8uV3JhcHBlcvJQR+zxEm8FAgABTAADbWFw\n" +
                    "  dAAPTGphdmEvdXRpbC9NYXA7eHBzcgA1Y29tLmdvb2dsZS5jb21tb24uY29sbGVjdC5JbW11dGFi\n" +
                    "  bGVNYXAkU2VyaWFsaXplZEZvcm0AAAAAAAAAAAIAAlsABGtleXN0ABNbTGphdmEvbGFuZy9PYmpl\n" +
                    "  Y3Q7WwAGdmFsdWVzcQB+AAR4cHVyABNbTGphdmEubGFuZy5PYmplY3Q7kM5YnxBzKWwCAAB4cAAA\n" +
                    "  AAN0AAI9PXQABHR5cGV0AARtZXRhdXEAfgAGAAAAA3QAHm9yZy5idWtraXQuaW52ZW50b3J5Lkl0\n" +
                    "  ZW1TdGFja3QADURJQU1PTkRfQk9PVFNzcQB+AABzcQB+AAN1cQB+AAYAAAADcQB+AAh0AAltZXRh\n" +
                    "  LXR5cGV0AAhlbmNoYW50c3VxAH4ABgAAAAN0AAhJdGVtTWV0YXQAClVOU1BFQ0lGSUNzcQB+AAN1\n" +
                    "  cQB+AAYAAAACdAAYUFJPVEVDVElPTl9FTlZJUk9OTUVOVEFMdAAVUFJPVEVDVElPTl9QUk9KRUNU\n" +
                    "  SUxFdXEAfgAGAAAAAnNyABFqYXZhLmxhbmcuSW50ZWdlchLioKT3gYc4AgABSQAFdmFsdWV4cgAQ\n" +
                    "  amF2YS5sYW5nLk51bWJlcoaslR0LlOCLAgAAeHAAAAACc3EAfgAbAAAAAXNxAH4AAHNxAH4AA3Vx\n" +
                    "  AH4ABgAAAANxAH4ACHEAfgAJcQB+AAp1cQB+AAYAAAADcQB+AAx0ABBESUFNT05EX0xFR0dJTkdT\n" +
                    "  c3EAfgAAc3EAfgADdXEAfgAGAAAAA3EAfgAIcQB+ABFxAH4AEnVxAH4ABgAAAANxAH4AFHEAfgAV\n" +
                    "  c3IAN2NvbS5nb29nbGUuY29tbW9uLmNvbGxlY3QuSW1tdXRhYmxlQmlNYXAkU2VyaWFsaXplZEZv\n" +
                    "  cm0AAAAAAAAAAAIAAHhxAH4AA3VxAH4ABgAAAAFxAH4AGHVxAH4ABgAAAAFxAH4AHXNxAH4AAHNx\n" +
                    "  AH4AA3VxAH4ABgAAAANxAH4ACHEAfgAJcQB+AAp1cQB+AAYAAAADcQB+AAx0ABJESUFNT05EX0NI\n" +
                    "  RVNUUExBVEVzcQB+AABzcQB+AAN1cQB+AAYAAAADcQB+AAhxAH4AEXEAfgASdXEAfgAGAAAAA3EA\n" +
                    "  fgAUcQB+ABVzcQB+ACh1cQB+AAYAAAABcQB+ABh1cQB+AAYAAAABcQB+AB1zcQB+AABzcQB+AAN1\n" +
                    "  cQB+AAYAAAADcQB+AAhxAH4ACXEAfgAKdXEAfgAGAAAAA3EAfgAMdAAORElBTU9ORF9IRUxNRVRz\n" +
                    "  cQB+AABzcQB+AAN1cQB+AAYAAAADcQB+AAhxAH4AEXEAfgASdXEAfgAGAAAAA3EAfgAUcQB+ABVz\n" +
                    "  cQB+ACh1cQB+AAYAAAABcQB+ABh1cQB+AAYAAAABcQB+AB0=");
            // Reached only if both decodes returned, so a failure in either leaves both caches
            // null and the next call tries decoding again.
            hotbarBuildUHC = hotbar;
            armorBuildUHC = armor;
        }
        catch (Exception e)
        {
            // The exception is printed and not rethrown, so the method goes on to apply whatever
            // the locals hold.
            e.printStackTrace();
        }
        // Uses the locals rather than the caches; after a successful decode they refer to the same
        // arrays.
        p.getInventory().setContents(hotbar);
        p.getInventory().setArmorContents(armor);
        if (Bot.sword == null) Bot.sword = hotbarBuildUHC[0];
        if (Bot.bow == null) Bot.bow = hotbarBuildUHC[6];
    }

    /**
     * Turns Base64 text into an ItemStack array: decodeLines accepts the line-broken text, the
     * bytes are read by a BukkitObjectInputStream, and one int gives the array length.
     */
    public static ItemStack[] itemFromBase64(String data) throws IOException
    {
        try
        {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(Base64Coder.decodeLines(data));
            BukkitObjectInputStream dataInput = new BukkitObjectInputStream(inputStream);
            // The count comes first in the stream, so a stored count of 0 returns an empty array
            // without reading any items.
            ItemStack[] items = new ItemStack[dataInput.readInt()];

            for (int i = 0; i < items.length; i++)
            {
                // Each object is cast as it is read, so a stream element of another type makes the
                // cast throw ClassCastException, which is not converted to IOException.
                items[i] = (ItemStack) dataInput.readObject();
            }

            dataInput.close();
            return items;
        }
        catch (ClassNotFoundException e)
        {
            // Wrapped so callers handle a single checked exception type; the original
            // ClassNotFoundException is kept as the cause.
            throw new IOException("Unable to decode class type.", e);
        }
    }
}
