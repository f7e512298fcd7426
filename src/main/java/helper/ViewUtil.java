package helper;

import java.util.Objects;

public class ViewUtil {

    /**
     * Hands back the object after checking that it is there.
     */
    public static <T> T bind(T object) {
        return Objects.requireNonNull(object);
    }
}
