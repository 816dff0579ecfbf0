// Stands in for the Bukkit API's chat colours.
package org.bukkit;

public class ChatColor {

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
                // Unlike Bukkit, this stub does not lowercase the code letter that follows.
                chars[i] = '\u00a7';
            }
        }
        return new String(chars);
    }
}
