package collections;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> T firstOrNullOf(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
