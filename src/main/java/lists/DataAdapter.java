package lists;

import java.util.List;

/** A list adapter whose rows are replaced as a whole. */
public interface DataAdapter<T> {
    void setItems(List<T> items);
}
