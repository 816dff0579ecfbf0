// Stands in for the Bukkit API's sender of a command.
package org.bukkit.command;

/**
 * Has no members, unlike Bukkit's interface.
 */
public class CommandSender {
}
