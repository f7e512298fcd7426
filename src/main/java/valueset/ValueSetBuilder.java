/*
 * Collects values by integer slot in a HashMap and freezes them into a read-only ValueSet. A
 * missing slot, or a slot holding the wrong type, reads as false, 0 or null rather than throwing.
 */
package valueset;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the indexed values that a Bridge call carries.
 */
public class ValueSetBuilder {

    /**
     * Built from an empty builder, so every read from it gives those defaults.
     */
    public static final ValueSet DEFAULT_VALUE_SET = new ValueSetBuilder().build();

    private final Map<Integer, Object> values = new HashMap<>();

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        // Putting into a slot again replaces the earlier value.
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        // The map is copied, so puts made after build never change a ValueSet already built.
        Map<Integer, Object> built = new HashMap<>(values);
        return new ValueSet() {
            @Override
            public boolean booleanValue(int key) {
                Object value = built.get(key);
                return value instanceof Boolean && (Boolean) value;
            }

            @Override
            public int intValue(int key) {
                Object value = built.get(key);
                // Only Integer objects count, so a Long stored with putObject reads as 0.
                return value instanceof Integer ? (Integer) value : 0;
            }

            @Override
            public <T> T objectValue(int key, Class<T> type) {
                Object value = built.get(key);
                return type.isInstance(value) ? type.cast(value) : null;
            }
        };
    }
}
