/*
 * Copies the given map into a mutable LinkedHashMap that keeps its iteration order.
 */
package app.collections

class MapHolder<K, V>(
        map: Map<K, V>
) {
    val entries: LinkedHashMap<K, V> = map.toMutableMap() as LinkedHashMap<K, V>
}
