// Stand-in for the server fork's land.strafe.api.config.FileConfiguration: one YAML file's values.
package land.strafe.api.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values = new HashMap<String, Object>();

    public FileConfiguration(String file, String folder) {
        File path = new File(folder, file);
        if (!path.isFile()) {
            return;
        }
        try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            Map<String, Object> loaded = new Yaml().load(in);
            if (loaded != null) {
                values.putAll(loaded);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getString(String key, String def) {
        Object value = values.get(key);
        return value == null ? def : value.toString();
    }
}
