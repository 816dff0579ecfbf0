// Stands in for the Bukkit API's configuration kept in a YAML file.
package org.bukkit.configuration.file;

import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
    /**
     * Getters use defaults only once copied, unlike Bukkit.
     */
    private final Map<String, Object> defaults;

    public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
        super(values);
        this.defaults = defaults;
    }

    public Options options() {
        return new Options();
    }

    public String saveToString() {
        return new Yaml().dump(values);
    }

    public class Options {

        // Copies the missing default keys, which the next save writes.
        public Options copyDefaults(boolean value) {
            if (value) {
                defaults.forEach(values::putIfAbsent);
            }
            return this;
        }
    }
}
